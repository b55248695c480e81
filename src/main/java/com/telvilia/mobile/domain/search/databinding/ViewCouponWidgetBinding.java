/*
 * Wraps a LinearLayout-rooted coupon widget that holds a header unit and a single coupon item
 * view. inflate builds the layout using the parent only for layout parameters, optionally adds it
 * to the parent, then hands the new root to bind. bind finds both children or throws naming the
 * missing id.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.widget.CouponWidgetItemView;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ViewCouponWidgetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeaderUnit header;

  public final CouponWidgetItemView itemView;

  private ViewCouponWidgetBinding(LinearLayout rootView, HeaderUnit header,
      CouponWidgetItemView itemView) {
    this.rootView = rootView;
    this.header = header;
    this.itemView = itemView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewCouponWidgetBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_view;
      CouponWidgetItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      return new ViewCouponWidgetBinding((LinearLayout) rootView, header, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewCouponWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout's own
    // root rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.view_coupon_widget, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
