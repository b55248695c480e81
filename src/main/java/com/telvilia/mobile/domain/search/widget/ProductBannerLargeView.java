/*
 * Renders one product banner card from a ProductBannerEntity. bindView wraps the entity's display
 * item in a DisplayItemData and passes it through a fixed sequence of setters: image, title,
 * rating, the two discount badges, the ad mark or ad badge, and the delivery badge. Most setters
 * first decide visibility from the item's attribute-visibility flags and only then fill in
 * content. The child views are looked up once in the constructor after the layout is inflated, and
 * the setters rely on those lookups. Ad clicks are reported through the optional ViewEventSender,
 * while the plain ad badge opens a local message popup.
 */
package com.telvilia.mobile.domain.search.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemModel;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.rds.TagUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.advertising.adfeedback.widget.AdMarkView;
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
    private StarRating ratingStarView;
    private ImageView discountRateBackground;
    private TextView discountRateText;
    private Tag discountBadge;
    private View adBadgeLayout;
    private ImageView wowBadge;
    private TextView wowBadgeText;
    private AdMarkView adMarkView;

    /**
     * Wraps the last bound entity's display item; it is replaced on each bindView call and not
     * cleared by unbindView.
     */
    DisplayItemData displayItemData;

    public ProductBannerLargeView(Context context) {
        super(context);
        inflateView();
    }

    private final void initViews() {
        productImage = findViewById(R.id.product_img);
        productTitle = findViewById(R.id.product_title);
        ratingLayout = findViewById(R.id.rating_layout);
        ratingStarView = findViewById(R.id.rating_star_view);
        discountRateBackground = findViewById(R.id.discount_rate_bg);
        discountRateText = findViewById(R.id.discount_rate);
        discountBadge = findViewById(R.id.discount_rate_badge);
        adBadgeLayout = findViewById(R.id.ad_badge_layout);
        adMarkView = findViewById(R.id.ad_mark_view);
        wowBadge = findViewById(R.id.wow_badge);
        wowBadgeText = findViewById(R.id.wow_badge_text);
    }

    private void inflateView() {
        // Inflates with this view as the root, so the layout's children become descendants that
        // findViewById in initViews can locate.
        inflate(getContext(), R.layout.item_product_banner_large, this);
        initViews();
    }

    /**
     * Click handler for the non-sponsored ad badge; the clicked view is unused and only the item's
     * popup message is shown.
     */
    private void onAdBadgeClicked(DisplayItemData displayItemData, View view) {
        showPopup(displayItemData.getPopupMessage());
    }

    /**
     * Loads a remote image into imageView, or hides the view when the URL is null or empty. Width
     * and height are in dp and are applied only when both are positive, so a 0 size keeps the
     * layout's own size; for example, 40 by 16 becomes Dp.toPx(imageView, 40) by
     * Dp.toPx(imageView, 16) pixels.
     */
    private void loadBadgeImage(@NonNull final ImageView imageView, @Nullable final String url, final int width, final int height) {
        if (StringUtil.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            if (width > 0 && height > 0) {
                final ViewGroup.LayoutParams params = imageView.getLayoutParams();
                if (params != null) {
                    params.width = Dp.toPx(imageView, width);
                    params.height = Dp.toPx(imageView, height);
                    // Reassigning the params is what makes the view lay out again with the changed
                    // size.
                    imageView.setLayoutParams(params);
                }
            }

            // Visibility is restored here because an earlier bind may have set it to GONE.
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(url).into(imageView);
        }
    }

    /**
     * Sends the sponsored badge click event and its logging when the ad view is clicked.
     */
    private void setAdClickListener(View adView, ViewEventSender eventSender, ProductBannerEntity productBannerEntity) {
        // All three arguments are required; with a null sender, which bindView allows, no click
        // listener is attached at all.
        if (adView == null || eventSender == null || productBannerEntity == null) {
            return;
        }
        adView.setOnClickListener(view -> {
            // The event is named by the sponsored badge string resource and carries the whole
            // entity with a fixed -1 position.
            eventSender.send(new ViewEvent(view.getContext().getString(com.telvilia.mobile.commonui.R.string.sponsored_badge_layout), view, productBannerEntity, -1));
            if (productBannerEntity.getDisplayItem() != null) {
                // Sponsored logging is read through a separate DisplayItemModel wrapper of the
                // same display item, and is sent only when sponsored properties exist.
                DisplayItemModel displayItemModel = new DisplayItemModel(productBannerEntity.getDisplayItem());
                SponsoredPropertiesVO sponsoredPropertiesVO = displayItemModel.getSponsoredProperties();
                if (sponsoredPropertiesVO != null) {
                    ViewEventLogHelper.sendLog(eventSender, view, sponsoredPropertiesVO.getLogging());
                }
            }
        });
    }

    /**
     * Shows the ad mark for sponsored items, otherwise the ad badge that opens a message popup.
     */
    private void bindAdView(ProductBannerEntity productBannerEntity, DisplayItemData displayItemModel, @Nullable ViewEventSender eventSender) {
        // An item counts as an ad exactly when it has sponsored properties, which also supply the
        // ad mark's title and icon.
        boolean isAd = false;
        SponsoredPropertiesVO sponsoredProperties = displayItemModel.getSponsoredProperties();
        if (sponsoredProperties != null) {
            isAd = true;
        }
        if (isAd) {
            adMarkView.setAdTitle(sponsoredProperties.getTitleText());
            adMarkView.setAdIcon(sponsoredProperties.getIcon());
            setAdClickListener(adMarkView, eventSender, productBannerEntity);
        } else {
            // Without a popup message the method returns before touching either view's visibility,
            // so both keep whatever state the layout or a previous bind left them in.
            if (StringUtil.isEmpty(displayItemModel.getPopupMessage())) {
                return;
            }
            adBadgeLayout.setOnClickListener(v -> onAdBadgeClicked(displayItemModel, v));
            setAdClickListener(adMarkView, eventSender, productBannerEntity);
        }
        // After either branch finishes its setup, exactly one of the ad mark and the ad badge is
        // made visible.
        WidgetUtil.setVisible(adMarkView, isAd);
        WidgetUtil.setVisible(adBadgeLayout, !isAd);
    }


    /**
     * Shows a dialog with the message and a single button whose only action is to dismiss the
     * dialog.
     */
    private void showPopup(String message) {
        Popup.with(getContext())
                .message(message)
                .button(DialogButtonInfo.create(
                        getResources().getString(com.telvilia.mobile.commonui.R.string.str_identify), DialogButtonStyle.TEXT_PRIMARY,
                        (dialog, which) -> dialog.dismiss()))
                .build().show();
    }


    /**
     * Shows the discount rate text over its background image.
     */
    private final void setDiscountBadge(@NonNull final DisplayItemData displayItemModel) {
        final boolean showDiscountRate = displayItemModel.isAttributeVisible("discountRate", false);

        // Both views share one flag, so the rate text is never shown without its background image,
        // and vice versa.
        discountRateText.setVisibility(showDiscountRate ? View.VISIBLE : View.GONE);
        discountRateBackground.setVisibility(showDiscountRate ? View.VISIBLE : View.GONE);

        if (!showDiscountRate) {
            return;
        }

        // When the badge data is missing, the views stay visible but keep whatever text and image
        // they already had.
        if (displayItemModel.getDiscountRateBadge() == null || discountRateBackground == null || discountRateText == null) {
            return;
        }

        final ImgBackgroundTextVO imgBackgroundTextVO = displayItemModel.getDiscountRateBadge();
        discountRateText.setText(SpannedUtil.toSpanned(imgBackgroundTextVO.getText()));
        // A missing image descriptor becomes a null URL with a 0 by 0 size, which loadBadgeImage
        // turns into hiding the background.
        loadBadgeImage(discountRateBackground, imgBackgroundTextVO.getImage() == null ? null : imgBackgroundTextVO.getImage().getUrl(), imgBackgroundTextVO.getImage() == null ? 0 : imgBackgroundTextVO.getImage().getWidth(), imgBackgroundTextVO.getImage() == null ? 0 : imgBackgroundTextVO.getImage().getHeight());
    }

    /**
     * Shows the discount badge at the bottom of the banner.
     */
    private final void setNewDiscountBadge(@NonNull final DisplayItemData displayItemModel) {
        // This flag is independent of the discount rate, so both discount presentations, either
        // one or neither can be shown.
        final boolean showNewDiscountBadge = displayItemModel.isAttributeVisible("discountBottomBadge", false);
        WidgetUtil.setVisible(discountBadge, showNewDiscountBadge);

        if (!showNewDiscountBadge) {
            return;
        }

        // The tag is filled from the bottom badge data only after the visibility check, so a
        // hidden badge is not bound.
        TagUtil.bind(discountBadge, displayItemModel.getDiscountBottomBadge());
    }

    private final void setProductImage(@NonNull final DisplayItemData displayItemModel) {
        // The same URL keys both the load and the LatencyManager listener attached to it, and the
        // list placeholder shows until the load finishes.
        ImageLoader.getInstance().load(displayItemModel.getImageUrl())
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                .into(productImage, LatencyManager.getInstance().getImageLoadListener(displayItemModel.getImageUrl(), productImage));
    }

    private void setProductTitle(final DisplayItemData displayItemModel) {
        productTitle.setText(displayItemModel.getTitle());
        // The line limit comes from the item data rather than from the layout.
        productTitle.setMaxLines(displayItemModel.getTitleMaxLines());
    }

    private void setRatingView(@NonNull final DisplayItemData displayItemModel) {
        final boolean showRatingAverage = displayItemModel.isAttributeVisible("ratingAverage", false);
        final boolean showRatingCount = displayItemModel.isAttributeVisible("ratingCount", false);

        // The whole rating row is hidden only when neither the average nor the count is visible;
        // for example, count visible and average hidden keeps the row shown with the stars hidden.
        if (!showRatingCount && !showRatingAverage) {
            ratingLayout.setVisibility(View.GONE);
            return;
        }

        ratingLayout.setVisibility(View.VISIBLE);

        // 별점 표시
        WidgetUtil.setVisible(ratingStarView, showRatingAverage);
        // The rating value is set even when the stars are hidden.
        ratingStarView.setRating(displayItemModel.getRatingAverage());
    }

    /**
     * Shows at most one delivery indicator. The icon image takes priority when its attribute is
     * visible and its URL is non-empty; otherwise the shipping text is shown under the same two
     * conditions; otherwise neither is shown.
     */
    private void setWowBadge(DisplayItemData data) {
        if (data.isAttributeVisible("deliveryBadgeIconUrl", false) && StringUtil.isNotEmpty(data.getDeliveryBadgeIconUrl())) {
            wowBadge.setVisibility(View.VISIBLE);
            wowBadgeText.setVisibility(View.GONE);

            ImageLoader.getInstance().load(data.getDeliveryBadgeIconUrl())
                    .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                    .into(wowBadge);
        } else if (data.isAttributeVisible("shippingBadge", false) && StringUtil.isNotEmpty(data.getShippingBadgeText())) {
            wowBadge.setVisibility(View.GONE);
            wowBadgeText.setVisibility(View.VISIBLE);
            wowBadgeText.setText(data.getShippingBadgeText());
        } else {
            wowBadge.setVisibility(View.GONE);
            wowBadgeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(ProductBannerEntity productBannerEntity, @Nullable ViewEventSender eventSender) {
        // Every setter reads this same wrapper, which is built fresh from the entity's display
        // item on each bind.
        displayItemData = new DisplayItemData(productBannerEntity.getDisplayItem());

        setProductImage(displayItemData);
        setProductTitle(displayItemData);
        setRatingView(displayItemData);
        setDiscountBadge(displayItemData);
        setNewDiscountBadge(displayItemData);
        // Only this step needs the raw entity and the event sender, for click events and sponsored
        // logging.
        bindAdView(productBannerEntity, displayItemData, eventSender);
        setWowBadge(displayItemData);
    }

    @Override
    public void unbindView(ProductBannerEntity productBannerEntity) {

    }

}
