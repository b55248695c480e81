/*
 * Binds product entities into grid cells and opens the product's detail page on tap; each cell's
 * square image is sized so three fit across the screen. bindViewHolder turns each list entry into
 * DisplayItemData and hides every optional view. It then runs a fixed sequence of steps on one
 * lazily created MerchandisingGridLayoutManager (layout, price, review, badges, click hook and
 * style) before loading the image. That layout manager is a single instance shared by all binds,
 * and it keeps the screen width read once in the constructor. Clicks either navigate directly or
 * go to an inner-item click listener, and are then logged through the lazily resolved
 * TrackingLogger.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryProductListActivityMarker;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable;
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

public class MerchandisingGridItemHandler implements ViewHolderHandlerItemEventUsable {
    /**
     * Key under which product image loads are reported to LatencyManager.
     */
    public static final String IMAGE_KEY_DYNAMIC_MERCHANDISING = "dynamic_merchandising";
    /**
     * Created on the first bind by obtainLayoutManager and then reused for every item this handler
     * binds.
     */
    private RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager layoutManager = null;
    private List items;
    private ListItemEntity.ItemEventListener itemEventListener;
    private ViewInnerItemListener.ClickListener itemClickListener;
    private Context context;
    private int screenWidth;
    /**
     * Resolved only inside click handlers, where its value is cast to TrackingLogger for click
     * logging.
     */
    private Lazy loggerLazy;

    /**
     * Specialises the shared recommend layout steps for this grid: square images, price texts
     * whose visibility comes from listed flags, and sold-out styling.
     */
    class MerchandisingGridLayoutManager extends RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager {
        private final int screenWidth;

        public MerchandisingGridLayoutManager(int screenWidth) {
            this.screenWidth = screenWidth;
        }

        @Override
        public void displayItemInfoLayout(ItemViewHolder holder, int position) {
            ViewGroup.LayoutParams lp = holder.productImage.getLayoutParams();
            // Three images share the width left after two 16-unit and two 8-unit spaces converted
            // by Dp.viewToPixels; for example, a 1080 px screen where those convert to 48 and 24
            // px gives (1080 - 96 - 48) / 3 = 312 px per side.
            int imageSize = (screenWidth - (Dp.viewToPixels(holder.productImage, 16) * 2) - (Dp.viewToPixels(holder.productImage, 8) * 2)) / 3;
            lp.width = lp.height = imageSize;
            holder.productImage.setLayoutParams(lp);

            setInfoVisibility(holder, false);
        }

        @Override
        public void displayPriceInfo(DisplayItemData data, ItemViewHolder holder, int position) {
            // The base binding runs first, so any of these views it also touches end up with the
            // values set below.
            super.displayPriceInfo(data, holder, position);

            // The boolean from isListedOrDefault decides each view's visibility; the default
            // passed is true only for the title. Paired views share a key, so originalPrice and
            // its postfix, and salesPrice and its postfix, appear or disappear together.
            WidgetUtil.setTextWithVisibility(holder.titleText, data.getSeasonText(), data.isListedOrDefault("title", true));

            WidgetUtil.setTextWithVisibility(holder.originalPrice, data.getRelatedText(), data.isListedOrDefault("originalPrice", false));

            WidgetUtil.setTextWithVisibility(holder.originalPricePostfix, data.getSecondaryLabel(), data.isListedOrDefault("originalPrice", false));

            WidgetUtil.setTextWithVisibility(holder.priceText, data.getDisplayName(), data.isListedOrDefault("salesPrice", false));

            WidgetUtil.setTextWithVisibility(holder.priceTextPostfix, data.getUrlValue(), data.isListedOrDefault("salesPrice", false));

            WidgetUtil.setTextWithVisibility(holder.salesPricePrefix, data.getPriceLabel2(), data.isListedOrDefault("salesPricePrefix", false));

            WidgetUtil.setTextWithVisibility(holder.discountRate, data.getCurrency(), data.isListedOrDefault("discountRate", false));

            // paint strike through
            holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPricePostfix.setPaintFlags(holder.originalPricePostfix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        public void setItemStyle(ItemViewHolder holder, DisplayItemData data, boolean isSoldOut, int position) {
            // The text appearance is applied before any sold-out colour, so the gray set below is
            // the colour that stays.
            TextAppearanceStyle.setTextAppearance(holder.priceText, TextAppearanceStyle.SALE_PRICE.getResId());
            TextAppearanceStyle.setTextAppearance(holder.priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.getResId());

            // Sold-out cells gray out both prices and their postfixes, show the leading text as
            // out-of-stock info and dim the badge to 40% opacity.
            if (isSoldOut) {
                int colorStyle = WidgetUtil.parseColor("#cccccc");
                holder.priceText.setTextColor(colorStyle);
                holder.priceTextPostfix.setTextColor(colorStyle);
                holder.originalPrice.setTextColor(colorStyle);
                holder.originalPricePostfix.setTextColor(colorStyle);

                WidgetUtil.setTextOrHide(holder.outOfStockInfo, data.getLeadingText());

                holder.wowBadgeImage.setAlpha(0.4f);
            } else {
                // Undoes the sold-out changes a recycled holder may still carry from an earlier
                // item.
                holder.outOfStockInfo.setVisibility(View.GONE);
                holder.wowBadgeImage.setAlpha(1.0f);
            }


            // TagType2 holds the badge image source; without one the badge stays hidden.
            if (StringUtil.isNotEmpty(data.getTagType2())) {
                // Clears any badge left from a previous item so a recycled holder doesn't show the
                // old image while the new one loads.
                holder.wowBadgeImage.setImageResource(0);

                holder.wowBadgeImage.setVisibility(View.VISIBLE);
                ImageLoader.newRequester()
                        .load(data.getTagType2())
                        .into(holder.wowBadgeImage);
            } else {
                holder.wowBadgeImage.setVisibility(View.GONE);
            }
        }

        /**
         * Overridden with an empty body, so no coupon metaphor is set for these cells.
         */
        @Override
        public void setCouponMetaphor(DisplayItemData data, ItemViewHolder holder) {

        }

    }

    /**
     * The list is kept by reference, so bindViewHolder reads whatever it holds at bind time; the
     * screen width is measured only once, here.
     */
    public MerchandisingGridItemHandler(Context context, List items, Lazy loggerLazy) {
        this.context = context;
        this.items = items;
        screenWidth = DeviceInfoUtil.getScreenWidth(context);
        this.loggerLazy = loggerLazy;
    }

    private RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager obtainLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new MerchandisingGridLayoutManager(screenWidth);
        }
        return layoutManager;
    }

    /**
     * Runs on every bind and replaces the previous listener on the recycled view. The dispatcher
     * and both adapters are built at bind time and captured by the click lambda.
     */
    private void setItemClickHook(final View itemView, final CommonListEntity entity, final DisplayItemData data) {
        final ProductAdapter adapter = new ProductAdapter(entity);
        final ResourceAdapter resourceAdapter = new ResourceAdapter(entity);
        final GlobalDispatcher globalDispatcher = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)).getGlobalDispatcher();
        ClickHookDispatcher.setOnClickListener(itemView, v -> {
            final Activity activity = ActivityUtil.findActivity(context);

            // Direct navigation happens unless all of these hold: a click listener is set, the
            // view and its context exist, and the host activity is a
            // CategoryProductListActivityMarker. Only then is the click handed to the listener
            // instead.
            if (itemClickListener == null
                    || v == null
                    || v.getContext() == null
                    || !(activity instanceof CategoryProductListActivityMarker)) {
                // Records the item's logging data as the activity's contribution before navigating
                // away.
                if (activity instanceof ContributionContext) {
                    ((ContributionContext) activity).setContribution(data.getLogging());
                }

                if (entity instanceof ProductVitaminEntity) {
                    String sourceType = data.getLogging().getSourceType();
                    final ProductVitaminEntity productVitaminEntity = (ProductVitaminEntity) entity;
                    // An empty source type is passed on as null.
                    globalDispatcher.moveToDetail(context, productVitaminEntity, null, v, null, null, false, StringUtil.isNotEmpty(sourceType) ? sourceType : null, null, null, null, null);
                } else {
                    globalDispatcher.moveToDetail(context, adapter.getId());
                }

            } else {
                itemClickListener.onInnerItemClick(entity, v);

                // Action entities are handled entirely by the listener and skip the click logging
                // below.
                if (entity instanceof EntityType.EntityAction) {
                    return;
                }
            }

            // Reached after direct navigation and after listener clicks on non-action entities.
            ViewEventLogHelper.logClick(((TrackingLogger) loggerLazy.getValue()), itemView, resourceAdapter.getLogging());
        });
    }

    /**
     * Recycled holders may keep views shown for an earlier item, so each bind starts with all
     * optional views gone and lets the later steps show only what this item needs.
     */
    private void hideOptionalViews(ItemViewHolder holder) {
        holder.wowBadgeImage.setVisibility(View.GONE);
        holder.titleText.setVisibility(View.GONE);
        holder.priceText.setVisibility(View.GONE);
        holder.priceTextPostfix.setVisibility(View.GONE);
        holder.saleStateText.setVisibility(View.GONE);
        holder.bestBadge.setVisibility(View.GONE);
        holder.outOfStockInfo.setVisibility(View.GONE);
        holder.discountRate.setVisibility(View.GONE);
        holder.originalPrice.setVisibility(View.GONE);
        holder.originalPricePostfix.setVisibility(View.GONE);
        holder.reviewRatingView.setVisibility(View.GONE);
        holder.reviewCountText.setVisibility(View.GONE);
        holder.salesPricePrefix.setVisibility(View.GONE);
        holder.highlightBadges.setVisibility(View.GONE);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonListEntity entity = (CommonListEntity) items.get(position);
        // Entries that aren't products get data built from an empty map, so the steps below still
        // run without product fields.
        final DisplayItemData data = entity instanceof ProductBaseEntity
                ? new DisplayItemData((ProductBaseEntity) entity)
                : new DisplayItemData(new HashMap());

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        hideOptionalViews(itemViewHolder);

        // Order matters: setItemStyle runs after the price step, so its colours and out-of-stock
        // text are applied over the price texts.
        RelativeRecommendItemHandler.RelativeRecommendLayoutDelegate layoutDelegate = obtainLayoutManager();
        layoutDelegate.displayItemInfoLayout(itemViewHolder, position);
        layoutDelegate.displayPriceInfo(data, itemViewHolder, position);
        layoutDelegate.displayReviewInfo(data, itemViewHolder, position);
        layoutDelegate.setBottomBadges(data, itemViewHolder, position);
        layoutDelegate.setHighlightBadges(data, itemViewHolder);
        setItemClickHook(itemViewHolder.itemView, entity, data);
        // isFlag5 is passed as the sold-out state.
        layoutDelegate.setItemStyle(itemViewHolder, data, data.isFlag5(), position);

        String imageUrl = data.getIconLabel();
        // The wrapped listener reports this load's latency under the merchandising key together
        // with the URL.
        ImageLoader.newRequester()
                .load(imageUrl)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(itemViewHolder.productImage, LatencyManager.create().wrapListenerForImage(IMAGE_KEY_DYNAMIC_MERCHANDISING, imageUrl, itemViewHolder.productImage));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandising_grid_product, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

}
