/*
 * Large product banner whose spacing and sizes follow the height in the entity's style: 176, 152
 * or 100, with a missing style treated as 176. bind first runs setStyleByHeight, which adjusts
 * margins, text and image sizes and records the chosen height in currentHeight. setRatingView
 * later reads currentHeight to size the stars, so that order must be kept. bind then fills the
 * shared ProductBanner parts, restyles the call-to-action for one background colour, attaches the
 * ad popup to the ad badge layout and finally applies the style to the ad layout.
 */
package com.telvilia.mobile.domain.search.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.domain.search.R;

public class ProductBannerLargeViewV2 extends ProductBanner implements IViewHolder<ProductBannerEntity> {

    private View innerParent;
    private View discountRateLayout;
    private View productInfoLayout;
    private LinearLayout callToActionLayout;
    private ImageView buttonArrow;
    private View adBadgeLayout;

    /**
     * Final with constant initializers so they can serve as case labels in setStyleByHeight,
     * matched against StyleVO.getHeight().
     */
    private final int heightLarge = 176;
    private final int heightMedium = 152;
    private final int heightSmall = 100;
    /**
     * Height variant chosen by the last setStyleByHeight call; it stays 0 until the first bind.
     */
    private int currentHeight = 0;

    public ProductBannerLargeViewV2(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_product_banner_large_v2, this);
        bindViews();

        innerParent = findViewById(R.id.inner_parent);
        discountRateLayout = findViewById(R.id.discount_rate_layout);
        productInfoLayout = findViewById(R.id.product_info_layout);
        callToActionLayout = findViewById(R.id.layout_call_to_action);
        buttonArrow = findViewById(R.id.button_arrow);
        adBadgeLayout = findViewById(R.id.ad_badge_layout);
    }

    @Override
    public void bind(@NonNull final ProductBannerEntity entity, final ViewEventSender viewEventSender) {
        StyleVO styleVO = entity.getStyle();
        displayItem = new DisplayItemData(entity.getDisplayItem());

        setStyleByHeight(styleVO);

        setProductImage(displayItem);
        productTitle.setText(displayItem.getTitle());
        setCallToAction(displayItem);
        setCallToActionBackground(displayItem);
        setRatingView(displayItem);
        setDiscountBadge(displayItem);
        setAdClickListener(adBadgeLayout, displayItem);
        // Runs after the height adjustments and applies the entity style to the ad layout through
        // the base helper.
        setStyle(entity.getStyle());
    }

    /**
     * Margins are built from dp values 4 to 16, converted once. Any height other than 152 or 100,
     * including a null style, falls to the default branch and keeps the layout's own spacing.
     */
    private void setStyleByHeight(@Nullable final StyleVO styleVO) {
        final int margin4 = WidgetUtil.dpToPx(4);
        final int margin6 = WidgetUtil.dpToPx(6);
        final int margin8 = WidgetUtil.dpToPx(8);
        final int margin10 = WidgetUtil.dpToPx(10);
        final int margin12 = WidgetUtil.dpToPx(12);
        final int margin16 = WidgetUtil.dpToPx(16);

        // A style height of 100, for example, selects the small variant: an 80dp square image, a
        // 32dp discount background, 12 and 14 text sizes and a one-line title.
        switch (styleVO != null ? styleVO.getHeight() : heightLarge) {
            case heightMedium:
                currentHeight = heightMedium;
                WidgetUtil.setMargins(innerParent, margin16, margin16, margin16, margin16);
                WidgetUtil.setMargins(discountRateLayout, margin8, margin8, 0, 0);
                WidgetUtil.setMargins(callToActionLayout, 0, margin12, 0, 0);
                // Text sizes use COMPLEX_UNIT_DIP, so they do not follow the user's font scale.
                productTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                break;
            case heightSmall:
                currentHeight = heightSmall;
                WidgetUtil.setMargins(innerParent, margin16, margin10, margin16, margin10);
                WidgetUtil.setMargins(productInfoLayout, margin16, 0, 0, 0);
                WidgetUtil.setMargins(discountRateLayout, margin8, margin4, 0, 0);
                WidgetUtil.setMargins(ratingLayout, 0, 0, 0, margin4);
                WidgetUtil.setMargins(callToActionLayout, 0, margin10, 0, 0);
                adBadgeLayout.setPadding(margin8, margin6, margin8, margin6);
                setSquareSize(productImage, WidgetUtil.dpToPx(80));
                setSquareSize(discountRateBg, WidgetUtil.dpToPx(32));
                discountRate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                productTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                productTitle.setMaxLines(1);
                break;
            default:
                currentHeight = heightLarge;
                //Do nothing
        }
    }

    /**
     * Only the average flag matters here; the count view is never touched. Star size stays at the
     * type's default for the large variant and is set to 16 for medium and 14 for small, and
     * update is called after any size change.
     */
    private void setRatingView(final DisplayItemData displayItem) {
        final boolean isRatingRendering = displayItem.isRenderingEnabled("ratingAverage", false);
        if (!isRatingRendering) {
            ratingLayout.setVisibility(View.GONE);
            return;
        }
        ratingLayout.setVisibility(View.VISIBLE);
        ratingStarView.setVisibility(isRatingRendering ? View.VISIBLE : View.GONE);
        ratingStarView.setType(RatingStarView.RatingType.SRP_PRODUCT_BANNER)
                .setFill(displayItem.getRatingAverage());
        if (currentHeight != heightLarge) {
            int size = currentHeight == heightMedium ? 16 : 14;
            ratingStarView.setSize(size);
        }
        ratingStarView.update();
    }

    /**
     * Only a call-to-action styled with background #346AFF, case-insensitive, is restyled: 7dp
     * vertical padding, a blue rounded background, centred content and a white arrow. Any other
     * style keeps the layout's look.
     */
    private void setCallToActionBackground(DisplayItemData displayItem) {
        ImgBackgroundTextVO callToAction = displayItem.getCallToAction();
        if (callToAction.getStyle() != null && "#346AFF".equalsIgnoreCase(callToAction.getStyle().getBackground())) {
            callToActionLayout.setPadding(0, WidgetUtil.dpToPx(7), 0, WidgetUtil.dpToPx(7));
            callToActionLayout.setBackgroundResource(R.drawable.search_bg_mid_banner_blue_4dp_round);
            callToActionLayout.setGravity(Gravity.CENTER);
            buttonArrow.setImageResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_white);
        }
    }

    /**
     * Recycling releases nothing; the next bind overwrites the views.
     */
    @Override
    public void recycle(@NonNull ProductBannerEntity entity) {
        //do nothing
    }
}
