/*
 * Inflates the tick_visualization layout straight into a caller-supplied parent and binds the
 * single image it contains. The parent itself becomes the binding's root, so getRoot returns the
 * caller's ViewGroup rather than a view from the layout.
 */
package com.elvivan.module.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.metronome.R;

public final class TickVisualizationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView tickVisualizationImage;

  public TickVisualizationBinding(@NonNull View rootView, @NonNull ImageView tickVisualizationImage) {
    this.rootView = rootView;
    this.tickVisualizationImage = tickVisualizationImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TickVisualizationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check is what makes a null parent fail
    // here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent as children.
    inflater.inflate(R.layout.tick_visualization, parent);
    // Binds the parent, so the image is searched among the parent's descendants, which include the
    // views just added.
    return bind(parent);
  }

  @NonNull
  public static TickVisualizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tick_visualization_image;
      ImageView tickVisualizationImage = ViewBindings.findChildViewById(rootView, id);
      if (tickVisualizationImage == null) {
        break missingId;
      }

      return new TickVisualizationBinding(rootView, tickVisualizationImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
