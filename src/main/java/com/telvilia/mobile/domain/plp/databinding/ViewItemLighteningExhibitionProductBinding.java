/*
 * Binds the twenty-four child views of a product item layout whose root is a ConstraintLayout.
 * inflate creates the layout detached, adds it to parent only when asked, and passes the new root
 * to bind. bind resolves every child by id in a fixed order. It either returns a binding with all
 * fields set or throws, naming the first id missing. The fields include ConstraintLayout helpers,
 * namely a barrier, a guideline and three groups, alongside the views that show content.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;

public final class ViewItemLighteningExhibitionProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that draws nothing; it is still required, so a layout without it
   * makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Once this ViewStub is inflated it removes itself from the hierarchy and is replaced by the
   * inflated layout, so this field then points at a detached stub. Keep the view that inflate
   * returns, and inflate the stub only once.
   */
  @NonNull
  public final ViewStub bottomBadgeContainerStub;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final TextView discountedPriceTv;

  /**
   * Typed as plain View, so only View methods are available without a cast; remainTimeBg is the
   * same.
   */
  @NonNull
  public final View divider;

  /**
   * A positioning line for constraints that never draws; changing its position shifts every view
   * constrained to it.
   */
  @NonNull
  public final Guideline productInfoGuideline;

  @NonNull
  public final View remainTimeBg;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references, so changing one
   * member's visibility by hand can be overridden by the group; toggle the group instead.
   * saleRateGroup and wowPriceGroup work the same way.
   */
  @NonNull
  public final Group remainTimeGroup;

  @NonNull
  public final TextView remainTimeSuffixTv;

  @NonNull
  public final TextView remainTimeTv;

  @NonNull
  public final TextView saleRateBottomTv;

  @NonNull
  public final Group saleRateGroup;

  @NonNull
  public final ProgressBar saleRateProgress;

  @NonNull
  public final TextView saleRateTopTv;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView thumbnailImageCover;

  @NonNull
  public final TextView thumbnailImageTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView wowMemberIv;

  @NonNull
  public final TextView wowMemberTv;

  @NonNull
  public final Group wowPriceGroup;

  @NonNull
  public final TextView wowPriceOriginPriceTv;

  @NonNull
  public final TextView wowPriceRateTv;

  @NonNull
  public final TextView wowPriceTv;

  /**
   * Private, so only bind constructs it. The parameter order must match the call at the end of
   * bind, and because many parameters share TextView or ImageView, a swapped argument compiles
   * without error.
   */
  private ViewItemLighteningExhibitionProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ViewStub bottomBadgeContainerStub,
      @NonNull ImageView deliveryBadge, @NonNull TextView discountedPriceTv,
      @NonNull View divider, @NonNull Guideline productInfoGuideline, @NonNull View remainTimeBg,
      @NonNull Group remainTimeGroup, @NonNull TextView remainTimeSuffixTv,
      @NonNull TextView remainTimeTv, @NonNull TextView saleRateBottomTv,
      @NonNull Group saleRateGroup, @NonNull ProgressBar saleRateProgress,
      @NonNull TextView saleRateTopTv, @NonNull ImageView thumbnailImage,
      @NonNull ImageView thumbnailImageCover, @NonNull TextView thumbnailImageTv,
      @NonNull TextView titleTv, @NonNull ImageView wowMemberIv, @NonNull TextView wowMemberTv,
      @NonNull Group wowPriceGroup, @NonNull TextView wowPriceOriginPriceTv,
      @NonNull TextView wowPriceRateTv, @NonNull TextView wowPriceTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomBadgeContainerStub = bottomBadgeContainerStub;
    this.deliveryBadge = deliveryBadge;
    this.discountedPriceTv = discountedPriceTv;
    this.divider = divider;
    this.productInfoGuideline = productInfoGuideline;
    this.remainTimeBg = remainTimeBg;
    this.remainTimeGroup = remainTimeGroup;
    this.remainTimeSuffixTv = remainTimeSuffixTv;
    this.remainTimeTv = remainTimeTv;
    this.saleRateBottomTv = saleRateBottomTv;
    this.saleRateGroup = saleRateGroup;
    this.saleRateProgress = saleRateProgress;
    this.saleRateTopTv = saleRateTopTv;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailImageCover = thumbnailImageCover;
    this.thumbnailImageTv = thumbnailImageTv;
    this.titleTv = titleTv;
    this.wowMemberIv = wowMemberIv;
    this.wowMemberTv = wowMemberTv;
    this.wowPriceGroup = wowPriceGroup;
    this.wowPriceOriginPriceTv = wowPriceOriginPriceTv;
    this.wowPriceRateTv = wowPriceRateTv;
    this.wowPriceTv = wowPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemLighteningExhibitionProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent supply layout params while leaving attachment to
    // attachToParent. Passing true here as well would add the view twice and fail at addView,
    // because the view would already have a parent.
    View root = inflater.inflate(R.layout.view_item_lightening_exhibition_product, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with NullPointerException. With false,
      // parent may be null, and the root then gets no layout params from it.
      parent.addView(root);
    }
    return ViewItemLighteningExhibitionProductBinding.bind(root);
  }

  @NonNull
  public static ViewItemLighteningExhibitionProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, and the first failure ends the search, so
      // when several views are missing only the earliest is reported. For example, without both
      // divider and title_tv, the error names divider.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_badge_container_stub;
      // A ViewStub can be found by id only until it is inflated, so bind must run on a root whose
      // stub is still in place; after inflation this lookup returns null and bind throws.
      ViewStub bottomBadgeContainerStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomBadgeContainerStub == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.discounted_price_tv;
      TextView discountedPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountedPriceTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.product_info_guideline;
      Guideline productInfoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (productInfoGuideline == null) {
        break missingId;
      }

      id = R.id.remain_time_bg;
      View remainTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeBg == null) {
        break missingId;
      }

      id = R.id.remain_time_group;
      Group remainTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeGroup == null) {
        break missingId;
      }

      id = R.id.remain_time_suffix_tv;
      TextView remainTimeSuffixTv = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeSuffixTv == null) {
        break missingId;
      }

      id = R.id.remain_time_tv;
      TextView remainTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeTv == null) {
        break missingId;
      }

      id = R.id.sale_rate_bottom_tv;
      TextView saleRateBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (saleRateBottomTv == null) {
        break missingId;
      }

      id = R.id.sale_rate_group;
      Group saleRateGroup = ViewBindings.findChildViewById(rootView, id);
      if (saleRateGroup == null) {
        break missingId;
      }

      id = R.id.sale_rate_progress;
      ProgressBar saleRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (saleRateProgress == null) {
        break missingId;
      }

      id = R.id.sale_rate_top_tv;
      TextView saleRateTopTv = ViewBindings.findChildViewById(rootView, id);
      if (saleRateTopTv == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.thumbnail_image_cover;
      ImageView thumbnailImageCover = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageCover == null) {
        break missingId;
      }

      id = R.id.thumbnail_image_tv;
      TextView thumbnailImageTv = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wow_member_iv;
      ImageView wowMemberIv = ViewBindings.findChildViewById(rootView, id);
      if (wowMemberIv == null) {
        break missingId;
      }

      id = R.id.wow_member_tv;
      TextView wowMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (wowMemberTv == null) {
        break missingId;
      }

      id = R.id.wow_price_group;
      Group wowPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (wowPriceGroup == null) {
        break missingId;
      }

      id = R.id.wow_price_origin_price_tv;
      TextView wowPriceOriginPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (wowPriceOriginPriceTv == null) {
        break missingId;
      }

      id = R.id.wow_price_rate_tv;
      TextView wowPriceRateTv = ViewBindings.findChildViewById(rootView, id);
      if (wowPriceRateTv == null) {
        break missingId;
      }

      id = R.id.wow_price_tv;
      TextView wowPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (wowPriceTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty-four children are found, so a
      // root of another class then throws ClassCastException rather than the missing-view error.
      return new ViewItemLighteningExhibitionProductBinding((ConstraintLayout) rootView, barrier,
          bottomBadgeContainerStub, deliveryBadge, discountedPriceTv, divider,
          productInfoGuideline, remainTimeBg, remainTimeGroup, remainTimeSuffixTv, remainTimeTv,
          saleRateBottomTv, saleRateGroup, saleRateProgress, saleRateTopTv, thumbnailImage,
          thumbnailImageCover, thumbnailImageTv, titleTv, wowMemberIv, wowMemberTv, wowPriceGroup,
          wowPriceOriginPriceTv, wowPriceRateTv, wowPriceTv);
    }
    // id names the failed lookup. For example, if only wow_price_tv is missing, all twenty-three
    // earlier lookups pass and the message names wow_price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
