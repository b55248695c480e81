/*
 * Builds an Android Intent that opens a product detail screen. The source can be a product entity,
 * a raw display-item map, or bare product and vendor item ids. A static factory makes an
 * IntentBuilder that starts with the NEW_SDP link; the caller's fluent setters then write extras
 * straight into the builder's Bundle. When onPrepareIntent runs, the final link URL is chosen from
 * the fallback flag and the rebuild A/B tests. The stored display item (or else the product), the
 * resource thumbnail and badge, and the view type are then written into the same Bundle, and the
 * Bundle is copied into the Intent. Because these source fields are applied last, any non-empty
 * source value replaces a caller value under the same key. The anchor view must be set before
 * preparing, since the context name and thumbnail sizing read it then.
 */
package com.telvilia.mobile.domain.sdp.common.deeplink;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemModel;
import com.telvilia.mobile.common.dto.product.ItemResourceVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminVO;
import com.telvilia.mobile.common.dto.product.RatingVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SdpRemoteIntentBuilder {
   /**
    * Bundle keys under which the builder stores its extras. The methods below repeat these strings
    * as literals rather than using the constants, so renaming a key means changing both places.
    */
   public static final String INTENT_PARAM_BENEFIT_BADGE = "sdp.benefit.badge";
   public static final String INTENT_PARAM_CDP_ENTRY_TYPE = "sdp.cdpEntryType";
   public static final String INTENT_PARAM_DISCOUNT_RATE = "sdp.discount";
   public static final String INTENT_PARAM_ORIGINAL_PRICE = "sdp.o.price";
   public static final String INTENT_PARAM_PREVIOUS_ACTIVITY = "sdp.previousActivity";
   public static final String INTENT_PARAM_PREVIOUS_VIEW_TYPE = "sdp.previousViewType";
   public static final String INTENT_PARAM_SDP_AD_CLICK_ID = "sdp.clickEventId";
   public static final String INTENT_PARAM_SDP_AD_DCO_TEMPLATE_ID = "sdp.templateId";
   public static final String INTENT_PARAM_SDP_AD_KORE_PLACEMENT = "sdp.korePlacement";
   public static final String INTENT_PARAM_SDP_AD_SUB_PLACEMENT = "sdp.koreSubPlacement";
   public static final String INTENT_PARAM_SDP_FALLBACK = "sdp.fallBack";
   public static final String INTENT_PARAM_SDP_IS_EGIFT = "sdp.egiftPromotion";
   public static final String INTENT_PARAM_SDP_MVP = "sdp.mvp";
   public static final String INTENT_PARAM_SDP_NAVIGATION_TYPE = "sdp.navigationType";
   public static final String INTENT_PARAM_SDP_SELECTED_FILTERS = "sdp.selectedFilters";
   public static final String INTENT_PARAM_SDP_SOURCE_EXTRA = "sdp.sourceExtra";
   public static final String INTENT_PARAM_SDP_WEB_SCHEMA = "sdp.webSchema";
   public static final String INTENT_PARAM_SHARE_CHANNEL = "sdp.shareChannel";
   public static final String INTENT_PARAM_SUB_DISCOUNT_RATE = "sdp.sub.discount";
   public static final String INTENT_PARAM_SUB_ICON_TEXT_URL = "sdp.sub.icon.text.url";
   public static final String INTENT_PARAM_SUB_PRICE = "sdp.sub.price";
   public static final String INTENT_PARAM_SUB_UNIT_PRICE = "sdp.sub.unit.price";
   public static final String INTENT_PARAM_UNIT_PRICE = "sdp.unit.price";
   public static final String INTENT_PARAM_VEHICLE_ID = "sdp.vehicleId";

   /**
    * Only the static factories and the nested builder are meant to be used, so the outer class is
    * never instantiated.
    */
   private SdpRemoteIntentBuilder() {
   }

   @NonNull
   public static IntentBuilder fromEntity(@NonNull ProductVitaminEntity entity) {
      return new IntentBuilder(entity, SdpIntentLinkInfo.NEW_SDP.getLinkUrl());
   }

   @Deprecated
   @NonNull
   public static IntentBuilder fromProductId(@NonNull String productId) {
      return new IntentBuilder(productId, SdpIntentLinkInfo.NEW_SDP.getLinkUrl());
   }

   @Deprecated
   @NonNull
   public static IntentBuilder fromProductIds(@NonNull String productId, @Nullable String vendorItemId) {
      return new IntentBuilder(productId, vendorItemId, SdpIntentLinkInfo.NEW_SDP.getLinkUrl());
   }

   @NonNull
   public static IntentBuilder fromMap(@NonNull Map<String, Object> displayItem) {
      return new IntentBuilder(displayItem, SdpIntentLinkInfo.NEW_SDP.getLinkUrl());
   }

   @NonNull
   private static String resolveUrl(@Nullable String url, boolean isHighQuality) {
      if (StringUtil.isEmpty(url)) {
         return "";
      } else {
         StringBuilder sb = new StringBuilder();
         if (!url.startsWith("http")) {
            if (isHighQuality) {
               sb.append(NetworkSharedPref.getHighQualityCdnUri());
            } else {
               sb.append(NetworkSharedPref.getLowQualityCdnUri());
            }
         }

         sb.append(url);
         return sb.toString();
      }
   }

   /**
    * Fluent builder that collects detail-screen extras in one Bundle and writes them into the
    * Intent during onPrepareIntent.
    */
   public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
      @NonNull
      private final Bundle bundle = new Bundle();
      /**
       * When true, onPrepareIntent keeps the NEW_SDP link and skips all A/B test checks.
       */
      private boolean fallBack;
      private boolean webSchema;
      private boolean checkStatus;
      /**
       * Set only when the entity has no display item. applyFields uses it only if displayItem is
       * null.
       */
      @Nullable
      private ProductVitaminVO product;
      @Nullable
      private ItemResourceVO resource;
      /**
       * Takes precedence over product in applyFields and is the only source of the rebuild type
       * checked in onPrepareIntent.
       */
      @Nullable
      private DisplayItemModel displayItem;
      @Nullable
      private String viewType;
      /**
       * The clicked item view. It supplies the context name for previousActivity and the image
       * view used to size the thumbnail, and both are read when the intent is prepared.
       */
      @Nullable
      private View anchorView;
      @Nullable
      private String sourceType;
      /**
       * Passed to the ContributionIntentProvider that onPrepareIntent adds.
       */
      private boolean contributionFlag;
      /**
       * Defaults to true. It selects the CDN base in resolveUrl and the quality flag set on the
       * resource thumbnail.
       */
      private boolean highQuality = true;

      /**
       * A non-empty display-item list wins: the thumbnail and badges are rebuilt from it by
       * toResource. Otherwise the entity's product and resource objects are kept as they are. The
       * entity's common view type must be non-null, because value() is called on it.
       */
      IntentBuilder(@NonNull ProductVitaminEntity entity, @NonNull String linkUrl) {
         super(linkUrl);
         this.checkStatus = true;
         if (CollectionUtil.isNotEmpty(entity.getDisplayItem())) {
            this.displayItem = new DisplayItemModel(entity.getDisplayItem());
            this.resource = this.toResource(this.displayItem);
         } else {
            this.product = entity.getProduct();
            this.resource = entity.getResource();
         }

         this.viewType = entity.getCommonViewType().value();
      }

      /**
       * Writes the product id into the Bundle immediately; there is no display item or product to
       * apply later.
       */
      IntentBuilder(@NonNull String productId, @NonNull String linkUrl) {
         super(linkUrl);
         this.checkStatus = true;
         this.productId(productId);
      }

      IntentBuilder(@NonNull String productId, @Nullable String vendorItemId, @NonNull String linkUrl) {
         super(linkUrl);
         this.checkStatus = true;
         this.productId(productId);
         this.vendorItemId(vendorItemId);
      }

      /**
       * An empty or null-checked empty map leaves displayItem and resource null, so applyFields
       * adds nothing from it.
       */
      IntentBuilder(@NonNull Map<String, Object> displayItem, @NonNull String linkUrl) {
         super(linkUrl);
         this.checkStatus = true;
         if (CollectionUtil.isNotEmpty(displayItem)) {
            this.displayItem = new DisplayItemModel(displayItem);
            this.resource = this.toResource(this.displayItem);
         }

      }

      @Nullable
      private String joinList(@Nullable List<?> list) {
         if (CollectionUtil.isEmpty(list)) {
            return null;
         } else {
            StringBuilder sb = new StringBuilder();

            for(Object item : list) {
               sb.append(item);
            }

            return sb.toString();
         }
      }

      /**
       * Maps display-item fields onto the Bundle. Sale and original price text are joined from
       * their lists, and subscription price and discount come from the first numeric list entry.
       * Sub price, sub discount and mvp use typed puts, so they are written even when 0.
       * egiftPromotion is always written as "true" or "false".
       */
      private void applyDisplayItem(@NonNull DisplayItemModel item) {
         this.productId(item.getProductId()).vendorItemId(item.getVendorItemId()).itemId(item.getItemId()).itemProductId(item.getItemProductId()).productName(item.getProductName()).salePriceText(this.joinList(item.getSalesPriceList())).originalPriceText(this.joinList(item.getOriginalPriceList())).discountRateText(item.getDiscountRate()).unitPrice(item.getUnitPrice()).subPrice(this.firstNumericValue(item.getSubscribeSalesPriceList())).subDiscountRate(this.firstNumericValue(item.getSubscribeDiscountRateList())).ratingInfo(item.getRatingAverage(), item.getRatingCount()).mvp(item.getSdpMvp()).promotionId(item.getPromotionId()).pickType(item.getPickType()).searchId(item.getSearchId()).previousActivity(this.contextName()).searchKeyword(item.getSearchKeyword()).navigationType(item.getNavigationType()).egiftPromotion(item.isEgiftPromotion()).categoryId(item.getCategoryId());
      }

      /**
       * Numeric product prices and the discount are written only when greater than zero. The
       * rating is written only if a RatingVO exists, with its count turned into a string. Unlike
       * the display-item path, this path does not set pickType, searchKeyword, navigationType, the
       * e-gift flag or categoryId.
       */
      private void applyProduct(@NonNull ProductVitaminVO product) {
         this.productId(product.getId()).vendorItemId(product.getVendorItemId()).itemId(product.getItemId()).itemProductId(product.getItemProductId()).productName(product.getName()).salePrice(product.getSalesPrice()).originalPrice(product.getOriginalPrice()).discountRate(product.getDiscountRate()).unitPrice(product.getUnitPrice()).subPrice(product.getSubscribeSalesPrice()).subDiscountRate(product.getSubscribeDiscountRate()).mvp(product.getSdpMvp()).promotionId(product.getPromotionId()).previousActivity(this.contextName()).searchId(product.getSearchId());
         RatingVO rating = product.getRating();
         if (rating != null) {
            this.ratingInfo(rating.getRatingAverage(), String.valueOf(rating.getRatingCount()));
         }

      }

      /**
       * Display item fields take precedence over product fields. The resource is applied after
       * them, so the thumbnail and benefit badge come from whichever resource the constructor
       * stored.
       */
      private void applyFields() {
         if (this.displayItem != null) {
            this.applyDisplayItem(this.displayItem);
         } else if (this.product != null) {
            this.applyProduct(this.product);
         }

         if (this.resource != null) {
            this.applyResource(this.resource);
         }

         if (StringUtil.isNotEmpty(this.viewType)) {
            this.putIfPresent("sdp.previousViewType", this.viewType);
         }

      }

      /**
       * Picks the square thumbnail by default. With an anchor view, it prefers the R.id.item_image
       * child, otherwise any image view WidgetUtil finds. For instance, a 360x200 px view, where
       * dpToPx(16) is 48 at 3x density, differs by 160 > 48 and so takes the panorama image. The
       * chosen ImageVO is changed in place.
       */
      private void applyResource(@Nullable ItemResourceVO resource) {
         ImageVO image = null;
         if (resource != null) {
            this.benefitBadge(this.findBadgeText(resource, BadgeType.BENEFIT));
            image = resource.getThumbnailSquare();
            View itemView = this.anchorView;
            if (itemView != null) {
               itemView = itemView.findViewById(R.id.item_image);
               ImageView imageView;
               if (itemView == null) {
                  imageView = WidgetUtil.findImageView(this.anchorView);
               } else {
                  imageView = (ImageView)itemView;
               }

               if (imageView != null) {
                  // wide image views use the panorama thumbnail
                  if (imageView.getWidth() - imageView.getHeight() > WidgetUtil.dpToPx(16) && resource.getThumbnailPanorama() != null) {
                     image = resource.getThumbnailPanorama();
                  }

                  if (image != null && imageView.getLayoutParams() != null) {
                     // Layout params can be MATCH_PARENT (-1) or WRAP_CONTENT (-2), so taking the
                     // max falls back to the measured size in those cases.
                     image.setWidth(Math.max(imageView.getLayoutParams().width, imageView.getMeasuredWidth()));
                     image.setHeight(Math.max(imageView.getLayoutParams().height, imageView.getMeasuredHeight()));
                  }
               }
            }
         }

         if (image != null) {
            image.setHighQuality(this.highQuality);
            image.setUrl(SdpRemoteIntentBuilder.resolveUrl(image.getUrl(), this.highQuality));
            // Written during prepare, after any caller thumbnail() call, so a resource thumbnail
            // replaces one the caller supplied.
            this.bundle.putParcelable("KEY_THUMBNAIL_IMAGE", image);
         }

      }

      @Nullable
      private ItemResourceVO toResource(@Nullable DisplayItemModel displayItem) {
         if (displayItem == null) {
            return null;
         } else {
            ItemResourceVO res = new ItemResourceVO();
            if (StringUtil.isNotEmpty(displayItem.getSquareImageUrl())) {
               ImageVO squareImage = new ImageVO();
               squareImage.setUrl(displayItem.getSquareImageUrl());
               res.setThumbnailSquare(squareImage);
            }

            if (StringUtil.isNotEmpty(displayItem.getPanoramaImageUrl())) {
               ImageVO wideImage = new ImageVO();
               wideImage.setUrl(displayItem.getPanoramaImageUrl());
               res.setThumbnailPanorama(wideImage);
            }

            Map<String, Object> badge = displayItem.getBadgeMap();
            if (CollectionUtil.isNotEmpty(badge)) {
               ImageVO newImage = new ImageVO();
               newImage.setId(DisplayItemExtractUtil.getString(badge, "id", ""));
               newImage.setBackgroundType(DisplayItemExtractUtil.getString(badge, "backgroundType", ""));
               newImage.setText(DisplayItemExtractUtil.getString(badge, "text", ""));
               newImage.setPrefix(DisplayItemExtractUtil.getString(badge, "prefix", ""));
               newImage.setPostfix(DisplayItemExtractUtil.getString(badge, "postfix", ""));
               newImage.setType(DisplayItemExtractUtil.getString(badge, "type", ""));
               res.setBadges(Collections.singletonList(newImage));
            }

            return res;
         }
      }

      @Nullable
      private String findBadgeText(@NonNull ItemResourceVO resource, @NonNull BadgeType badgeType) {
         List<ImageVO> badges = resource.getBadges();
         if (CollectionUtil.isEmpty(badges)) {
            return null;
         } else {
            for(ImageVO badge : badges) {
               if (badge != null && badgeType.name().equals(badge.getBackgroundType())) {
                  String badgeText = badge.getText();
                  if (StringUtil.isNotEmpty(badgeText)) {
                     return badgeText;
                  }

                  if (StringUtil.isNotEmpty(badge.getPrefix()) || StringUtil.isNotEmpty(badge.getPostfix())) {
                     return badge.getPrefix() + " " + badge.getPostfix();
                  }

                  return null;
               }
            }

            return null;
         }
      }

      @NonNull
      private IntentBuilder productId(@Nullable String productId) {
         this.putIfPresent("KEY_PRODUCT_ID", productId);
         return this;
      }

      @NonNull
      private IntentBuilder salePrice(long salePrice) {
         if (salePrice > 0L) {
            this.salePriceText(String.valueOf(salePrice));
         }

         return this;
      }

      @NonNull
      private IntentBuilder originalPrice(long originalPrice) {
         if (originalPrice > 0L) {
            this.originalPriceText(String.valueOf(originalPrice));
         }

         return this;
      }

      @NonNull
      private IntentBuilder discountRate(int discountRate) {
         if (discountRate > 0) {
            this.discountRateText(String.valueOf(discountRate));
         }

         return this;
      }

      @NonNull
      private IntentBuilder benefitBadge(@Nullable String benefitBadge) {
         this.putIfPresent("sdp.benefit.badge", benefitBadge);
         return this;
      }

      @NonNull
      private IntentBuilder discountRateText(@Nullable String discountRate) {
         this.putIfPresent("sdp.discount", discountRate);
         return this;
      }

      @NonNull
      private IntentBuilder originalPriceText(@Nullable String originalPrice) {
         this.putIfPresent("sdp.o.price", originalPrice);
         return this;
      }

      @NonNull
      private IntentBuilder unitPrice(@Nullable String unitPrice) {
         this.putIfPresent("sdp.unit.price", unitPrice);
         return this;
      }

      @NonNull
      private IntentBuilder subPrice(long subPrice) {
         this.bundle.putLong("sdp.sub.price", subPrice);
         return this;
      }

      @NonNull
      private IntentBuilder subDiscountRate(double subDiscountRate) {
         this.bundle.putDouble("sdp.sub.discount", subDiscountRate);
         return this;
      }

      @NonNull
      public IntentBuilder ratingInfo(double ratingAverage, @Nullable String ratingCount) {
         if (ratingAverage > (double)0.0F) {
            this.bundle.putDouble("KEY_RATING_AVERAGE", ratingAverage);
         }

         this.putIfPresent("KEY_RATING_COUNT", ratingCount);
         return this;
      }

      private String contextName() {
         // Returns the simple class name of the anchor view's context, or "" without an anchor. An
         // empty result is then skipped by previousActivity.
         return this.anchorView != null && this.anchorView.getContext() != null ? this.anchorView.getContext().getClass().getSimpleName() : "";
      }

      /**
       * Scans the list in order. A string counts only if SdpTextUtil.parseNumber gives a positive
       * value, while the first Integer or Long is returned even if it is 0 or negative, and other
       * types are skipped. For example, [null, 7L] skips the null and returns 7. An empty list, or
       * a list with no match, gives 0.
       */
      private long firstNumericValue(@Nullable List<?> list) {
         if (CollectionUtil.isEmpty(list)) {
            return 0L;
         } else {
            for(Object item : list) {
               if (item instanceof String) {
                  long parsed = SdpTextUtil.parseNumber((String)item);
                  if (parsed > 0L) {
                     return parsed;
                  }
               } else if (item instanceof Integer || item instanceof Long) {
                  return ((Number)item).longValue();
               }
            }

            return 0L;
         }
      }

      /**
       * Null or empty values are ignored, so an earlier value under the same key stays in place
       * instead of being cleared.
       */
      private void putIfPresent(@NonNull String key, @Nullable String value) {
         if (StringUtil.isNotEmpty(value)) {
            this.bundle.putString(key, value);
         }

      }

      @NonNull
      public IntentBuilder vendorItemId(@Nullable String vendorItemId) {
         this.putIfPresent("KEY_VENDOR_ITEM_ID", vendorItemId);
         return this;
      }

      @NonNull
      public IntentBuilder vendorItemPackageId(@Nullable String vendorItemPackageId) {
         this.putIfPresent("KEY_VENDOR_ITEM_PACKAGE_ID", vendorItemPackageId);
         return this;
      }

      @NonNull
      public IntentBuilder vipId(@Nullable String vipId) {
         this.putIfPresent("KEY_VIP_ID", vipId);
         return this;
      }

      @NonNull
      public IntentBuilder setWebSchema(boolean webSchema) {
         this.webSchema = webSchema;
         this.bundle.putBoolean("sdp.webSchema", this.webSchema);
         return this;
      }

      @NonNull
      public IntentBuilder campaignId(@Nullable String campaignId) {
         this.putIfPresent("KEY_CAMPAIGN_ID", campaignId);
         return this;
      }

      @NonNull
      public IntentBuilder setCheckStatus(boolean checkStatus) {
         this.checkStatus = checkStatus;
         return this;
      }

      @NonNull
      public IntentBuilder categoryId(@Nullable String categoryId) {
         this.putIfPresent("KEY_CATEGORY_ID", categoryId);
         return this;
      }

      @NonNull
      public IntentBuilder cdpEntryType(@Nullable String cdpEntryType) {
         this.putIfPresent("sdp.cdpEntryType", cdpEntryType);
         return this;
      }

      @NonNull
      public IntentBuilder clickEventId(@Nullable String clickEventId) {
         this.putIfPresent("sdp.clickEventId", clickEventId);
         return this;
      }

      @NonNull
      public IntentBuilder filterKey(String filterKey) {
         this.putIfPresent("KEY_FILTER_KEY", filterKey);
         return this;
      }

      @NonNull
      public IntentBuilder itemId(@Nullable String itemId) {
         this.putIfPresent("KEY_ITEM_ID", itemId);
         return this;
      }

      @NonNull
      public IntentBuilder itemProductId(@Nullable String itemProductId) {
         this.putIfPresent("KEY_ITEM_PRODUCT_ID", itemProductId);
         return this;
      }

      @NonNull
      public IntentBuilder korePlacement(@Nullable String korePlacement) {
         this.putIfPresent("sdp.korePlacement", korePlacement);
         return this;
      }

      @NonNull
      public IntentBuilder koreSubPlacement(@Nullable String koreSubPlacement) {
         this.putIfPresent("sdp.koreSubPlacement", koreSubPlacement);
         return this;
      }

      @NonNull
      public IntentBuilder pickType(@Nullable String pickType) {
         this.putIfPresent("KEY_PICK_TYPE", pickType);
         return this;
      }

      @NonNull
      public IntentBuilder previousActivity(@Nullable String previousActivity) {
         this.putIfPresent("sdp.previousActivity", previousActivity);
         return this;
      }

      @NonNull
      public IntentBuilder productName(@Nullable String productName) {
         if (StringUtil.isNotEmpty(productName)) {
            this.putIfPresent("KEY_PRODUCT_NAME", productName);
         }

         return this;
      }

      @NonNull
      public IntentBuilder promotionId(@Nullable String promotionId) {
         this.putIfPresent("KEY_PROMOTION_ID", promotionId);
         return this;
      }

      @NonNull
      public IntentBuilder rank(@Nullable String rank) {
         this.putIfPresent("KEY_RANK", rank);
         return this;
      }

      @NonNull
      public IntentBuilder recommendId(@Nullable String recommendId) {
         this.putIfPresent("KEY_RECOMMEND_ID", recommendId);
         return this;
      }

      @NonNull
      public IntentBuilder requestSource(@Nullable SdpRequestSource requestSource) {
         this.bundle.putSerializable("KEY_REQUEST_SOURCE", requestSource);
         return this;
      }

      @NonNull
      public IntentBuilder salePriceText(@Nullable String salePriceText) {
         this.putIfPresent("KEY_SALE_PRICE", salePriceText);
         return this;
      }

      @NonNull
      public IntentBuilder searchCount(@Nullable String searchCount) {
         this.putIfPresent("KEY_SEARCH_COUNT", searchCount);
         return this;
      }

      @NonNull
      public IntentBuilder searchId(@Nullable String searchId) {
         this.putIfPresent("KEY_SEARCH_ID", searchId);
         return this;
      }

      @NonNull
      public IntentBuilder searchKeyword(@Nullable String searchKeyword) {
         this.putIfPresent("KEY_SEARCH_KEYWORD", searchKeyword);
         return this;
      }

      @NonNull
      public IntentBuilder mvp(int sdpMvp) {
         this.bundle.putInt("sdp.mvp", sdpMvp);
         return this;
      }

      @NonNull
      public IntentBuilder navigationType(@Nullable String navigationType) {
         this.putIfPresent("sdp.navigationType", navigationType);
         return this;
      }

      @NonNull
      public IntentBuilder shareChannel(@Nullable String shareChannel) {
         this.putIfPresent("sdp.shareChannel", shareChannel);
         return this;
      }

      public IntentBuilder sourceExtra(@Nullable HashMap<String, Object> sourceExtra) {
         // Takes a HashMap so that the value can be stored as Serializable.
         this.bundle.putSerializable("sdp.sourceExtra", sourceExtra);
         return this;
      }

      @NonNull
      public IntentBuilder sourceType(@Nullable String sourceType) {
         this.putIfPresent("KEY_SOURCE_TYPE", sourceType);
         this.sourceType = sourceType;
         return this;
      }

      @NonNull
      public IntentBuilder vehicleId(@Nullable String vehicleId) {
         this.putIfPresent("sdp.vehicleId", vehicleId);
         return this;
      }

      @NonNull
      public IntentBuilder anchorView(@Nullable View anchorView) {
         this.anchorView = anchorView;
         return this;
      }

      @NonNull
      public IntentBuilder contribution(@Nullable ContributionVO vo) {
         this.bundle.putSerializable("tracking_contribution", vo);
         return this;
      }

      @NonNull
      public IntentBuilder setContributionFlag(boolean contributionFlag) {
         this.contributionFlag = contributionFlag;
         return this;
      }

      @NonNull
      public IntentBuilder selectedFilters(@Nullable String selectedFilters) {
         this.putIfPresent("sdp.selectedFilters", selectedFilters);
         return this;
      }

      @NonNull
      public IntentBuilder egiftPromotion(boolean isEgift) {
         this.putIfPresent("sdp.egiftPromotion", String.valueOf(isEgift));
         return this;
      }

      @NonNull
      public IntentBuilder templateId(@Nullable String templateId) {
         this.putIfPresent("sdp.templateId", templateId);
         return this;
      }

      @NonNull
      public IntentBuilder setFallBack(boolean fallBack) {
         this.fallBack = fallBack;
         this.bundle.putBoolean("sdp.fallBack", this.fallBack);
         return this;
      }

      @NonNull
      public IntentBuilder thumbnail(@Nullable ImageVO image) {
         if (image != null) {
            ImageView imageView = WidgetUtil.findImageView(this.anchorView);
            if (imageView != null) {
               image.setWidth(imageView.getWidth());
               image.setHeight(imageView.getHeight());
            }

            this.bundle.putParcelable("KEY_THUMBNAIL_IMAGE", image);
         }

         return this;
      }

      @NonNull
      public IntentBuilder extras(@Nullable Intent extraIntent) {
         if (extraIntent != null && extraIntent.getExtras() != null) {
            this.bundle.putAll(extraIntent.getExtras());
         }

         return this;
      }

      // Chooses the rebuilt product detail page unless falling back, based on the A/B tests.
      @Override
      protected void onPrepareIntent(@NonNull Intent intent) {
         // The link starts as NEW_SDP. If the final rebuild test is on, every non-fallback request
         // goes to PRODUCT_DETAIL. Otherwise only a display item with a positive rebuild type is
         // checked against the A/B test with the matching id. For example, a type equal to the
         // fashion test id, with that test enabled, switches the link to PRODUCT_DETAIL.
         this.addIntentProvider(new ContributionIntentProvider(this.contributionFlag));
         SdpIntentLinkInfo linkInfo = SdpIntentLinkInfo.NEW_SDP;
         String actionUrl = linkInfo.getLinkUrl();
         if (this.fallBack) {
            actionUrl = linkInfo.getLinkUrl();
         } else if (SdpABTest.isSdpRebuildFinal()) {
            actionUrl = SdpIntentLinkInfo.PRODUCT_DETAIL.getLinkUrl();
         } else {
            boolean isTarget = false;
            if (this.displayItem != null) {
               int rebuildType = this.displayItem.getSdpRebuildType();
               if (rebuildType > 0) {
                  if (rebuildType == SdpABTest.Info.SDP_REBUILD_FASHION.abTestInfo.id) {
                     isTarget |= SdpABTest.isSdpRebuildFashion();
                  } else if (rebuildType == SdpABTest.Info.SDP_REBUILD_CE.abTestInfo.id) {
                     isTarget |= SdpABTest.isSdpRebuildCe();
                  } else if (rebuildType == SdpABTest.Info.SDP_REBUILD_FRESH.abTestInfo.id) {
                     isTarget |= SdpABTest.isSdpRebuildFresh();
                  } else if (rebuildType == SdpABTest.Info.SDP_REBUILD_NORMAL.abTestInfo.id) {
                     isTarget |= SdpABTest.isSdpRebuildNormal();
                  }

                  // An unknown rebuild type leaves isTarget false, so the link stays NEW_SDP.
                  if (isTarget) {
                     actionUrl = SdpIntentLinkInfo.PRODUCT_DETAIL.getLinkUrl();
                  }
               }
            }
         }

         // The link is set first, then the source fields are applied, so the Bundle is complete
         // before putExtras copies it into the Intent.
         this.setLinkUrl(actionUrl);
         this.beforeApplyFields();
         this.applyFields();
         intent.putExtras(this.bundle);
      }

      private void beforeApplyFields() {
      }

      /**
       * Affects only the resource thumbnail written during prepare, not images passed to
       * thumbnail(), and must be set before the intent is prepared.
       */
      public IntentBuilder setHighQuality(boolean highQuality) {
         this.highQuality = highQuality;
         return this;
      }
   }
}
