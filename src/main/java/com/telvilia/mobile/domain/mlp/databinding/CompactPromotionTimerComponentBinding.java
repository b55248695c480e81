/*
 * Wraps the compact promotion timer layout so callers get typed references to its parts instead of
 * looking up ids themselves. inflate builds the view tree and hands its root to bind, which finds
 * fifteen children by id (two barriers and thirteen text views) and stores them in final fields. A
 * binding exists only after every lookup has succeeded, so each public field is non-null. The
 * first id that cannot be found stops binding and raises a NullPointerException naming that id.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class CompactPromotionTimerComponentBinding implements ViewBinding {
  /**
   * The layout's top ConstraintLayout; it is private and callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two barriers are bound like the text views, so callers can read them, but bind does not
   * set their constraints.
   */
  @NonNull
  public final Barrier boxBarrierBottom;

  @NonNull
  public final Barrier boxBarrierTop;

  /**
   * Day, hour and minute each have a value text, a middle text and a unit text; seconds have only
   * a value text and a unit text, with no middle text.
   */
  @NonNull
  public final TextView dayMiddleText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView dayUnitText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView hourMiddleText;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView hourUnitText;

  @NonNull
  public final TextView minuteMiddleText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView minuteUnitText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView secondUnitText;

  @NonNull
  public final TextView suffixText;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private CompactPromotionTimerComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier boxBarrierBottom, @NonNull Barrier boxBarrierTop,
      @NonNull TextView dayMiddleText, @NonNull TextView dayText, @NonNull TextView dayUnitText,
      @NonNull TextView descText, @NonNull TextView hourMiddleText, @NonNull TextView hourText,
      @NonNull TextView hourUnitText, @NonNull TextView minuteMiddleText,
      @NonNull TextView minuteText, @NonNull TextView minuteUnitText,
      @NonNull TextView secondText, @NonNull TextView secondUnitText,
      @NonNull TextView suffixText) {
    this.rootView = rootView;
    this.boxBarrierBottom = boxBarrierBottom;
    this.boxBarrierTop = boxBarrierTop;
    this.dayMiddleText = dayMiddleText;
    this.dayText = dayText;
    this.dayUnitText = dayUnitText;
    this.descText = descText;
    this.hourMiddleText = hourMiddleText;
    this.hourText = hourText;
    this.hourUnitText = hourUnitText;
    this.minuteMiddleText = minuteMiddleText;
    this.minuteText = minuteText;
    this.minuteUnitText = minuteUnitText;
    this.secondText = secondText;
    this.secondUnitText = secondUnitText;
    this.suffixText = suffixText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactPromotionTimerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand below, so root is always
    // the layout's own top view; inflating with true would return the parent instead, and bind
    // would then search from the wrong view.
    View root = inflater.inflate(R.layout.compact_promotion_timer_component, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id under rootView in a fixed order and stops at the first one that is missing.
   */
  @NonNull
  public static CompactPromotionTimerComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break skips the return and falls through to the throw below. Because id holds the last
    // id tried, the message names exactly the view that was missing. For example, if day_text is
    // absent, the two barriers and day_middle_text are found, id is R.id.day_text when the break
    // runs, and the message names day_text.
    missingId: {
      id = R.id.box_barrier_bottom;
      Barrier boxBarrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (boxBarrierBottom == null) {
        break missingId;
      }

      id = R.id.box_barrier_top;
      Barrier boxBarrierTop = ViewBindings.findChildViewById(rootView, id);
      if (boxBarrierTop == null) {
        break missingId;
      }

      id = R.id.day_middle_text;
      TextView dayMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (dayMiddleText == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.day_unit_text;
      TextView dayUnitText = ViewBindings.findChildViewById(rootView, id);
      if (dayUnitText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.hour_middle_text;
      TextView hourMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (hourMiddleText == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.hour_unit_text;
      TextView hourUnitText = ViewBindings.findChildViewById(rootView, id);
      if (hourUnitText == null) {
        break missingId;
      }

      id = R.id.minute_middle_text;
      TextView minuteMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (minuteMiddleText == null) {
        break missingId;
      }

      id = R.id.minute_text;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.minute_unit_text;
      TextView minuteUnitText = ViewBindings.findChildViewById(rootView, id);
      if (minuteUnitText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.second_unit_text;
      TextView secondUnitText = ViewBindings.findChildViewById(rootView, id);
      if (secondUnitText == null) {
        break missingId;
      }

      id = R.id.suffix_text;
      TextView suffixText = ViewBindings.findChildViewById(rootView, id);
      if (suffixText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of at the id lookups.
      return new CompactPromotionTimerComponentBinding((ConstraintLayout) rootView, boxBarrierBottom,
          boxBarrierTop, dayMiddleText, dayText, dayUnitText, descText, hourMiddleText, hourText,
          hourUnitText, minuteMiddleText, minuteText, minuteUnitText, secondText, secondUnitText,
          suffixText);
    }
    // getResourceName returns the full package:type/entry form of the missing id, which is then
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
