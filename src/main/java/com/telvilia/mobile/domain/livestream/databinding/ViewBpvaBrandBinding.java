/*
 * Binds the view_bpva_brand layout to typed references for seven children. Several field names
 * differ from their ids: container comes from cl_display_container, adVideoLayout from
 * ll_ad_video, and image from iv_image, so bind alone defines that mapping. inflate attaches the
 * layout's views to the caller's parent and binds that parent, so getRoot returns the container
 * the caller passed in.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ViewBpvaBrandBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Filled from cl_display_container, not from an id named container.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ImageView image;

  /**
   * Filled from ll_ad_video.
   */
  @NonNull
  public final LinearLayout adVideoLayout;

  @NonNull
  public final TextView adTagText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  private ViewBpvaBrandBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull Divider divider, @NonNull ImageView image, @NonNull LinearLayout adVideoLayout,
      @NonNull TextView adTagText, @NonNull TextView moreText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.image = image;
    this.adVideoLayout = adVideoLayout;
    this.adTagText = adTagText;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBpvaBrandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, because the two-argument inflate attaches nothing without a
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_bpva_brand, parent);
    // Binding parent rather than a separate root means every lookup searches all views inside
    // parent, including ones added before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewBpvaBrandBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run in this order: cl_display_container, divider, iv_image, ll_ad_video, tv_ad_tag,
    // tv_more, tv_title. The first null ends the block, and the ids after it are not checked.
    missingId: {
      id = R.id.cl_display_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_ad_video;
      LinearLayout adVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (adVideoLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView adTagText = ViewBindings.findChildViewById(rootView, id);
      if (adTagText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // No cast is applied to rootView here, so a root of any View type is accepted.
      return new ViewBpvaBrandBinding(rootView, container, divider, image, adVideoLayout, adTagText,
          moreText, titleText);
    }
    // For example, with tv_more missing, the first five lookups succeed, id holds R.id.tv_more,
    // and the message ends with id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
