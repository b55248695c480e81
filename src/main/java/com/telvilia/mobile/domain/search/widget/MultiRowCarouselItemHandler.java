/*
 * Supplies the views of a horizontal product carousel list. createViewHolder inflates one of two
 * row layouts, chosen once by the data type, and bindViewHolder fills a cached ItemViewHolder from
 * the item at the given position. Each bind wraps the raw entity in a DisplayItemData and runs
 * small binders in turn for width, title, image, badges, prices, rating, discount and click
 * handling, all on the same holder. The card width is recomputed on every bind from the size of
 * the shared item list, so every card in one list gets the same width. Most binders skip views the
 * chosen layout lacks, but the rating binder uses its views directly.
 */
package com.telvilia.mobile.domain.search.widget;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

/**
 * ViewHolderHandler for multi-row carousel items.
 * Uses the item_horizontal_multi_row_left or item_horizontal_multi_row_right layout.
 */
public class MultiRowCarouselItemHandler implements ViewHolderHandler {

    /**
     * Backing list, read by position on each bind; its size also decides the card width in
     * computeItemWidth.
     */
    private List<ListItemEntity> items;
    /**
     * Fixed at construction; only MULTI_ROW_RIGHT_PRODUCT_CAROUSEL selects the right-hand row
     * layout, and every other value gets the left one.
     */
    private HorizontalItemType.DataType dataType;
    /**
     * Width in pixels from the last applyItemWidth call; it is overwritten on every bind, so it
     * holds no per-item state.
     */
    private int itemWidth;

    /**
     * Keeps the caller's list reference as is, so later changes to that list show up in binds and
     * in the width rule.
     */
    public MultiRowCarouselItemHandler(@NonNull final List<ListItemEntity> items,
                                       @NonNull final HorizontalItemType.DataType dataType) {
        this.items = items;
        this.dataType = dataType;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType) {
        final int layoutId = dataType == HorizontalItemType.DataType.MULTI_ROW_RIGHT_PRODUCT_CAROUSEL
                ? R.layout.item_horizontal_multi_row_right
                : R.layout.item_horizontal_multi_row_left;
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // still passed so the root's layout params are generated for it, which applyItemWidth
        // relies on.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position must lie within items, or get throws IndexOutOfBoundsException.
        final ListItemEntity entity = items.get(position);
        final DisplayItemData data = new DisplayItemData(entity);
        // The cast assumes the holder came from this handler's createViewHolder; any other
        // ViewHolder type throws ClassCastException.
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;

        applyItemWidth(itemHolder);
        itemHolder.title.setText(data.getTitle());
        loadProductImage(itemHolder, data);
        bindShippingBadge(itemHolder, data);
        bindDeliveryBadge(itemHolder, data);
        bindOriginalPrice(itemHolder, data);
        bindSalesPrice(itemHolder, data);
        bindRating(itemHolder, data);
        bindDiscountBadge(itemHolder, data);
        // Set on each bind so the listener captures this position's entity and data; it replaces
        // any listener left from an earlier bind of the recycled holder.
        setItemClickListener(itemHolder, position, entity, data);
    }

    /**
     * Writes the computed width into the item layout's params. The two casts need item_layout to
     * be a RelativeLayout whose params are RecyclerView.LayoutParams, which holds when it is the
     * inflated row root; otherwise they throw ClassCastException.
     */
    private void applyItemWidth(final ItemViewHolder holder) {
        itemWidth = computeItemWidth();
        RelativeLayout itemLayout = (RelativeLayout) holder.itemLayout;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
        params.width = itemWidth;
        // setLayoutParams is called again so the view requests a new layout with the changed
        // width.
        itemLayout.setLayoutParams(params);
    }

