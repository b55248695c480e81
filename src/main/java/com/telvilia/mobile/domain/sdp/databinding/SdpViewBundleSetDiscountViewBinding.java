/*
 * Binds the sdp_view_bundle_set_discount_view layout, rooted in a ConstraintLayout, to its
 * discount label text and icon image. inflate builds the view tree and delegates to bind, which
 * looks up discount_label and then icon and either returns a fully populated binding or throws
 * naming the ID it could not find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class SdpViewBundleSetDiscountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final ImageView icon;

  private SdpViewBundleSetDiscountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountLabel, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewBundleSetDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned rather than parent; addView below
    // does the attaching, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sdp_view_bundle_set_discount_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdpViewBundleSetDiscountViewBinding bind(@NonNull View rootView) {
    int id;
    // If discount_label is absent the block is left before icon is searched, so the message names
    // discount_label even when icon is missing too.
    missingId: {
      id = R.id.discount_label;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new SdpViewBundleSetDiscountViewBinding((ConstraintLayout) rootView, discountLabel,
          icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
