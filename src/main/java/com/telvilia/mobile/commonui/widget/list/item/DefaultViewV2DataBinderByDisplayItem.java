/*
 * Fills a DefaultViewV2's child views from one list entity. bindData wraps the entity once in a
 * DisplayItemData and a ResourceAdapter, then calls one bind method per area of the row. Each
 * method writes the view's package-private fields, and most set both the shown and the hidden
 * state, so a reused row does not keep the previous item's content. Taps on the compare and
 * contextual menu buttons are forwarded to the view's inner item listener, which is looked up at
 * tap time. Apart from its view, the binder keeps no state and is built anew for every bind.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.widget.ProductDisplayRuleUtil;
import com.telvilia.mobile.commonui.widget.image.ImageInfoAdapter;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

public class DefaultViewV2DataBinderByDisplayItem {

    private final DefaultViewV2 view;
    /**
     * get() is only called at the end of bindData, for the eng-mode info view.
     */
    private final ModuleLazy<ViewInteractorGlue> viewInteractorGlueLazy = new ModuleLazy<>(CommonUiModule.VIEW_INTERACTOR_GLUE);

    public DefaultViewV2DataBinderByDisplayItem(DefaultViewV2 defaultV2) {
        this.view = defaultV2;
    }

    public void bindData(ListItemEntity entity, ViewMode viewMode) {
        // Both wrappers come from the same entity; only the thumbnail reads the ResourceAdapter,
        // and every area reads the DisplayItemData.
        final DisplayItemData displayItemData = new DisplayItemData(entity);
        final ResourceAdapter resourceAdapter = new ResourceAdapter(entity);

        bindTitle(displayItemData);
        bindAttribute(displayItemData);
        bindPrice(displayItemData);
        bindExtraInfo(displayItemData);
        bindSalePrice(displayItemData);
        bindPromiseDelivery(displayItemData);
        bindThumbnail(displayItemData, resourceAdapter);
        bindRating(displayItemData);
        bindBestSeller(displayItemData);
        bindDeliveryBadge(displayItemData);
        bindCartStatus(displayItemData);
        bindCompareButton(entity, viewMode);
        bindContextualMenu(entity, viewMode);
        bindOutOfStock(displayItemData);

        // The eng-mode info view is handed to the glue module together with the raw entity; what
        // it shows is decided there.
        viewInteractorGlueLazy.get().showEngModeInfo(view.getContext(), view.engModeInfoView, entity);
    }

    private void bindOutOfStock(final DisplayItemData displayItemData) {
        // When an out-of-stock text exists, it replaces the benefits and detail price containers,
        // whatever their children were set to earlier in bindData. Otherwise both containers are
        // made visible again.
        if (StringUtil.isNotEmpty(displayItemData.getOutOfStockText())) {
            view.benefitsInfoLayout.setVisibility(View.GONE);
            view.detailPriceInfoLayout.setVisibility(View.GONE);
            view.outOfStockInfo.setText(displayItemData.getOutOfStockText());
            view.outOfStockInfo.setVisibility(View.VISIBLE);
        } else {
            view.benefitsInfoLayout.setVisibility(View.VISIBLE);
            view.detailPriceInfoLayout.setVisibility(View.VISIBLE);
            view.outOfStockInfo.setVisibility(View.GONE);
        }
    }

    private void bindSalePrice(DisplayItemData displayItemData) {
        // Label and value are joined first, and the single combined getter is used only when that
        // join is empty. applyTextVisibility runs after the final text is set, so it judges the
        // text actually shown. The two benefit texts below follow the same pattern.
        view.saleStatusText.setText(displayItemData.getSaleStatusLabel() + displayItemData.getSaleStatusValue());
        if (StringUtil.isEmpty(view.saleStatusText.getText())) {
            view.saleStatusText.setText(displayItemData.getSaleStatus());
        }
        ProductDisplayRuleUtil.applyTextVisibility(view.saleStatusText);

        view.benefitShippingText.setText(displayItemData.getShippingBenefitLabel() + displayItemData.getShippingBenefitValue());
        if (StringUtil.isEmpty(view.benefitShippingText.getText())) {
            view.benefitShippingText.setText(displayItemData.getShippingBenefit());
        }
        ProductDisplayRuleUtil.applyTextVisibility(view.benefitShippingText);

        view.benefitText.setText(displayItemData.getBenefitLabel() + displayItemData.getBenefitValue());
        if (StringUtil.isEmpty(view.benefitText.getText())) {
            view.benefitText.setText(displayItemData.getBenefit());
        }
        ProductDisplayRuleUtil.applyTextVisibility(view.benefitText);
    }

    private void bindContextualMenu(final ListItemEntity entity, final ViewMode viewMode) {
        // Only contexts that implement SearchRenewActivityMarker touch the menu button. In any
        // other context its visibility and listener stay as the layout or an earlier bind left
        // them.
        if (view.getContext() instanceof SearchRenewActivityMarker) {
            if (ViewMode.PRODUCT_COMPARE == viewMode) {
                view.contextualMenuButton.setVisibility(View.GONE);
            } else {
                view.contextualMenuButton.setVisibility(View.VISIBLE);
            }

            // The menu button itself is passed as the clicked view, so the listener can tell it
            // apart from the compare button, which uses the same callback.
            view.contextualMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (view.getViewInnerItemClickListener() != null) {
                        view.getViewInnerItemClickListener().onInnerItemClick(entity, view.contextualMenuButton);
                    }
                }
            });
        }
    }

    private void bindCompareButton(final ListItemEntity entity, final ViewMode viewMode) {
        // In compare mode the button is always shown, but it is enabled and its icon shown only
        // for vitamin entities. Normal mode hides the button, and any other mode leaves its
        // visibility unchanged.
        if (ViewMode.PRODUCT_COMPARE == viewMode) {
            if (entity instanceof ProductVitaminEntity) {
                view.compareAddButton.setEnabled(true);
                view.compareAddIcon.setVisibility(View.VISIBLE);
            } else {
                view.compareAddButton.setEnabled(false);
                view.compareAddIcon.setVisibility(View.GONE);
            }
            view.compareAddButton.setVisibility(View.VISIBLE);
        } else if (ViewMode.NORMAL == viewMode) {
            view.compareAddButton.setVisibility(View.GONE);
        }

        // Set in every mode; a tap does nothing when no inner listener is registered at click
        // time.
        view.compareAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (view.getViewInnerItemClickListener() != null) {
                    view.getViewInnerItemClickListener().onInnerItemClick(entity, view.compareAddButton);
                }
            }
        });
    }

    private void bindCartStatus(final DisplayItemData displayItemData) {
        // The text is written only when the status is shown; a hidden status keeps its old text
        // out of sight.
        if (StringUtil.isNotEmpty(displayItemData.getCartStatusText())) {
            view.cartStatusText.setText(displayItemData.getCartStatusText());
            view.cartStatus.setVisibility(View.VISIBLE);
        } else {
            view.cartStatus.setVisibility(View.GONE);
        }
    }

    private void bindRating(final DisplayItemData displayItemData) {
        // Hidden first so that rows without a rating count do not show the previous item's stars.
        view.ratingLayout.setVisibility(View.GONE);
        final String rating = displayItemData.getRatingCount();
        if (StringUtil.isNotEmpty(rating)) {
            view.ratingLayout.setVisibility(View.VISIBLE);
            double ratingDouble = displayItemData.getRatingAverage();
            view.ratingStarView.setFill(ratingDouble).setType(RatingStarView.RatingType.PRODUCT_CLP).update();
            view.ratingCount.setText(rating);
        }
    }

    private void bindThumbnail(DisplayItemData displayItemData, ResourceAdapter resourceAdapter) {
        final ImageVO thumbnailImageVO = resourceAdapter.getThumbnailSquareImage();
        // The square thumbnail is used only when it exists and has a non-empty URL; otherwise the
        // display image URL loads with a latency listener. Either way the transition name is set
        // to the loaded URL, so a shared-element transition can match this image by it.
        if (thumbnailImageVO == null || !StringUtil.isNotEmpty(thumbnailImageVO.getUrl())) {
            String url = displayItemData.getImageUrl();
            ViewCompat.setTransitionName(view.itemImage, url);
            ImageLoader.getInstance().load(url, view.itemImage, R.drawable.list_loadingimage
                    , LatencyManager.getInstance().createLatencyListener(url, view.itemImage));
        } else {
            ViewCompat.setTransitionName(view.itemImage, thumbnailImageVO.getUrl());
            ImageLoader.getInstance().load(new ImageInfoAdapter(thumbnailImageVO)
                    , view.itemImage
                    , R.drawable.list_loadingimage
                    , false
                    , true
                    , new ImageDownLoadListener() {
                        @Override
                        public void onDownloadCompleted(final String requestUrl, final boolean success) {
                            // 리스트로 전달 된 이미지정보에 크기를 알려준다.
                            thumbnailImageVO.setWidth(view.itemImage.getWidth());
                            thumbnailImageVO.setHeight(view.itemImage.getHeight());
                            thumbnailImageVO.setHighQuality(false);
                        }
                    });
        }
    }

    private void bindPromiseDelivery(DisplayItemData displayItemData) {
        // The delivery date goes through SpannedUtil with the DEFAULT_V2 sub-view type before the
        // visibility rule looks at the text.
        view.promiseDeliveryDate.setText(SpannedUtil.getSpannedText(displayItemData.getPromiseDeliveryDate(), SubViewType.DEFAULT_V2));
        ProductDisplayRuleUtil.applyTextVisibility(view.promiseDeliveryDate);
    }

    private void bindBestSeller(DisplayItemData displayItemData) {
        // getBestSellerData must not return null here, and an empty result hides the whole badge
        // layout. When the layout shows, the icon loads only for a non-empty URL, while the text
        // and category are always written.
        if (displayItemData.getBestSellerData().isEmpty()) {
            view.bestSellerBadgeLayout.setVisibility(View.GONE);
        } else {
            view.bestSellerBadgeLayout.setVisibility(View.VISIBLE);
            final String bestSellerImageUrl = displayItemData.getBestSellerIconUrl();
            if (StringUtil.isNotEmpty(bestSellerImageUrl)) {
                AdapterHelper.loadBadgeImage(view.getContext(), bestSellerImageUrl, view.bestSellerIcon, 0);
            }
            view.bestSellerText.setText(displayItemData.getBestSellerText());
            view.bestSellerCategory.setText(displayItemData.getBestSellerCategory());
        }
    }

    private void bindPrice(DisplayItemData displayItemData) {
        bindOriginalPrice(displayItemData);
        bindSubscribe(displayItemData);
    }

    private void bindOriginalPrice(DisplayItemData displayItemData) {
        // The delimiter starts hidden and, at the end, copies the visibility that
        // applyTextVisibility chose for the discount-at-once text, so it shows only alongside that
        // text.
        view.discountDelimiter.setVisibility(View.GONE);
        view.coupangSalePriceInfo.setText(ProductDisplayRuleUtil.getPriceText(displayItemData.getSalePrice(), displayItemData.getSalePriceUnit()));

        // The original price is struck through, and its text is the price and unit joined with no
        // separator, e.g. "12,000" followed directly by the unit string.
        view.coupangOriginalPriceInfo.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        view.coupangOriginalPriceInfo.setText(displayItemData.getOriginalPrice() + displayItemData.getOriginalPriceUnit());
        ProductDisplayRuleUtil.applyTextVisibility(view.coupangOriginalPriceInfo);

        view.discountRate.setText(displayItemData.getDiscountRate());
        ProductDisplayRuleUtil.applyTextVisibility(view.discountRate);

        view.coupangUnitPriceInfo.setText(displayItemData.getUnitPrice());
        ProductDisplayRuleUtil.applyTextVisibility(view.coupangUnitPriceInfo);

        view.discountAtOnce.setText(displayItemData.getDiscountAtOnce());
        ProductDisplayRuleUtil.applyTextVisibility(view.discountAtOnce);
        view.discountDelimiter.setVisibility(view.discountAtOnce.getVisibility());
    }

    private void bindSubscribe(DisplayItemData displayItemData) {
        // Without a subscription the whole block is hidden and nothing inside it is touched.
        if (!displayItemData.hasSubscription()) {
            view.subscribeInfoLayout.setVisibility(View.GONE);
            return;
        }
        view.subscribeInfoLayout.setVisibility(View.VISIBLE);
        // getSubscribeDiscountRate must not return null; an empty rate hides the subscription
        // discount view in bindSubscribeDiscount.
        final boolean existSubscribeDiscount = !displayItemData.getSubscribeDiscountRate().isEmpty();
        final boolean existKeyBadge = StringUtil.isNotEmpty(displayItemData.getSubscribeKeyBadge());

        ProductDisplayRuleUtil.setSubscribeSalePrice(view.subscribeSalePrice, displayItemData);
        bindSubscribeDiscount(displayItemData, existSubscribeDiscount);

        // A key badge fills the large badge slot and hides the small one, and without a key badge
        // it is the reverse, so this bind fills one slot and hides the other.
        if (existKeyBadge) {
            ProductDisplayRuleUtil.setSubscribeBadge(view.subscribeSubscriptionLargeBadge, displayItemData.getSubscribeBadge());
            view.subscribeSubscriptionBadge.setVisibility(View.GONE);
        } else {
            ProductDisplayRuleUtil.setSubscribeBadge(view.subscribeSubscriptionBadge, displayItemData.getSubscribeBadge());
            view.subscribeSubscriptionLargeBadge.setVisibility(View.GONE);
        }
    }

    private void bindSubscribeDiscount(DisplayItemData displayItemData, boolean existSubscribeDiscount) {
        if (existSubscribeDiscount) {
            ProductDisplayRuleUtil.setSubscribeDiscountRate(view.subscriptionDiscountRate, displayItemData);
        } else {
            view.subscriptionDiscountRate.setVisibility(View.GONE);
        }
    }

    private void bindTitle(DisplayItemData displayItemData) {
        view.infoTitle.setText(displayItemData.getTitle());
    }

    private void bindAttribute(DisplayItemData displayItemData) {
        if (StringUtil.isNotEmpty(displayItemData.getDisplayAttribute())) {
            view.textDisplayAttr.setText(displayItemData.getDisplayAttribute());
            view.textDisplayAttr.setVisibility(View.VISIBLE);
        } else {
            view.textDisplayAttr.setVisibility(View.GONE);
        }
    }

    private void bindDeliveryBadge(DisplayItemData displayItemData) {
        // Hidden first, and made visible only after loading starts for a non-empty badge URL.
        view.deliveryBadge.setVisibility(View.GONE);
        if (StringUtil.isNotEmpty(displayItemData.getDeliveryBadgeUrl())) {
            AdapterHelper.loadBadgeImage(view.getContext(), displayItemData.getDeliveryBadgeUrl(), view.deliveryBadge, 0);
            view.deliveryBadge.setVisibility(View.VISIBLE);
        }
    }

    private void bindExtraInfo(DisplayItemData displayItemData) {
        // Empty extra info hides the view, so a reused row never shows another item's extra text.
        if (StringUtil.isNotEmpty(displayItemData.getExtraInfo())) {
            view.extraInfo.setVisibility(View.VISIBLE);
            view.extraInfo.setText(displayItemData.getExtraInfo());
        } else {
            view.extraInfo.setVisibility(View.GONE);
        }
    }
}
