/*
 * Pop-style product banner. The constructor inflates item_product_banner_pop_style and caches its
 * views through the ProductBanner base. bind then fills the image, title, call-to-action, rating
 * and discount badge from the entity's display item, and attaches the ad popup to the ad badge
 * view.
 */
package com.telvilia.mobile.domain.search.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.domain.search.R;

public class ProductBannerPopStyleView extends ProductBanner implements IViewHolder<ProductBannerEntity> {

    public ProductBannerPopStyleView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_product_banner_pop_style, this);
        bindViews();
    }

    @Override
    public void bind(@NonNull final ProductBannerEntity entity, final ViewEventSender viewEventSender) {
        displayItem = new DisplayItemData(entity.getDisplayItem());

        setProductImage(displayItem);
        productTitle.setText(displayItem.getTitle());
        setCallToAction(displayItem);
        setRatingView(displayItem);
        setDiscountBadge(displayItem);
        setAdClickListener(adBadge, displayItem);
    }

    /**
     * The row is hidden when neither the average nor the count is enabled. Otherwise stars and
     * count are toggled separately: with only the count enabled, the count text shows and the 18dp
     * stars hide, though their fill is still updated.
     */
    private void setRatingView(final DisplayItemData displayItem) {
        final boolean isRatingRendering = displayItem.isRenderingEnabled("ratingAverage", false);
        final boolean isRatingCountRendering = displayItem.isRenderingEnabled("ratingCount", false);
        if (!isRatingCountRendering && !isRatingRendering) {
            ratingLayout.setVisibility(View.GONE);
            return;
        }
        ratingLayout.setVisibility(View.VISIBLE);
        ratingStarView.setVisibility(isRatingRendering ? View.VISIBLE : View.GONE);
        ratingStarView.setType(RatingStarView.RatingType.RATING_18DP)
                .setFill(displayItem.getRatingAverage())
                .update();
        ratingCount.setVisibility(isRatingCountRendering ? View.VISIBLE : View.GONE);
        ratingCount.setText(displayItem.getRatingCount());
    }

    /**
     * Recycling releases nothing; the next bind overwrites the views.
     */
    @Override
    public void recycle(@NonNull ProductBannerEntity entity) {
        //do nothing
    }
}
