/*
 * Adds a product-info layout into a given parent and binds four children: a ContainerButton, a
 * LinearLayout used as a table, a TextView title and a plain View divider. inflate rejects a null
 * parent, inflates straight into it and binds the parent, so the parent becomes the root returned
 * by getRoot. bind looks up essential_button, table_layout, title and top_divider in that order.
 * The first id it cannot find is named in a NullPointerException. No root cast is made, so any
 * parent type is accepted.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class AdvertisingViewProductInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton essentialButton;

  @NonNull
  public final LinearLayout tableLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDivider;

  private AdvertisingViewProductInfoBinding(@NonNull View rootView,
      @NonNull ContainerButton essentialButton, @NonNull LinearLayout tableLayout,
      @NonNull TextView title, @NonNull View topDivider) {
    this.rootView = rootView;
    this.essentialButton = essentialButton;
    this.tableLayout = tableLayout;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingViewProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs before inflating, so a missing parent fails with the message "parent"
    // and leaves no half-built views behind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to the parent, which is why bind below
    // searches the parent itself.
    inflater.inflate(R.layout.advertising_view_product_info, parent);
    return bind(parent);
  }

  @NonNull
  public static AdvertisingViewProductInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being resolved so a missing one can be reported by name.
    int id;
    missingId: {
      // The order is fixed: if title and top_divider were both absent, the message would name
      // title, since checking stops at the first null.
      id = R.id.essential_button;
      ContainerButton essentialButton = ViewBindings.findChildViewById(rootView, id);
      if (essentialButton == null) {
        break missingId;
      }

      id = R.id.table_layout;
      LinearLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // top_divider is only required to exist as some View; no narrower type is asked for, so any
      // widget with that id passes.
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root is stored uncast as the parent view passed in by inflate, or whatever view a
      // direct caller of bind supplies.
      return new AdvertisingViewProductInfoBinding(rootView, essentialButton, tableLayout, title,
          topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
