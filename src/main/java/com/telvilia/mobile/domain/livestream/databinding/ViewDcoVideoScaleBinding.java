/*
 * Binds the seven required child views of the scaled dco video layout to typed final fields. It
 * has the same cover, duration and brand zone button as the unscaled layout, plus a brand zone
 * container, a Space, a mask view and a main ad tag text. inflate attaches the layout into a given
 * parent and binds that parent as the root, and bind throws on the first ID it cannot resolve.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewDcoVideoScaleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnBrandZone;

  @NonNull
  public final LinearLayout containerBrandZone;

  @NonNull
  public final ImageView ivCover;

  /**
   * A Space only reserves room in the layout and draws nothing. Changing its size or visibility
   * shifts neighbouring views without any visible change of its own.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAdTagMain;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View vMask;

  private ViewDcoVideoScaleBinding(@NonNull View rootView, @NonNull TextView btnBrandZone,
      @NonNull LinearLayout containerBrandZone, @NonNull ImageView ivCover, @NonNull Space space,
      @NonNull TextView tvAdTagMain, @NonNull TextView tvDuration, @NonNull View vMask) {
    this.rootView = rootView;
    this.btnBrandZone = btnBrandZone;
    this.containerBrandZone = containerBrandZone;
    this.ivCover = ivCover;
    this.space = space;
    this.tvAdTagMain = tvAdTagMain;
    this.tvDuration = tvDuration;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDcoVideoScaleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check matters because the annotation is not enforced at runtime. With a
    // non-null parent, the two-argument inflate attaches the children to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dco_video_scale, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDcoVideoScaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_brand_zone;
      TextView btnBrandZone = ViewBindings.findChildViewById(rootView, id);
      if (btnBrandZone == null) {
        break missingId;
      }

      id = R.id.container_brand_zone;
      LinearLayout containerBrandZone = ViewBindings.findChildViewById(rootView, id);
      if (containerBrandZone == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // This layout uses tv_ad_tag_main where ViewDcoVideoBinding uses tv_ad_tag. Code moved
      // between the two bindings must switch from tvAdTag to tvAdTagMain.
      id = R.id.tv_ad_tag_main;
      TextView tvAdTagMain = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTagMain == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      return new ViewDcoVideoScaleBinding(rootView, btnBrandZone, containerBrandZone, ivCover,
          space, tvAdTagMain, tvDuration, vMask);
    }
    // id still holds the last assigned ID, which is the first one that failed, and getResourceName
    // converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
