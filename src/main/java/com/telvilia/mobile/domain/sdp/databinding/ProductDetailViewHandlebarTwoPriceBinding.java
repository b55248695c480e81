/*
 * Binds a layout that holds a checkbox with its title, a flex container and a title text to typed
 * fields. inflate puts the layout's views into the given parent and calls bind on that parent.
 * bind finds five views beneath it in order and either builds the binding or throws, naming the
 * first id it could not find.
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
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class ProductDetailViewHandlebarTwoPriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds the checkbox widget found under the id check_box.
   */
  @NonNull
  public final RdsCheckBoxV2 checkBox;

  @NonNull
  public final LinearLayout checkBoxContainer;

  @NonNull
  public final TextView checkBoxTitle;

  @NonNull
  public final LinearLayout flexBoxContainer;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private ProductDetailViewHandlebarTwoPriceBinding(@NonNull View rootView,
      @NonNull RdsCheckBoxV2 checkBox, @NonNull LinearLayout checkBoxContainer,
      @NonNull TextView checkBoxTitle, @NonNull LinearLayout flexBoxContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxContainer = checkBoxContainer;
    this.checkBoxTitle = checkBoxTitle;
    this.flexBoxContainer = flexBoxContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is attached to parent during inflation, so the binding's root becomes parent, not a
   * new view.
   */
  @NonNull
  public static ProductDetailViewHandlebarTwoPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_handlebar_two_price, parent);
    return bind(parent);
  }

  /**
   * Lookup order is check_box, check_box_container, check_box_title, flex_box_container, title;
   * the exception reports the first of these that is missing.
   */
  @NonNull
  public static ProductDetailViewHandlebarTwoPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      RdsCheckBoxV2 checkBox = ViewBindings.findChildViewById(rootView, R.id.check_box);
      if (checkBox == null) {
        id = R.id.check_box;
        break missingId;
      }

      LinearLayout checkBoxContainer = ViewBindings.findChildViewById(rootView, R.id.check_box_container);
      if (checkBoxContainer == null) {
        id = R.id.check_box_container;
        break missingId;
      }

      TextView checkBoxTitle = ViewBindings.findChildViewById(rootView, R.id.check_box_title);
      if (checkBoxTitle == null) {
        id = R.id.check_box_title;
        break missingId;
      }

      LinearLayout flexBoxContainer = ViewBindings.findChildViewById(rootView, R.id.flex_box_container);
      if (flexBoxContainer == null) {
        id = R.id.flex_box_container;
        break missingId;
      }

      // The id title is also used by another layout in this package, so a view with that id from
      // either layout matches when it sits under rootView.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new ProductDetailViewHandlebarTwoPriceBinding(rootView, checkBox, checkBoxContainer,
          checkBoxTitle, flexBoxContainer, title);
    }
    // getResourceName gives the entry name of the missing id, so the exception message identifies
    // the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
