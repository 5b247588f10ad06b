/*
 * Binds the views of the content_jqp_main layout to typed final fields, so callers reach the
 * tempo, beats and subdivisions controls, the guidelines and the eight tick visualizations without
 * repeated id lookups. Callers either use inflate, which inflates the layout and hands its root to
 * bind, or call bind directly on a root that is already inflated. bind looks up each required id
 * under the root in a fixed order and stops at the first one that is absent, throwing an exception
 * that names that id. Only when every lookup succeeds does it build the binding, whose fields are
 * final and never change after construction.
 */
package com.elvivan.module.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.elvivan.module.metronome.R;
import com.elvivan.module.metronome.view.component.TickVisualization;

public final class ContentJqpMainBinding implements ViewBinding {
  /**
   * The root view the binding was built from, returned by getRoot. bind casts the view it is given
   * to this type, so a root of any other class fails with ClassCastException, but only after all
   * child lookups have passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText beatsEdit;

  @NonNull
  public final FrameLayout beatsEditLayout;

  @NonNull
  public final MaterialTextView beatsLabelText;

  @NonNull
  public final ConstraintLayout beatsSection;

  @NonNull
  public final Slider beatsSlider;

  @NonNull
  public final AppCompatImageView decrementTempoButton;

  /**
   * Each guideline is required like every other view here, so bind also fails when one is missing,
   * even though a guideline has no visible content of its own.
   */
  @NonNull
  public final Guideline gActionsTop;

  @NonNull
  public final Guideline gBeatsTop;

  @NonNull
  public final Guideline gLeft;

  @NonNull
  public final Guideline gPlayTop;

  @NonNull
  public final Guideline gRight;

  @NonNull
  public final Guideline gSubdivTop;

  @NonNull
  public final Guideline gTempoTop;

  @NonNull
  public final Guideline gTickTop;

  @NonNull
  public final AppCompatImageView incrementTempoButton;

  @NonNull
  public final ConstraintLayout startStopActionSection;

  @NonNull
  public final AppCompatImageView startStopButton;

  @NonNull
  public final AppCompatEditText subdivisionsEdit;

  @NonNull
  public final FrameLayout subdivisionsEditLayout;

  @NonNull
  public final MaterialTextView subdivisionsLabelText;

  @NonNull
  public final ConstraintLayout subdivisionsSection;

  @NonNull
  public final Slider subdivisionsSlider;

  @NonNull
  public final AppCompatImageView tapTempoButton;

  @NonNull
  public final ConstraintLayout tempoActionSection;

  @NonNull
  public final AppCompatEditText tempoEdit;

  @NonNull
  public final FrameLayout tempoEditLayout;

  @NonNull
  public final MaterialTextView tempoLabelText;

  @NonNull
  public final MaterialTextView tempoMarkingText;

  @NonNull
  public final ConstraintLayout tempoSection;

  @NonNull
  public final Slider tempoSlider;

  /**
   * The eight tick views are separate fields rather than an array. Code that loops over them has
   * to list all eight by name, and bind requires each one to exist.
   */
  @NonNull
  public final TickVisualization tickVisualization1;

  @NonNull
  public final TickVisualization tickVisualization2;

  @NonNull
  public final TickVisualization tickVisualization3;

  @NonNull
  public final TickVisualization tickVisualization4;

  @NonNull
  public final TickVisualization tickVisualization5;

  @NonNull
  public final TickVisualization tickVisualization6;

  @NonNull
  public final TickVisualization tickVisualization7;

  @NonNull
  public final TickVisualization tickVisualization8;

  @NonNull
  public final ConstraintLayout tickVisualizationSection;

