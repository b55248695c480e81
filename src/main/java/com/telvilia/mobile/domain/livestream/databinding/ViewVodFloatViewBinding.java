/*
 * Binds the view_vod_float_view layout: a close button, a live logo, a buffering progress bar, a
 * rounded product image and a cover image. inflate attaches the layout's views into the parent and
 * binds the parent. bind resolves the five ids in order and returns only when all are present, so
 * callers can use every field without null checks.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.livestream.R;

public final class ViewVodFloatViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView liveLogo;

  /**
   * Bound from player_buffering_view; like the other fields here, its name differs from its id, so
   * match fields to ids by the lookups in bind, not by name.
   */
  @NonNull
  public final CoupangProgressBar bufferingView;

  @NonNull
  public final RoundedImageView maskProduct;

  @NonNull
  public final ImageView floatCover;

  private ViewVodFloatViewBinding(@NonNull View rootView, @NonNull ImageView closeButton,
      @NonNull ImageView liveLogo, @NonNull CoupangProgressBar bufferingView,
      @NonNull RoundedImageView maskProduct, @NonNull ImageView floatCover) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.liveLogo = liveLogo;
    this.bufferingView = bufferingView;
    this.maskProduct = maskProduct;
    this.floatCover = floatCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVodFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_vod_float_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVodFloatViewBinding bind(@NonNull View rootView) {
    // Id mapping used below: closeButton comes from float_close_button, maskProduct from
    // player_mask_iv_product and floatCover from superplayer_float_cover.
    int id;
    missingId: {
      id = R.id.float_close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.live_logo;
      ImageView liveLogo = ViewBindings.findChildViewById(rootView, id);
      if (liveLogo == null) {
        break missingId;
      }

      id = R.id.player_buffering_view;
      CoupangProgressBar bufferingView = ViewBindings.findChildViewById(rootView, id);
      if (bufferingView == null) {
        break missingId;
      }

      id = R.id.player_mask_iv_product;
      RoundedImageView maskProduct = ViewBindings.findChildViewById(rootView, id);
      if (maskProduct == null) {
        break missingId;
      }

      id = R.id.superplayer_float_cover;
      ImageView floatCover = ViewBindings.findChildViewById(rootView, id);
      if (floatCover == null) {
        break missingId;
      }

      return new ViewVodFloatViewBinding(rootView, closeButton, liveLogo, bufferingView,
          maskProduct, floatCover);
    }
    // For example, a layout lacking live_logo stops after the close button is found, and the
    // message names live_logo; later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