    /**
     * Shows the shared list placeholder until the image arrives and registers the load with
     * LatencyManager under the "srp_carousel" key.
     */
    private void loadProductImage(final ItemViewHolder holder, final DisplayItemData data) {
        ImageLoader.getInstance().load(data.getImageUrl())
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage)
                .into(holder.productImage,
                        LatencyManager.getInstance().createImageLoadListener("srp_carousel", data.getImageUrl(), holder.productImage));
    }

    /**
     * With more than three items the width is 83% of the device width, truncated: 1080 px gives
     * 896. With three or fewer, including an empty list, it is the full width less 32dp: 1080 - 96
     * = 984 when dpToPx(32) returns 96.
     */
    private int computeItemWidth() {
        if (items.size() > 3) {
            return (int) (DeviceInfoSharedPref.getDeviceWidth() * 0.83);
        }
        return DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(32);
    }

    /**
     * Returns early when the layout has no shipping badge view. Otherwise it shows the text and
     * gives the title a 2dp top margin, or hides the badge when the text is empty.
     */
    private void bindShippingBadge(final ItemViewHolder holder, final DisplayItemData data) {
        if (holder.shippingBadge == null) {
            return;
        }
        if (StringUtil.isNotEmpty(data.getShippingBadgeText())) {
            holder.shippingBadge.setText(data.getShippingBadgeText());
            holder.shippingBadge.setVisibility(View.VISIBLE);
            WidgetUtil.setTopMargin(holder.title, WidgetUtil.dpToPx(2));
        } else {
            holder.shippingBadge.setVisibility(View.GONE);
        }
    }

    private void bindDeliveryBadge(final ItemViewHolder holder, final DisplayItemData data) {
        if (holder.deliveryBadgeIcon == null) {
            return;
        }
        if (StringUtil.isNotEmpty(data.getDeliveryBadgeIconUrl())) {
            // Zero width and height make loadBadgeImage keep the icon's layout size. Visibility is
            // set here because that helper only hides views and never shows them.
            loadBadgeImage(holder.deliveryBadgeIcon, data.getDeliveryBadgeIconUrl(), 0, 0);
            holder.deliveryBadgeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.deliveryBadgeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * When an original price exists, shows it struck through and sets the sales price row's top
     * margin to 0dp. Without one, the original price is hidden and the row gets a 2dp top margin
     * instead.
     */
    private void bindOriginalPrice(final ItemViewHolder holder, final DisplayItemData data) {
        if (holder.originalPrice == null) {
            return;
        }
        if (StringUtil.isNotEmpty(data.getOriginalPrice())) {
            holder.originalPrice.setText(data.getOriginalPrice());
            // OR-ing adds strike-through while keeping the view's other paint flags.
            holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPrice.setVisibility(View.VISIBLE);
            WidgetUtil.setTopMargin(holder.salesPriceLayout, WidgetUtil.dpToPx(0));
        } else {
            holder.originalPrice.setVisibility(View.GONE);
            WidgetUtil.setTopMargin(holder.salesPriceLayout, WidgetUtil.dpToPx(2));
        }
    }

    private void bindSalesPrice(final ItemViewHolder holder, final DisplayItemData data) {
        // Both price views must exist. The text is set without checking it, so a recycled holder
        // never keeps the previous item's price.
        if (holder.salesPrice == null || holder.salesPriceUnit == null) {
            return;
        }
        holder.salesPrice.setText(data.getSalesPrice());
        holder.salesPriceUnit.setText(data.getSalesPriceUnit());
    }

    /**
     * The rating row is shown when either the average or the count is enabled, and each part is
     * then toggled on its own: with only the average enabled, the stars show and the count hides.
     * These views are used without null checks, so both row layouts must contain them.
     */
    private void bindRating(final ItemViewHolder holder, final DisplayItemData data) {
        boolean showRatingAverage = data.isRenderingEnabled("ratingAverage", false);
        boolean showRatingCount = data.isRenderingEnabled("ratingCount", false);
        if (!showRatingCount && !showRatingAverage) {
            holder.ratingLayout.setVisibility(View.GONE);
        } else {
            holder.ratingLayout.setVisibility(View.VISIBLE);
            holder.ratingStarView.setVisibility(showRatingAverage ? View.VISIBLE : View.GONE);
            // The stars are configured and updated even when hidden; only their visibility depends
            // on the flag.
            holder.ratingStarView.setType(RatingStarView.RatingType.RATING_12DP)
                    .setFill(data.getRatingAverage())
                    .update();
            holder.ratingCount.setVisibility(showRatingCount ? View.VISIBLE : View.GONE);
            holder.ratingCount.setText(data.getRatingCount());
        }
    }

    /**
     * Needs all three discount views. The badge text is a collection of parts, and an empty
     * collection hides the whole badge layout.
     */
    private void bindDiscountBadge(final ItemViewHolder holder, final DisplayItemData data) {
        if (holder.discountRateLayout == null || holder.discountRate == null || holder.discountRateBg == null) {
            return;
        }
        final ImgBackgroundTextVO discountBadge = data.getDiscountRate();
        if (CollectionUtil.isEmpty(discountBadge.getText())) {
            holder.discountRateLayout.setVisibility(View.GONE);
        } else {
            holder.discountRateLayout.setVisibility(View.VISIBLE);
            // SpannedUtil converts the text parts into a spannable for display.
            holder.discountRate.setText(SpannedUtil.toSpannable(discountBadge.getText()));
            // A missing image gives a null URL and a 0x0 size, so loadBadgeImage hides the
            // background while the text stays shown.
            loadBadgeImage(holder.discountRateBg,
                    discountBadge.getImage() != null ? discountBadge.getImage().getUrl() : null,
                    discountBadge.getImage() != null ? discountBadge.getImage().getWidth() : 0,
                    discountBadge.getImage() != null ? discountBadge.getImage().getHeight() : 0);
        }
    }

    /**
     * Width and height are in dp. When both are positive they are converted and applied: 40x20 dp
     * becomes 120x60 px if dpToPx scales by 3. Zero or negative values keep the layout's size. An
     * empty URL hides the view and skips loading; this version never sets the view visible.
     */
    private void loadBadgeImage(final ImageView imageView, final String url, final int width, final int height) {
        if (StringUtil.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        if (width > 0 && height > 0) {
            final ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Params may be null for a view that has no layout params yet, and the resize is then
            // skipped.
            if (params != null) {
                params.width = WidgetUtil.dpToPx(width);
                params.height = WidgetUtil.dpToPx(height);
                imageView.setLayoutParams(params);
            }
        }
        ImageLoader.getInstance().load(url).into(imageView);
    }

    private void setItemClickListener(final ItemViewHolder holder, final int position,
                                      final ListItemEntity entity, final DisplayItemData data) {
        holder.itemLayout.setOnClickListener(v -> {
            // Only ProductVitaminEntity items open the product detail screen; the click logging
            // below runs for every entity type.
            if (entity instanceof ProductVitaminEntity) {
                // An empty source type is passed on as null rather than as an empty string.
                String callerExtraKey = StringUtil.isNotEmpty(data.getLoggingVO().getSourceType())
                        ? data.getLoggingVO().getSourceType() : null;
                SdpRemoteIntentBuilder.create((ProductVitaminEntity) entity)
                        .sharedView(v).itemPosition(String.valueOf(position + 1))
                        .useTransition(false).sourceType(callerExtraKey).start(v.getContext());
            }
            ComponentLogFacade.sendClickLog(data.getLoggingVO());
            // An Adzerk click is tracked only when the item's logging data carries an Adzerk log.
            if (data.getLoggingVO().getAdzerkLog() != null) {
                AdzerkTrackingLogFacade.trackClick(data.getLoggingVO().getAdzerkLog());
            }
        });
    }

    /**
     * Looks up every child view once per inflated row, so binds avoid repeated findViewById calls.
     * An id missing from the chosen layout leaves its field null.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private View itemLayout;
        private ImageView productImage;
        private TextView title;
        private TextView shippingBadge;
        private ImageView deliveryBadgeIcon;
        private TextView originalPrice;
        private View salesPriceLayout;
        private TextView salesPrice;
        private TextView salesPriceUnit;
        private View ratingLayout;
        private RatingStarView ratingStarView;
        private TextView ratingCount;
        private View discountRateLayout;
        private ImageView discountRateBg;
        private TextView discountRate;

        ItemViewHolder(final View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            productImage = itemView.findViewById(R.id.product_img);
            title = itemView.findViewById(R.id.title);
            shippingBadge = itemView.findViewById(R.id.shipping_badge);
            deliveryBadgeIcon = itemView.findViewById(R.id.delivery_badge_icon);
            originalPrice = itemView.findViewById(R.id.original_price);
            salesPriceLayout = itemView.findViewById(R.id.sales_price_layout);
            salesPrice = itemView.findViewById(R.id.sales_price);
            salesPriceUnit = itemView.findViewById(R.id.sales_price_unit);
            ratingLayout = itemView.findViewById(R.id.layout_rating);
            ratingStarView = itemView.findViewById(R.id.rating_star_view);
            ratingCount = itemView.findViewById(R.id.rating_count);
            discountRateLayout = itemView.findViewById(R.id.discount_rate_layout);
            discountRateBg = itemView.findViewById(R.id.discount_rate_bg);
            discountRate = itemView.findViewById(R.id.discount_rate);
        }
    }
}
