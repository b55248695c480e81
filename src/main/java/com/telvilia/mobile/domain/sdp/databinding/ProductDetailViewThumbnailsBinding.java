/*
 * Holds typed references to the views of the product_detail_view_thumbnails layout, so callers
 * reach them without repeated id lookups. A caller either uses inflate, which attaches the
 * layout's views to a given parent and then binds that parent, or calls bind directly on a view
 * whose subtree already holds the layout. bind looks up fifteen required ids in a fixed order and
 * builds the binding only if every one resolves; otherwise it throws, naming the first id that
 * failed. Once an instance exists, every public field is final and non-null, and getRoot returns
 * the exact view that bind received.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.AnimationStrategyViewPager;
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.ThumbnailPagerIndicator;
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.ThumbnailToggleButtonView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AiVideoPopoverView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.similarbutton.SimilarButtonView;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewThumbnailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout aiDisclaimerOverlayContainer;

  @NonNull
  public final FlexboxLayout aiInfographicContainer;

  @NonNull
  public final AiVideoPopoverView aiVideoPopover;

  @NonNull
  public final ThumbnailPagerIndicator dotPageIndicator;

  @NonNull
  public final TextView overlayTextView;

  @NonNull
  public final FrameLayout overlayView;

  /**
   * This and the next two fields are ViewStub placeholders; an inflated stub removes itself from
   * the hierarchy, so the field keeps pointing at the detached stub rather than at the inflated
   * content, and inflating the same stub a second time throws.
   */
  @NonNull
  public final ViewStub shareEGiftBottomLayout;

  @NonNull
  public final ViewStub shareEGiftLayout;

  @NonNull
  public final ViewStub shareEGiftLayoutOos;

  @NonNull
  public final SimilarButtonView similarButton;

  @NonNull
  public final FrameLayout similarButtonContainer;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final FrameLayout thumbnailLayout;

  @NonNull
  public final ThumbnailToggleButtonView thumbnailToggleButton;

  @NonNull
  public final AnimationStrategyViewPager viewPager;

  /**
   * Private so that only bind, after it has checked each lookup, can create an instance; it stores
   * the arguments unchanged and does no validation of its own.
   */
  private ProductDetailViewThumbnailsBinding(@NonNull View rootView,
      @NonNull FrameLayout aiDisclaimerOverlayContainer,
      @NonNull FlexboxLayout aiInfographicContainer, @NonNull AiVideoPopoverView aiVideoPopover,
      @NonNull ThumbnailPagerIndicator dotPageIndicator, @NonNull TextView overlayTextView,
      @NonNull FrameLayout overlayView, @NonNull ViewStub shareEGiftBottomLayout,
      @NonNull ViewStub shareEGiftLayout, @NonNull ViewStub shareEGiftLayoutOos,
      @NonNull SimilarButtonView similarButton, @NonNull FrameLayout similarButtonContainer,
      @NonNull ImageView thumbnailImageView, @NonNull FrameLayout thumbnailLayout,
      @NonNull ThumbnailToggleButtonView thumbnailToggleButton,
      @NonNull AnimationStrategyViewPager viewPager) {
    this.rootView = rootView;
    this.aiDisclaimerOverlayContainer = aiDisclaimerOverlayContainer;
    this.aiInfographicContainer = aiInfographicContainer;
    this.aiVideoPopover = aiVideoPopover;
    this.dotPageIndicator = dotPageIndicator;
    this.overlayTextView = overlayTextView;
    this.overlayView = overlayView;
    this.shareEGiftBottomLayout = shareEGiftBottomLayout;
    this.shareEGiftLayout = shareEGiftLayout;
    this.shareEGiftLayoutOos = shareEGiftLayoutOos;
    this.similarButton = similarButton;
    this.similarButtonContainer = similarButtonContainer;
    this.thumbnailImageView = thumbnailImageView;
    this.thumbnailLayout = thumbnailLayout;
    this.thumbnailToggleButton = thumbnailToggleButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever bind received, so a binding made through inflate hands back the caller's
    // parent rather than a new view.
    return rootView;
  }

  @NonNull
  public static ProductDetailViewThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check fails fast with
    // the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to parent; its
    // return value is ignored because the lookups run on parent next.
    inflater.inflate(R.layout.product_detail_view_thumbnails, parent);
    // Because parent is bound rather than a fresh root, the lookups search all of parent's
    // children, including any it held before this call.
    return ProductDetailViewThumbnailsBinding.bind(parent);
  }

  @NonNull
  public static ProductDetailViewThumbnailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, the break leaves it set to that
    // id so the code after the block can name it.
    int id;
    // Labeled block: any failed lookup breaks to the code after it and skips the return. For
    // example, if the pager indicator is absent, the first three lookups succeed, id is
    // R.id.dot_page_indicator at the break, and the exception names that resource.
    missingId: {
      id = R.id.ai_disclaimer_overlay_container;
      // The view type is taken from the assignment target, so a view that has this id but a
      // different class fails here with ClassCastException rather than with the missing-id error.
      FrameLayout aiDisclaimerOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiDisclaimerOverlayContainer == null) {
        break missingId;
      }

      id = R.id.ai_infographic_container;
      FlexboxLayout aiInfographicContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiInfographicContainer == null) {
        break missingId;
      }

      id = R.id.ai_video_popover;
      AiVideoPopoverView aiVideoPopover = ViewBindings.findChildViewById(rootView, id);
      if (aiVideoPopover == null) {
        break missingId;
      }

      id = R.id.dot_page_indicator;
      ThumbnailPagerIndicator dotPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotPageIndicator == null) {
        break missingId;
      }

      id = R.id.overlay_text_view;
      TextView overlayTextView = ViewBindings.findChildViewById(rootView, id);
      if (overlayTextView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      FrameLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.share_e_gift_bottom_layout;
      ViewStub shareEGiftBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareEGiftBottomLayout == null) {
        break missingId;
      }

      id = R.id.share_e_gift_layout;
      ViewStub shareEGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareEGiftLayout == null) {
        break missingId;
      }

      id = R.id.share_e_gift_layout_oos;
      ViewStub shareEGiftLayoutOos = ViewBindings.findChildViewById(rootView, id);
      if (shareEGiftLayoutOos == null) {
        break missingId;
      }

      id = R.id.similar_button;
      SimilarButtonView similarButton = ViewBindings.findChildViewById(rootView, id);
      if (similarButton == null) {
        break missingId;
      }

      id = R.id.similar_button_container;
      FrameLayout similarButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (similarButtonContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail_image_view;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.thumbnail_layout;
      FrameLayout thumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail_toggle_button;
      ThumbnailToggleButtonView thumbnailToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailToggleButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AnimationStrategyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views, which is what lets every
      // field carry @NonNull.
      return new ProductDetailViewThumbnailsBinding(rootView, aiDisclaimerOverlayContainer,
          aiInfographicContainer, aiVideoPopover, dotPageIndicator, overlayTextView, overlayView,
          shareEGiftBottomLayout, shareEGiftLayout, shareEGiftLayoutOos, similarButton,
          similarButtonContainer, thumbnailImageView, thumbnailLayout, thumbnailToggleButton,
          viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Both this and the null-parent check in inflate raise NullPointerException, so a caller
    // catching that one type covers both failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
