/*
 * Binds fourteen child views of one item layout to typed fields, mixing platform views,
 * ConstraintLayout, flexbox and module widget types. inflate adds the layout's views to a caller's
 * parent and then binds that parent, so getRoot returns the parent itself. bind looks up each ID
 * in turn and constructs the binding only after every lookup succeeds. On the first missing ID it
 * stops and throws a NullPointerException that carries that ID's resource name.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.widget.view.CoupangPickPreviewItemProductList;
import com.telvilia.mobile.rds.parts.view.DrawableTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewCoupangPickDetailItemBinding implements ViewBinding {
  /**
   * Root given to bind; after inflate this is the caller's ViewGroup rather than a view taken from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout badgeLayout;

  /**
   * Held as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomShadow;

  /**
   * liveStripImage and liveStripText come from iv_live_strip and tv_live_strip, so they are
   * separate views.
   */
  @NonNull
  public final ImageView liveStripImage;

  @NonNull
  public final LinearLayout topBadgeContainer;

  /**
   * Module list widget type; the generic lookup assigns it directly and would throw on a type
   * mismatch rather than return null.
   */
  @NonNull
  public final CoupangPickPreviewItemProductList productList;

  @NonNull
  public final RoundedImageView liveCoverImage;

  /**
   * CheckedTextView implements Checkable, so its state can be set and read with setChecked and
   * isChecked.
   */
  @NonNull
  public final CheckedTextView subscribeButton;

  @NonNull
  public final ConstraintLayout subscribeLayout;

  @NonNull
  public final TextView totalProductCount;

  /**
   * Bound from tv_activity_flag, an ID also looked up by the other binding in this package that
   * has an activityFlag field.
   */
  @NonNull
  public final DrawableTextView activityFlag;

  @NonNull
  public final TextView liveStripText;

  @NonNull
  public final TextView liveTitle;

  /**
   * previewDate and previewTime are bound to separate TextViews from tv_preview_date and
   * tv_preview_time.
   */
  @NonNull
  public final TextView previewDate;

  @NonNull
  public final TextView previewTime;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ViewCoupangPickDetailItemBinding(@NonNull View rootView,
      @NonNull FlexboxLayout badgeLayout, @NonNull View bottomShadow,
      @NonNull ImageView liveStripImage, @NonNull LinearLayout topBadgeContainer,
      @NonNull CoupangPickPreviewItemProductList productList,
      @NonNull RoundedImageView liveCoverImage, @NonNull CheckedTextView subscribeButton,
      @NonNull ConstraintLayout subscribeLayout, @NonNull TextView totalProductCount,
      @NonNull DrawableTextView activityFlag, @NonNull TextView liveStripText,
      @NonNull TextView liveTitle, @NonNull TextView previewDate, @NonNull TextView previewTime) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.bottomShadow = bottomShadow;
    this.liveStripImage = liveStripImage;
    this.topBadgeContainer = topBadgeContainer;
    this.productList = productList;
    this.liveCoverImage = liveCoverImage;
    this.subscribeButton = subscribeButton;
    this.subscribeLayout = subscribeLayout;
    this.totalProductCount = totalProductCount;
    this.activityFlag = activityFlag;
    this.liveStripText = liveStripText;
    this.liveTitle = liveTitle;
    this.previewDate = previewDate;
    this.previewTime = previewTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoupangPickDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because inflate attaches to this parent and bind then uses it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored; attaching to parent is what lets bind(parent) find the inflated
    // children.
    inflater.inflate(R.layout.view_coupang_pick_detail_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCoupangPickDetailItemBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the error path after the block reports the right one.
    int id;
    // Breaking out of this block skips the return and reaches the throw after it.
    missingId: {
      id = R.id.badge_layout;
      // A null from any lookup breaks immediately, so later IDs are not checked.
      FlexboxLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.iv_live_strip;
      ImageView liveStripImage = ViewBindings.findChildViewById(rootView, id);
      if (liveStripImage == null) {
        break missingId;
      }

      id = R.id.ll_top_badge_container;
      LinearLayout topBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBadgeContainer == null) {
        break missingId;
      }

      id = R.id.product_list;
      CoupangPickPreviewItemProductList productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // liveCoverImage comes from riv_live_cover and is typed as the module's RoundedImageView.
      id = R.id.riv_live_cover;
      RoundedImageView liveCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (liveCoverImage == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      CheckedTextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_layout;
      ConstraintLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.total_product_count;
      TextView totalProductCount = ViewBindings.findChildViewById(rootView, id);
      if (totalProductCount == null) {
        break missingId;
      }

      id = R.id.tv_activity_flag;
      DrawableTextView activityFlag = ViewBindings.findChildViewById(rootView, id);
      if (activityFlag == null) {
        break missingId;
      }

      id = R.id.tv_live_strip;
      TextView liveStripText = ViewBindings.findChildViewById(rootView, id);
      if (liveStripText == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.tv_preview_date;
      TextView previewDate = ViewBindings.findChildViewById(rootView, id);
      if (previewDate == null) {
        break missingId;
      }

      id = R.id.tv_preview_time;
      TextView previewTime = ViewBindings.findChildViewById(rootView, id);
      if (previewTime == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded here, which is what lets every field be marked
      // @NonNull.
      return new ViewCoupangPickDetailItemBinding(rootView, badgeLayout, bottomShadow,
          liveStripImage, topBadgeContainer, productList, liveCoverImage, subscribeButton,
          subscribeLayout, totalProductCount, activityFlag, liveStripText, liveTitle, previewDate,
          previewTime);
    }
    // Example: if tv_preview_time is missing, id equals R.id.tv_preview_time, and getResourceName
    // gives its package:id/tv_preview_time form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
