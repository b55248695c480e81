/*
 * Binds the promotion timer layout's seven text views to typed fields: the day, hour, minute and
 * second labels, and the separators before hours, minutes and seconds. inflate loads the layout
 * straight into the caller's parent and hands that parent to bind, so the parent becomes the
 * binding's root. bind looks up each child by id below the root. It either builds the binding from
 * all seven views or throws, naming the first id it could not find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class CommonViewSimplePromotionTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView labelDays;

  @NonNull
  public final AppCompatTextView labelHours;

  @NonNull
  public final AppCompatTextView labelMinutes;

  @NonNull
  public final AppCompatTextView labelSeconds;

  @NonNull
  public final AppCompatTextView separatorBeforeHours;

  @NonNull
  public final AppCompatTextView separatorBeforeMinutes;

  @NonNull
  public final AppCompatTextView separatorBeforeSeconds;

  private CommonViewSimplePromotionTimerBinding(@NonNull View rootView,
      @NonNull AppCompatTextView labelDays, @NonNull AppCompatTextView labelHours,
      @NonNull AppCompatTextView labelMinutes, @NonNull AppCompatTextView labelSeconds,
      @NonNull AppCompatTextView separatorBeforeHours,
      @NonNull AppCompatTextView separatorBeforeMinutes,
      @NonNull AppCompatTextView separatorBeforeSeconds) {
    this.rootView = rootView;
    this.labelDays = labelDays;
    this.labelHours = labelHours;
    this.labelMinutes = labelMinutes;
    this.labelSeconds = labelSeconds;
    this.separatorBeforeHours = separatorBeforeHours;
    this.separatorBeforeMinutes = separatorBeforeMinutes;
    this.separatorBeforeSeconds = separatorBeforeSeconds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewSimplePromotionTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached into it and then searched through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to the parent, so no addView follows and the
    // returned view is not needed.
    inflater.inflate(R.layout.common_view_simple_promotion_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonViewSimplePromotionTimerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break leaves the block with id still holding the lookup that failed, which the lines after
    // the block turn into the message.
    missingId: {
      id = R.id.label_days;
      // The result is cast to the declared type on assignment, so a different view class under
      // this id throws ClassCastException instead of breaking out.
      AppCompatTextView labelDays = ViewBindings.findChildViewById(rootView, id);
      if (labelDays == null) {
        break missingId;
      }

      id = R.id.label_hours;
      AppCompatTextView labelHours = ViewBindings.findChildViewById(rootView, id);
      if (labelHours == null) {
        break missingId;
      }

      id = R.id.label_minutes;
      AppCompatTextView labelMinutes = ViewBindings.findChildViewById(rootView, id);
      if (labelMinutes == null) {
        break missingId;
      }

      id = R.id.label_seconds;
      AppCompatTextView labelSeconds = ViewBindings.findChildViewById(rootView, id);
      if (labelSeconds == null) {
        break missingId;
      }

      id = R.id.separator_before_hours;
      AppCompatTextView separatorBeforeHours = ViewBindings.findChildViewById(rootView, id);
      if (separatorBeforeHours == null) {
        break missingId;
      }

      id = R.id.separator_before_minutes;
      AppCompatTextView separatorBeforeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (separatorBeforeMinutes == null) {
        break missingId;
      }

      id = R.id.separator_before_seconds;
      AppCompatTextView separatorBeforeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (separatorBeforeSeconds == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new CommonViewSimplePromotionTimerBinding(rootView, labelDays, labelHours,
          labelMinutes, labelSeconds, separatorBeforeHours, separatorBeforeMinutes,
          separatorBeforeSeconds);
    }
    // For example, a missing hours label is reported as "Missing required view with ID: " followed
    // by a "package:id/label_hours" string from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
