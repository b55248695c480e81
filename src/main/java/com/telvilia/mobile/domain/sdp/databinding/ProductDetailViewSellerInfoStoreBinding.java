/*
 * Binds the thirteen required child views of R.layout.product_detail_view_seller_info_store to
 * public final fields. Two of them are ContainerButton and one is RoundImageView, from the
 * project's widget package; the rest are standard views. inflate adds the layout to a caller's
 * parent and passes that parent to bind. bind looks up each id in alphabetical order before
 * calling the private constructor. A missing id ends the lookups and is named in a
 * NullPointerException, so a binding is returned only with all thirteen fields filled.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.RoundImageView;

public final class ProductDetailViewSellerInfoStoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * bind casts the found view to ContainerButton. The layout must therefore declare this class, or
   * a subclass of it, under bt_follow, or binding throws ClassCastException.
   */
  @NonNull
  public final ContainerButton btFollow;

  @NonNull
  public final ContainerButton btNotification;

  /**
   * Typed as the project's RoundImageView, not ImageView. The same cast rule as for the buttons
   * applies to image_brand_icon.
   */
  @NonNull
  public final RoundImageView imageBrandIcon;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llSellerInfo;

  @NonNull
  public final RelativeLayout rlBrandName;

  @NonNull
  public final TextView sellerRegionDescription;

  @NonNull
  public final LinearLayout sellerReviewContainer;

  @NonNull
  public final ImageView sellerReviewInfoIcon;

  @NonNull
  public final TextView sellerReviewRatingCount;

  @NonNull
  public final TextView sellerReviewRatingPercent;

  @NonNull
  public final ImageView thumbUpIcon;

  @NonNull
  public final TextView tvBrandName;

  /**
   * Parameter order must follow the call in bind. Four TextViews, three LinearLayouts, two
   * ImageViews and two ContainerButtons share types, so swapped arguments of the same type would
   * compile unnoticed.
   */
  private ProductDetailViewSellerInfoStoreBinding(@NonNull View rootView,
      @NonNull ContainerButton btFollow, @NonNull ContainerButton btNotification,
      @NonNull RoundImageView imageBrandIcon, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llSellerInfo, @NonNull RelativeLayout rlBrandName,
      @NonNull TextView sellerRegionDescription, @NonNull LinearLayout sellerReviewContainer,
      @NonNull ImageView sellerReviewInfoIcon, @NonNull TextView sellerReviewRatingCount,
      @NonNull TextView sellerReviewRatingPercent, @NonNull ImageView thumbUpIcon,
      @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.btFollow = btFollow;
    this.btNotification = btNotification;
    this.imageBrandIcon = imageBrandIcon;
    this.llFollow = llFollow;
    this.llSellerInfo = llSellerInfo;
    this.rlBrandName = rlBrandName;
    this.sellerRegionDescription = sellerRegionDescription;
    this.sellerReviewContainer = sellerReviewContainer;
    this.sellerReviewInfoIcon = sellerReviewInfoIcon;
    this.sellerReviewRatingCount = sellerReviewRatingCount;
    this.sellerReviewRatingPercent = sellerReviewRatingPercent;
    this.thumbUpIcon = thumbUpIcon;
    this.tvBrandName = tvBrandName;
  }

  /**
   * Returns the view bind received. After inflate this is the caller's parent, not a view created
   * from the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewSellerInfoStoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because @NonNull is not enforced at run time. A null parent throws with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the views are added to parent. bind is then run on parent so that it
    // finds them among parent's descendants.
    inflater.inflate(R.layout.product_detail_view_seller_info_store, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewSellerInfoStoreBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value is still readable after a break.
    int id;
    missingId: {
      // Each lookup first records its id in id. Whichever lookup returns null first leaves its own
      // id behind for the error message.
      id = R.id.bt_follow;
      ContainerButton btFollow = ViewBindings.findChildViewById(rootView, id);
      if (btFollow == null) {
        break missingId;
      }

      id = R.id.bt_notification;
      ContainerButton btNotification = ViewBindings.findChildViewById(rootView, id);
      if (btNotification == null) {
        break missingId;
      }

      id = R.id.image_brand_icon;
      RoundImageView imageBrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBrandIcon == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_seller_info;
      LinearLayout llSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSellerInfo == null) {
        break missingId;
      }

      id = R.id.rl_brand_name;
      RelativeLayout rlBrandName = ViewBindings.findChildViewById(rootView, id);
      if (rlBrandName == null) {
        break missingId;
      }

      // Worked case: with the first six views present and seller_region_description absent, the
      // break leaves id at R.id.seller_region_description. The six lookups after it are not run.
      id = R.id.seller_region_description;
      TextView sellerRegionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sellerRegionDescription == null) {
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

      id = R.id.thumb_up_icon;
      ImageView thumbUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpIcon == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed through unchanged as the
      // binding's root.
      return new ProductDetailViewSellerInfoStoreBinding(rootView, btFollow, btNotification,
          imageBrandIcon, llFollow, llSellerInfo, rlBrandName, sellerRegionDescription,
          sellerReviewContainer, sellerReviewInfoIcon, sellerReviewRatingCount,
          sellerReviewRatingPercent, thumbUpIcon, tvBrandName);
    }
    // Turns the failed numeric id into its package:type/entry name, so the message shows the XML
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Each bind of a layout that lacks any of these ids throws here, naming only the first missing
    // id in alphabetical order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