  public ContentJqpMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText beatsEdit, @NonNull FrameLayout beatsEditLayout,
      @NonNull MaterialTextView beatsLabelText, @NonNull ConstraintLayout beatsSection,
      @NonNull Slider beatsSlider, @NonNull AppCompatImageView decrementTempoButton,
      @NonNull Guideline gActionsTop, @NonNull Guideline gBeatsTop, @NonNull Guideline gLeft,
      @NonNull Guideline gPlayTop, @NonNull Guideline gRight, @NonNull Guideline gSubdivTop,
      @NonNull Guideline gTempoTop, @NonNull Guideline gTickTop,
      @NonNull AppCompatImageView incrementTempoButton,
      @NonNull ConstraintLayout startStopActionSection, @NonNull AppCompatImageView startStopButton,
      @NonNull AppCompatEditText subdivisionsEdit, @NonNull FrameLayout subdivisionsEditLayout,
      @NonNull MaterialTextView subdivisionsLabelText, @NonNull ConstraintLayout subdivisionsSection,
      @NonNull Slider subdivisionsSlider, @NonNull AppCompatImageView tapTempoButton,
      @NonNull ConstraintLayout tempoActionSection, @NonNull AppCompatEditText tempoEdit,
      @NonNull FrameLayout tempoEditLayout, @NonNull MaterialTextView tempoLabelText,
      @NonNull MaterialTextView tempoMarkingText, @NonNull ConstraintLayout tempoSection,
      @NonNull Slider tempoSlider, @NonNull TickVisualization tickVisualization1,
      @NonNull TickVisualization tickVisualization2, @NonNull TickVisualization tickVisualization3,
      @NonNull TickVisualization tickVisualization4, @NonNull TickVisualization tickVisualization5,
      @NonNull TickVisualization tickVisualization6, @NonNull TickVisualization tickVisualization7,
      @NonNull TickVisualization tickVisualization8,
      @NonNull ConstraintLayout tickVisualizationSection) {
    this.rootView = rootView;
    this.beatsEdit = beatsEdit;
    this.beatsEditLayout = beatsEditLayout;
    this.beatsLabelText = beatsLabelText;
    this.beatsSection = beatsSection;
    this.beatsSlider = beatsSlider;
    this.decrementTempoButton = decrementTempoButton;
    this.gActionsTop = gActionsTop;
    this.gBeatsTop = gBeatsTop;
    this.gLeft = gLeft;
    this.gPlayTop = gPlayTop;
    this.gRight = gRight;
    this.gSubdivTop = gSubdivTop;
    this.gTempoTop = gTempoTop;
    this.gTickTop = gTickTop;
    this.incrementTempoButton = incrementTempoButton;
    this.startStopActionSection = startStopActionSection;
    this.startStopButton = startStopButton;
    this.subdivisionsEdit = subdivisionsEdit;
    this.subdivisionsEditLayout = subdivisionsEditLayout;
    this.subdivisionsLabelText = subdivisionsLabelText;
    this.subdivisionsSection = subdivisionsSection;
    this.subdivisionsSlider = subdivisionsSlider;
    this.tapTempoButton = tapTempoButton;
    this.tempoActionSection = tempoActionSection;
    this.tempoEdit = tempoEdit;
    this.tempoEditLayout = tempoEditLayout;
    this.tempoLabelText = tempoLabelText;
    this.tempoMarkingText = tempoMarkingText;
    this.tempoSection = tempoSection;
    this.tempoSlider = tempoSlider;
    this.tickVisualization1 = tickVisualization1;
    this.tickVisualization2 = tickVisualization2;
    this.tickVisualization3 = tickVisualization3;
    this.tickVisualization4 = tickVisualization4;
    this.tickVisualization5 = tickVisualization5;
    this.tickVisualization6 = tickVisualization6;
    this.tickVisualization7 = tickVisualization7;
    this.tickVisualization8 = tickVisualization8;
    this.tickVisualizationSection = tickVisualizationSection;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers get the root as a
   * ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated from a parent, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static ContentJqpMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentJqpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because attaching during
    // inflation would make the inflater return the parent instead of the layout's own root.
    // Passing the parent still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.content_jqp_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child id under rootView and builds the binding, or throws if any id is
   * missing. Lookups cover descendants of rootView and not rootView itself.
   */
  @NonNull
  public static ContentJqpMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The block ends in a return, so control leaves it without returning only through a break.
    // That break carries id to the throw that follows the block.
    missingId: {
      // Example: if beats_edit is found but beats_edit_layout is not, id already holds
      // R.id.beats_edit_layout when the break happens, so the error message names
      // beats_edit_layout.
      id = R.id.beats_edit;
      // The lookup's generic return type is inferred from this variable. A view that has this id
      // but belongs to another class makes the assignment throw ClassCastException rather than
      // take the break.
      AppCompatEditText beatsEdit = ViewBindings.findChildViewById(rootView, id);
      if (beatsEdit == null) {
        break missingId;
      }

      id = R.id.beats_edit_layout;
      FrameLayout beatsEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (beatsEditLayout == null) {
        break missingId;
      }

      id = R.id.beats_label_text;
      MaterialTextView beatsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (beatsLabelText == null) {
        break missingId;
      }

      id = R.id.beats_section;
      ConstraintLayout beatsSection = ViewBindings.findChildViewById(rootView, id);
      if (beatsSection == null) {
        break missingId;
      }

      id = R.id.beats_slider;
      Slider beatsSlider = ViewBindings.findChildViewById(rootView, id);
      if (beatsSlider == null) {
        break missingId;
      }

      id = R.id.decrement_tempo_button;
      AppCompatImageView decrementTempoButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementTempoButton == null) {
        break missingId;
      }

      // The guideline lookups work like the others: any one that is absent stops bind before the
      // remaining ids are checked.
      id = R.id.g_actions_top;
      Guideline gActionsTop = ViewBindings.findChildViewById(rootView, id);
      if (gActionsTop == null) {
        break missingId;
      }

      id = R.id.g_beats_top;
      Guideline gBeatsTop = ViewBindings.findChildViewById(rootView, id);
      if (gBeatsTop == null) {
        break missingId;
      }

      id = R.id.g_left;
      Guideline gLeft = ViewBindings.findChildViewById(rootView, id);
      if (gLeft == null) {
        break missingId;
      }

      id = R.id.g_play_top;
      Guideline gPlayTop = ViewBindings.findChildViewById(rootView, id);
      if (gPlayTop == null) {
        break missingId;
      }

      id = R.id.g_right;
      Guideline gRight = ViewBindings.findChildViewById(rootView, id);
      if (gRight == null) {
        break missingId;
      }

      id = R.id.g_subdiv_top;
      Guideline gSubdivTop = ViewBindings.findChildViewById(rootView, id);
      if (gSubdivTop == null) {
        break missingId;
      }

      id = R.id.g_tempo_top;
      Guideline gTempoTop = ViewBindings.findChildViewById(rootView, id);
      if (gTempoTop == null) {
        break missingId;
      }

      id = R.id.g_tick_top;
      Guideline gTickTop = ViewBindings.findChildViewById(rootView, id);
      if (gTickTop == null) {
        break missingId;
      }

      // Lookup order follows the fields' alphabetical order and does not follow the visual layout.
      // When several ids are missing, only the first in this order is reported.
      id = R.id.increment_tempo_button;
      AppCompatImageView incrementTempoButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementTempoButton == null) {
        break missingId;
      }

      id = R.id.start_stop_action_section;
      ConstraintLayout startStopActionSection = ViewBindings.findChildViewById(rootView, id);
      if (startStopActionSection == null) {
        break missingId;
      }

      id = R.id.start_stop_button;
      AppCompatImageView startStopButton = ViewBindings.findChildViewById(rootView, id);
      if (startStopButton == null) {
        break missingId;
      }

      id = R.id.subdivisions_edit;
      AppCompatEditText subdivisionsEdit = ViewBindings.findChildViewById(rootView, id);
      if (subdivisionsEdit == null) {
        break missingId;
      }

      id = R.id.subdivisions_edit_layout;
      FrameLayout subdivisionsEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (subdivisionsEditLayout == null) {
        break missingId;
      }

      id = R.id.subdivisions_label_text;
      MaterialTextView subdivisionsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (subdivisionsLabelText == null) {
        break missingId;
      }

      id = R.id.subdivisions_section;
      ConstraintLayout subdivisionsSection = ViewBindings.findChildViewById(rootView, id);
      if (subdivisionsSection == null) {
        break missingId;
      }

      id = R.id.subdivisions_slider;
      Slider subdivisionsSlider = ViewBindings.findChildViewById(rootView, id);
      if (subdivisionsSlider == null) {
        break missingId;
      }

      id = R.id.tap_tempo_button;
      AppCompatImageView tapTempoButton = ViewBindings.findChildViewById(rootView, id);
      if (tapTempoButton == null) {
        break missingId;
      }

      id = R.id.tempo_action_section;
      ConstraintLayout tempoActionSection = ViewBindings.findChildViewById(rootView, id);
      if (tempoActionSection == null) {
        break missingId;
      }

      id = R.id.tempo_edit;
      AppCompatEditText tempoEdit = ViewBindings.findChildViewById(rootView, id);
      if (tempoEdit == null) {
        break missingId;
      }

      id = R.id.tempo_edit_layout;
      FrameLayout tempoEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempoEditLayout == null) {
        break missingId;
      }

      id = R.id.tempo_label_text;
      MaterialTextView tempoLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tempoLabelText == null) {
        break missingId;
      }

      id = R.id.tempo_marking_text;
      MaterialTextView tempoMarkingText = ViewBindings.findChildViewById(rootView, id);
      if (tempoMarkingText == null) {
        break missingId;
      }

      id = R.id.tempo_section;
      ConstraintLayout tempoSection = ViewBindings.findChildViewById(rootView, id);
      if (tempoSection == null) {
        break missingId;
      }

      id = R.id.tempo_slider;
      Slider tempoSlider = ViewBindings.findChildViewById(rootView, id);
      if (tempoSlider == null) {
        break missingId;
      }

      // The eight tick lookups run in numeric order, so a layout with only seven tick views fails
      // here on tick_visualization_8.
      id = R.id.tick_visualization_1;
      TickVisualization tickVisualization1 = ViewBindings.findChildViewById(rootView, id);
      if (tickVisualization1 == null) {
        break missingId;
      }

      id = R.id.tick_visualization_2;
      TickVisualization tickVisualization2 = ViewBindings.findChildViewById(rootView, id);
      if (tickVisualization2 == null) {
        break missingId;
      }

      id = R.id.tick_visualization_3;
      TickVisualization tickVisualization3 = ViewBindings.findChildViewById(rootView, id);
      if (tickVisualization3 == null) {
        break missingId;
      }

      id = R.id.tick_visualization_4;
      TickVisualization tickVisualization4 = ViewBindings.findChildViewById(rootView, id);
      if (tickVisualization4 == null) {
        break missingId;
      }

      id = R.id.tick_visualization_5;
      TickVisualization tickVisualization5 = ViewBindings.findChildViewById(rootView, id);
      if (tickVisualization5 == null) {
        break missingId;
      }

      id = R.id.tick_visualization_6;
      TickVisualization tickVisualization6 = ViewBindings.findChildViewById(rootView, id);
      if (tickVisualization6 == null) {
        break missingId;
      }

      id = R.id.tick_visualization_7;
      TickVisualization tickVisualization7 = ViewBindings.findChildViewById(rootView, id);
      if (tickVisualization7 == null) {
        break missingId;
      }

      id = R.id.tick_visualization_8;
      TickVisualization tickVisualization8 = ViewBindings.findChildViewById(rootView, id);
      if (tickVisualization8 == null) {
        break missingId;
      }

      // This is the last required id. Once it is found, every local below is non-null and the
      // constructor call is reached.
      id = R.id.tick_visualization_section;
      ConstraintLayout tickVisualizationSection = ViewBindings.findChildViewById(rootView, id);
      if (tickVisualizationSection == null) {
        break missingId;
      }

      // The root cast happens only at this point. A root that is not a ConstraintLayout therefore
      // throws ClassCastException instead of the missing-view exception.
      return new ContentJqpMainBinding((ConstraintLayout) rootView, beatsEdit, beatsEditLayout,
          beatsLabelText, beatsSection, beatsSlider, decrementTempoButton, gActionsTop, gBeatsTop,
          gLeft, gPlayTop, gRight, gSubdivTop, gTempoTop, gTickTop, incrementTempoButton,
          startStopActionSection, startStopButton, subdivisionsEdit, subdivisionsEditLayout,
          subdivisionsLabelText, subdivisionsSection, subdivisionsSlider, tapTempoButton,
          tempoActionSection, tempoEdit, tempoEditLayout, tempoLabelText, tempoMarkingText,
          tempoSection, tempoSlider, tickVisualization1, tickVisualization2, tickVisualization3,
          tickVisualization4, tickVisualization5, tickVisualization6, tickVisualization7,
          tickVisualization8, tickVisualizationSection);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message reads
    // like "com.elvivan.module.metronome:id/tempo_slider" for a missing tempo slider.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to recover from a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
