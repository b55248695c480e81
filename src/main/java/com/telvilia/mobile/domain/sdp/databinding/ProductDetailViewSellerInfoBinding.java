/*
 * Binds the views of the layout R.layout.product_detail_view_seller_info to typed public fields,
 * so callers reach each child view without their own lookups. Control enters through inflate,
 * which adds the layout to a caller's parent and hands that parent to bind, or through bind
 * directly on a view tree that already holds the layout. bind resolves twenty-nine required ids
 * one after another, in alphabetical order of id name, and only when every one is found passes
 * them to the private constructor. The first id that cannot be found stops the lookups and is
 * named in a NullPointerException, so a returned binding never has an empty field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.TextBadge;

/**
 * Instances come only from bind, because the constructor is private. Each instance holds
 * references into one existing view tree and does no work of its own after construction.
 */
public final class ProductDetailViewSellerInfoBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind. When the binding is built through inflate, this is the
   * caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout brandVerifiedContainer;

  /**
   * Typed as plain View, so bind accepts any widget that carries brand_verified_divider. Code that
   * needs a more specific type must cast it itself.
   */
  @NonNull
  public final View brandVerifiedDivider;

  @NonNull
  public final ImageView brandVerifiedIcon;

  @NonNull
  public final TextView brandVerifiedLabel;

  @NonNull
  public final LinearLayout layoutBelowDivider;

  @NonNull
  public final ImageView qualitySellerBadge;

  @NonNull
  public final LinearLayout qualitySellerBadgeContainer;

  @NonNull
  public final ImageView qualitySellerBadgeInfoIcon;

  @NonNull
  public final LinearLayout qualitySellerScoreContainer;

  /**
   * The two Divider fields and the TextBadge field use project widget classes. If the layout
   * declares some other class under these ids, the implicit cast in bind throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final Divider qualitySellerScoreDivider;

  @NonNull
  public final TextBadge qualitySellerTextBadge;

  @NonNull
  public final ImageView sellerIcon;

  @NonNull
  public final LinearLayoutCompat sellerInfoDetailContainer;

  @NonNull
  public final ImageView sellerInfoIndicator;

  @NonNull
  public final TextView sellerLink;

  @NonNull
  public final ConstraintLayout sellerMainContainer;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final TextView sellerNameLabel;

  @NonNull
  public final LinearLayout sellerRegionContainer;

  @NonNull
  public final TextView sellerRegionDescription;

  @NonNull
  public final ImageView sellerRegionIcon;

  @NonNull
  public final LinearLayout sellerReviewContainer;

  @NonNull
  public final ImageView sellerReviewInfoIcon;

  @NonNull
  public final TextView sellerReviewRatingCount;

  @NonNull
  public final TextView sellerReviewRatingPercent;

  @NonNull
  public final LinearLayout sellerRootContainer;

  @NonNull
  public final TextView sellerSatisfactionLabel;

  @NonNull
  public final ImageView thumbUpIcon;

  @NonNull
  public final Divider topDivider;

  /**
   * Stores views that bind has already checked, with no validation of its own. The argument order
   * must match the call in bind exactly. Many parameters share a type (eleven are ImageView or
   * TextView), so a swapped pair would still compile and silently bind the wrong view to a field.
   */
  private ProductDetailViewSellerInfoBinding(@NonNull View rootView,
      @NonNull LinearLayout brandVerifiedContainer, @NonNull View brandVerifiedDivider,
      @NonNull ImageView brandVerifiedIcon, @NonNull TextView brandVerifiedLabel,
      @NonNull LinearLayout layoutBelowDivider, @NonNull ImageView qualitySellerBadge,
      @NonNull LinearLayout qualitySellerBadgeContainer,
      @NonNull ImageView qualitySellerBadgeInfoIcon,
      @NonNull LinearLayout qualitySellerScoreContainer,
      @NonNull Divider qualitySellerScoreDivider, @NonNull TextBadge qualitySellerTextBadge,
      @NonNull ImageView sellerIcon, @NonNull LinearLayoutCompat sellerInfoDetailContainer,
      @NonNull ImageView sellerInfoIndicator, @NonNull TextView sellerLink,
      @NonNull ConstraintLayout sellerMainContainer, @NonNull TextView sellerName,
      @NonNull TextView sellerNameLabel, @NonNull LinearLayout sellerRegionContainer,
      @NonNull TextView sellerRegionDescription, @NonNull ImageView sellerRegionIcon,
      @NonNull LinearLayout sellerReviewContainer, @NonNull ImageView sellerReviewInfoIcon,
      @NonNull TextView sellerReviewRatingCount, @NonNull TextView sellerReviewRatingPercent,
      @NonNull LinearLayout sellerRootContainer, @NonNull TextView sellerSatisfactionLabel,
      @NonNull ImageView thumbUpIcon, @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.brandVerifiedContainer = brandVerifiedContainer;
    this.brandVerifiedDivider = brandVerifiedDivider;
    this.brandVerifiedIcon = brandVerifiedIcon;
    this.brandVerifiedLabel = brandVerifiedLabel;
    this.layoutBelowDivider = layoutBelowDivider;
    this.qualitySellerBadge = qualitySellerBadge;
    this.qualitySellerBadgeContainer = qualitySellerBadgeContainer;
    this.qualitySellerBadgeInfoIcon = qualitySellerBadgeInfoIcon;
    this.qualitySellerScoreContainer = qualitySellerScoreContainer;
    this.qualitySellerScoreDivider = qualitySellerScoreDivider;
    this.qualitySellerTextBadge = qualitySellerTextBadge;
    this.sellerIcon = sellerIcon;
    this.sellerInfoDetailContainer = sellerInfoDetailContainer;
    this.sellerInfoIndicator = sellerInfoIndicator;
    this.sellerLink = sellerLink;
    this.sellerMainContainer = sellerMainContainer;
    this.sellerName = sellerName;
    this.sellerNameLabel = sellerNameLabel;
    this.sellerRegionContainer = sellerRegionContainer;
    this.sellerRegionDescription = sellerRegionDescription;
    this.sellerRegionIcon = sellerRegionIcon;
    this.sellerReviewContainer = sellerReviewContainer;
    this.sellerReviewInfoIcon = sellerReviewInfoIcon;
    this.sellerReviewRatingCount = sellerReviewRatingCount;
    this.sellerReviewRatingPercent = sellerReviewRatingPercent;
    this.sellerRootContainer = sellerRootContainer;
    this.sellerSatisfactionLabel = sellerSatisfactionLabel;
    this.thumbUpIcon = thumbUpIcon;
    this.topDivider = topDivider;
  }

  /**
   * Returns whatever view bind received. After inflate this is the parent that the layout was
   * added to, so acting on getRoot() affects the caller's container as a whole.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate with a non-null root adds the inflated views straight
   * into parent, and bind then searches parent for the ids. Calling this twice on the same parent
   * adds a second copy of the layout. Each id then resolves to whichever copy the search reaches
   * first.
   */
  @NonNull
  public static ProductDetailViewSellerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not checked at run time. This explicit check makes a
    // null parent fail fast, with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Errors while inflating the layout surface here, before any lookup. The return value is not
    // kept because, with a root given, inflate returns parent itself.
    inflater.inflate(R.layout.product_detail_view_seller_info, parent);
    return bind(parent);
  }

  /**
   * Works on any view whose subtree already contains these ids, not only one built by inflate.
   * Each lookup goes through the generic ViewBindings.findChildViewById into a typed local. A view
   * of the wrong class throws ClassCastException at that assignment, while an absent view gives
   * null and ends the block.
   */
  @NonNull
  public static ProductDetailViewSellerInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // A successful run leaves only through the return at the end of this block. Control reaches
    // the code after the block only by a break, which is why that code can assume a view was
    // missing.
    missingId: {
      // Each id is written to id before its lookup. If several views are missing, the one reported
      // is the alphabetically first of them, not the first in layout order.
      id = R.id.brand_verified_container;
      LinearLayout brandVerifiedContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandVerifiedContainer == null) {
        break missingId;
      }

      // Worked case: if brand_verified_container is found but brand_verified_divider is not, the
      // break happens here with id equal to R.id.brand_verified_divider. The exception names that
      // id, and none of the later twenty-seven lookups run.
      id = R.id.brand_verified_divider;
      View brandVerifiedDivider = ViewBindings.findChildViewById(rootView, id);
      if (brandVerifiedDivider == null) {
        break missingId;
      }

      id = R.id.brand_verified_icon;
      ImageView brandVerifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandVerifiedIcon == null) {
        break missingId;
      }

      id = R.id.brand_verified_label;
      TextView brandVerifiedLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandVerifiedLabel == null) {
        break missingId;
      }

      id = R.id.layout_below_divider;
      LinearLayout layoutBelowDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutBelowDivider == null) {
        break missingId;
      }

      id = R.id.quality_seller_badge;
      ImageView qualitySellerBadge = ViewBindings.findChildViewById(rootView, id);
      if (qualitySellerBadge == null) {
        break missingId;
      }

      id = R.id.quality_seller_badge_container;
      LinearLayout qualitySellerBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qualitySellerBadgeContainer == null) {
        break missingId;
      }

      id = R.id.quality_seller_badge_info_icon;
      ImageView qualitySellerBadgeInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (qualitySellerBadgeInfoIcon == null) {
        break missingId;
      }

      id = R.id.quality_seller_score_container;
      LinearLayout qualitySellerScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (qualitySellerScoreContainer == null) {
        break missingId;
      }

      id = R.id.quality_seller_score_divider;
      Divider qualitySellerScoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (qualitySellerScoreDivider == null) {
        break missingId;
      }

      id = R.id.quality_seller_text_badge;
      TextBadge qualitySellerTextBadge = ViewBindings.findChildViewById(rootView, id);
      if (qualitySellerTextBadge == null) {
        break missingId;
      }

      id = R.id.seller_icon;
      ImageView sellerIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellerIcon == null) {
        break missingId;
      }

      id = R.id.seller_info_detail_container;
      LinearLayoutCompat sellerInfoDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerInfoDetailContainer == null) {
        break missingId;
      }

      id = R.id.seller_info_indicator;
      ImageView sellerInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sellerInfoIndicator == null) {
        break missingId;
      }

      id = R.id.seller_link;
      TextView sellerLink = ViewBindings.findChildViewById(rootView, id);
      if (sellerLink == null) {
        break missingId;
      }

      id = R.id.seller_main_container;
      ConstraintLayout sellerMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerMainContainer == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.seller_name_label;
      TextView sellerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellerNameLabel == null) {
        break missingId;
      }

      id = R.id.seller_region_container;
      LinearLayout sellerRegionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerRegionContainer == null) {
        break missingId;
      }

      id = R.id.seller_region_description;
      TextView sellerRegionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sellerRegionDescription == null) {
        break missingId;
      }

      id = R.id.seller_region_icon;
      ImageView sellerRegionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellerRegionIcon == null) {
        break missingId;
      }

      id = R.id.seller_review_container;
      LinearLayout sellerReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviewContainer == null) {
        break missingId;
      }

      id = R.id.seller_review_info_icon;
      ImageView sellerReviewInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviewInfoIcon == null) {
        break missingId;
      }

      id = R.id.seller_review_rating_count;
      TextView sellerReviewRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviewRatingCount == null) {
        break missingId;
      }

      id = R.id.seller_review_rating_percent;
      TextView sellerReviewRatingPercent = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviewRatingPercent == null) {
        break missingId;
      }

      id = R.id.seller_root_container;
      LinearLayout sellerRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerRootContainer == null) {
        break missingId;
      }

      id = R.id.seller_satisfaction_label;
      TextView sellerSatisfactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellerSatisfactionLabel == null) {
        break missingId;
      }

      id = R.id.thumb_up_icon;
      ImageView thumbUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpIcon == null) {
        break missingId;
      }

      // This is the last required id. Control reaches the constructor call only when this lookup
      // also returns a view.
      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Passes rootView through unchanged with every looked-up view. This argument list has to
      // follow the constructor's parameter order one for one.
      return new ProductDetailViewSellerInfoBinding(rootView, brandVerifiedContainer,
          brandVerifiedDivider, brandVerifiedIcon, brandVerifiedLabel, layoutBelowDivider,
          qualitySellerBadge, qualitySellerBadgeContainer, qualitySellerBadgeInfoIcon,
          qualitySellerScoreContainer, qualitySellerScoreDivider, qualitySellerTextBadge,
          sellerIcon, sellerInfoDetailContainer, sellerInfoIndicator, sellerLink,
          sellerMainContainer, sellerName, sellerNameLabel, sellerRegionContainer,
          sellerRegionDescription, sellerRegionIcon, sellerReviewContainer, sellerReviewInfoIcon,
          sellerReviewRatingCount, sellerReviewRatingPercent, sellerRootContainer,
          sellerSatisfactionLabel, thumbUpIcon, topDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending for example in
    // id/top_divider. The error therefore shows the XML id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id fails here on every bind, rather than later when the
    // field is used. Being unchecked, the exception does not have to be declared or caught by
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
