/*
 * Binds the twelve child views of one layout to typed public fields, so callers reach them without
 * repeated lookups. inflate attaches the layout's views under a given parent and then calls bind
 * on that same parent, so the parent becomes the root. bind can also be called on an already
 * inflated view. bind looks up every ID in a fixed order and builds an instance only when all of
 * them are found; otherwise it throws, naming the first ID it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewBpvaBrandScaleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnBrandZone;

  /**
   * Field names do not follow IDs mechanically: this one comes from cl_display_container,
   * brandZoneContainer from container_brand_zone and image from iv_image.
   */
  @NonNull
  public final ConstraintLayout displayContainer;

  @NonNull
  public final LinearLayout brandZoneContainer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final TextView adTagMain;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mask;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ViewBpvaBrandScaleBinding(@NonNull View rootView, @NonNull TextView btnBrandZone,
      @NonNull ConstraintLayout displayContainer, @NonNull LinearLayout brandZoneContainer,
      @NonNull ImageView coverImage, @NonNull ImageView image, @NonNull Space space,
      @NonNull TextView adTag, @NonNull TextView adTagMain, @NonNull TextView duration,
      @NonNull TextView more, @NonNull TextView title, @NonNull View mask) {
    this.rootView = rootView;
    this.btnBrandZone = btnBrandZone;
    this.displayContainer = displayContainer;
    this.brandZoneContainer = brandZoneContainer;
    this.coverImage = coverImage;
    this.image = image;
    this.space = space;
    this.adTag = adTag;
    this.adTagMain = adTagMain;
    this.duration = duration;
    this.more = more;
    this.title = title;
    this.mask = mask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBpvaBrandScaleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the two-argument inflate attaches the new views to parent,
    // and bind then searches that same parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored; attaching to parent is what lets bind(parent) find the new
    // children.
    inflater.inflate(R.layout.view_bpva_brand_scale, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBpvaBrandScaleBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was not found.
    int id;
    // A break leaves this labeled block and skips the return, falling through to the exception
    // below; the success path returns from inside it.
    missingId: {
      id = R.id.btn_brand_zone;
      // findChildViewById searches the root's children and their descendants; null means no
      // descendant carries this ID.
      TextView btnBrandZone = ViewBindings.findChildViewById(rootView, id);
      if (btnBrandZone == null) {
        break missingId;
      }

      id = R.id.cl_display_container;
      ConstraintLayout displayContainer = ViewBindings.findChildViewById(rootView, id);
      if (displayContainer == null) {
        break missingId;
      }

      id = R.id.container_brand_zone;
      LinearLayout brandZoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandZoneContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag_main;
      TextView adTagMain = ViewBindings.findChildViewById(rootView, id);
      if (adTagMain == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every @NonNull field holds a
      // real view.
      return new ViewBpvaBrandScaleBinding(rootView, btnBrandZone, displayContainer,
          brandZoneContainer, coverImage, image, space, adTag, adTagMain, duration, more, title,
          mask);
    }
    // Example: if tv_more is absent, the break happens with id equal to R.id.tv_more, and
    // getResourceName returns it in package:id/tv_more form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing one are never tried, so only the earliest absent ID in
    // lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
