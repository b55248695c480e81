/*
 * Binds the checkout_view_item_input_text layout. Its ConstraintLayout root holds a label, a
 * ClearableEditText inside a FrameLayout, and an error area with an image and a description.
 * inflate builds the tree, adds it to the parent only on request, and passes it to bind. bind
 * fetches the six required children by id and exposes the root a second time as rootLayout. A
 * missing child ends in a NullPointerException that names its resource id.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.ClearableEditText;

public final class CheckoutViewItemInputTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearableEditText clearEditText;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final LinearLayout errorInfoArea;

  @NonNull
  public final FrameLayout etArea;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvLabel;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private CheckoutViewItemInputTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText clearEditText, @NonNull TextView errorDesc,
      @NonNull ImageView errorImage, @NonNull LinearLayout errorInfoArea,
      @NonNull FrameLayout etArea, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.clearEditText = clearEditText;
    this.errorDesc = errorDesc;
    this.errorImage = errorImage;
    this.errorInfoArea = errorInfoArea;
    this.etArea = etArea;
    this.rootLayout = rootLayout;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; attaching happens separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_view_item_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemInputTextBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. For example, with both error_image and
    // tv_label absent, the block breaks at error_image because it is searched first.
    missingId: {
      id = R.id.clear_edit_text;
      ClearableEditText clearEditText = ViewBindings.findChildViewById(rootView, id);
      if (clearEditText == null) {
        break missingId;
      }

      id = R.id.error_desc;
      TextView errorDesc = ViewBindings.findChildViewById(rootView, id);
      if (errorDesc == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_info_area;
      LinearLayout errorInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoArea == null) {
        break missingId;
      }

      id = R.id.et_area;
      FrameLayout etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      // This cast sits before the tv_label lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when tv_label is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new CheckoutViewItemInputTextBinding((ConstraintLayout) rootView, clearEditText,
          errorDesc, errorImage, errorInfoArea, etArea, rootLayout, tvLabel);
    }
    // id keeps the value written just before the failed lookup, which getResourceName converts to
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
