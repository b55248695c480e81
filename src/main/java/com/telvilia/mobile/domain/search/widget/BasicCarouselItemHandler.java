/*
 * Binds list entities into fixed-size cards of a horizontal RecyclerView carousel.
 * createViewHolder inflates the card layout, and ItemViewHolder caches its views. bindViewHolder
 * wraps the entity at the position in a DisplayItemData, sizes the card, runs one binder per part
 * of the card, then sets the click listener. A card is 44% of the device width wide, the product
 * image is a square of that width, and the card height adds a fixed 130dp, so width must be
 * computed before height. Binders for @Nullable views return early when findViewById found none.
 */
package com.telvilia.mobile.domain.search.widget;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class BasicCarouselItemHandler implements ViewHolderHandler {

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private View itemLayout;

        @NonNull
        private ImageView productImage;

        @NonNull
        private TextView title;

        @Nullable
        private TextView shippingBadge;

        @Nullable
        private ImageView deliveryBadgeIcon;

        @Nullable
        private TextView originalPrice;

        @Nullable
        private View salesPriceLayout;

        @Nullable
        private TextView salesPrice;

        @Nullable
        private TextView salesPriceUnit;

        @NonNull
        private View ratingLayout;

        @NonNull
        private RatingStarView ratingStarView;

        @NonNull
        private TextView ratingCount;

        @Nullable
        private View discountRateLayout;

        @Nullable
        private ImageView discountRateBg;

        @Nullable
        private TextView discountRate;

        ItemViewHolder(View view) {
            super(view);
            this.itemLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.item_layout);
            this.productImage = view.findViewById(com.telvilia.mobile.domain.search.R.id.product_img);
            this.title = view.findViewById(com.telvilia.mobile.domain.search.R.id.title);
            this.shippingBadge = view.findViewById(com.telvilia.mobile.domain.search.R.id.shipping_badge);
            this.deliveryBadgeIcon = view.findViewById(com.telvilia.mobile.domain.search.R.id.delivery_badge_icon);
            this.originalPrice = view.findViewById(com.telvilia.mobile.domain.search.R.id.original_price);
            this.salesPriceLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.sales_price_layout);
            this.salesPrice = view.findViewById(com.telvilia.mobile.domain.search.R.id.sales_price);
            this.salesPriceUnit = view.findViewById(com.telvilia.mobile.domain.search.R.id.sales_price_unit);
            this.ratingLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.layout_rating);
            this.ratingStarView = view.findViewById(com.telvilia.mobile.domain.search.R.id.rating_star_view);
            this.ratingCount = view.findViewById(com.telvilia.mobile.domain.search.R.id.rating_count);
            this.discountRateLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.discount_rate_layout);
            this.discountRateBg = view.findViewById(com.telvilia.mobile.domain.search.R.id.discount_rate_bg);
            this.discountRate = view.findViewById(com.telvilia.mobile.domain.search.R.id.discount_rate);
        }
    }

    /**
     * Pixel width of the card and side of the square image. applyItemWidth sets it on each bind
     * and applyItemHeight reads it right after, so the two calls must keep their order.
     */
    private int imageSize;
    private List<CommonListEntity> entities;
    @Nullable
    private ViewEventSender eventSender;
    /**
     * Fixed part of the card height, in dp, added to the image size.
     */
    private final int baseHeight = 130;

    public BasicCarouselItemHandler(List<CommonListEntity> entities, @Nullable ViewEventSender eventSender) {
        this.entities = entities;
        this.eventSender = eventSender;
    }

    private int getItemWidth() {
        // Example: a device width of 1080 gives (int)(1080 * 0.44) = 475; the cast drops the
        // fraction.
        return (int) (DeviceInfoSharedPref.getDeviceWidth() * 0.44);
    }

    /**
     * Only ProductVitaminEntity opens the detail screen. The rank is the 1-based position (pos 0
     * gives "1"), and an empty source type is passed as null. The click event is logged for every
     * entity type.
     */
    private void handleItemClick(CommonListEntity entity, DisplayItemData productDisplayItemData, int pos, View view) {
        if (entity instanceof ProductVitaminEntity) {
            ProductVitaminEntity theEntity = (ProductVitaminEntity) entity;
            String sourceType = StringUtil.isNotEmpty(productDisplayItemData.getLoggingVO().getSourceType()) ? productDisplayItemData.getLoggingVO().getSourceType() : null;
            SdpRemoteIntentBuilder.fromEntity(theEntity).anchorView(view).rank(String.valueOf(pos + 1)).withTransition(false).sourceType(sourceType).start(view.getContext());
        }

        ViewEventLogHelper.sendClickEvent(eventSender, view, productDisplayItemData.getLoggingVO());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // An entity that is not a ProductBaseEntity is bound from an empty map. Its card still
        // runs every binder, just without product data.
        CommonListEntity entity = entities.get(pos);
        DisplayItemData productDisplayItemData;
        if (entity instanceof ProductBaseEntity) {
            productDisplayItemData = new DisplayItemData((ProductBaseEntity) entity);
        } else {
            productDisplayItemData = new DisplayItemData(new HashMap<>());
        }
        ItemViewHolder h = (ItemViewHolder) holder;
        // Width must come first because it sets imageSize, which the height step adds to.
        applyItemWidth(h);
        applyItemHeight(h);
        h.title.setText(productDisplayItemData.getTitle());
        bindProductImage(h, productDisplayItemData);
        bindShippingBadge(h, productDisplayItemData);
        bindDeliveryBadge(h, productDisplayItemData);
        bindOriginalPrice(h, productDisplayItemData);
        bindSalesPrice(h, productDisplayItemData);
        bindRating(h, productDisplayItemData);
        bindBackgroundBadge(h, productDisplayItemData);
        // The listener is replaced on every bind, so a recycled card acts on the entity and
        // position of its latest bind.
        bindClickListener(h, pos, entity, productDisplayItemData);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.telvilia.mobile.domain.search.R.layout.item_horizontal_basic_large, parent, false);
        return new ItemViewHolder(view);
    }

    private void bindClickListener(ItemViewHolder h, int pos, CommonListEntity entity, DisplayItemData productDisplayItemData) {
        h.itemLayout.setOnClickListener(v -> handleItemClick(entity, productDisplayItemData, pos, v));
    }

    private void bindDeliveryBadge(ItemViewHolder h, DisplayItemData productDisplayItemData) {
        if (h.deliveryBadgeIcon == null) {
            return;
        }
        // A shown badge puts the rating row 4dp below it; a hidden one puts it 6dp below.
        if (StringUtil.isNotEmpty(productDisplayItemData.getDeliveryBadgeUrl())) {
            // 서버가 내려주는 url로 이미지 획득
            bindImage(h.deliveryBadgeIcon, productDisplayItemData.getDeliveryBadgeUrl(), 0, 0);
            h.deliveryBadgeIcon.setVisibility(View.VISIBLE);
            WidgetUtil.setTopMargin(h.ratingLayout,
                    Dp.toPx(h.ratingLayout, 4));
        } else {
            h.deliveryBadgeIcon.setVisibility(View.GONE);
            WidgetUtil.setTopMargin(h.ratingLayout,
                    Dp.toPx(h.ratingLayout, 6));
        }
    }

    private void bindBackgroundBadge(ItemViewHolder h, DisplayItemData productDisplayItemData) {
        // All three discount views must exist. The badge shows when its text list is non-empty.
        // Its background image is sized from the image's width and height in dp. With no image,
        // bindImage hides only the background and the text stays.
        if (h.discountRateLayout == null || h.discountRate == null || h.discountRateBg == null) {
            return;
        }
        ImgBackgroundTextVO item = productDisplayItemData.getDiscountRateBadge();
        if (CollectionUtil.isEmpty(item.getText())) {
            h.discountRateLayout.setVisibility(View.GONE);
        } else {
            h.discountRateLayout.setVisibility(View.VISIBLE);
            h.discountRate.setText(SpannedUtil.toSpanned(item.getText()));
            String url = item.getImage() == null ? null : item.getImage().getUrl();
            int w = item.getImage() == null ? 0 : item.getImage().getWidth();
            int h_ = item.getImage() == null ? 0 : item.getImage().getHeight();
            bindImage(h.discountRateBg, url, w, h_);
        }
    }

    /**
     * An empty url hides the view; otherwise this method only loads the image and never makes the
     * view visible. Sizes convert from dp and apply only when both are positive, so passing 0
     * keeps the view's current layout size.
     */
    private void bindImage(@NonNull ImageView iv, @Nullable String url, int w, int h) {
        if (StringUtil.isEmpty(url)) {
            iv.setVisibility(View.GONE);
        } else {
            if (w > 0 && h > 0) {
                final ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = Dp.toPx(iv, w);
                    layoutParams.height = Dp.toPx(iv, h);
                    iv.setLayoutParams(layoutParams);
                }
            }

            ImageLoader.getInstance().load(url).into(iv);
        }
    }

    private void applyItemHeight(ItemViewHolder h) {
        // 아이템 전체 높이는 이미지 크기에 고정 높이를 더한 값
        int itemTotalHeight = this.imageSize + Dp.toPx(h.itemLayout, baseHeight);
        LinearLayout itemView = (LinearLayout) h.itemLayout;
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.height = itemTotalHeight;
        itemView.setLayoutParams(lp);
    }

    private void applyItemWidth(ItemViewHolder h) {
        // The card and its image share this width, and giving the image the same height makes it
        // square.
        this.imageSize = getItemWidth();
        LinearLayout itemView = (LinearLayout) h.itemLayout;
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.width = this.imageSize;
        itemView.setLayoutParams(lp);

        ViewGroup.LayoutParams imageLp = h.productImage.getLayoutParams();
        imageLp.width = imageLp.height = this.imageSize;
        h.productImage.setLayoutParams(imageLp);
    }

    private void bindOriginalPrice(ItemViewHolder h, DisplayItemData productDisplayItemData) {
        if (h.originalPrice == null) {
            return;
        }
        if (StringUtil.isNotEmpty(productDisplayItemData.getOriginalPrice())) {
            h.originalPrice.setText(productDisplayItemData.getOriginalPrice());
            // The strike-through flag is OR'd into the existing flags, so other paint flags are
            // kept. With an original price the sales price sits directly under it; without one, a
            // 4dp top margin takes its place.
            h.originalPrice.setPaintFlags(h.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            h.originalPrice.setVisibility(View.VISIBLE);
            WidgetUtil.setTopMargin(h.salesPriceLayout, Dp.toPx(h.salesPriceLayout, 0));
        } else {
            h.originalPrice.setVisibility(View.GONE);
            WidgetUtil.setTopMargin(h.salesPriceLayout, Dp.toPx(h.salesPriceLayout, 4));
        }
    }

    private void bindProductImage(ItemViewHolder h, DisplayItemData productDisplayItemData) {
        // The placeholder shows until the image loads. The listener from LatencyManager is tagged
        // srp_carousel together with the image url.
        ImageLoader.getInstance().load(productDisplayItemData.getImageUrl())
                .placeholder(R.drawable.list_loadingimage_hc)
                .display(h.productImage, LatencyManager.getInstance().createImageListener("srp_carousel", productDisplayItemData.getImageUrl(), h.productImage));
    }

    private void bindRating(ItemViewHolder h, @NonNull DisplayItemData productDisplayItemData) {
        // Visibility rests on the data's 'ratingCount' and 'ratingAverage' boolean flags, not on
        // the values themselves. The row shows if either flag is true. Stars and count each show
        // only for their own flag, though both are filled either way.
        boolean hasRatingCount = productDisplayItemData.getBoolean("ratingCount", false);
        boolean hasRatingAverage = productDisplayItemData.getBoolean("ratingAverage", false);

        if ((hasRatingCount || hasRatingAverage)) {
            h.ratingLayout.setVisibility(View.VISIBLE);
            h.ratingStarView.setVisibility(hasRatingAverage ? View.VISIBLE : View.GONE);
            h.ratingStarView.ratingType(RatingStarView.RatingType.RATING_16DP).rating(productDisplayItemData.getRatingAverage()).apply();
            h.ratingCount.setVisibility(hasRatingCount ? View.VISIBLE : View.GONE);
            h.ratingCount.setText(productDisplayItemData.getRatingCountText());
        } else {
            h.ratingLayout.setVisibility(View.GONE);
        }
    }

    private void bindSalesPrice(ItemViewHolder h, DisplayItemData productDisplayItemData) {
        // Both text views must exist. Text is set without any visibility change, so these views
        // keep whatever visibility the layout gives them.
        if (h.salesPrice == null || h.salesPriceUnit == null) {
            return;
        }
        h.salesPrice.setText(productDisplayItemData.getSalesPrice());
        h.salesPriceUnit.setText(productDisplayItemData.getSalesPriceUnit());
    }

    private void bindShippingBadge(ItemViewHolder h, DisplayItemData productDisplayItemData) {
        if (h.shippingBadge == null) {
            return;
        }

        // The title keeps a 4dp top margin whether or not the badge shows; only the badge's text
        // and visibility change.
        if (StringUtil.isNotEmpty(productDisplayItemData.getShippingBadgeText())) {
            h.shippingBadge.setText(productDisplayItemData.getShippingBadgeText());
            h.shippingBadge.setVisibility(View.VISIBLE);
            WidgetUtil.setTopMargin(h.title, Dp.toPx(h.title, 4));
        } else {
            h.shippingBadge.setVisibility(View.GONE);
            WidgetUtil.setTopMargin(h.title, Dp.toPx(h.title, 4));
        }
    }
}
