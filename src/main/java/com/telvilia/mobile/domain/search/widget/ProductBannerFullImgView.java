/*
 * Full-image product banner. The constructor inflates item_product_banner_full_img into the
 * ProductBanner base and caches its views, and bind then fills them from a ProductBannerEntity.
 * The entity's view type string picks the star style and a bottom margin, and for FULL_IMG_3
 * darker info and button backgrounds. The ad popup is attached to the ad badge.
 */
package com.telvilia.mobile.domain.search.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;

public class ProductBannerFullImgView extends ProductBanner implements IViewHolder<ProductBannerEntity> {

    private View productInfoLayout;
    private View buttonTextLayout;

    public ProductBannerFullImgView(Context context) {
        super(context);
        initView();
    }

    /**
     * The layout must be inflated before bindViews and the two extra lookups, which otherwise
     * return null.
     */
    private void initView() {
        inflate(getContext(), R.layout.item_product_banner_full_img, this);
        bindViews();
        productInfoLayout = findViewById(R.id.product_info_layout);
        buttonTextLayout = findViewById(R.id.button_text_layout);
    }

    @Override
    public void bind(@NonNull final ProductBannerEntity entity, final ViewEventSender viewEventSender) {
        displayItem = new DisplayItemData(entity.getDisplayItem());

        // The ad title view is checked because this layout may lack it; the other base views are
        // used directly.
        if (adTitle != null) {
        adTitle.setText(SpannedUtil.toSpannable(entity.getTitleAttr()));
        }

        setProductImage(displayItem);
        productTitle.setText(displayItem.getTitle());
        setCallToAction(displayItem);

        setRatingByViewType(entity, displayItem);
        setProductInfoColorByViewType(entity);
        setAdClickListener(adBadge, displayItem);
    }

    /**
     * Shows the rating row when either flag is on, but only the stars are styled here and the
     * count view is never filled. FULL_IMG_1 and FULL_IMG_3 get small light stars; FULL_IMG_2 gets
     * large light stars plus a 2dp bottom margin. Any other type shows the row with the stars as
     * the layout set them.
     */
    private void setRatingByViewType(@NonNull final ProductBannerEntity entity, final DisplayItemData displayItemData) {
        boolean showRatingAverage = displayItemData.isRenderingEnabled("ratingAverage", false);
        boolean showRatingCount = displayItemData.isRenderingEnabled("ratingCount", false);
        if (!showRatingCount && !showRatingAverage) {
            ratingLayout.setVisibility(View.GONE);
        } else {
            ratingLayout.setVisibility(View.VISIBLE);
            if ("FULL_IMG_1".equals(entity.getViewType()) || "FULL_IMG_3".equals(entity.getViewType())) {
                ratingStarView.setType(RatingStarView.RatingType.SRP_PRODUCT_BANNER_LIGHT_SMALL)
                        .setFill(displayItemData.getRatingAverage())
                        .update();
            } else if ("FULL_IMG_2".equals(entity.getViewType())) {
                ratingStarView.setType(RatingStarView.RatingType.SRP_PRODUCT_BANNER_LIGHT_LARGE)
                        .setFill(displayItemData.getRatingAverage())
                        .update();
                // The cast needs the rating row to be a direct child of a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ratingLayout.getLayoutParams();
                params.bottomMargin = WidgetUtil.dpToPx(2);
                ratingLayout.setLayoutParams(params);
            }
        }
    }

    private void setProductInfoColorByViewType(@NonNull final ProductBannerEntity entity) {
        // Only FULL_IMG_3 changes the backgrounds; other types keep what the layout defines.
        if ("FULL_IMG_3".equals(entity.getViewType())) {
            productInfoLayout.setBackgroundResource(R.drawable.search_bg_mid_banner_black_title);
            buttonTextLayout.setBackgroundResource(R.drawable.search_bg_mid_banner_blue_18dp_round);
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
