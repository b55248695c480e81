/*
 * Binds the discount countdown layout to ten child views: two LinearLayouts and eight TextViews.
 * inflate attaches the layout's views into the given parent and then runs bind on that parent.
 * bind resolves the ten ids one after another in the order the fields are declared. It returns the
 * binding only if every id is found; otherwise it throws a NullPointerException naming the first
 * id it could not resolve.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewDiscountTimeCountDownBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Bound by the plain id container. Because bind only searches below the root, a view with that
   * id must sit inside the root, not be the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView discountDay;

  @NonNull
  public final TextView prefixTitle;

  @NonNull
  public final TextView suffixTitle;

  /**
   * A second LinearLayout, looked up after the title views and before the hour, minute and second
   * text views.
   */
  @NonNull
  public final LinearLayout timeHMSLayout;

  @NonNull
  public final TextView timeHour;

  @NonNull
  public final TextView timeMinute;

  @NonNull
  public final TextView timeSecond;

  /**
   * Only hour and minute have a symbol view; no symbol view is looked up for the seconds text.
   */
  @NonNull
  public final TextView timeSymbolHour;

  @NonNull
  public final TextView timeSymbolMinute;

  private ProductDetailViewDiscountTimeCountDownBinding(@NonNull View rootView,
      @NonNull LinearLayout container, @NonNull TextView discountDay,
      @NonNull TextView prefixTitle, @NonNull TextView suffixTitle,
      @NonNull LinearLayout timeHMSLayout, @NonNull TextView timeHour,
      @NonNull TextView timeMinute, @NonNull TextView timeSecond,
      @NonNull TextView timeSymbolHour, @NonNull TextView timeSymbolMinute) {
    this.rootView = rootView;
    this.container = container;
    this.discountDay = discountDay;
    this.prefixTitle = prefixTitle;
    this.suffixTitle = suffixTitle;
    this.timeHMSLayout = timeHMSLayout;
    this.timeHour = timeHour;
    this.timeMinute = timeMinute;
    this.timeSecond = timeSecond;
    this.timeSymbolHour = timeSymbolHour;
    this.timeSymbolMinute = timeSymbolMinute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewDiscountTimeCountDownBinding bind(@NonNull View rootView) {
    // Reassigned before each of the ten lookups so a break leaves the failing id here.
    int id;
    missingId: {
      id = R.id.container;
      // The generic result is cast to LinearLayout on assignment, so a view of another class with
      // this id throws ClassCastException instead of the missing-view error.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discount_day;
      TextView discountDay = ViewBindings.findChildViewById(rootView, id);
      if (discountDay == null) {
        break missingId;
      }

      id = R.id.prefix_title;
      TextView prefixTitle = ViewBindings.findChildViewById(rootView, id);
      if (prefixTitle == null) {
        break missingId;
      }

      id = R.id.suffix_title;
      TextView suffixTitle = ViewBindings.findChildViewById(rootView, id);
      if (suffixTitle == null) {
        break missingId;
      }

      id = R.id.time_h_m_s_layout;
      LinearLayout timeHMSLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeHMSLayout == null) {
        break missingId;
      }

      id = R.id.time_hour;
      TextView timeHour = ViewBindings.findChildViewById(rootView, id);
      if (timeHour == null) {
        break missingId;
      }

      id = R.id.time_minute;
      TextView timeMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeMinute == null) {
        break missingId;
      }

      id = R.id.time_second;
      TextView timeSecond = ViewBindings.findChildViewById(rootView, id);
      if (timeSecond == null) {
        break missingId;
      }

      // The two symbol views are checked last, so they are reported only when every earlier view
      // is present.
      id = R.id.time_symbol_hour;
      TextView timeSymbolHour = ViewBindings.findChildViewById(rootView, id);
      if (timeSymbolHour == null) {
        break missingId;
      }

      id = R.id.time_symbol_minute;
      TextView timeSymbolMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeSymbolMinute == null) {
        break missingId;
      }

      return new ProductDetailViewDiscountTimeCountDownBinding(rootView, container, discountDay,
          prefixTitle, suffixTitle, timeHMSLayout, timeHour, timeMinute, timeSecond,
          timeSymbolHour, timeSymbolMinute);
    }
    // Example: if container, discount_day and prefix_title are found but suffix_title is not, the
    // search stops at the fourth lookup and the message names suffix_title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewDiscountTimeCountDownBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejected early because the layout is attached into parent and parent becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the views to a non-null parent, so bind(parent) can find all ten ids
    // below it.
    inflater.inflate(R.layout.product_detail_view_discount_time_count_down, parent);
    return bind(parent);
  }
}
