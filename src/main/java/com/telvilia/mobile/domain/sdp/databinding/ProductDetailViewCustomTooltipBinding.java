/*
 * Binds a tooltip whose ConstraintLayout root holds a ShadowLayout and a text view. bind resolves
 * shadow_layout, then text_view, naming the first missing one in a NullPointerException. The two
 * inflate overloads create the layout, either detached or attached to a parent, before binding the
 * new root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.ShadowLayout;
import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewCustomTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView textView;

  private ProductDetailViewCustomTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewCustomTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after both lookups succeed.
      return new ProductDetailViewCustomTooltipBinding((ConstraintLayout) rootView, shadowLayout,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewCustomTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent with attachToParent false, so no layout parameters come from a
    // parent and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailViewCustomTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is then skipped.
    View root = inflater.inflate(R.layout.product_detail_view_custom_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
