/*
 * Binds product entities into fixed-size cards for a horizontal carousel, in one of three sizes
 * chosen by the DataType. Medium and small each have their own layout, width fraction, text height
 * and star size, and every other type falls back to large. On each bind, the card width is
 * recomputed from the device width, the product image is made square at that width, and the card
 * height is that width plus a fixed text-area height. Each badge or price bind shows or hides its
 * view and resets the top margin of the view below it. A click opens the product detail screen for
 * product entities and sends click logs for every entity.
 */
package com.telvilia.mobile.domain.search.widget;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class BasicCarouselItemHandlerV2 implements ViewHolderHandler {

    /**
     * Holds the card's views, looked up once per inflated card. findViewById gives null for an id
     * that a layout lacks. The bind methods null-check the badge, price and discount views, but
     * not the item layout, image, title or rating views.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder{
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
        private ImageView discountRateBackground;
        private TextView discountRate;

        ItemViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.item_layout);
            productImage = (ImageView) view.findViewById(R.id.product_img);
            title = (TextView) view.findViewById(R.id.title);
            shippingBadge = (TextView) view.findViewById(R.id.shipping_badge);
            deliveryBadgeIcon = (ImageView) view.findViewById(R.id.delivery_badge_icon);
            originalPrice = (TextView) view.findViewById(R.id.original_price);
            salesPriceLayout = view.findViewById(R.id.sales_price_layout);
            salesPrice = (TextView) view.findViewById(R.id.sales_price);
            salesPriceUnit = (TextView) view.findViewById(R.id.sales_price_unit);
            ratingLayout = view.findViewById(R.id.layout_rating);
            ratingStarView = (RatingStarView) view.findViewById(R.id.rating_star_view);
            ratingCount = (TextView) view.findViewById(R.id.rating_count);
            discountRateLayout = view.findViewById(R.id.discount_rate_layout);
            discountRateBackground = (ImageView) view.findViewById(R.id.discount_rate_bg);
            discountRate = (TextView) view.findViewById(R.id.discount_rate);
        }

    }

    /**
     * Written by applyCarouselWidth and read by applyCarouselHeight, so within a bind the width
     * must be applied first.
     */
    private int carouselWidth;

    /**
     * Text-area heights in dp, added below the square image for large, medium and small cards.
     */
    private final int largeHeightDp = 130;
    private final int mediumHeightDp = 126;
    private final int smallHeightDp = 118;

    private List<ListItemEntity> items;
    /**
     * Compared only against the medium and small values; any other value, null included, gets the
     * large behavior.
     */
    private HorizontalItemType.DataType dataType;

    public BasicCarouselItemHandlerV2(List<ListItemEntity> items, HorizontalItemType.DataType dataType) {
        this.items = items;
        this.dataType = dataType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Large is the default layout; only the medium and small types replace it.
        int layoutRes = R.layout.item_horizontal_basic_large;
        if(dataType == HorizontalItemType.DataType.BASIC_MEDIUM_PRODUCT_CAROUSEL) {
            layoutRes = R.layout.item_horizontal_basic_medium;
        } else if(dataType == HorizontalItemType.DataType.BASIC_SMALL_PRODUCT_CAROUSEL) {
            layoutRes = R.layout.item_horizontal_basic_small;
        }
        final View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position indexes straight into items, so the list must stay in step with the
        // adapter's item count.
        final ListItemEntity entity = items.get(position);
        final DisplayItemData displayItemData = new DisplayItemData(entity);
        final ItemViewHolder vh = (ItemViewHolder) holder;

        // Width before height: applyCarouselHeight adds its text height to the carouselWidth that
        // applyCarouselWidth just stored.
        applyCarouselWidth(vh);
        applyCarouselHeight(vh);

        vh.title.setText(displayItemData.getTitle());
        loadImage(vh, displayItemData);
        // Each of these binds sets the top margin of a neighbouring view: the shipping badge sets
        // the title's margin, the delivery badge sets the rating layout's margin and the original
        // price sets the sales price layout's margin. Each sets that margin in both of its
        // branches, so a recycled card does not keep the previous item's spacing.
        bindShippingBadge(vh, displayItemData);
        bindDeliveryBadge(vh, displayItemData);
        bindOriginalPrice(vh, displayItemData);
        bindSalesPrice(vh, displayItemData);
        bindRating(vh, displayItemData);
        bindDiscountRate(vh, displayItemData);

        bindClickListener(vh, position, entity, displayItemData);
    }

    private void loadImage(ItemViewHolder vh, DisplayItemData data) {
        // Shows the list loading placeholder until the image arrives, and reports the load to
        // LatencyManager under the srp_carousel key.
        ImageLoader.get().load(data.getImageUrl())
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage)
                .into(vh.productImage, LatencyManager.getInstance().trackImageLoad("srp_carousel", data.getImageUrl(), vh.productImage));
    }

    private void applyCarouselWidth(ItemViewHolder vh) {
        // Recomputed on every bind even though it depends only on the device width and dataType.
        carouselWidth = computeCarouselWidth();
        LinearLayout layout = (LinearLayout) vh.itemLayout;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
        layoutParams.width = carouselWidth;
        layout.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams imageParams = vh.productImage.getLayoutParams();
        // The image is square, with the same side as the card width.
        imageParams.width = imageParams.height = carouselWidth;
        vh.productImage.setLayoutParams(imageParams);
    }

    /**
     * A truncated fraction of the device width. At a 1080 px device width, a medium card gets 432
     * px, a small card 302 px (from 302.4) and a large card 475 px (from 475.2).
     */
    private int computeCarouselWidth() {
        int carouselWidth;
        if(dataType == HorizontalItemType.DataType.BASIC_MEDIUM_PRODUCT_CAROUSEL) {
            carouselWidth = (int) (DeviceInfoSharedPref.getDeviceWidth() * 0.4);
        } else if(dataType == HorizontalItemType.DataType.BASIC_SMALL_PRODUCT_CAROUSEL){
            carouselWidth = (int) (DeviceInfoSharedPref.getDeviceWidth() * 0.28);
        } else {
            carouselWidth = (int) (DeviceInfoSharedPref.getDeviceWidth() * 0.44);
        }
        return carouselWidth;
    }

    /**
     * Starts from the large text height, and the medium and small types overwrite it. For example,
     * a medium card 432 px wide ends up 432 px plus 126 dp, converted to pixels, tall.
     */
    private void applyCarouselHeight(ItemViewHolder vh) {
        // Square image plus the text area below it
        int carouselHeight = carouselWidth + WidgetUtil.dpToPx(largeHeightDp);
        if(dataType == HorizontalItemType.DataType.BASIC_MEDIUM_PRODUCT_CAROUSEL) {
            carouselHeight = carouselWidth + WidgetUtil.dpToPx(mediumHeightDp);
        } else if(dataType == HorizontalItemType.DataType.BASIC_SMALL_PRODUCT_CAROUSEL) {
            carouselHeight = carouselWidth + WidgetUtil.dpToPx(smallHeightDp);
        }

        LinearLayout layout = (LinearLayout) vh.itemLayout;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
        layoutParams.height = carouselHeight;
        layout.setLayoutParams(layoutParams);
    }

    private void bindOriginalPrice(ItemViewHolder vh, DisplayItemData displayItemData) {
        // Layouts without an original price view skip this bind entirely, including its margin
        // change.
        if(vh.originalPrice == null) {
            return;
        }
        if (StringUtil.isNotEmpty(displayItemData.getOriginalPrice())) {
            vh.originalPrice.setText(displayItemData.getOriginalPrice());
            // The strike-through flag is ORed into the existing paint flags, so other flags are
            // kept.
            vh.originalPrice.setPaintFlags(vh.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            vh.originalPrice.setVisibility(View.VISIBLE);

            // With the struck-through price above it, the sales price sits flush at 0 dp.
            WidgetUtil.setTopMargin(vh.salesPriceLayout, WidgetUtil.dpToPx(0));
        } else {
            vh.originalPrice.setVisibility(View.GONE);

            // Without an original price, the sales price gets a 4 dp gap above it, or 2 dp on
            // small cards.
            int marginTop = 4;
            if(dataType == HorizontalItemType.DataType.BASIC_SMALL_PRODUCT_CAROUSEL) {
                marginTop = 2;
            }

            WidgetUtil.setTopMargin(vh.salesPriceLayout, WidgetUtil.dpToPx(marginTop));
        }
    }

    private void bindSalesPrice(ItemViewHolder vh, DisplayItemData displayItemData) {
        if(vh.salesPrice == null || vh.salesPriceUnit == null) {
            return;
        }
        // Both texts are set as given, with no visibility change, whatever the item data holds.
        vh.salesPrice.setText(displayItemData.getSalesPrice());
        vh.salesPriceUnit.setText(displayItemData.getSalesPriceUnit());
    }

    private void bindShippingBadge(ItemViewHolder vh, DisplayItemData displayItemData) {
        if (vh.shippingBadge == null) {
            return;
        }
        // The title's top margin is 4 dp under a badge (1 dp on small cards) and 8 dp without one
        // (5 dp on small cards).
        if (StringUtil.isNotEmpty(displayItemData.getShippingBadgeText())) {
            vh.shippingBadge.setText(displayItemData.getShippingBadgeText());
            vh.shippingBadge.setVisibility(View.VISIBLE);

            int marginTop = 4;
            if(dataType == HorizontalItemType.DataType.BASIC_SMALL_PRODUCT_CAROUSEL) {
                marginTop = 1;
            }

            WidgetUtil.setTopMargin(vh.title, WidgetUtil.dpToPx(marginTop));
        } else {
            vh.shippingBadge.setVisibility(View.GONE);

            int marginTop = 8;
            if(dataType == HorizontalItemType.DataType.BASIC_SMALL_PRODUCT_CAROUSEL) {
                marginTop = 5;
            }

            WidgetUtil.setTopMargin(vh.title, WidgetUtil.dpToPx(marginTop));
        }
    }

    private void bindDeliveryBadge(ItemViewHolder vh, DisplayItemData displayItemData) {
        if(vh.deliveryBadgeIcon == null) {
            return;
        }
        if (StringUtil.isNotEmpty(displayItemData.getDeliveryBadgeIconUrl())) {
            // A width and height of 0 make loadBadgeImage keep the icon's layout size and only
            // load the image.
            loadBadgeImage(vh.deliveryBadgeIcon, displayItemData.getDeliveryBadgeIconUrl(), 0, 0);

            vh.deliveryBadgeIcon.setVisibility(View.VISIBLE);

            // The rating layout's top margin is 4 dp below a delivery badge; without one it is 6
            // dp, or 4 dp on small cards.
            WidgetUtil.setTopMargin(vh.ratingLayout, WidgetUtil.dpToPx(4));
        } else {
            vh.deliveryBadgeIcon.setVisibility(View.GONE);

            int marginTop = 6;
            if(dataType == HorizontalItemType.DataType.BASIC_SMALL_PRODUCT_CAROUSEL) {
                marginTop = 4;
            }

            WidgetUtil.setTopMargin(vh.ratingLayout, WidgetUtil.dpToPx(marginTop));
        }
    }

    private void bindRating(ItemViewHolder vh, DisplayItemData displayItemData) {
        // The stars and the count each show only when DisplayItemData reports that field visible.
        boolean visibleRating = displayItemData.isFieldVisible("ratingAverage", false);
        boolean visibleRatingCount = displayItemData.isFieldVisible("ratingCount", false);

        // The whole rating row is hidden only when neither part is visible; otherwise each part
        // toggles on its own.
        if (!visibleRatingCount && !visibleRating) {
            vh.ratingLayout.setVisibility(View.GONE);
        } else {
            vh.ratingLayout.setVisibility(View.VISIBLE);
            vh.ratingStarView.setVisibility(visibleRating ? View.VISIBLE : View.GONE);

            // The star size follows the card size: 16 dp for large, 14 dp for medium and 12 dp for
            // small.
            RatingStarView.RatingType ratingType = RatingStarView.RatingType.RATING_16DP;
            if(dataType == HorizontalItemType.DataType.BASIC_MEDIUM_PRODUCT_CAROUSEL) {
                ratingType = RatingStarView.RatingType.RATING_14DP;
            } else if(dataType == HorizontalItemType.DataType.BASIC_SMALL_PRODUCT_CAROUSEL) {
                ratingType = RatingStarView.RatingType.RATING_12DP;
            }
            vh.ratingStarView.setType(ratingType)
                    .setFill(displayItemData.getRatingAverage())
                    .update();

            vh.ratingCount.setVisibility(visibleRatingCount ? View.VISIBLE : View.GONE);
            // The count text is set even when the count view is hidden.
            vh.ratingCount.setText(displayItemData.getRatingCountText());
        }
    }

    private void bindDiscountRate(ItemViewHolder vh, DisplayItemData displayItemData){
        if(vh.discountRateLayout == null || vh.discountRate == null || vh.discountRateBackground == null) {
            return;
        }
        ImgBackgroundTextVO discountRate = displayItemData.getDiscountRate();
        // The discount text is a collection of parts. When it is empty the badge is hidden;
        // otherwise the parts are turned into one spanned string.
        if( CollectionUtil.isEmpty(discountRate.getText())) {
            vh.discountRateLayout.setVisibility(View.GONE);
        }else{
            vh.discountRateLayout.setVisibility(View.VISIBLE);
            vh.discountRate.setText(SpannedUtil.toSpanned(discountRate.getText()));

            // With no image, a null URL makes loadBadgeImage hide the background. The size values
            // fall back to 0, which leaves the layout size untouched.
            loadBadgeImage(vh.discountRateBackground, discountRate.getImage() == null ? null : discountRate.getImage().getUrl(),
                    discountRate.getImage() == null ? 0 : discountRate.getImage().getWidth(),
                    discountRate.getImage() == null ? 0 : discountRate.getImage().getHeight());
        }
    }

    /**
     * An empty URL hides the view and returns. Otherwise the view is resized only when both sizes
     * are positive and it has layout params, with the sizes converted from dp to px before the
     * image is loaded. It never sets the view visible; bindDeliveryBadge does that itself after
     * the call.
     */
    private void loadBadgeImage(ImageView imageView, String url, int width, int height) {
        if (StringUtil.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }

        if(width > 0 && height > 0) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if(layoutParams != null) {
                layoutParams.width = WidgetUtil.dpToPx(width);
                layoutParams.height = WidgetUtil.dpToPx(height);
                imageView.setLayoutParams(layoutParams);
            }
        }

        ImageLoader.get().load(url).into(imageView);
    }

    private void bindClickListener(ItemViewHolder vh, final int position, final ListItemEntity entity, final DisplayItemData displayItemData) {
        // The listener captures this bind's entity, data and position, and each rebind replaces
        // it.
        vh.itemLayout.setOnClickListener(view -> onItemClicked(entity, displayItemData, position, view));
    }

    /**
     * Only ProductVitaminEntity items open the product detail screen, but click logs are sent for
     * every entity. The logging VO is dereferenced without a null check.
     */
    private static void onItemClicked(final ListItemEntity entity, DisplayItemData displayItemData, final int position, View view) {
        if (entity instanceof ProductVitaminEntity) {
            final String sourceType =
                    StringUtil.isNotEmpty(displayItemData.getLoggingVO().getSourceType()) ? displayItemData
                            .getLoggingVO().getSourceType() : null;
            // The item position is passed 1-based, and an empty source type is sent as null.
            final SdpRemoteIntentBuilder builder = SdpRemoteIntentBuilder.create((ProductVitaminEntity)entity)
                    .withView(view)
                    .withItemPosition(String.valueOf(position + 1))
                    .withAnimation(false)
                    .withSourceType(sourceType);

            builder.start(view.getContext());
        }

        ComponentLogFacade.sendClickLog(displayItemData.getLoggingVO());
        // The ad tracking click log goes out only when the logging VO carries one.
        if (displayItemData.getLoggingVO().getAdzerkLog() != null) {
            AdzerkTrackingLogFacade.sendClickLog(displayItemData.getLoggingVO().getAdzerkLog());
        }
    }
}
