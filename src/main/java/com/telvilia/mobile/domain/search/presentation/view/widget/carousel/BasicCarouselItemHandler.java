/*
 * Binds entries from a shared list into fixed-width product cards inflated from one layout and
 * held by a RecyclerView. bindViewHolder turns each entry into a DisplayItemData, then sizes the
 * card and fills its title, image, caption, badge, prices, rating and discount views, and finally
 * wires the click. Card width is recomputed from the screen width on every bind and kept in the
 * itemWidth field, which applyHeight reads next, so applyWidth must run first. A click opens the
 * product screen for vitamin product entries and, when a tracking logger was supplied, logs the
 * click.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

/**
 * Supplies create and bind steps for one card type; the list passed in is read by adapter position
 * and not copied here.
 */
public class BasicCarouselItemHandler implements ViewHolderHandler {
    private final int minHeightDp = 130;
    /**
     * Entries are cast to CommonListEntity at bind time, so every element must be one or the cast
     * fails.
     */
    private List items;
    /**
     * May be null; when it is, clicks still open the product screen but no click event is logged.
     */
    private final Lazy trackingLoggerLazy;
    /**
     * Pixel width of the current card, written by applyWidth and read straight after by
     * applyHeight within the same bind.
     */
    private int itemWidth;

    public BasicCarouselItemHandler(List list, Lazy lazy) {
        this.items = list;
        this.trackingLoggerLazy = lazy;
    }

    /**
     * Takes 44% of the screen width and truncates toward zero, e.g. a 1080 px screen gives 475.2,
     * so 475 px.
     */
    private int computeItemWidth(Context context) {
        return (int) (DisplayMetricsProvider.INSTANCE.getScreenWidth(context) * 0.44d);
    }

    /**
     * The position argument is the adapter index captured when the card was bound, so rank is
     * reported one-based.
     */
    private void onItemClick(CommonListEntity commonListEntity, DisplayItemData displayItemData, int i, View view) {
        // Only vitamin entries start the product screen; other entity types fall through to
        // logging only. An empty source type is passed as null rather than as an empty string.
        if (commonListEntity instanceof ProductVitaminEntity) {
            ((SdpEntryPoint) EntryPointAccessors.fromApplication(view.getContext(), SdpEntryPoint.class)).getSdpRemoteIntentBuilder().from((ProductVitaminEntity) commonListEntity).setClickedView(view).setRank(String.valueOf(i + 1)).setHighQuality(false).setSourceType(StringUtil.isNotEmpty(displayItemData.getLogging().getSourceType()) ? displayItemData.getLogging().getSourceType() : null).start(view.getContext());
        }
        // Runs for every entity type, after any navigation, and only resolves the logger on the
        // first click if the Lazy defers creation.
        Lazy lazy = this.trackingLoggerLazy;
        if (lazy != null) {
            ViewEventLogHelper.logClick((TrackingLogger) lazy.getValue(), view, displayItemData.getLogging());
        }
    }

