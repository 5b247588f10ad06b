// Stand-in for androidx.viewbinding (not served by the registries here): the members that the
// hand-written bindings in databinding/ call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
