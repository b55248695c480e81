/*
 * Binds the checkout_view_item_radio_group layout to typed fields. The layout has six children
 * found by id under a ConstraintLayout root, in two matching sets of a LinearLayout area, a
 * TextView detail and a Button, one set carrying foreigner in its names. inflate builds the tree
 * and calls bind. bind looks up the six ids in order and throws a NullPointerException naming the
 * first one missing; otherwise it passes the views to the private constructor. contentLayout is
 * the root itself.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewItemRadioGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout area;

  @NonNull
  public final LinearLayout foreignerArea;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final TextView itemForeignerDetail;

  @NonNull
  public final Button itemForeignerRadio;

  @NonNull
  public final Button itemRadio;

  @NonNull
  public final ConstraintLayout contentLayout;

  private CheckoutViewItemRadioGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout area, @NonNull LinearLayout foreignerArea,
      @NonNull TextView itemDetail, @NonNull TextView itemForeignerDetail,
      @NonNull Button itemForeignerRadio, @NonNull Button itemRadio,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.area = area;
    this.foreignerArea = foreignerArea;
    this.itemDetail = itemDetail;
    this.itemForeignerDetail = itemForeignerDetail;
    this.itemForeignerRadio = itemForeignerRadio;
    this.itemRadio = itemRadio;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back from inflate.
    // Attaching is handled by addView below.
    View root = inflater.inflate(R.layout.checkout_view_item_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemRadioGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in `id`.
    int id;
    // If area and foreigner_area are found but item_detail is not, the block is left with id equal
    // to R.id.item_detail, and the three remaining lookups are skipped.
    missingId: {
      id = R.id.area;
      LinearLayout area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.foreigner_area;
      LinearLayout foreignerArea = ViewBindings.findChildViewById(rootView, id);
      if (foreignerArea == null) {
        break missingId;
      }

      id = R.id.item_detail;
      TextView itemDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.item_foreigner_detail;
      TextView itemForeignerDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemForeignerDetail == null) {
        break missingId;
      }

      id = R.id.item_foreigner_radio;
      Button itemForeignerRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemForeignerRadio == null) {
        break missingId;
      }

      id = R.id.item_radio;
      Button itemRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemRadio == null) {
        break missingId;
      }

      // Unlike in the other bindings, this cast comes after every lookup. A missing view is always
      // reported before a wrong root type would raise ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Both sets share types pairwise, so the argument order must follow the constructor's
      // parameters exactly; a swapped pair would still compile.
      return new CheckoutViewItemRadioGroupBinding((ConstraintLayout) rootView, area, foreignerArea,
          itemDetail, itemForeignerDetail, itemForeignerRadio, itemRadio, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