    /**
     * Empty URLs hide the image (8 is GONE) and load nothing. Width and height are dp values and
     * resize the view only when both are positive and layout params exist; otherwise the view
     * keeps its layout size.
     */
    private void loadImage(ImageView imageView, String str, int i, int i2) {
        if (StringUtil.isEmpty(str)) {
            imageView.setVisibility(8);
            return;
        }
        if (i > 0 && i2 > 0) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = Dp.viewToPixels(imageView, i);
                layoutParams.height = Dp.viewToPixels(imageView, i2);
                imageView.setLayoutParams(layoutParams);
            }
        }
        ImageLoader.get().load(str).into(imageView);
    }

    /**
     * The listener captures this bind's position, entity and data, so a recycled card gets a fresh
     * listener on each bind.
     */
    private void bindClick(ItemViewHolder itemViewHolder, final int i, final CommonListEntity commonListEntity, final DisplayItemData displayItemData) {
        ClickHookDispatcher.setOnClickListener(ItemViewHolder.itemLayout(itemViewHolder), view -> onItemClick(commonListEntity, displayItemData, i, view));
    }

    /**
     * Skips silently when the layout has no badge icon view. The badge's presence also moves the
     * rating row: 4 dp top margin with the badge, 6 dp without.
     */
    private void bindBadge(ItemViewHolder itemViewHolder, DisplayItemData displayItemData) {
        if (ItemViewHolder.deliveryBadgeIcon(itemViewHolder) == null) {
            return;
        }
        if (StringUtil.isNotEmpty(displayItemData.getTagType2())) {
            // Passing 0 for both sizes keeps the icon's layout dimensions.
            loadImage(ItemViewHolder.deliveryBadgeIcon(itemViewHolder), displayItemData.getTagType2(), 0, 0);
            ItemViewHolder.deliveryBadgeIcon(itemViewHolder).setVisibility(0);
            WidgetUtil.setTopMargin(ItemViewHolder.ratingLayout(itemViewHolder), Dp.viewToPixels(ItemViewHolder.ratingLayout(itemViewHolder), 4));
        } else {
            ItemViewHolder.deliveryBadgeIcon(itemViewHolder).setVisibility(8);
            WidgetUtil.setTopMargin(ItemViewHolder.ratingLayout(itemViewHolder), Dp.viewToPixels(ItemViewHolder.ratingLayout(itemViewHolder), 6));
        }
    }

    /**
     * All three discount views must exist, otherwise the whole discount block is left untouched.
     */
    private void bindDiscount(ItemViewHolder itemViewHolder, DisplayItemData displayItemData) {
        if (ItemViewHolder.discountRateLayout(itemViewHolder) == null || ItemViewHolder.discountRate(itemViewHolder) == null || ItemViewHolder.discountRateBg(itemViewHolder) == null) {
            return;
        }
        ImgBackgroundTextVO backgroundText = displayItemData.getBackgroundText();
        // An empty text list hides the block and skips loading the background image.
        if (CollectionUtil.isEmpty(backgroundText.getText())) {
            ItemViewHolder.discountRateLayout(itemViewHolder).setVisibility(8);
            return;
        }
        ItemViewHolder.discountRateLayout(itemViewHolder).setVisibility(0);
        ItemViewHolder.discountRate(itemViewHolder).setText(SpannedUtil.buildSpannableList(ItemViewHolder.discountRate(itemViewHolder).getContext(), backgroundText.getText()));
        // Each of URL, width and height falls back separately when the image object is null: null
        // URL hides the background, and 0 sizes keep its layout size.
        loadImage(ItemViewHolder.discountRateBg(itemViewHolder), backgroundText.getImage() == null ? null : backgroundText.getImage().getUrl(), backgroundText.getImage() == null ? 0 : backgroundText.getImage().getWidth(), backgroundText.getImage() != null ? backgroundText.getImage().getHeight() : 0);
    }

    /**
     * Sets a minimum height of card width plus 130 dp while leaving the height itself as wrap
     * content, e.g. 475 px plus 390 px at a 3x density gives 865 px minimum. Relies on itemWidth
     * already set by applyWidth.
     */
    private void applyHeight(ItemViewHolder itemViewHolder) {
        int i = itemWidth + Dp.viewToPixels(ItemViewHolder.itemLayout(itemViewHolder), 130);
        LinearLayout linearLayoutItemLayout = (LinearLayout) ItemViewHolder.itemLayout(itemViewHolder);
        // The card root must be a LinearLayout whose params are RecyclerView params, which holds
        // because it is the inflated item view added to the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayoutItemLayout.getLayoutParams();
        linearLayoutItemLayout.setMinimumHeight(i);
        // -2 is WRAP_CONTENT, so taller content can grow past the minimum.
        layoutParams.height = -2;
        linearLayoutItemLayout.setLayoutParams(layoutParams);
    }

    /**
     * Recomputed on every bind, so a screen width change after rotation is picked up by the next
     * bound card.
     */
    private void applyWidth(ItemViewHolder itemViewHolder) {
        this.itemWidth = computeItemWidth(itemViewHolder.itemView.getContext());
        LinearLayout linearLayoutItemLayout = (LinearLayout) ItemViewHolder.itemLayout(itemViewHolder);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayoutItemLayout.getLayoutParams();
        layoutParams.width = this.itemWidth;
        linearLayoutItemLayout.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = ItemViewHolder.productImage(itemViewHolder).getLayoutParams();
        // Makes the product image a square with the same side as the card width.
        layoutParams2.height = layoutParams2.width = this.itemWidth;
        ItemViewHolder.productImage(itemViewHolder).setLayoutParams(layoutParams2);
    }

    /**
     * With a related text the value is shown struck through (flag 16 is the strike-through paint
     * flag) and the sales price row sits flush below it; without it the row gets a 4 dp top margin
     * instead.
     */
    private void bindOriginalPrice(ItemViewHolder itemViewHolder, DisplayItemData displayItemData) {
        if (ItemViewHolder.originalPrice(itemViewHolder) == null) {
            return;
        }
        if (StringUtil.isNotEmpty(displayItemData.getRelatedText())) {
            ItemViewHolder.originalPrice(itemViewHolder).setText(displayItemData.getRelatedText());
            // ORs the flag into the existing paint flags so other text styling on the view is
            // kept.
            ItemViewHolder.originalPrice(itemViewHolder).setPaintFlags(ItemViewHolder.originalPrice(itemViewHolder).getPaintFlags() | 16);
            ItemViewHolder.originalPrice(itemViewHolder).setVisibility(0);
            WidgetUtil.setTopMargin(ItemViewHolder.salesPriceLayout(itemViewHolder), Dp.viewToPixels(ItemViewHolder.salesPriceLayout(itemViewHolder), 0));
            return;
        }
        ItemViewHolder.originalPrice(itemViewHolder).setVisibility(8);
        WidgetUtil.setTopMargin(ItemViewHolder.salesPriceLayout(itemViewHolder), Dp.viewToPixels(ItemViewHolder.salesPriceLayout(itemViewHolder), 4));
    }

    /**
     * Shows a loading placeholder until the image arrives; the wrapped listener reports image load
     * latency under the carousel tag with the image URL and view.
     */
    private void bindImage(ItemViewHolder itemViewHolder, DisplayItemData displayItemData) {
        ImageLoader.get().load(displayItemData.getIconLabel()).placeholder(R.drawable.list_loadingimage_hc).into(ItemViewHolder.productImage(itemViewHolder), LatencyManager.create().wrapListenerForImage("srp_carousel", displayItemData.getIconLabel(), ItemViewHolder.productImage(itemViewHolder)));
    }

    /**
     * Both flags default to false when the data does not list them. The row is hidden only when
     * neither is listed; otherwise each part is shown or hidden on its own.
     */
    private void bindRating(ItemViewHolder itemViewHolder, DisplayItemData displayItemData) {
        boolean showRatingAverage = displayItemData.isListedOrDefault("ratingAverage", false);
        boolean showRatingCount = displayItemData.isListedOrDefault("ratingCount", false);
        if (!showRatingCount) {
            if (!showRatingAverage) {
                ItemViewHolder.ratingLayout(itemViewHolder).setVisibility(8);
                return;
            }
        }
        ItemViewHolder.ratingLayout(itemViewHolder).setVisibility(0);
        ItemViewHolder.ratingStarView(itemViewHolder).setVisibility(showRatingAverage ? 0 : 8);
        // Rating stars are always refreshed with the data's rating, even when the star view is
        // hidden.
        ItemViewHolder.ratingStarView(itemViewHolder).setRatingType(RatingStarView.RatingType.RATING_16DP).setRating(displayItemData.getRating()).refresh();
        ItemViewHolder.ratingCount(itemViewHolder).setVisibility(showRatingCount ? 0 : 8);
        ItemViewHolder.ratingCount(itemViewHolder).setText(displayItemData.getMessage());
    }

    /**
     * Both price views must exist; the number and its unit come from separate data fields.
     */
    private void bindSalesPrice(ItemViewHolder itemViewHolder, DisplayItemData displayItemData) {
        if (ItemViewHolder.salesPrice(itemViewHolder) == null || ItemViewHolder.salesPriceUnit(itemViewHolder) == null) {
            return;
        }
        ItemViewHolder.salesPrice(itemViewHolder).setText(displayItemData.getDisplayName());
        ItemViewHolder.salesPriceUnit(itemViewHolder).setText(displayItemData.getUrlValue());
    }

    /**
     * When the caption is empty the badge is hidden; in both cases the title keeps a 4 dp top
     * margin.
     */
    private void bindCaption(ItemViewHolder itemViewHolder, DisplayItemData displayItemData) {
        if (ItemViewHolder.shippingBadge(itemViewHolder) == null) {
            return;
        }
        if (StringUtil.isNotEmpty(displayItemData.getCaption())) {
            ItemViewHolder.shippingBadge(itemViewHolder).setText(displayItemData.getCaption());
            ItemViewHolder.shippingBadge(itemViewHolder).setVisibility(0);
            WidgetUtil.setTopMargin(ItemViewHolder.title(itemViewHolder), Dp.viewToPixels(ItemViewHolder.title(itemViewHolder), 4));
        } else {
            ItemViewHolder.shippingBadge(itemViewHolder).setVisibility(8);
            WidgetUtil.setTopMargin(ItemViewHolder.title(itemViewHolder), Dp.viewToPixels(ItemViewHolder.title(itemViewHolder), 4));
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DisplayItemData displayItemData;
        // Reads by position from the shared list, so the list must not change between the
        // adapter's size report and this bind.
        CommonListEntity commonListEntity = (CommonListEntity) this.items.get(i);
        if (commonListEntity instanceof ProductBaseEntity) {
            displayItemData = new DisplayItemData((ProductBaseEntity) commonListEntity);
        } else {
            // Non-product entries get data built from an empty map, so every binder below runs
            // against empty values.
            displayItemData = new DisplayItemData(new HashMap());
        }
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // Width must come before height, as applyHeight adds to the width that applyWidth stores.
        applyWidth(itemViewHolder);
        applyHeight(itemViewHolder);
        ItemViewHolder.title(itemViewHolder).setText(displayItemData.getSeasonText());
        bindImage(itemViewHolder, displayItemData);
        bindCaption(itemViewHolder, displayItemData);
        bindBadge(itemViewHolder, displayItemData);
        bindOriginalPrice(itemViewHolder, displayItemData);
        bindSalesPrice(itemViewHolder, displayItemData);
        bindRating(itemViewHolder, displayItemData);
        bindDiscount(itemViewHolder, displayItemData);
        // Click wiring comes last so the listener captures the final data used for this card.
        bindClick(itemViewHolder, i, commonListEntity, displayItemData);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false so the RecyclerView attaches the card itself; the view
        // type argument is ignored.
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.telvilia.mobile.domain.search.R.layout.item_horizontal_basic_large, viewGroup, false));
    }

    /**
     * Caches every child view once per inflated card so binds avoid repeated lookups. Optional
     * views can be null when the layout lacks them, which is why several binders check before use.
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

        /**
         * Each lookup is by id within the inflated card; a missing id leaves that field null and a
         * wrong view type fails the cast here.
         */
        ItemViewHolder(View view) {
            super(view);
            this.itemLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.item_layout);
            this.productImage = (ImageView) view.findViewById(com.telvilia.mobile.domain.search.R.id.product_img);
            this.title = (TextView) view.findViewById(com.telvilia.mobile.domain.search.R.id.title);
            this.shippingBadge = (TextView) view.findViewById(com.telvilia.mobile.domain.search.R.id.shipping_badge);
            this.deliveryBadgeIcon = (ImageView) view.findViewById(com.telvilia.mobile.domain.search.R.id.delivery_badge_icon);
            this.originalPrice = (TextView) view.findViewById(com.telvilia.mobile.domain.search.R.id.original_price);
            this.salesPriceLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.sales_price_layout);
            this.salesPrice = (TextView) view.findViewById(com.telvilia.mobile.domain.search.R.id.sales_price);
            this.salesPriceUnit = (TextView) view.findViewById(com.telvilia.mobile.domain.search.R.id.sales_price_unit);
            this.ratingLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.layout_rating);
            this.ratingStarView = (RatingStarView) view.findViewById(com.telvilia.mobile.domain.search.R.id.rating_star_view);
            this.ratingCount = (TextView) view.findViewById(com.telvilia.mobile.domain.search.R.id.rating_count);
            this.discountRateLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.discount_rate_layout);
            this.discountRateBg = (ImageView) view.findViewById(com.telvilia.mobile.domain.search.R.id.discount_rate_bg);
            this.discountRate = (TextView) view.findViewById(com.telvilia.mobile.domain.search.R.id.discount_rate);
        }

        /**
         * Static accessors give the outer handler read access to the cached views; each returns
         * the field as stored, including null.
         */
        static ImageView deliveryBadgeIcon(ItemViewHolder itemViewHolder) {
            return itemViewHolder.deliveryBadgeIcon;
        }

        static TextView discountRate(ItemViewHolder itemViewHolder) {
            return itemViewHolder.discountRate;
        }

        static ImageView discountRateBg(ItemViewHolder itemViewHolder) {
            return itemViewHolder.discountRateBg;
        }

        static View discountRateLayout(ItemViewHolder itemViewHolder) {
            return itemViewHolder.discountRateLayout;
        }

        static TextView originalPrice(ItemViewHolder itemViewHolder) {
            return itemViewHolder.originalPrice;
        }

        static View itemLayout(ItemViewHolder itemViewHolder) {
            return itemViewHolder.itemLayout;
        }

        static ImageView productImage(ItemViewHolder itemViewHolder) {
            return itemViewHolder.productImage;
        }

        static TextView title(ItemViewHolder itemViewHolder) {
            return itemViewHolder.title;
        }

        static TextView ratingCount(ItemViewHolder itemViewHolder) {
            return itemViewHolder.ratingCount;
        }

        static RatingStarView ratingStarView(ItemViewHolder itemViewHolder) {
            return itemViewHolder.ratingStarView;
        }

        static View ratingLayout(ItemViewHolder itemViewHolder) {
            return itemViewHolder.ratingLayout;
        }

        static View salesPriceLayout(ItemViewHolder itemViewHolder) {
            return itemViewHolder.salesPriceLayout;
        }

        static TextView salesPrice(ItemViewHolder itemViewHolder) {
            return itemViewHolder.salesPrice;
        }

        static TextView salesPriceUnit(ItemViewHolder itemViewHolder) {
            return itemViewHolder.salesPriceUnit;
        }

        static TextView shippingBadge(ItemViewHolder itemViewHolder) {
            return itemViewHolder.shippingBadge;
        }
    }
}
