/*
 * Binds recommended product cards: sale price and unit text, a tap that opens the product detail
 * page and logs the click, a star rating, the product image and an optional delivery badge.
 * bindViewHolder reads the entity at the position from the shared list, wraps it in
 * DisplayItemData and fills the ItemViewHolder views. The first three positions also play a
 * one-time entrance animation. Two pieces of state keep it from replaying when the user scrolls
 * back or a holder is reused: lastAnimatedPosition, shared across binds, and each holder's
 * animated flag.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

public class PlpRecommendProductItemHandler implements ViewHolderHandler {

    private List items;
    private final Lazy loggerLazy;

    // highest position whose entrance animation has already run
    private int lastAnimatedPosition = -1;

    /**
     * loggerLazy may be null; clicks then still navigate but are not logged.
     */
    public PlpRecommendProductItemHandler(List items, Lazy loggerLazy) {
        this.items = items;
        this.loggerLazy = loggerLazy;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CommonListEntity entity = ((CommonListEntity) items.get(position));
        ProductAdapter adapter = new ProductAdapter(entity);
        // Non-product entries get data built from an empty map so the binding code below runs
        // unchanged.
        final DisplayItemData data = entity instanceof ProductBaseEntity
                ? new DisplayItemData((ProductBaseEntity) entity)
                : new DisplayItemData(new HashMap());

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // May be null, in which case the delivery badge is hidden.
        ResourceVO resourceVO = ListItemEntityUtil.getResourceVO(entity);

        // texts
        itemViewHolder.discountedPrice.setText(data.getDisplayName());
        itemViewHolder.priceUnit.setText(data.getUrlValue());

        // set item click listener
        final DisplayItemData finalData = data;
        // The listener is replaced on each bind, so a recycled holder always opens the item bound
        // last.
        ClickHookDispatcher.setOnClickListener(itemViewHolder.itemLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dispatcher is looked up at click time from the clicked view's context.
                GlobalDispatcher globalDispatcher = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(view.getContext(), CommonModuleEntryPoint.class)).getGlobalDispatcher();
                if (entity instanceof ProductVitaminEntity) {
                    final ProductVitaminEntity productVitaminEntity = (ProductVitaminEntity) entity;
                    // Product entities open with the clicked view and the plp source; other
                    // entities open by id alone.
                    globalDispatcher.moveToDetail(view.getContext(), productVitaminEntity, view, "plp");
                } else {
                    globalDispatcher.moveToDetail(view.getContext(), adapter.getId());
                }

                if (loggerLazy != null) {
                    ViewEventLogHelper.logClick(((TrackingLogger) loggerLazy.getValue()), view, finalData.getLogging());
                }
            }
        });


        bindRating(itemViewHolder, data);

        ImageLoader.newRequester()
                .load(data.getIconLabel())
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(itemViewHolder.productImage);

        if (resourceVO != null) {
            bindDeliveryBadge(resourceVO.getDeliveryBadge(), itemViewHolder.deliveryBadge);
        }else{
            itemViewHolder.deliveryBadge.setVisibility(View.GONE);
        }

        // Runs last so the holder is fully bound before it is hidden and animated.
        animateEntrance(itemViewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plp_horizontal_recommend_item_view, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Only positions 0 to 2 animate, each at most once per handler because lastAnimatedPosition
     * only grows; the holder flag stops the same holder from animating again.
     */
    private void animateEntrance(final ItemViewHolder vh, final int position) {
        if (position < 3 && !vh.animated && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            vh.animated = true;
            // Hidden until the posted runnable can place it at the starting pose, so it never
            // flashes in its resting spot.
            vh.itemView.setVisibility(View.INVISIBLE);

            // Posting waits until after layout, when getWidth and getHeight report real sizes.
            vh.itemView.post(new Runnable() {
                @Override
                public void run() {
                    // With the pivot at the bottom-left corner, the card swings down onto its
                    // base.
                    vh.itemView.setPivotX(0);
                    vh.itemView.setPivotY(vh.itemView.getHeight());

                    // Cards at lower positions start further right and earlier. Position 0 begins
                    // two widths away with no delay, position 1 one width away after 50 ms, and
                    // position 2 in place after 100 ms. Each rotates from 45 to 0 degrees over 500
                    // ms.
                    float distance = (2 - position) * vh.itemView.getWidth();
                    int startDelay = position * 50;

                    // The start pose is set by hand so the card already sits there during the
                    // start delay.
                    vh.itemView.setRotation(45);
                    vh.itemView.setTranslationX(distance);

                    PropertyValuesHolder rotation = PropertyValuesHolder.ofFloat("rotation", 45, 0);
                    PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat(("translationX"), distance, 0);

                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(vh.itemView, rotation, translationX);
                    animator.setInterpolator(new FastOutSlowInInterpolator());
                    animator.setDuration(500);
                    animator.setStartDelay(startDelay);
                    animator.start();

                    vh.itemView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void bindRating(ItemViewHolder holder, DisplayItemData displayItemData) {
        String message = displayItemData.getMessage();
        // The message is both the visibility test and the text shown beside the stars.
        if (StringUtil.isNotEmpty(message)) {
            holder.ratingLayout.setVisibility(View.VISIBLE);
            double rating = displayItemData.getRating();

            holder.ratingStarView
                    .setRating(rating)
                    .setRatingType(RatingStarView.RatingType.PRODUCT_CLP)
                    .refresh();

            holder.ratingCount.setText(message);
        }
    }

    //delivery badge
    private void bindDeliveryBadge(ImageVO deliveryBadge, ImageView deliveryBadgeView) {
        // A missing badge, or one with an empty icon URL, leaves the view gone.
        if (deliveryBadge == null) {
            deliveryBadgeView.setVisibility(View.GONE);
            return;
        }

        if (StringUtil.isNotEmpty(deliveryBadge.getIconUrl())) {
            ImageLoader.newRequester()
                    .load(deliveryBadge.getIconUrl())
                    .into(deliveryBadgeView);
            deliveryBadgeView.setVisibility(View.VISIBLE);
        } else {
            deliveryBadgeView.setVisibility(View.GONE);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView productImage;
        private TextView discountedPrice;
        private TextView priceUnit;
        private RatingStarView ratingStarView;
        private TextView ratingCount;
        private LinearLayout ratingLayout;
        private View itemLayout;
        private ImageView deliveryBadge;
        /**
         * Marks that this holder has already played the entrance animation.
         */
        boolean animated;

        ItemViewHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.product_img);
            discountedPrice = itemView.findViewById(R.id.discounted_price);
            priceUnit = itemView.findViewById(R.id.price_unit);
            ratingStarView = itemView.findViewById(R.id.rating_star_view);
            ratingCount = itemView.findViewById(R.id.rating_count);
            ratingLayout = itemView.findViewById(R.id.layout_rating);
            itemLayout = itemView.findViewById(R.id.item_layout);
            deliveryBadge = itemView.findViewById(R.id.delivery_badge);
        }

    }
}
