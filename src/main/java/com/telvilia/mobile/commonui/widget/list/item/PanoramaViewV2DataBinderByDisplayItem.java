/*
 * Copies one list entity onto the child views of a PanoramaViewV2. bind wraps the entity in
 * DisplayItemData and runs a fixed sequence of section binders. Each binder sets text or loads an
 * image, then sets visibility directly or through ProductDisplayRuleUtil.applyVisibility. The
 * order matters in two places. updateDescriptionVisibility reads the visibility left by the
 * description, criteria and display-attribute binders. bindOutOfStock runs after the price binders
 * and can hide the whole price layout they filled. The eng mode info view is bound last through
 * ViewInteractorGlue.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.category.HomeBestCategoryRepository;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.widget.ProductDisplayRuleUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.image.ImageInfoAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

class PanoramaViewV2DataBinderByDisplayItem {

    private final PanoramaViewV2 view;
    /**
     * Looked up through ModuleLazy for each binder instance and used only for the eng mode info
     * view.
     */
    private final ModuleLazy<ViewInteractorGlue> viewInteractorGlue = new ModuleLazy<>(CommonUiModule.VIEW_INTERACTOR_GLUE);

    public PanoramaViewV2DataBinderByDisplayItem(PanoramaViewV2 view) {
        this.view = view;
    }

    public void bind(ListItemEntity listItemEntity) {
        DisplayItemData model = new DisplayItemData(listItemEntity);
        // The title is set without applyVisibility, so bind never changes the title's visibility.
        view.infoTitle.setText(model.getTitle());

        bindItemCount(model);
        bindPriceSection(model);
        bindDisplayAttr(model);
        bindCriteriaInfo(model);
        bindItemDescription(model);
        bindTitleTexts(model);
        bindClipImage(model.getClipImageUrl());
        bindCornerTag(model.getCornerTagImageUrl());
        bindRanking(model);
        bindSpannedTitle(model);
        // ResourceAdapter reads image entries from the raw entity. In bindThumbnail it is tried
        // before the URLs in the model.
        ResourceAdapter resourceAdapter = new ResourceAdapter(listItemEntity);
        bindThumbnail(model, resourceAdapter);
        bindReview(model);
        bindBestSeller(model);
        bindOutOfStock(model);

        // Must come after bindItemDescription, bindCriteriaInfo and bindDisplayAttr, because it
        // reads the visibility they set.
        updateDescriptionVisibility();

        // Receives the raw entity rather than the DisplayItemData wrapper.
        viewInteractorGlue.get().bindEngModeInfo(this.view.getContext(), this.view.engModeInfo, listItemEntity);
    }

    private void bindTitleTexts(DisplayItemData model) {
        // Each of the three texts first tries prefix plus suffix. If that joined text is empty, it
        // falls back to the single full text. applyVisibility then acts on whichever text was
        // finally set.
        view.saleStatusText.setText(model.getSaleStatusPrefix() + model.getSaleStatusSuffix());
        if (StringUtil.isEmptyText(view.saleStatusText.getText())) {
            view.saleStatusText.setText(model.getSaleStatusText());
        }
        ProductDisplayRuleUtil.applyVisibility(view.saleStatusText);

        view.shippingText.setText(model.getShippingPrefix() + model.getShippingSuffix());
        if (StringUtil.isEmptyText(view.shippingText.getText())) {
            view.shippingText.setText(model.getShippingText());
        }
        ProductDisplayRuleUtil.applyVisibility(view.shippingText);

        view.benefitText.setText(model.getBenefitPrefix() + model.getBenefitSuffix());
        if (StringUtil.isEmptyText(view.benefitText.getText())) {
            view.benefitText.setText(model.getBenefitText());
        }
        ProductDisplayRuleUtil.applyVisibility(view.benefitText);
    }

    private void bindSpannedTitle(final DisplayItemData model) {
        // SubViewType.PANORAMA_V2 tells SpannedUtil which layout variant the delivery-date text is
        // built for.
        view.promiseDeliveryDate.setText(SpannedUtil.buildText(model.getPromiseDeliveryDate(), SubViewType.PANORAMA_V2));
        ProductDisplayRuleUtil.applyVisibility(view.promiseDeliveryDate);
    }

    /**
     * An empty URL hides the clip overlay; otherwise it is shown and the image is loaded into it.
     */
    private void bindClipImage(final String url) {
        if (StringUtil.isEmpty(url)) {
            view.imageClip.setVisibility(View.GONE);
        } else {
            view.imageClip.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(url, view.imageClip, 0);
        }
    }

    private void bindCornerTag(final String url) {
        if (StringUtil.isEmpty(url)) {
            view.cornerTagImage.setVisibility(View.GONE);
        } else {
            view.cornerTagImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(url, view.cornerTagImage, 0);
        }
    }

    private void bindRanking(final DisplayItemData model) {
        // Starts hidden. It stays hidden when there is no ranking info, and also when no category
        // link exists for the ranking category. In that second case the score text is still set
        // but not shown.
        view.rankingBadgeUnit.setVisibility(View.GONE);
        if (model.getRankingInfo().isEmpty()) {
            return;
        }

        view.rankingScore.setText(String.valueOf(model.getRankingScore()));

        final LinkVO linkVO = HomeBestCategoryRepository.getCategoryLink(model.getRankingCategoryId());
        if (linkVO != null) {
            applyBadgeBackground(view.bestBadge, linkVO.getImage());
            view.rankingBadgeUnit.setVisibility(View.VISIBLE);
        }
    }

    private void applyBadgeBackground(final TextView view, final ImageVO img) {
        // The badge background must be a color string that Color.parseColor accepts, or this
        // throws.
        final int colorActive = Color.parseColor(img.getBackground());
        // XOR with 0x33000000 flips bits only in the alpha byte. For example, an active color of
        // 0xFFFF0000 gives an inactive color of 0xCCFF0000, and an active alpha of 0x00 becomes
        // 0x33.
        final int colorInactive = 0x33000000 ^ colorActive;

        CompatUtils.setBackground(view, WidgetUtil.createStateDrawable(colorInactive, colorActive, 1));
    }

    private void bindPriceSection(final DisplayItemData model) {
        bindCouponPrice(model);
        bindSubscribePrice(model);
    }

    private void bindItemCount(final DisplayItemData model) {
        view.itemCount.setText(model.getItemCountText());
        ProductDisplayRuleUtil.applyVisibility(view.itemCount);
    }

    private void bindThumbnail(final DisplayItemData model, final ResourceAdapter resourceAdapter) {
        // Clears the old drawable so the previous item's image does not show while the new one
        // loads or when no image is found.
        view.image.setImageDrawable(null);
        ImageVO img = resourceAdapter.getThumbnailPanorama();

        // FIT_XY stretches the panorama image to fill the ratio-sized box. The square fallback
        // below switches to FIT_CENTER, which keeps its aspect ratio inside the box.
        view.image.setScaleType(ImageView.ScaleType.FIT_XY);

        // Falls back to the square thumbnail when no panorama thumbnail exists
        if (img == null) {
            img = resourceAdapter.getThumbnailSquareImage();
            view.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        if (img != null) {
            // A final copy is needed so the anonymous listener can capture it.
            final ImageVO loadedImage = img;
            ImageLoader.getInstance().loadWithListener(new ImageInfoAdapter(img), view.image, 0,
                true, true, new ImageDownLoadListener() {
                    @Override
                    public void onDownloadCompleted(String url, boolean downloadedFromWeb) {
                        // After the download finishes, records the view's current pixel size on
                        // the ImageVO and marks it high quality. This changes the object returned
                        // by the ResourceAdapter.
                        loadedImage.setWidth(view.image.getWidth());
                        loadedImage.setHeight(view.image.getHeight());
                        loadedImage.setHighQuality(true);
                    }
                });
            // Returning here means the URL fallback below runs only when the adapter has neither a
            // panorama image nor a square image.
            return;
        }

        // Second fallback, using the model's URLs: a panorama URL keeps FIT_XY, otherwise a square
        // URL uses FIT_CENTER. If both are empty, url becomes null, even when it was an empty
        // string.
        String url = model.getThumbnailPanoramaUrl();
        String subImage = model.getThumbnailSquareUrl();

        if (!StringUtil.isEmpty(url)) {
            view.image.setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (!StringUtil.isEmpty(subImage)) {
            view.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            url = subImage;
        } else {
            url = null;
        }

        // Loads through the latency-tracking path, with a resource tracker created for this URL
        // and view.
        ImageLoader.getInstance().loadWithLatency(url, view.image, 0, true,
            LatencyManager.getInstance().createResourceTracker(url, view.image));
    }

    private void bindReview(final DisplayItemData model) {
        final String rateNavUrl = model.getReviewRating();
        // An empty rating string hides the whole review block; otherwise both rating and count are
        // passed to the review view.
        if (StringUtil.isEmpty(rateNavUrl)) {
            view.reviewInfo.setVisibility(View.GONE);
        } else {
            view.reviewInfo.updateView(rateNavUrl, model.getReviewCount());
            view.reviewInfo.setVisibility(View.VISIBLE);
        }
    }

    private void bindItemDescription(final DisplayItemData model) {
        view.itemDescription.setText(model.getDescription());
        ProductDisplayRuleUtil.applyVisibility(view.itemDescription);
    }

    private void bindDisplayAttr(final DisplayItemData model) {
        view.displayAttrText.setText(model.getDisplayAttr());
        ProductDisplayRuleUtil.applyVisibility(view.displayAttrText);
    }

    private void bindCriteriaInfo(final DisplayItemData model) {
        view.criteriaInfo.setText(model.getCriteriaInfo());
        ProductDisplayRuleUtil.applyVisibility(view.criteriaInfo);
    }

    private void bindCouponPrice(final DisplayItemData model) {
        view.couponPricePrefix.setText(model.getCouponPricePrefix());
        ProductDisplayRuleUtil.applyVisibility(view.couponPricePrefix);

        // The divider copies the prefix's visibility, so this line must run after applyVisibility
        // has been applied to the prefix.
        view.couponPriceDivider.setVisibility(view.couponPricePrefix.getVisibility());

        // The sale price has no applyVisibility call, so its visibility is left unchanged here.
        view.coupangPrice.setText(ProductDisplayRuleUtil.formatPrice(model.getSalePrice(), model.getSalePriceSuffix()));

        view.originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        view.originalPrice.setText(model.getOriginalPrice() + model.getOriginalPriceSuffix());
        ProductDisplayRuleUtil.applyVisibility(view.originalPrice);

        view.discountRate.setText(model.getDiscountRate());
        ProductDisplayRuleUtil.applyVisibility(view.discountRate);

        view.bundleInfo.setText(model.getBundleInfo());
        ProductDisplayRuleUtil.applyVisibility(view.bundleInfo);

        bindBadgeImage(model.getDeliveryBadgeUrl(), view.deliveryBadge);
    }

    private void bindSubscribePrice(final DisplayItemData model) {
        // Without a subscribe price the whole subscribe layout is hidden, and its children are
        // left unchanged.
        if (!model.hasSubscribePrice()) {
            view.subscribePriceLayout.setVisibility(View.GONE);
            return;
        }

        view.subscribePriceLayout.setVisibility(View.VISIBLE);

        // subscribeText chooses between two modes. If it is empty, the formatted subscribe price
        // and the small badge are shown. If it is not empty, grey styled text replaces the price
        // and the large badge is used. The other badge is hidden in each mode.
        final String subscribeText = model.getSubscribeText();
        if (StringUtil.isEmpty(subscribeText)) {
            view.subscribeSalePrice.setText(ProductDisplayRuleUtil.formatPrice(model.getSubscribeSalePrice(), model.getSubscribeSalePriceSuffix()));
        } else {
            final SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder();
            spannableBuilder.append(subscribeText, "#888888", false, 12);
            view.subscribeSalePrice.setText(spannableBuilder.build(), TextView.BufferType.SPANNABLE);
        }

        view.subscriptionDiscountRate.setText(
            buildSubscribeText(model.getSubscriptionDiscountPrefix(), model.getSubscriptionDiscountRate(), model.getSubscriptionDiscountSuffix()));
        ProductDisplayRuleUtil.applyVisibility(view.subscriptionDiscountRate);

        if (StringUtil.isEmpty(subscribeText)) {
            view.subscriptionLargeBadge.setVisibility(View.GONE);
            bindBadgeImage(model.getSubscriptionBadgeUrl(), view.subscribeBadge);
        } else {
            view.subscribeBadge.setVisibility(View.GONE);
            bindBadgeImage(model.getSubscriptionBadgeUrl(), view.subscriptionLargeBadge);
        }
    }

    /**
     * Returns an empty string when all three parts are empty, so applyVisibility sees empty text.
     * Otherwise all three parts are appended, with a space always after the first. For example,
     * "", "10%" and "off" give " 10%off".
     */
    private CharSequence buildSubscribeText(String str1, String str2, String str3) {
        if (StringUtil.isEmpty(str1) && StringUtil.isEmpty(str2) && StringUtil.isEmpty(str3)) {
            return "";
        }

        SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder();
        spannableBuilder.append(str1 + " ", "#ffffff", true, 10);
        spannableBuilder.append(str2, "#ffffff", true, 10);
        spannableBuilder.append(str3, "#ffffff", true, 8);

        return spannableBuilder.build();
    }

    /**
     * An empty URL hides the badge; otherwise it is made visible and the image is loaded.
     */
    private void bindBadgeImage(final String url, final ImageView badgeImage) {
        if (StringUtil.isEmpty(url)) {
            badgeImage.setVisibility(View.GONE);
        } else {
            badgeImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(url, badgeImage, 0);
        }
    }

    private void bindBestSeller(final DisplayItemData model) {
        // Hidden when there is no best seller info. When it is shown but the icon URL is empty,
        // the icon's image is not loaded and stays as it was.
        if (model.getBestSellerInfo().isEmpty()) {
            view.bestSellerBadgeLayout.setVisibility(View.GONE);
        } else {
            view.bestSellerBadgeLayout.setVisibility(View.VISIBLE);
            String iconUrl = model.getBestSellerIconUrl();
            if (!StringUtil.isEmpty(iconUrl)) {
                ImageLoader.getInstance().load(iconUrl, view.bestSellerIcon, 0);
            }
            view.bestSellerText.setText(model.getBestSellerText());
            view.bestSellerCategory.setText(model.getBestSellerCategory());
        }
    }

    private void bindOutOfStock(DisplayItemData model) {
        // Out-of-stock text hides both the benefit layout and the price layout. This overrides the
        // price binders, which ran earlier. With no such text, both layouts are shown again.
        if (StringUtil.isNotEmpty(model.getOutOfStockInfo())) {
            view.benefitLayout.setVisibility(View.GONE);
            view.priceLayout.setVisibility(View.GONE);
            view.outOfStockInfo.setText(model.getOutOfStockInfo());
            view.outOfStockInfo.setVisibility(View.VISIBLE);
        } else {
            view.benefitLayout.setVisibility(View.VISIBLE);
            view.priceLayout.setVisibility(View.VISIBLE);
            view.outOfStockInfo.setVisibility(View.GONE);
        }
    }

    private void updateDescriptionVisibility() {
        // The description container is shown if at least one of its three text children is
        // visible, and hidden only when all three are not visible.
        if (view.itemDescription.getVisibility() == View.VISIBLE ||
            view.criteriaInfo.getVisibility() == View.VISIBLE ||
            view.displayAttrText.getVisibility() == View.VISIBLE) {
            view.descriptionLayout.setVisibility(View.VISIBLE);
        } else {
            view.descriptionLayout.setVisibility(View.GONE);
        }
    }
}
