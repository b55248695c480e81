/*
 * Binds the views of the travel_item_list_header_view_layout layout to typed final fields, so
 * callers reach each view through a field. Callers either call inflate, which creates the view
 * tree and hands it to bind, or call bind on a tree they already have. bind looks up eight child
 * IDs in a fixed order and stops at the first one it cannot find, throwing with that ID's resource
 * name. Otherwise it builds an instance through the private constructor. The instance only holds
 * references and does not change the views.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public final class TravelItemListHeaderViewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same LinearLayout object as rootLayout, since bind casts the
   * one root view for both.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout adultChildLayout;

  @NonNull
  public final TravelTextView adultChildText;

  @NonNull
  public final RippleLinearLayout calendarDateLayout;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final ImageView dateArrowImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RelativeLayout dateTextLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rootLayout;

  private TravelItemListHeaderViewLayoutBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout adultChildLayout, @NonNull TravelTextView adultChildText,
      @NonNull RippleLinearLayout calendarDateLayout, @NonNull ImageView calendarImage,
      @NonNull ImageView dateArrowImage, @NonNull TextView dateText,
      @NonNull RelativeLayout dateTextLayout, @NonNull View divider,
      @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.adultChildLayout = adultChildLayout;
    this.adultChildText = adultChildText;
    this.calendarDateLayout = calendarDateLayout;
    this.calendarImage = calendarImage;
    this.dateArrowImage = dateArrowImage;
    this.dateText = dateText;
    this.dateTextLayout = dateTextLayout;
    this.divider = divider;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TravelItemListHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the explicit addView below attaches it only on request, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.travel_item_list_header_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemListHeaderViewLayoutBinding bind(@NonNull View rootView) {
    // Stays set to the last ID tried, so after any break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.adult_child_layout;
      // findChildViewById searches only under rootView, not rootView itself, and the generic
      // result is cast to ConstraintLayout, so a view with this ID but of another type throws
      // ClassCastException here.
      ConstraintLayout adultChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (adultChildLayout == null) {
        break missingId;
      }

      id = R.id.adult_child_text;
      TravelTextView adultChildText = ViewBindings.findChildViewById(rootView, id);
      if (adultChildText == null) {
        break missingId;
      }

      id = R.id.calendar_date_layout;
      RippleLinearLayout calendarDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateLayout == null) {
        break missingId;
      }

      id = R.id.calendar_image;
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.date_arrow_image;
      ImageView dateArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (dateArrowImage == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_text_layout;
      RelativeLayout dateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTextLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Cast without a check: a root that is not a LinearLayout throws ClassCastException here,
      // after all child lookups have passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new TravelItemListHeaderViewLayoutBinding((LinearLayout) rootView, adultChildLayout,
          adultChildText, calendarDateLayout, calendarImage, dateArrowImage, dateText,
          dateTextLayout, divider, rootLayout);
    }
    // Reached only through a break. Example: if adult_child_text is absent, the first lookup
    // succeeds, id becomes R.id.adult_child_text, the null check breaks, and getResourceName turns
    // that ID into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
