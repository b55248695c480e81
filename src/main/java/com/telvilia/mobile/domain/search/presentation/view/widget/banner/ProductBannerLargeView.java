/*
 * Renders one product banner entity as a large card. setData wraps the entity's display item in a
 * DisplayItemData, then fills the image, title, rating row, two discount badges, the ad-badge
 * popup and the delivery or shipping badge from that one wrapper. Most sections are toggled by
 * whether the item lists a named key through isListedOrDefault, which defaults to false, and a
 * hidden section is set to GONE. The layout is inflated and its child views cached once in the
 * constructor, and every setter relies on those cached fields.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.rds.TagUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.Tag;

public class ProductBannerLargeView extends RelativeLayout implements IViewHolder<ProductBannerEntity> {

    private ImageView productImage;
    private TextView productTitle;
    private View ratingLayout;
    private StarRating ratingStar;
    private ImageView discountRateBg;
    private TextView discountRate;
    private Tag discountRateBadge;
    private View adBadgeLayout;
    private ImageView wowBadge;
    private TextView wowBadgeText;

    /**
     * Rebuilt on each non-null setData call; a null call leaves the previous wrapper in place.
     */
    DisplayItemData displayItemData;

    public ProductBannerLargeView(Context context) {
        super(context);
        // Only a Context constructor exists, so this view is built in code, as
        // ProductBannerLargeVHFactory does, not from XML attributes.
        initView();
    }

    /**
     * Caches the child views of the inflated layout; it must run after the inflate call in
     * initView, because before that these ids are not children of this view.
     */
    private final void bindViews() {
        productImage = findViewById(R.id.product_img);
        productTitle = findViewById(R.id.product_title);
        ratingLayout = findViewById(R.id.rating_layout);
        ratingStar = findViewById(R.id.rating_star_view);
        discountRateBg = findViewById(R.id.discount_rate_bg);
        discountRate = findViewById(R.id.discount_rate);
        discountRateBadge = findViewById(R.id.discount_rate_badge);
        adBadgeLayout = findViewById(R.id.ad_badge_layout);
        wowBadge = findViewById(R.id.wow_badge);
        wowBadgeText = findViewById(R.id.wow_badge_text);
    }

    private void initView() {
        // Passing this as the root attaches the layout's views directly as children of this
        // RelativeLayout.
        inflate(getContext(), R.layout.item_product_banner_large, this);
        bindViews();
    }

    /**
     * Opens the info popup with the item's text value, which setAdBadgePopup has already checked
     * is non-empty before installing this handler.
     */
    private void onAdBadgeClick(@NonNull DisplayItemData viewItem, View view) {
        showInfoPopup(viewItem.getTextValue());
    }

    /**
     * Handler for the popup's single button; it closes the dialog whatever button index is
     * reported.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Shows an image from a URL, optionally resized from the given width and height; an empty URL
     * hides the view and starts no load.
     */
    private void loadBadgeImage(@NonNull final ImageView imageView, final String url, final int width, final int height) {
        if (StringUtil.isEmpty(url)) {
            imageView.setVisibility(GONE);
            return;
        }

        // A size is applied only when both values are positive, so the 0 passed for a missing
        // image keeps the layout's own size; for example 40 and 20 become
        // Dp.viewToPixels(imageView, 40) and Dp.viewToPixels(imageView, 20).
        if (width > 0 && height > 0) {
            final ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            if (lp != null) {
                lp.width = Dp.viewToPixels(imageView, width);
                lp.height = Dp.viewToPixels(imageView, height);
                // Reassigning the params makes the view lay out again with the new size.
                imageView.setLayoutParams(lp);
            }
        }
        // Made visible before loading so a view hidden by an earlier empty URL appears again.
        imageView.setVisibility(VISIBLE);
        ImageLoader.newRequester().load(url).into(imageView);
    }

    /**
     * Builds a one-button popup showing the message, with its right button labelled from a common
     * string resource and wired to dismissDialog; the dialog is shown through TouchHookDispatcher.
     */
    private void showInfoPopup(final String message) {
        TouchHookDispatcher.showDialog(Popup.newBuilder(getContext())
                .setMessage(message)
                .setRightButton(DialogButtonInfo.createButton(getResources().getString(com.telvilia.mobile.commonui.R.string.str_identify), DialogButtonStyle.TEXT_PRIMARY,
                        (dialog, which) -> ProductBannerLargeView.dismissDialog(dialog, which)))
                .create());
    }

    private void setAdBadgePopup(@NonNull final DisplayItemData viewItem) {

        // The click listener is installed only when there is text to show and the badge layout
        // exists.
        if (!StringUtil.isEmpty(viewItem.getTextValue()) && adBadgeLayout != null) {
            ClickHookDispatcher.setOnClickListener(adBadgeLayout, view ->
                    onAdBadgeClick(viewItem, view));
        }
    }

    private final void setDiscountBadge(@NonNull DisplayItemData viewItem) {
        // Shows the discount rate text over a background image when the item lists "discountRate".
        boolean isBadgeVisible = viewItem.isListedOrDefault("discountRate", false);

        // Visibility is set before the early return so an item without the key hides both views
        // even if an earlier item showed them.
        discountRate.setVisibility(isBadgeVisible ? View.VISIBLE : View.GONE);
        discountRateBg.setVisibility(isBadgeVisible ? View.VISIBLE : View.GONE);

        if (!isBadgeVisible) {
            return;
        }

        if (viewItem.getBackgroundText() != null && discountRateBg != null && discountRate != null) {
            ImgBackgroundTextVO backgroundTextVO = viewItem.getBackgroundText();

            discountRate.setText(SpannedUtil.buildSpannableList(getContext(), backgroundTextVO.getText()));

            // Each image field falls back on its own: no image gives a null URL, which hides the
            // background, and sizes of 0, which keep the layout size.
            loadBadgeImage(discountRateBg,
                    backgroundTextVO.getImage() == null ? null : backgroundTextVO.getImage().getUrl(),
                    backgroundTextVO.getImage() == null ? 0 : backgroundTextVO.getImage().getWidth(),
                    backgroundTextVO.getImage() == null ? 0 : backgroundTextVO.getImage().getHeight());
        }
    }

    private final void setNewDiscountBadge(@NonNull DisplayItemData viewItem) {
        // Second discount badge, driven by the "discountBottomBadge" key and filled from the
        // item's badge data through TagUtil.
        boolean isItemAvailable = viewItem.isListedOrDefault("discountBottomBadge", false);

        WidgetUtil.setVisibleOrGone(discountRateBadge, isItemAvailable);

        if (!isItemAvailable) {
            return;
        }

        TagUtil.bindBadge(discountRateBadge, viewItem.getBadge());
    }

    private final void setProductImage(@NonNull DisplayItemData viewItem) {
        // The icon label is loaded as the image URL with a loading placeholder; the listener from
        // LatencyManager is built with the same URL and target view.
        ImageLoader.newRequester().load(viewItem.getIconLabel()).placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                .into(productImage, LatencyManager.create().wrapListenerWithoutPage(viewItem.getIconLabel(), productImage));
    }

    /**
     * The title text comes from getSeasonText and its line limit from getSomeCount.
     */
    private void setProductTitle(DisplayItemData viewItem) {
        productTitle.setText(viewItem.getSeasonText());
        productTitle.setMaxLines(viewItem.getSomeCount());
    }

    private void setRatingView(@NonNull DisplayItemData viewItem) {
        // The row shows when either "ratingAverage" or "ratingCount" is listed, and the stars only
        // for the average; for example count alone gives a visible row with the stars GONE.
        boolean isRatingAverage = viewItem.isListedOrDefault("ratingAverage", false);
        boolean isRatingCount = viewItem.isListedOrDefault("ratingCount", false);

        if (!isRatingCount && !isRatingAverage) {
            ratingLayout.setVisibility(View.GONE);
            return;
        }

        ratingLayout.setVisibility(View.VISIBLE);
        WidgetUtil.setVisibleOrGone(ratingStar, isRatingAverage);
        // The rating value is set even when the stars are hidden.
        ratingStar.setRating(viewItem.getRating());
    }

    /**
     * Shows at most one badge: the image when "deliveryBadgeIconUrl" is listed and getTagType2 is
     * non-empty, otherwise the caption text when "shippingBadge" is listed and the caption is
     * non-empty, otherwise neither.
     */
    private void setWowBadge(DisplayItemData data) {
        final boolean isDeliveryBadgeIconUrl = data.isListedOrDefault("deliveryBadgeIconUrl", false);
        final boolean isShippingBadge = data.isListedOrDefault("shippingBadge", false);

        if (isDeliveryBadgeIconUrl && StringUtil.isNotEmpty(data.getTagType2())) {
            wowBadge.setVisibility(VISIBLE);
            wowBadgeText.setVisibility(GONE);
            ImageLoader.newRequester().load(data.getTagType2())
                    .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                    .into(wowBadge);
        } else if(isShippingBadge && StringUtil.isNotEmpty(data.getCaption())) {
            wowBadge.setVisibility(GONE);
            wowBadgeText.setVisibility(VISIBLE);
            wowBadgeText.setText(data.getCaption());
        } else {
            wowBadge.setVisibility(GONE);
            wowBadgeText.setVisibility(GONE);
        }
    }

    /**
     * Makes no style changes; all display state is set in setData.
     */
    @Override
    public void adjustStyle(ProductBannerEntity data) {
        // Do nothing
    }

    @Override
    public void setData(@Nullable ProductBannerEntity data) {
        // A null entity leaves every view as it was last bound.
        if (data == null) {
            return;
        }

        // Each setter below reads only this wrapper and writes its own views, so none depends on
        // another having run.
        displayItemData = new DisplayItemData(data.getDisplayItem());

        setProductImage(displayItemData);
        setProductTitle(displayItemData);
        setRatingView(displayItemData);
        setDiscountBadge(displayItemData);
        setNewDiscountBadge(displayItemData);
        setAdBadgePopup(displayItemData);
        setWowBadge(displayItemData);
    }
}
