/*
 * Binds the views of the travel_item_list_header_view_layout_v2 layout to typed final fields.
 * inflate creates the tree detached from parent and hands it to bind. bind looks up five child IDs
 * in a fixed order and throws at the first missing one, naming it by resource name. In this layout
 * the date is a single TravelTextView and adultChildLayout is a RippleLinearLayout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public final class TravelItemListHeaderViewLayoutV2Binding implements ViewBinding {
  /**
   * Same object as rootLayout; getRoot returns this one.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RippleLinearLayout adultChildLayout;

  @NonNull
  public final TravelTextView adultChildText;

  @NonNull
  public final RippleLinearLayout calendarDateLayout;

  @NonNull
  public final TravelTextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rootLayout;

  private TravelItemListHeaderViewLayoutV2Binding(@NonNull LinearLayout root,
      @NonNull RippleLinearLayout adultChildLayout, @NonNull TravelTextView adultChildText,
      @NonNull RippleLinearLayout calendarDateLayout, @NonNull TravelTextView dateText,
      @NonNull View divider, @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.adultChildLayout = adultChildLayout;
    this.adultChildText = adultChildText;
    this.calendarDateLayout = calendarDateLayout;
    this.dateText = dateText;
    this.divider = divider;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TravelItemListHeaderViewLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly; with
    // false, the caller attaches the returned root.
    View root = inflater.inflate(R.layout.travel_item_list_header_view_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemListHeaderViewLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adult_child_layout;
      // The generic lookup casts to RippleLinearLayout, so a view with this ID but of another type
      // fails with ClassCastException rather than the missing-view error.
      RippleLinearLayout adultChildLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.date_text;
      TravelTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first gap, so if date_text and divider are both
      // absent the message names date_text.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast runs only after every child is found; a root that is not a LinearLayout then
      // throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new TravelItemListHeaderViewLayoutV2Binding((LinearLayout) rootView, adultChildLayout,
          adultChildText, calendarDateLayout, dateText, divider, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
