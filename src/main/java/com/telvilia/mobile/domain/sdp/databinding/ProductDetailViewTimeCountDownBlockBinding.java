/*
 * Binds the views of the product_detail_view_time_count_down_block layout: two containers, plus
 * eleven views that each come both plain and with a New suffix, 24 fields in all. inflate attaches
 * the layout to a parent and binds that parent; bind looks the ids up one by one and constructs
 * the binding only when every one resolves. Both the plain and the New copies are required, so a
 * layout lacking either set cannot be bound at all. Once built, every field is final and non-null,
 * and getRoot returns the view passed to bind.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewTimeCountDownBlockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This and containerFlexbox are the only fields without a New counterpart.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FlexboxLayout containerFlexbox;

  @NonNull
  public final TextView discountDay;

  /**
   * Each field ending in New has a plain counterpart of the same type and is bound from the id
   * with a _new suffix; the two are separate views, so setting text or visibility on one leaves
   * the other untouched.
   */
  @NonNull
  public final TextView discountDayNew;

  @NonNull
  public final ImageView prefixIcon;

  @NonNull
  public final ImageView prefixIconNew;

  @NonNull
  public final TextView prefixTitle;

  @NonNull
  public final TextView prefixTitleNew;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView rightArrowNew;

  @NonNull
  public final TextView suffixTitle;

  @NonNull
  public final TextView suffixTitleNew;

  /**
   * Bound as a LinearLayout, unlike ProductDetailViewTimeCountDownTextBinding, where timeHMS is a
   * single TextView.
   */
  @NonNull
  public final LinearLayout timeHMSLayout;

  @NonNull
  public final LinearLayout timeHMSLayoutNew;

  @NonNull
  public final TextView timeHour;

  @NonNull
  public final TextView timeHourNew;

  @NonNull
  public final TextView timeMinute;

  @NonNull
  public final TextView timeMinuteNew;

  @NonNull
  public final TextView timeSecond;

  @NonNull
  public final TextView timeSecondNew;

  @NonNull
  public final TextView timeSymbolHour;

  @NonNull
  public final TextView timeSymbolHourNew;

  @NonNull
  public final TextView timeSymbolMinute;

  @NonNull
  public final TextView timeSymbolMinuteNew;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it copies the 24
   * views into the fields unchanged and checks nothing itself.
   */
  private ProductDetailViewTimeCountDownBlockBinding(@NonNull View rootView,
      @NonNull LinearLayout container, @NonNull FlexboxLayout containerFlexbox,
      @NonNull TextView discountDay, @NonNull TextView discountDayNew,
      @NonNull ImageView prefixIcon, @NonNull ImageView prefixIconNew,
      @NonNull TextView prefixTitle, @NonNull TextView prefixTitleNew, @NonNull ImageView rightArrow,
      @NonNull ImageView rightArrowNew, @NonNull TextView suffixTitle,
      @NonNull TextView suffixTitleNew, @NonNull LinearLayout timeHMSLayout,
      @NonNull LinearLayout timeHMSLayoutNew, @NonNull TextView timeHour,
      @NonNull TextView timeHourNew, @NonNull TextView timeMinute, @NonNull TextView timeMinuteNew,
      @NonNull TextView timeSecond, @NonNull TextView timeSecondNew,
      @NonNull TextView timeSymbolHour, @NonNull TextView timeSymbolHourNew,
      @NonNull TextView timeSymbolMinute, @NonNull TextView timeSymbolMinuteNew) {
    this.rootView = rootView;
    this.container = container;
    this.containerFlexbox = containerFlexbox;
    this.discountDay = discountDay;
    this.discountDayNew = discountDayNew;
    this.prefixIcon = prefixIcon;
    this.prefixIconNew = prefixIconNew;
    this.prefixTitle = prefixTitle;
    this.prefixTitleNew = prefixTitleNew;
    this.rightArrow = rightArrow;
    this.rightArrowNew = rightArrowNew;
    this.suffixTitle = suffixTitle;
    this.suffixTitleNew = suffixTitleNew;
    this.timeHMSLayout = timeHMSLayout;
    this.timeHMSLayoutNew = timeHMSLayoutNew;
    this.timeHour = timeHour;
    this.timeHourNew = timeHourNew;
    this.timeMinute = timeMinute;
    this.timeMinuteNew = timeMinuteNew;
    this.timeSecond = timeSecond;
    this.timeSecondNew = timeSecondNew;
    this.timeSymbolHour = timeSymbolHour;
    this.timeSymbolHourNew = timeSymbolHourNew;
    this.timeSymbolMinute = timeSymbolMinute;
    this.timeSymbolMinuteNew = timeSymbolMinuteNew;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, so after inflate this is the caller's parent rather than a
    // newly created view.
    return rootView;
  }

  @NonNull
  public static ProductDetailViewTimeCountDownBlockBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check is what stops a null parent, with the
    // message parent, before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is not used because the following
    // bind searches parent directly.
    inflater.inflate(R.layout.product_detail_view_time_count_down_block, parent);
    // The lookups search every child of parent, including children it held before inflate was
    // called.
    return ProductDetailViewTimeCountDownBlockBinding.bind(parent);
  }

  @NonNull
  public static ProductDetailViewTimeCountDownBlockBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that returned null.
    int id;
    // Any null lookup breaks out of this block to the error path. For example, if time_hour_new is
    // absent, the first fifteen lookups succeed, id is R.id.time_hour_new at the break, and the
    // exception names that resource.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_flexbox;
      // The FlexboxLayout type is taken from the assignment target; a view with this id but
      // another class would raise ClassCastException here, not the missing-id error.
      FlexboxLayout containerFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (containerFlexbox == null) {
        break missingId;
      }

      id = R.id.discount_day;
      TextView discountDay = ViewBindings.findChildViewById(rootView, id);
      if (discountDay == null) {
        break missingId;
      }

      // Each pair is looked up plain first, so when both copies are missing, the plain id is the
      // one reported.
      id = R.id.discount_day_new;
      TextView discountDayNew = ViewBindings.findChildViewById(rootView, id);
      if (discountDayNew == null) {
        break missingId;
      }

      id = R.id.prefix_icon;
      ImageView prefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (prefixIcon == null) {
        break missingId;
      }

      id = R.id.prefix_icon_new;
      ImageView prefixIconNew = ViewBindings.findChildViewById(rootView, id);
      if (prefixIconNew == null) {
        break missingId;
      }

      id = R.id.prefix_title;
      TextView prefixTitle = ViewBindings.findChildViewById(rootView, id);
      if (prefixTitle == null) {
        break missingId;
      }

      id = R.id.prefix_title_new;
      TextView prefixTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (prefixTitleNew == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow_new;
      ImageView rightArrowNew = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowNew == null) {
        break missingId;
      }

      id = R.id.suffix_title;
      TextView suffixTitle = ViewBindings.findChildViewById(rootView, id);
      if (suffixTitle == null) {
        break missingId;
      }

      id = R.id.suffix_title_new;
      TextView suffixTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (suffixTitleNew == null) {
        break missingId;
      }

      id = R.id.time_h_m_s_layout;
      LinearLayout timeHMSLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeHMSLayout == null) {
        break missingId;
      }

      id = R.id.time_h_m_s_layout_new;
      LinearLayout timeHMSLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (timeHMSLayoutNew == null) {
        break missingId;
      }

      id = R.id.time_hour;
      TextView timeHour = ViewBindings.findChildViewById(rootView, id);
      if (timeHour == null) {
        break missingId;
      }

      id = R.id.time_hour_new;
      TextView timeHourNew = ViewBindings.findChildViewById(rootView, id);
      if (timeHourNew == null) {
        break missingId;
      }

      id = R.id.time_minute;
      TextView timeMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeMinute == null) {
        break missingId;
      }

      id = R.id.time_minute_new;
      TextView timeMinuteNew = ViewBindings.findChildViewById(rootView, id);
      if (timeMinuteNew == null) {
        break missingId;
      }

      id = R.id.time_second;
      TextView timeSecond = ViewBindings.findChildViewById(rootView, id);
      if (timeSecond == null) {
        break missingId;
      }

      id = R.id.time_second_new;
      TextView timeSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (timeSecondNew == null) {
        break missingId;
      }

      id = R.id.time_symbol_hour;
      TextView timeSymbolHour = ViewBindings.findChildViewById(rootView, id);
      if (timeSymbolHour == null) {
        break missingId;
      }

      id = R.id.time_symbol_hour_new;
      TextView timeSymbolHourNew = ViewBindings.findChildViewById(rootView, id);
      if (timeSymbolHourNew == null) {
        break missingId;
      }

      id = R.id.time_symbol_minute;
      TextView timeSymbolMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeSymbolMinute == null) {
        break missingId;
      }

      id = R.id.time_symbol_minute_new;
      TextView timeSymbolMinuteNew = ViewBindings.findChildViewById(rootView, id);
      if (timeSymbolMinuteNew == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null views, which is what backs the @NonNull
      // on every field.
      return new ProductDetailViewTimeCountDownBlockBinding(rootView, container, containerFlexbox,
          discountDay, discountDayNew, prefixIcon, prefixIconNew, prefixTitle, prefixTitleNew,
          rightArrow, rightArrowNew, suffixTitle, suffixTitleNew, timeHMSLayout, timeHMSLayoutNew,
          timeHour, timeHourNew, timeMinute, timeMinuteNew, timeSecond, timeSecondNew,
          timeSymbolHour, timeSymbolHourNew, timeSymbolMinute, timeSymbolMinuteNew);
    }
    // Converts the failing id into its package:type/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type as the null-parent check in inflate, so one catch covers both
    // failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
