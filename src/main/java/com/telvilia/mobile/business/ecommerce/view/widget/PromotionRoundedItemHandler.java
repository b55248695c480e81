/*
 * Binds one entry of a shared, untyped entity list into the rounded horizontal promotion item,
 * reusing the shared item view holder and the layout logic of the relative recommendation widget.
 * bindViewHolder first hides every optional view, then has one lazily created layout manager lay
 * out the item info, price, review, badges and style for the position. It then installs a click
 * listener and loads the product image. A tap records the contribution on the hosting activity,
 * opens a detail screen through the global dispatcher, and logs the click when a tracking logger
 * is present.
 */
package com.telvilia.mobile.business.ecommerce.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.item.ItemViewHolder;
import com.telvilia.mobile.commonui.widget.list.item.RelativeRecommendItemHandler;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

public class PromotionRoundedItemHandler implements ViewHolderHandlerItemEventUsable {
    public static final String IMAGE_KEY_PROMOTION_ITEM = "promotion_item";
    public static final String SOURCE_HORIZONTAL_PROMO = "horizontal_promo";
    private Context context;
    private List entities;
    private Lazy<TrackingLogger> trackingLogger;
    private Lazy<InjectedImageLoadRequesterProxy> imageLoadRequesterProxy;
    private ListItemEntity.ItemEventListener itemEventListener;
    private final GlobalDispatcher globalDispatcher;
    /**
     * Created on first use by getLayoutManager and then shared by every position this handler
     * binds.
     */
    private RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager layoutManager = null;

    public PromotionRoundedItemHandler(Context context, List entities, Lazy<TrackingLogger> lazy, Lazy<InjectedImageLoadRequesterProxy> lazy2, GlobalDispatcher globalDispatcher) {
        this.context = context;
        this.entities = entities;
        this.trackingLogger = lazy;
        this.imageLoadRequesterProxy = lazy2;
        this.globalDispatcher = globalDispatcher;
    }

    // Prefers the injected requester and falls back to the default one.
    private ImageLoadRequester getImageLoadRequester() {
        return (this.imageLoadRequesterProxy == null || this.imageLoadRequesterProxy.getValue() == null || this.imageLoadRequesterProxy.getValue().getImageLoadRequester() == null) ? ImageLoader.newRequester() : this.imageLoadRequesterProxy.getValue().getImageLoadRequester();
    }

    private RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager getLayoutManager() {
        if (this.layoutManager == null) {
            this.layoutManager = new RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager();
        }
        return this.layoutManager;
    }

    /**
     * A new ProductAdapter is built on each bind and held by the listener along with the entity
     * and display data, so a reused view always acts on its current item.
     */
    private void setClickListener(View v, final CommonListEntity commonListEntity, final DisplayItemData displayItemData) {
        final ProductAdapter productAdapter = new ProductAdapter(commonListEntity);
        new ResourceAdapter(commonListEntity);
        ClickHookDispatcher.setOnClickListener(v, new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                PromotionRoundedItemHandler.this.onItemClick(displayItemData, commonListEntity, productAdapter, v2);
            }
        });
    }

    private void onItemClick(final DisplayItemData displayItemData, final CommonListEntity commonListEntity, final ProductAdapter productAdapter, View view) {
        // When no activity can be found from the context, the tap neither navigates nor logs.
        Activity activity = ActivityUtil.findActivity(this.context);
        if (activity == null) {
            return;
        }
        if (activity instanceof ContributionContext) {
            ((ContributionContext) activity).setContribution(displayItemData.getLogging());
        }
        // Product entities use the full moveToDetail overload with the tapped view and a source
        // type that is null when empty; any other entity opens by its ProductAdapter id.
        if (commonListEntity instanceof ProductVitaminEntity) {
            this.globalDispatcher.moveToDetail(activity, (ProductVitaminEntity) commonListEntity, null, view, null, null, false, StringUtil.isNotEmpty(displayItemData.getLogging().getSourceType()) ? displayItemData.getLogging().getSourceType() : null, null, null, null, null);
        } else {
            this.globalDispatcher.moveToDetail(activity, productAdapter.getId());
        }
        // The click is logged whenever a tracking logger was supplied, after navigation has been
        // started, with no check on the kind of list.
        if (this.trackingLogger != null) {
            ViewEventLogHelper.logClick(this.trackingLogger.getValue(), view, displayItemData.getLogging());
        }
    }

    /**
     * Sets every optional view to GONE so a recycled holder starts blank before the delegate calls
     * run; any view left out here would keep the visibility it had for the previous item.
     */
    private void hideOptionalViews(ItemViewHolder itemViewHolder) {
        itemViewHolder.deliveryInfoLayout.setVisibility(8);
        itemViewHolder.deliveryLogo.setVisibility(8);
        itemViewHolder.deliveryText.setVisibility(8);
        itemViewHolder.titleText.setVisibility(8);
        itemViewHolder.originalPrice.setVisibility(8);
        itemViewHolder.priceLabel.setVisibility(8);
        itemViewHolder.priceText.setVisibility(8);
        itemViewHolder.discountBadge.setVisibility(8);
        itemViewHolder.deliveryBadgeIcon.setVisibility(8);
        itemViewHolder.reviewRatingView.setVisibility(8);
        itemViewHolder.reviewCountText.setVisibility(8);
        itemViewHolder.bizTag.setVisibility(8);
        itemViewHolder.bottomBadgeLayout.setVisibility(8);
    }

    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final CommonListEntity commonListEntity = (CommonListEntity) this.entities.get(position);
        final DisplayItemData displayItemData = commonListEntity instanceof ProductBaseEntity ? new DisplayItemData((ProductBaseEntity) commonListEntity) : new DisplayItemData(new HashMap());
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // This has to run before the delegate calls, or it would hide the views they show.
        hideOptionalViews(itemViewHolder);
        // The lazily created manager is used through its delegate interface and gets the position
        // with each call; isFlag5 is passed to setItemStyle along with the display data.
        final RelativeRecommendItemHandler.RelativeRecommendLayoutDelegate delegate = getLayoutManager();
        delegate.displayItemInfoLayout(itemViewHolder, position);
        delegate.displayPriceInfo(displayItemData, itemViewHolder, position);
        delegate.displayReviewInfo(displayItemData, itemViewHolder, position);
        delegate.setBottomBadges(displayItemData, itemViewHolder, position);
        setClickListener(itemViewHolder.itemView, commonListEntity, displayItemData);
        delegate.setItemStyle(itemViewHolder, displayItemData, displayItemData.isFlag5(), position);
        String iconLabel = displayItemData.getIconLabel();
        // The placeholder drawable comes from the commonui resources, while createViewHolder uses
        // the ecommerce layout; the latency listener key has the same value as
        // IMAGE_KEY_PROMOTION_ITEM.
        getImageLoadRequester().load(iconLabel).from("horizontal_promo").placeholder(R.drawable.list_loadingimage_hc).into(itemViewHolder.productImage, LatencyManager.create().wrapListenerForImage("promotion_item", iconLabel, itemViewHolder.productImage));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without attaching it to the parent, because RecyclerView attaches
        // the item view itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.telvilia.mobile.business.ecommerce.R.layout.item_horizontal_rounded_item_view, parent, false));
    }

    @Override
    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }
}
