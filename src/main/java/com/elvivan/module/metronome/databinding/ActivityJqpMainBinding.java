/*
 * Binds the views of the activity_jqp_main layout to typed fields so that callers avoid repeated
 * lookups. The inflate overloads build the view tree and hand it to bind. bind finds each required
 * child by ID and binds the nested content layout through ContentJqpMainBinding. It builds the
 * binding only when all four children exist; otherwise it throws, naming the first missing ID.
 */
package com.elvivan.module.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elvivan.module.metronome.R;

public final class ActivityJqpMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ContentJqpMainBinding contentBinding;
    @NonNull
    public final CircularProgressIndicator loadingIndicator;
    @NonNull
    public final AppCompatImageView pageFinish;
    @NonNull
    public final ConstraintLayout titleContainer;

    public ActivityJqpMainBinding(@NonNull ConstraintLayout root, @NonNull ContentJqpMainBinding contentBinding,
            @NonNull CircularProgressIndicator loadingIndicator, @NonNull AppCompatImageView pageFinish,
            @NonNull ConstraintLayout titleContainer) {
        this.root = root;
        this.contentBinding = contentBinding;
        this.loadingIndicator = loadingIndicator;
        this.pageFinish = pageFinish;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityJqpMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout parameters come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJqpMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout parameters;
        // attachment is then done by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_jqp_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJqpMainBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup, so a failure names the first view found missing; for
        // example, if loading_indicator is absent, the message names loading_indicator.
        int id;
        View contentView = ViewBindings.findChildViewById(rootView, R.id.content);
        if (contentView != null) {
            ContentJqpMainBinding contentBinding = ContentJqpMainBinding.bind(contentView);
            id = R.id.loading_indicator;
            CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator != null) {
                id = R.id.page_finish;
                AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
                if (pageFinish != null) {
                    id = R.id.title_container;
                    ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
                    if (titleContainer != null) {
                        // The root view must itself be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new ActivityJqpMainBinding((ConstraintLayout) rootView, contentBinding,
                                loadingIndicator, pageFinish, titleContainer);
                    }
                }
            }
        } else {
            // The content branch never assigns id, so it is set here for the error message.
            id = R.id.content;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
