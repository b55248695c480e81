/*
 * Binds a timer layout made of eleven TextViews, with no root view of its own in this class.
 * inflate adds the layout's views straight into the given parent and then binds against that
 * parent. bind looks up every TextView in a fixed order and stops at the first one missing,
 * throwing with that id's resource name. Callers read and set the public fields after a successful
 * bind.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

/**
 * The root is typed as plain View because it is whatever container the views were inflated into,
 * so no cast is applied.
 */
public final class BigPromotionTimerComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView firstHourText;

  @NonNull
  public final TextView firstMinuteText;

  @NonNull
  public final TextView firstSecondText;

  @NonNull
  public final TextView hourDesc;

  @NonNull
  public final TextView hourMiddleText;

  @NonNull
  public final TextView minuteDesc;

  @NonNull
  public final TextView minuteMiddleText;

  @NonNull
  public final TextView secondDesc;

  @NonNull
  public final TextView secondHourText;

  @NonNull
  public final TextView secondMinuteText;

  @NonNull
  public final TextView secondSecondText;

  /**
   * Takes the root and all eleven TextViews in the same order that bind finds them.
   */
  private BigPromotionTimerComponentBinding(@NonNull View rootView,
      @NonNull TextView firstHourText, @NonNull TextView firstMinuteText,
      @NonNull TextView firstSecondText, @NonNull TextView hourDesc,
      @NonNull TextView hourMiddleText, @NonNull TextView minuteDesc,
      @NonNull TextView minuteMiddleText, @NonNull TextView secondDesc,
      @NonNull TextView secondHourText, @NonNull TextView secondMinuteText,
      @NonNull TextView secondSecondText) {
    this.rootView = rootView;
    this.firstHourText = firstHourText;
    this.firstMinuteText = firstMinuteText;
    this.firstSecondText = firstSecondText;
    this.hourDesc = hourDesc;
    this.hourMiddleText = hourMiddleText;
    this.minuteDesc = minuteDesc;
    this.minuteMiddleText = minuteMiddleText;
    this.secondDesc = secondDesc;
    this.secondHourText = secondHourText;
    this.secondMinuteText = secondMinuteText;
    this.secondSecondText = secondSecondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required: the views are placed directly into it, and the binding's root is the
   * parent itself.
   */
  @NonNull
  public static BigPromotionTimerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked up front so a null fails with the message "parent" before any
    // inflation is tried.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent to the two-argument inflate adds the layout's views to that
    // parent. The returned view is not needed, since the parent is what gets bound next.
    inflater.inflate(R.layout.big_promotion_timer_component, parent);
    // bind searches the whole parent, so the lookups also cover any views the parent already held
    // before this inflation.
    return bind(parent);
  }

  @NonNull
  public static BigPromotionTimerComponentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first missing view ends the search. For example,
    // if hour_desc is absent, the three first_* texts are found, then id is R.id.hour_desc at the
    // break, and the exception names hour_desc. Any views after it are never looked up.
    missingId: {
      id = R.id.first_hour_text;
      TextView firstHourText = ViewBindings.findChildViewById(rootView, id);
      if (firstHourText == null) {
        break missingId;
      }

      id = R.id.first_minute_text;
      TextView firstMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (firstMinuteText == null) {
        break missingId;
      }

      id = R.id.first_second_text;
      TextView firstSecondText = ViewBindings.findChildViewById(rootView, id);
      if (firstSecondText == null) {
        break missingId;
      }

      id = R.id.hour_desc;
      TextView hourDesc = ViewBindings.findChildViewById(rootView, id);
      if (hourDesc == null) {
        break missingId;
      }

      id = R.id.hour_middle_text;
      TextView hourMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (hourMiddleText == null) {
        break missingId;
      }

      id = R.id.minute_desc;
      TextView minuteDesc = ViewBindings.findChildViewById(rootView, id);
      if (minuteDesc == null) {
        break missingId;
      }

      id = R.id.minute_middle_text;
      TextView minuteMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (minuteMiddleText == null) {
        break missingId;
      }

      id = R.id.second_desc;
      TextView secondDesc = ViewBindings.findChildViewById(rootView, id);
      if (secondDesc == null) {
        break missingId;
      }

      id = R.id.second_hour_text;
      TextView secondHourText = ViewBindings.findChildViewById(rootView, id);
      if (secondHourText == null) {
        break missingId;
      }

      id = R.id.second_minute_text;
      TextView secondMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (secondMinuteText == null) {
        break missingId;
      }

      id = R.id.second_second_text;
      TextView secondSecondText = ViewBindings.findChildViewById(rootView, id);
      if (secondSecondText == null) {
        break missingId;
      }

      // This point is reached only when all eleven lookups returned non-null, which matches the
      // constructor's @NonNull parameters.
      return new BigPromotionTimerComponentBinding(rootView, firstHourText, firstMinuteText,
          firstSecondText, hourDesc, hourMiddleText, minuteDesc, minuteMiddleText, secondDesc,
          secondHourText, secondMinuteText, secondSecondText);
    }
    // Resolves the failing id to its resource name so the message says which view is missing
    // rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
