/*
 * Binds the four required child views of the dco video layout to typed final fields: a cover
 * image, an ad tag, a duration text and a brand zone button. inflate attaches the layout into a
 * given parent and binds that parent; bind throws when any of the four IDs is absent.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewDcoVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnBrandZone;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvDuration;

  private ViewDcoVideoBinding(@NonNull View rootView, @NonNull TextView btnBrandZone,
      @NonNull ImageView ivCover, @NonNull TextView tvAdTag, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.btnBrandZone = btnBrandZone;
    this.ivCover = ivCover;
    this.tvAdTag = tvAdTag;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDcoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the NonNull annotation is not enforced at runtime. The parent
    // then receives the inflated children and becomes the root returned by getRoot.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dco_video, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDcoVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_brand_zone, iv_cover, tv_ad_tag, tv_duration. If both iv_cover
    // and tv_duration were absent, id would still hold iv_cover at the break, so only that name is
    // reported.
    missingId: {
      id = R.id.btn_brand_zone;
      TextView btnBrandZone = ViewBindings.findChildViewById(rootView, id);
      if (btnBrandZone == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ViewDcoVideoBinding(rootView, btnBrandZone, ivCover, tvAdTag, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
