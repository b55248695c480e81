/*
 * Wraps four views of the product_detail_view_toggle_unit_price_view layout: a title text, a
 * toggle, its ConstraintLayout container and a toggle text. inflate attaches the layout under a
 * parent and binds that parent. bind looks up the four ids in order and throws an exception naming
 * the first one that is missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Toggle;

public final class ProductDetailViewToggleUnitPriceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toggle toggle;

  /**
   * Typed as ConstraintLayout, while the header binding's toggle_layout is a LinearLayoutCompat; a
   * tree whose toggle_layout has the other class makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout toggleLayout;

  @NonNull
  public final TextView toggleText;

  private ProductDetailViewToggleUnitPriceViewBinding(@NonNull View rootView,
      @NonNull TextView titleText, @NonNull Toggle toggle, @NonNull ConstraintLayout toggleLayout,
      @NonNull TextView toggleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.toggle = toggle;
    this.toggleLayout = toggleLayout;
    this.toggleText = toggleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewToggleUnitPriceViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. For example, if toggle is missing, the message
    // names toggle, and toggle_layout and toggle_text are never looked up.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toggle;
      Toggle toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle_layout;
      ConstraintLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      id = R.id.toggle_text;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      return new ProductDetailViewToggleUnitPriceViewBinding(rootView, titleText, toggle,
          toggleLayout, toggleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewToggleUnitPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation must come before bind, since bind only finds views already under parent.
    inflater.inflate(R.layout.product_detail_view_toggle_unit_price_view, parent);
    return bind(parent);
  }
}
