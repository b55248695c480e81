/*
 * Binds the entries of a horizontal recommendation carousel into item view holders, choosing
 * layout and display rules from the carousel's data type. createViewHolder inflates one of three
 * layouts and, for the 3A-row and grid types, caches the screen size in a static array that later
 * width calculations read. bindViewHolder wraps the entry in adapters and a DisplayItemData, hides
 * the optional views, then calls the chosen layout manager's hooks in a fixed order. It also loads
 * the icon image and wires a click handler. The managers are created lazily per handler and reused
 * for every position. onItemClick sends a tap to an inner listener or the global dispatcher and
 * then logs it by one of three paths.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductContentType;
import com.telvilia.mobile.common.dto.product.ProductUnitSduiVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryProductListActivityMarker;
import com.telvilia.mobile.commonui.rds.productunit.extension.DisplayItemVOExtensionsKt;
import com.telvilia.mobile.commonui.widget.RoundRecBorderView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.ViewExtensionsKt;
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.SDUIFlexBoxExtensionKt;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.extension.StarRatingUtil;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

/**
 * One instance serves one carousel. The data type given at construction never changes, so it fixes
 * which layout and which manager every holder of this handler gets.
 */
public class RelativeRecommendItemHandler implements ViewHolderHandlerItemEventUsable {
    /**
     * Screen size shared by every handler in the process, filled once by ensureDeviceSize and
     * never refreshed. The row managers read index 0 as the item width basis. It stays null until
     * a 3A-row or grid holder has been created.
     */
    private static int[] deviceSize;

    /**
     * Raw list whose elements bindViewHolder casts to CommonListEntity. Its size is also captured
     * once, when the 3A-row manager is first built.
     */
    private List items;
    private Context context;
    /**
     * Selects the inflated layout, the layout manager, the click source type and the click logging
     * path.
     */
    private HorizontalItemType.DataType dataType;
    /**
     * Set through setItemEventListener. It receives CLICK for vendor-recommend carousels and
     * PAGE_SELECTED when seller-store products bind; when null, neither event is sent.
     */
    private ListItemEntity.ItemEventListener itemEventListener;

    /**
     * Resolved only when a click is logged; when null, no click goes to the tracking logger.
     */
    @Nullable
    private Lazy<TrackingLogger> trackingLoggerLazy;
    /**
     * When present and resolving to a non-null value, it is handed each bound item container
     * together with its position and entry.
     */
    @Nullable
    private Lazy<BoundController> boundControllerLazy;
    /**
     * Takes over click dispatch, but only when the host activity is a category product list.
     */
    @Nullable
    private ViewInnerItemListener.ClickListener innerItemClickListener;

    /**
     * Lazily built managers, each reused across all positions of this handler. baseLayoutMgr is
     * filled by either getGridLayoutMgr or getBaseLayoutMgr; because dataType is fixed per
     * handler, only one of the two ever runs.
     */
    private CarouselOnlyImageLayoutMgr onlyImageLayoutMgr = null;
    private RelativeRecommendBaseLayoutManager baseLayoutMgr = null;
    private Carousel3ARowsLayoutMgr rows3ALayoutMgr = null;

    /**
     * Shorthand for a handler without a bound controller.
     */
    public RelativeRecommendItemHandler(final Context context, List items, @NonNull HorizontalItemType.DataType dataType, @Nullable Lazy<TrackingLogger> trackingLoggerLazy) {
        this(context, items, dataType, trackingLoggerLazy, null);
    }

    /**
     * Only stores its arguments; no view or screen work happens until createViewHolder.
     */
    public RelativeRecommendItemHandler(final Context context, List items, @NonNull HorizontalItemType.DataType dataType, @Nullable Lazy<TrackingLogger> trackingLoggerLazy,
                                        @Nullable Lazy<BoundController> boundControllerLazy) {
        this.context = context;
        this.items = items;
        this.dataType = dataType;
        this.trackingLoggerLazy = trackingLoggerLazy;
        this.boundControllerLazy = boundControllerLazy;
    }

    /**
     * Accessor used by the nested row managers; returns null if no 3A-row or grid holder has been
     * created yet.
     */
    static int[] getDeviceSize() {
        return deviceSize;
    }

    /**
     * Logs with the DisplayItemData's logging rather than the ResourceAdapter's; skipped when no
     * tracking logger was given.
     */
    private void logClickEvent(DisplayItemData displayItemData, @NonNull View clickableView) {
        if (trackingLoggerLazy != null) {
            ViewEventLogHelper.logClick(trackingLoggerLazy.getValue(), clickableView, displayItemData.getLogging());
        }
    }

    /**
     * Built on first use with the item count at that moment. bindViewHolder resets its entity and
     * row count before each use, because a single instance serves every position.
     */
    private Carousel3ARowsLayoutMgr getRows3ALayoutMgr() {
        if (rows3ALayoutMgr == null) {
            rows3ALayoutMgr = new Carousel3ARowsLayoutMgr(items.size());
        }

        return rows3ALayoutMgr;
    }

    /**
     * Reads deviceSize[0]. createViewHolder fills it for the grid type, and RecyclerView creates a
     * holder before binding it, so the array is set by the time this runs.
     */
    private RelativeRecommendBaseLayoutManager getGridLayoutMgr() {
        if (baseLayoutMgr == null) {
            baseLayoutMgr = new CarouselGridLayoutMgr(deviceSize[0]);
        }

        return baseLayoutMgr;
    }

    /**
     * Used for FEED_CAROUSEL_ONLY_IMAGE; it needs no screen size.
     */
    private CarouselOnlyImageLayoutMgr getOnlyImageLayoutMgr() {
        if (onlyImageLayoutMgr == null) {
            onlyImageLayoutMgr = new CarouselOnlyImageLayoutMgr();
        }

        return onlyImageLayoutMgr;
    }

    /**
     * Plain manager for every data type that has no dedicated manager.
     */
    private RelativeRecommendBaseLayoutManager getBaseLayoutMgr() {
        if (baseLayoutMgr == null) {
            baseLayoutMgr = new RelativeRecommendBaseLayoutManager();
        }

        return baseLayoutMgr;
    }

    /**
     * Queries the screen only on the first call in the process; every handler then shares the
     * cached array.
     */
    private static void ensureDeviceSize(Context context) {
        if (deviceSize == null) {
            deviceSize = DeviceInfoUtil.getScreenSize(context);
        }
    }


    /**
     * Runs on each tap of an item container. Navigation goes either to the inner click listener or
     * to the global dispatcher. Then one of three logging paths runs, chosen by dataType and by
     * whether the inner listener handled the tap.
     */
    private void onItemClick(CommonListEntity item, DisplayItemData entity, final ProductAdapter vitaminEntity, final ResourceAdapter resourceEntity, View view) {
        // Looked up from the application's Hilt entry point on every click, so the handler needs
        // no injected dispatcher.
        final GlobalDispatcher globalDispatcher = EntryPointAccessors.fromApplication(view.getContext(), CommonModuleEntryPoint.class).getGlobalDispatcher();

        // Resolved from the constructor context, not from the clicked view's context. Both the
        // category-list check and the contribution setting depend on this activity.
        Activity activity = ActivityUtil.findActivity(context);
        //Category List 아닌 곳은 기존 로직 사용
        boolean isInnerDispatchExecuted = false;
        // All three conditions must hold. Otherwise the default path below sets the contribution
        // and navigates.
        if (innerItemClickListener != null && view.getContext() != null && activity instanceof CategoryProductListActivityMarker) {
            innerItemClickListener.onInnerItemClick(item, view);
            isInnerDispatchExecuted = true;
        } else {
            // Stores the item's logging on the activity before navigation starts.
            if (activity instanceof ContributionContext) {
                ((ContributionContext) activity).setContribution(entity.getLogging());
            }
            // Product entries navigate with the full entity and a source type. Any other entry
            // navigates by the id read through the ProductAdapter.
            if (item instanceof ProductVitaminEntity) {
                // Example: a logging sourceType of "X" is passed as "X" for most carousels. A
                // vendor-recommend carousel always overrides it with SCP_SELLER_WIDGET. A
                // seller-store carousel sends SCP_SELLER_WIDGET for BEST content and
                // SCP_COLLECTION_WIDGET for anything else. An empty sourceType with no override
                // passes null.
                String ctSourceType = null;
                if (StringUtil.isNotEmpty(entity.getLogging().getSourceType())) {
                    ctSourceType = entity.getLogging().getSourceType();
                }

                if (dataType == HorizontalItemType.DataType.VENDOR_RECOMMEND_PRODUCT) {
                    ctSourceType = "SCP_SELLER_WIDGET";
                } else if (dataType == HorizontalItemType.DataType.SELLER_STORE_RECOMMEND) {
                    final ProductVitaminEntity vitaminResource = (ProductVitaminEntity) item;
                    if (StringUtil.isEqual(ProductContentType.BEST.name(), vitaminResource.getContentType())) {
                        ctSourceType = "SCP_SELLER_WIDGET";
                    } else {
                        ctSourceType = "SCP_COLLECTION_WIDGET";
                    }
                }
                // Only the context, entity, view and source type are given; the other optional
                // arguments are null or false.
                globalDispatcher.moveToDetail(context, (ProductVitaminEntity) item, null, view, null, null, false, ctSourceType, null, null, null, null);
            } else {
                globalDispatcher.moveToDetail(context, vitaminEntity.getId());
            }
        }

        // The logging paths are exclusive. A vendor-recommend carousel with a listener hands the
        // click to the listener instead of logging. Cart-ads and buy-again carousels log with the
        // DisplayItemData logging. Every other case falls to the resource logging below.
        if (dataType == HorizontalItemType.DataType.VENDOR_RECOMMEND_PRODUCT && itemEventListener != null) {
            itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, view, entity);
        } else if (dataType == HorizontalItemType.DataType.CART_ADS_CAROUSEL || dataType == HorizontalItemType.DataType.BUY_AGAIN_CAROUSEL) {
            logClickEvent(entity, view);
        } else if (!isInnerDispatchExecuted || !(item instanceof EntityType.EntityAction)) {
            if (trackingLoggerLazy != null) {
                ViewEventLogHelper.logClick(trackingLoggerLazy.getValue(), view, resourceEntity.getLogging());
            }
        }
    }

    /**
     * Holders are recycled, so each optional view starts hidden and the hooks turn on only what
     * the current entry needs. setCouponMetaphor in particular never hides the coupon layout
     * itself and relies on this reset.
     */
    private void resetViews(final ItemViewHolder viewHolder) {
        viewHolder.badgeIcon.setVisibility(View.GONE);
        viewHolder.titleText.setVisibility(View.GONE);
        viewHolder.salesPriceText.setVisibility(View.GONE);
        viewHolder.salesPricePostfixText.setVisibility(View.GONE);
        viewHolder.hiddenInfoView.setVisibility(View.GONE);
        viewHolder.hiddenSubInfoView.setVisibility(View.GONE);
        viewHolder.leadingText.setVisibility(View.GONE);
        viewHolder.discountRateText.setVisibility(View.GONE);
        viewHolder.originalPriceText.setVisibility(View.GONE);
        viewHolder.originalPricePostfixText.setVisibility(View.GONE);
        viewHolder.ratingStarView.setVisibility(View.GONE);
        viewHolder.ratingCountText.setVisibility(View.GONE);
        viewHolder.salesPricePrefixText.setVisibility(View.GONE);
        viewHolder.couponMetaphorLayout.setVisibility(View.GONE);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapters and the DisplayItemData are created fresh on each bind and captured by the
        // click lambda, so a click acts on the entry bound most recently to this holder.
        final CommonListEntity pvEntity = (CommonListEntity) items.get(position);
        final ProductAdapter productAdapter = new ProductAdapter(pvEntity);
        final ResourceAdapter resourceEntity = new ResourceAdapter(pvEntity);
        final DisplayItemData entity;
        // An entry that is not a ProductBaseEntity gets a DisplayItemData built from an empty map
        // instead of from entry data.
        if (pvEntity instanceof ProductBaseEntity) {
            entity = new DisplayItemData((ProductBaseEntity) pvEntity);
        } else {
            entity = new DisplayItemData(new HashMap<String, Object>());
        }

        ItemViewHolder viewHolder = ((ItemViewHolder) holder);
        // Must run before the manager hooks, which assume a hidden starting state.
        resetViews(viewHolder);

        RelativeRecommendBaseLayoutManager layoutMgr;
        // Manager choice mirrors createViewHolder's layout choice, so each manager finds the views
        // its layout provides.
        if (dataType == HorizontalItemType.DataType.FEED_CAROUSEL_ONLY_IMAGE) {
            layoutMgr = getOnlyImageLayoutMgr();
        } else if (dataType == HorizontalItemType.DataType.FEED_CAROUSEL_3A_ROW) {
            // The shared 3A-row manager is pointed at this entry and reset to three rows on every
            // bind. setBottomBadges reads that entity to decide on the rounded border.
            layoutMgr = getRows3ALayoutMgr();
            ((Carousel3ARowsLayoutMgr) layoutMgr).setEntity(pvEntity);
            ((Carousel3ARowsLayoutMgr) layoutMgr).setRowCount(3);
        } else if (dataType == HorizontalItemType.DataType.FEED_CAROUSEL_GRID) {
            layoutMgr = getGridLayoutMgr();
        } else {
            layoutMgr = getBaseLayoutMgr();
        }

        // item 정보 포함 유무 설정
        layoutMgr.displayItemInfoLayout(viewHolder, position);
        // 가격 정보 설정
        layoutMgr.displayPriceInfo(entity, viewHolder, position);
        // review 정보 설정
        layoutMgr.displayReviewInfo(entity, viewHolder, position);
        // bottom badge정보 설정
        layoutMgr.setBottomBadges(entity, viewHolder, position);
        // highlightBadges
        layoutMgr.setHighlightBadges(entity, viewHolder);
        // The lambda captures this bind's entry, display data and adapters, passing them to
        // onItemClick together with the tapped view.
        ClickHookDispatcher.setOnClickListener(viewHolder.itemContainer, v -> onItemClick(pvEntity, entity, productAdapter, resourceEntity, v));
        //상품이미지. 이모지. view 빌딩
        layoutMgr.setItemStyle(viewHolder, entity, StringUtil.isNotEmpty(entity.getLeadingText()), position);

        //아이콘 이미지
        final String imageUrl = entity.getIconLabel();
        // A new LatencyManager is created per bind, and its wrapped listener goes with the icon
        // load. The placeholder shows until the icon label URL loads into the product image.
        LatencyManager latencyManager = LatencyManager.create();
        ImageLoader.newRequester()
                .load(imageUrl)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(
                        viewHolder.productImage,
                        latencyManager.wrapListenerWithoutPage(imageUrl, viewHolder.productImage)
                );

        // Each bind of a seller-store product reports PAGE_SELECTED with its position as
        // impression rank. The display logging is first copied onto the entry's resource so the
        // listener receives it. Binding the same position again reports again.
        if (dataType == HorizontalItemType.DataType.SELLER_STORE_RECOMMEND && itemEventListener != null
                && pvEntity instanceof ProductVitaminEntity) {
            ProductVitaminEntity vitaminEntity = (ProductVitaminEntity) pvEntity;
            vitaminEntity.setImpressionRank(position);
            if (vitaminEntity.getResource() != null) {
                vitaminEntity.getResource().setLogging(entity.getLogging());
            }
            itemEventListener.onEvent(ListItemEntity.ItemEvent.PAGE_SELECTED, viewHolder.itemContainer, vitaminEntity);
        }
        // getValue is called twice here; the controller receives the container, position and
        // entry.
        if (boundControllerLazy != null && boundControllerLazy.getValue() != null) {
            boundControllerLazy.getValue().boundHandle(viewHolder.itemContainer, position, pvEntity);
        }

        // 쿠폰 메타포
        layoutMgr.setCouponMetaphor(entity, viewHolder);
        // Brand info runs last and takes the raw entry, because its SDUI data is read from the
        // entry rather than from DisplayItemData.
        layoutMgr.setBrandAuthenticity(pvEntity, entity, viewHolder);
    }

    /**
     * dataType으로 ViewHolder 설정
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Only the 3A-row and grid types fill deviceSize, since only their managers size items
        // from the screen width. It has to happen here, before any bind reads the array.
        if (dataType == HorizontalItemType.DataType.FEED_CAROUSEL_3A_ROW) {
            ensureDeviceSize(parent.getContext());
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_3arows_item_view, parent, false);
        } else if (dataType == HorizontalItemType.DataType.FEED_CAROUSEL_GRID) {
            ensureDeviceSize(parent.getContext());
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_grid_item_view, parent, false);
        } else {
            // All other data types use the default item layout, which the base and only-image
            // managers bind.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_item_view, parent, false);
        }

        return new ItemViewHolder(itemView);
    }

    /**
     * Passing null leaves every click on the default dispatcher path.
     */
    public void setInnerItemClickListener(@Nullable ViewInnerItemListener.ClickListener innerItemClickListener) {
        this.innerItemClickListener = innerItemClickListener;
    }

    @Override
    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    /**
     * Fixed-size row item. All info views are hidden first, then the price and review hooks show
     * the title, price and rating. This manager draws no coupon metaphor.
     */
    static class Carousel3RowsLayoutMgr extends RelativeRecommendBaseLayoutManager {
        /**
         * Item count captured at construction. With more than three items, each item is made 32 dp
         * narrower.
         */
        final int itemCount;

        Carousel3RowsLayoutMgr(int count) {
            itemCount = count;
        }

        @Override
        public void displayItemInfoLayout(@NonNull ItemViewHolder viewHolder, int position) {
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();

            // Example: with a 1080 px screen and 16 dp converting to 48 px, more than three items
            // give 1080 - 48 - 144 = 888 px; otherwise the width is 1080 - 48 - 48 = 984 px.
            // Requires deviceSize to be filled.
            layoutParams.width = getDeviceSize()[0] - Dp.viewToPixels(viewHolder.itemView, 16) - Dp.viewToPixels(viewHolder.itemView, itemCount > 3 ? 48 : 16);
            layoutParams.height = Dp.viewToPixels(viewHolder.itemView, 112);
            viewHolder.itemView.setLayoutParams(layoutParams);

            // Hides every info view. displayPriceInfo and displayReviewInfo run after this and
            // show again only what they bind.
            setInfoVisibility(viewHolder, false);
        }

        @Override
        public void displayPriceInfo(@NonNull DisplayItemData data, @NonNull ItemViewHolder viewHolder, int position) {
            // The title is always shown in this layout, with its line limit taken from the data
            // and its text built from the highlight spans.
            viewHolder.titleText.setVisibility(View.VISIBLE);
            viewHolder.titleText.setMaxLines(data.getTitleMaxLines());
            viewHolder.titleText.setText(SpannedUtil.buildSpannableList(viewHolder.titleText.getContext(), data.getHighlightList()));

            // The sales price and its postfix share the salesPrice flag, with false passed as the
            // default here; the base manager passes true.
            WidgetUtil.setTextWithVisibility(viewHolder.salesPriceText,
                    data.getDisplayName(),
                    data.isListedOrDefault("salesPrice", false)
            );

            WidgetUtil.setTextWithVisibility(viewHolder.salesPricePostfixText,
                    data.getUrlValue(),
                    data.isListedOrDefault("salesPrice", false)
            );
        }

        @Override
        public void displayReviewInfo(@NonNull DisplayItemData data, @NonNull ItemViewHolder viewHolder, int position) {
            // Stars need a positive rating and the ratingAverage flag, whose default here is true;
            // otherwise both rating views are hidden.
            if (data.getRating() > 0 && data.isListedOrDefault("ratingAverage", true)) {
                viewHolder.ratingStarView.setVisibility(View.VISIBLE);
                int starSize = 0;
                // Star size comes from a numeric "width" map value. Example: 14.0 gives 14. A
                // missing, non-numeric or non-positive value falls back to 13 in the call below.
                if (data.getMapValues().size() > 0 && data.getMapValues().containsKey("width")) {
                    Object width = data.getMapValues().get("width");
                    if (width instanceof Double) {
                        starSize = ((Double) width).intValue();
                    } else if (width instanceof Integer) {
                        starSize = (Integer) width;
                    }
                }
                viewHolder.ratingStarView.setRatingType(RatingStarView.RatingType.PRODUCT_CLP).setRating(data.getRating()).setStarSize(starSize > 0 ? starSize : 13).refresh();
                WidgetUtil.setTextWithVisibility(viewHolder.ratingCountText,
                        data.getMessage(),
                        data.isListedOrDefault("ratingCount", true)
                );
            } else {
                viewHolder.ratingStarView.setVisibility(View.GONE);
                viewHolder.ratingCountText.setVisibility(View.GONE);
            }
        }

        @Override
        public void setItemStyle(@NonNull ItemViewHolder viewHolder, @NonNull DisplayItemData data, boolean isBestItem, int position) {
            // Text appearance is re-applied on each bind. This manager ignores isBestItem.
            TextAppearanceStyle.setTextAppearance(viewHolder.salesPriceText, TextAppearanceStyle.SALE_PRICE.getResId());
            TextAppearanceStyle.setTextAppearance(viewHolder.salesPricePostfixText, TextAppearanceStyle.SALE_PRICE_POSTFIX.getResId());

            // 배송 배지 아이콘
            if (StringUtil.isNotEmpty(data.getTagType2())
                    && data.isListedOrDefault("deliveryBadgeIconUrl", false)) {
                // Clearing the image before the asynchronous load keeps a recycled holder from
                // showing its previous badge while the new one loads.
                viewHolder.badgeIcon.setImageResource(0);
                viewHolder.badgeIcon.setVisibility(View.VISIBLE);
                ImageLoader.newRequester().load(data.getTagType2()).into(viewHolder.badgeIcon);
            } else {
                viewHolder.badgeIcon.setVisibility(View.GONE);
            }
        }

        /**
         * No-op, so the coupon layout keeps the GONE state set by resetViews.
         */
        @Override
        public void setCouponMetaphor(@NonNull DisplayItemData data, @NonNull ItemViewHolder viewHolder) {
        }
    }

    /**
     * FEED_CAROUSEL_3A_ROW manager. Width depends on the item count compared with rowCount, and
     * height on rowCount. It adds a discount badge, shipping text and a rounded border on top of
     * the 3-row behaviour.
     */
    static class Carousel3ARowsLayoutMgr extends Carousel3RowsLayoutMgr {
        /**
         * Entry set by bindViewHolder before each bind; used only to decide whether to draw the
         * rounded border.
         */
        private CommonListEntity entity;
        /**
         * 3 gives 120 dp tall items; any other value gives 96 dp.
         */
        private int rowCount = 3; //default

        public Carousel3ARowsLayoutMgr(int count) {
            super(count);
        }

        /**
         * Called from the image loader callback, replacing the discount badge text's background
         * with the downloaded bitmap.
         */
        private static void setBackgroundBitmap(@NonNull ItemViewHolder viewHolder, Bitmap b) {
            viewHolder.discountBadgeText.setBackgroundDrawable(new BitmapDrawable(b));
        }

        @Override
        public void displayItemInfoLayout(@NonNull ItemViewHolder viewHolder, int position) {
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();

            // Example: with a 1080 px screen, five items and rowCount 3, the width is (int)(1080 *
            // 0.78) = 842 px. With three or fewer items it is 1080 minus 32 dp, which is 984 px if
            // 32 dp is 96 px.
            if (itemCount > rowCount) {
                layoutParams.width = (int) (getDeviceSize()[0] * 0.78);
            } else {
                layoutParams.width = getDeviceSize()[0] - Dp.viewToPixels(viewHolder.itemView, 32);
            }

            layoutParams.height = Dp.viewToPixels(viewHolder.itemView, rowCount == 3 ? 120 : 96);   // 3A일때 120, 2A일때96
            viewHolder.itemView.setLayoutParams(layoutParams);

            setInfoVisibility(viewHolder, false);
        }

        @Override
        public void displayPriceInfo(@NonNull DisplayItemData data, @NonNull ItemViewHolder viewHolder, int position) {
            viewHolder.titleText.setVisibility(View.VISIBLE);
            // The title gets two lines when the sales price is hidden and one line when it shows.
            if (!data.isListedOrDefault("salesPrice", false)) {
                viewHolder.titleText.setMaxLines(2);
            } else {
                viewHolder.titleText.setMaxLines(1);
            }
            viewHolder.titleText.setText(SpannedUtil.buildSpannableList(viewHolder.titleText.getContext(), data.getHighlightList()));

            WidgetUtil.setTextWithVisibility(viewHolder.salesPriceText,
                    data.getDisplayName(),
                    data.isListedOrDefault("salesPrice", false)
            );

            WidgetUtil.setTextWithVisibility(viewHolder.salesPricePostfixText,
                    data.getUrlValue(),
                    data.isListedOrDefault("salesPrice", false)
            );
        }

        /**
         * Must be called before setBottomBadges on each bind, since that hook reads the entity.
         */
        void setEntity(CommonListEntity pvEntity) {
            this.entity = pvEntity;
        }

        /**
         * bindViewHolder always sets 3, which selects the 120 dp height.
         */
        void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        @Override
        public void setBottomBadges(@NonNull DisplayItemData data, @NonNull ItemViewHolder viewHolder, int position) {
            // The parent first renders the bottom badge list; the discount and border logic below
            // does not depend on it.
            super.setBottomBadges(data, viewHolder, position);

            // The discount shows only when the discountRate flag holds (default false). A
            // background text with non-empty text takes priority over the plain rate text;
            // otherwise the currency value is shown as the rate.
            if (data.isListedOrDefault("discountRate", false)) {
                ImgBackgroundTextVO backgroundText = data.getBackgroundText();
                // discountBadgeText may be missing from the inflated layout, hence the null checks
                // around it.
                if (backgroundText != null && CollectionUtil.isNotEmpty(backgroundText.getText()) && viewHolder.discountBadgeText != null) {
                    viewHolder.discountBadgeText.setText(SpannedUtil.buildSpannableList(viewHolder.discountBadgeText.getContext(), backgroundText.getText()));
                    viewHolder.discountBadgeText.setVisibility(View.VISIBLE);
                    viewHolder.discountRateText.setVisibility(View.GONE);

                    // The badge is resized to the image's width and height in dp only when both
                    // are positive; otherwise the layout's own size stays.
                    if (backgroundText.getImage() != null) {
                        int width = backgroundText.getImage().getWidth();
                        int height = backgroundText.getImage().getHeight();

                        if (width > 0 && height > 0) {
                            ViewGroup.LayoutParams params = viewHolder.discountBadgeText.getLayoutParams();
                            params.width = Dp.viewToPixels(viewHolder.discountBadgeText, width);
                            params.height = Dp.viewToPixels(viewHolder.discountBadgeText, height);
                            viewHolder.discountBadgeText.setLayoutParams(params);
                        }

                        // Margins are cleared whenever an image background is applied.
                        WidgetUtil.setMargins(viewHolder.discountBadgeText, 0, 0, 0, 0);

                        // The bitmap arrives asynchronously; the callback sets it as the badge
                        // background through setBackgroundBitmap.
                        ImageLoader.newRequester()
                                .load(backgroundText.getImage().getUrl())
                                .into(bitmap -> setBackgroundBitmap(viewHolder, bitmap));
                    }
                } else {
                    // Plain path: the discount rate text shows the currency value, and the badge
                    // variant is hidden.
                    WidgetUtil.setTextWithVisibility(viewHolder.discountRateText,
                            data.getCurrency(),
                            data.isListedOrDefault("discountRate", false)
                    );
                    if (viewHolder.discountBadgeText != null) {
                        viewHolder.discountBadgeText.setVisibility(View.GONE);
                    }
                }
            } else {
                // Flag off: both discount views are hidden.
                viewHolder.discountRateText.setVisibility(View.GONE);
                if (viewHolder.discountBadgeText != null) {
                    viewHolder.discountBadgeText.setVisibility(View.GONE);
                }
            }

            // The border is drawn only for product entries. The view is cast to RoundRecBorderView
            // and given an 8 dp radius, the same radius the card view gets.
            if (viewHolder.roundBorderView != null && entity != null && entity instanceof ProductVitaminEntity) {
                // Any exception from the casts or the styling is swallowed, leaving the border as
                // it was.
                try {
                    ((RoundRecBorderView) viewHolder.roundBorderView).setColor(WidgetUtil.parseColor("#19111111"));
                    ((RoundRecBorderView) viewHolder.roundBorderView).setRadius(Dp.viewToPixels(viewHolder.roundBorderView, 8));
                    viewHolder.roundBorderView.setVisibility(View.VISIBLE);
                    if (viewHolder.cardView != null) {
                        viewHolder.cardView.setRadius(Dp.viewToPixels(viewHolder.cardView, 8));
                    }
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public void setItemStyle(@NonNull ItemViewHolder viewHolder, @NonNull DisplayItemData data, boolean isBestItem, int position) {
            // The parent applies the text styles and the delivery icon first.
            super.setItemStyle(viewHolder, data, isBestItem, position);
            // Same condition the parent uses to show the delivery icon. When the icon shows, the
            // shipping text stays hidden, so the two never appear together.
            final boolean isTypeIconUrl = StringUtil.isNotEmpty(data.getTagType2()) && data.isListedOrDefault("deliveryBadgeIconUrl", false);

            // 배송 배지 텍스트
            if (data.isListedOrDefault("shippingBadge", false) && viewHolder.shippingBadgeText != null) {
                // Shipping text also needs a non-empty caption; an empty caption hides it.
                if (!isTypeIconUrl && StringUtil.isNotEmpty(data.getCaption())) {
                    viewHolder.shippingBadgeText.setVisibility(View.VISIBLE);
                    viewHolder.shippingBadgeText.setText(data.getCaption());
                } else {
                    viewHolder.shippingBadgeText.setVisibility(View.GONE);
                }
            } else {
                viewHolder.shippingBadgeText.setVisibility(View.GONE);
            }
        }

        @Override
        public void setCouponMetaphor(@NonNull DisplayItemData data, @NonNull ItemViewHolder viewHolder) {

        }
    }

    /**
     * Default implementation of the hooks. It is used directly for data types without their own
     * manager and as the base of the others. It keeps no fields, so one instance can serve every
     * position.
     */
    public static class RelativeRecommendBaseLayoutManager implements RelativeRecommendLayoutDelegate {
        @Override
        public void setBottomBadges(@NonNull final DisplayItemData data, @NonNull final ItemViewHolder viewHolder, int position) {
            // Layouts without a bottom badge container skip badges entirely.
            if (viewHolder.bottomBadgeLayout == null) {
                return;
            }

            final List<ImageVO> badgeVOs = data.buildBadgeVOs();
            if (CollectionUtil.isEmpty(badgeVOs)) {
                WidgetUtil.setVisibleOrGone(viewHolder.bottomBadgeLayout, false);
                return;
            }

            WidgetUtil.setVisibleOrGone(viewHolder.bottomBadgeLayout, true);
            // renderBadges clears the container and rebuilds it on each call.
            renderBadges(viewHolder.bottomBadgeLayout, badgeVOs);
        }

        @Override
        public void setBrandAuthenticity(@NonNull CommonListEntity entity, @NonNull DisplayItemData displayItemData, @NonNull ItemViewHolder viewHolder) {
            if (viewHolder.brandAuthenticityLayout == null) {
                return;
            }

            // SDUI data is read from the raw entry. When it carries a brand info flexbox, that
            // flexbox takes priority over DisplayItemData's.
            ProductUnitSduiVO sdui = DisplayItemVOExtensionsKt.getSdui2(entity);
            boolean isUseSdui = false;

            //  sdui가 들어오지 않는 list는 동적 layout 이 적용되면 안됨.
            if (sdui != null && sdui.getBrandInfoFlexBox() != null) {
                isUseSdui = true;
            }

            // sdui 로 동적 layout을 적용할 수 있는 list는 sdui 사용
            if (isUseSdui) {
                UDynamicLayoutVO dynamicLayoutVO = sdui.getBrandInfoFlexBox();
                ViewGroup.LayoutParams layoutParams = viewHolder.brandAuthenticityLayout.getLayoutParams();
                Integer width = null;
                Integer height = null;

                // The layout's current width and height go to the flex binding; both stay null
                // when the layout has no params yet.
                if (layoutParams != null) {
                    width = layoutParams.width;
                    height = layoutParams.height;
                }

                SDUIFlexBoxExtensionKt.bindFlexLayoutWithSize(
                        viewHolder.brandAuthenticityLayout,
                        dynamicLayoutVO,
                        DependenciesProviderImpl.createDefaultProvider(viewHolder.brandAuthenticityLayout.getContext()),
                        width,
                        height,
                        true
                );
                viewHolder.brandAuthenticityLayout.setVisibility(View.VISIBLE);
            } else {
                // Path for lists without SDUI: bind DisplayItemData's flexbox, or hide the layout
                // when there is none.
                FlexBoxVO flexBox = displayItemData.getFlexBox();
                if (flexBox != null) {
                    DynamicFlexBoxExtensionKt.bindDataModel(viewHolder.brandAuthenticityLayout, flexBox);
                    viewHolder.brandAuthenticityLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.brandAuthenticityLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void setCouponMetaphor(@NonNull DisplayItemData data, @NonNull final ItemViewHolder viewHolder) {
            FlexBoxVO flexBoxVO = data.getFlexBoxTertiary();

            // Only ever shows the layout. With no tertiary flexbox, the layout keeps the GONE
            // state from resetViews.
            if (flexBoxVO != null) {
                DynamicFlexBoxExtensionKt.bindDataModel(viewHolder.couponMetaphorLayout, flexBoxVO);
                viewHolder.couponMetaphorLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void setHighlightBadges(@NonNull DisplayItemData data, @NonNull final ItemViewHolder viewHolder) {
            if (viewHolder.highlightBadgeView == null) {
                return;
            }

            final List highlightBadges = data.buildBackgroundTexts();
            // Shown only when the highlightBadges flag holds (default false) and the built list is
            // non-empty; otherwise hidden.
            if (data.isListedOrDefault("highlightBadges", false)
                    && !CollectionUtil.isEmpty(highlightBadges)) {
                WidgetUtil.setVisibleOrGone(viewHolder.highlightBadgeView, true);
                viewHolder.highlightBadgeView.setBadges(highlightBadges);
                return;
            }

            WidgetUtil.setVisibleOrGone(viewHolder.highlightBadgeView, false);
        }

        @Override
        public void displayPriceInfo(@NonNull DisplayItemData entity, @NonNull ItemViewHolder viewHolder, int position) {
            // Fills the subtitle and thumbnail, then each text view with its value and a
            // visibility flag. The flag's default depends on the key: title and sales price
            // default to shown, while discount, original price and sales price prefix default to
            // hidden.
            displaySubtitle(viewHolder, entity);
            displayThumbnail(viewHolder, entity);
            // 상품명
            WidgetUtil.setTextWithVisibility(viewHolder.titleText,
                    entity.getSeasonText(),
                    entity.isListedOrDefault("title", true));

            // 원가 및 할인율
            WidgetUtil.setTextWithVisibility(viewHolder.discountRateText,
                    entity.getCurrency(),
                    entity.isListedOrDefault("discountRate", false));

            WidgetUtil.setTextWithVisibility(viewHolder.originalPriceText,
                    entity.getRelatedText(),
                    entity.isListedOrDefault("originalPrice", false));

            WidgetUtil.setTextWithVisibility(viewHolder.originalPricePostfixText,
                    entity.getSecondaryLabel(),
                    entity.isListedOrDefault("originalPrice", false));


            // 판매가격
            WidgetUtil.setTextWithVisibility(viewHolder.salesPriceText,
                    entity.getDisplayName(),
                    entity.isListedOrDefault("salesPrice", true));

            WidgetUtil.setTextWithVisibility(viewHolder.salesPricePostfixText,
                    entity.getUrlValue(),
                    entity.isListedOrDefault("salesPrice", true));

            WidgetUtil.setTextWithVisibility(viewHolder.salesPricePrefixText,
                    entity.getPriceLabel2(),
                    entity.isListedOrDefault("salesPricePrefix", false));

            // The strike-through flag is OR'd in on every bind, so it stays set without depending
            // on the previous paint flags.
            viewHolder.originalPriceText.setPaintFlags(viewHolder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.originalPricePostfixText.setPaintFlags(viewHolder.originalPricePostfixText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The optional second discount view mirrors discountRateText's value and flag.
            if (viewHolder.subDiscountRateText != null) {
                WidgetUtil.setTextWithVisibility(viewHolder.subDiscountRateText,
                        entity.getCurrency(),
                        entity.isListedOrDefault("discountRate", false));
            }
        }

        @Override
        public void displayReviewInfo(@NonNull DisplayItemData data, @NonNull ItemViewHolder viewHolder, int position) {
            // A star rating VO with a rating of 0 or more, plus a starRatingLayout in the holder,
            // replaces the legacy star and count views. Otherwise the legacy views are used.
            final StarRatingVO starRatingVO = data.getStarRating();
            if (viewHolder.starRatingLayout != null && starRatingVO != null && starRatingVO.getRating() >= 0) {
                viewHolder.ratingStarView.setVisibility(View.GONE);
                viewHolder.ratingCountText.setVisibility(View.GONE);
                viewHolder.starRatingLayout.setVisibility(View.VISIBLE);
                StarRatingUtil.bindStarRating(viewHolder.starRatingLayout, starRatingVO);
            } else {
                if (viewHolder.starRatingLayout != null) {
                    viewHolder.starRatingLayout.setVisibility(View.GONE);
                }
                viewHolder.ratingStarView.setVisibility(View.VISIBLE);
                viewHolder.ratingCountText.setVisibility(View.VISIBLE);
                // Legacy stars need a positive rating and ratingAverage, whose default here is
                // false. Example: a rating of 0 hides both the stars and the count.
                if (data.getRating() > 0 && data.isListedOrDefault("ratingAverage", false)) {
                    viewHolder.ratingStarView.setRatingType(RatingStarView.RatingType.PRODUCT_PDP).setRating(data.getRating()).refresh();

                    WidgetUtil.setTextWithVisibility(viewHolder.ratingCountText,
                            data.getMessage(),
                            data.isListedOrDefault("ratingCount", false));
                } else {
                    viewHolder.ratingStarView.setVisibility(View.GONE);
                    viewHolder.ratingCountText.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void setItemStyle(@NonNull ItemViewHolder viewHolder, @NonNull DisplayItemData data, boolean isBestItem, int position) {
            TextAppearanceStyle.setTextAppearance(viewHolder.salesPriceText, TextAppearanceStyle.SALE_PRICE.getResId());
            TextAppearanceStyle.setTextAppearance(viewHolder.salesPricePostfixText, TextAppearanceStyle.SALE_PRICE_POSTFIX.getResId());

            // isBestItem is true when the item has leading text, as bindViewHolder computes. In
            // that case the prices turn gray, the leading text shows and the badge is dimmed to
            // 0.4 alpha.
            if (isBestItem) {
                int grayColor = WidgetUtil.parseColor("#cccccc");
                viewHolder.salesPriceText.setTextColor(grayColor);
                viewHolder.salesPricePostfixText.setTextColor(grayColor);
                WidgetUtil.setTextOrHide(viewHolder.leadingText, data.getLeadingText());
                viewHolder.badgeIcon.setAlpha(0.4f);
            } else {
                viewHolder.leadingText.setVisibility(View.GONE);
                viewHolder.badgeIcon.setAlpha(1.0f);
            }

            // Badge source order: first symbol2 with a URL and a positive size, then the tagType2
            // URL, else the badge is hidden. With the CommonABTestMap flag on, symbol2 is first
            // fitted to the item container's width, falling back to its own size if fitting
            // returns null.
            ImageVO symbol2 = data.getSymbol2();
            if (symbol2 != null && !StringExtentionsKt.isNullOrEmpty(symbol2.getUrl()) && symbol2.getWidth() > 0 && symbol2.getHeight() > 0) {
                final ViewGroup.LayoutParams layoutParams = viewHolder.badgeIcon.getLayoutParams();
                if (CommonABTestMap.isImprovePddBadge()) {
                    final ImageVO fittedImageVo = ViewExtensionsKt.fitImageToParentWidth(symbol2, viewHolder.itemContainer);
                    if (fittedImageVo != null) {
                        layoutParams.width = Dp.toPixels(fittedImageVo.getWidth(), viewHolder.badgeIcon.getContext());
                        layoutParams.height = Dp.toPixels(fittedImageVo.getHeight(), viewHolder.badgeIcon.getContext());
                    } else {
                        layoutParams.width = Dp.toPixels(symbol2.getWidth(), viewHolder.badgeIcon.getContext());
                        layoutParams.height = Dp.toPixels(symbol2.getHeight(), viewHolder.badgeIcon.getContext());
                    }
                } else {
                    layoutParams.width = Dp.toPixels(symbol2.getWidth(), viewHolder.badgeIcon.getContext());
                    layoutParams.height = Dp.toPixels(symbol2.getHeight(), viewHolder.badgeIcon.getContext());
                }
                ImageLoader.newRequester()
                        .load(symbol2.getUrl())
                        .into(viewHolder.badgeIcon);
            } else if (StringUtil.isNotEmpty(data.getTagType2())) {
                viewHolder.badgeIcon.setImageResource(0);
                viewHolder.badgeIcon.setVisibility(View.VISIBLE);
                ImageLoader.newRequester().load(data.getTagType2()).into(viewHolder.badgeIcon);
            } else {
                viewHolder.badgeIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Same badge logic as setItemStyle, keyed on out-of-stock instead. Out of stock grays the
         * discount, original and sales prices, dims the badge and subtitle, and hides the
         * highlight and bottom badges. In stock restores the discount and original price colors,
         * the badge alpha and the subtitle alpha.
         */
        @Override
        public void setOosStyle(@NonNull ItemViewHolder viewHolder, @NonNull DisplayItemData data, boolean isOutOfStock, int position) {
            TextAppearanceStyle.setTextAppearance(viewHolder.salesPriceText, TextAppearanceStyle.SALE_PRICE.getResId());
            TextAppearanceStyle.setTextAppearance(viewHolder.salesPricePostfixText, TextAppearanceStyle.SALE_PRICE_POSTFIX.getResId());

            if (isOutOfStock) {
                int grayColor = WidgetUtil.parseColor("#cccccc");
                viewHolder.discountRateText.setTextColor(grayColor);
                viewHolder.originalPriceText.setTextColor(grayColor);
                viewHolder.originalPricePostfixText.setTextColor(grayColor);
                viewHolder.salesPriceText.setTextColor(grayColor);
                viewHolder.salesPricePostfixText.setTextColor(grayColor);
                WidgetUtil.setTextOrHide(viewHolder.leadingText, data.getLeadingText());

                viewHolder.badgeIcon.setAlpha(0.4f);
                if (viewHolder.highlightBadgeView != null) {
                    viewHolder.highlightBadgeView.setVisibility(View.GONE);
                }
                if (viewHolder.subtitleText != null) {
                    viewHolder.subtitleText.setAlpha(0.4f);
                }
                if (viewHolder.bottomBadgeLayout != null) {
                    viewHolder.bottomBadgeLayout.setVisibility(View.GONE);
                }
            } else {
                viewHolder.discountRateText.setTextColor(WidgetUtil.parseColor("#333333"));
                viewHolder.originalPriceText.setTextColor(WidgetUtil.parseColor("#888888"));
                viewHolder.originalPricePostfixText.setTextColor(WidgetUtil.parseColor("#888888"));
                viewHolder.leadingText.setVisibility(View.GONE);

                viewHolder.badgeIcon.setAlpha(1.0f);
                if (viewHolder.subtitleText != null) {
                    viewHolder.subtitleText.setAlpha(1.0f);
                }
            }

            ImageVO symbol2 = data.getSymbol2();
            if (symbol2 != null && !StringExtentionsKt.isNullOrEmpty(symbol2.getUrl()) && symbol2.getWidth() > 0 && symbol2.getHeight() > 0) {
                final ViewGroup.LayoutParams layoutParams = viewHolder.badgeIcon.getLayoutParams();
                if (CommonABTestMap.isImprovePddBadge()) {
                    final ImageVO fittedImageVo = ViewExtensionsKt.fitImageToParentWidth(symbol2, viewHolder.itemContainer);
                    if (fittedImageVo != null) {
                        layoutParams.width = Dp.toPixels(fittedImageVo.getWidth(), viewHolder.badgeIcon.getContext());
                        layoutParams.height = Dp.toPixels(fittedImageVo.getHeight(), viewHolder.badgeIcon.getContext());
                    } else {
                        layoutParams.width = Dp.toPixels(symbol2.getWidth(), viewHolder.badgeIcon.getContext());
                        layoutParams.height = Dp.toPixels(symbol2.getHeight(), viewHolder.badgeIcon.getContext());
                    }
                } else {
                    layoutParams.width = Dp.toPixels(symbol2.getWidth(), viewHolder.badgeIcon.getContext());
                    layoutParams.height = Dp.toPixels(symbol2.getHeight(), viewHolder.badgeIcon.getContext());
                }
                ImageLoader.newRequester()
                        .load(symbol2.getUrl())
                        .into(viewHolder.badgeIcon);
            } else if (StringUtil.isNotEmpty(data.getTagType2())) {
                viewHolder.badgeIcon.setImageResource(0);
                viewHolder.badgeIcon.setVisibility(View.VISIBLE);
                ImageLoader.newRequester().load(data.getTagType2()).into(viewHolder.badgeIcon);
            } else {
                viewHolder.badgeIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Rebuilds the badge row: VOs are inflated in list order into icon-and-text views and
         * appended to the container.
         */
        private void renderBadges(@NonNull final LinearLayout badgeLayout, @NonNull final List<ImageVO> badgeVOs) {
            // Clearing first keeps badges from piling up when a recycled container is bound again.
            badgeLayout.removeAllViews();

            for (final ImageVO vo : badgeVOs) {
                final boolean isBadgeIcon = StringUtil.isNotEmpty(vo.getUrl());
                final boolean isBadgeText = CollectionUtil.isNotEmpty(vo.getTextAttr());
                final boolean isVisible = isBadgeIcon || isBadgeText;
                // Inflated with attachToRoot false so the parent's layout params apply; addView
                // below does the attaching.
                final LinearLayout badgeView = (LinearLayout) LayoutInflater.from(badgeLayout.getContext()).inflate(R.layout.common_view_item_icon_text_badge, badgeLayout, false);
                WidgetUtil.setVisibleOrGone(badgeView, isVisible);

                if (!isVisible) {
                    return;
                }

                final ImageView iconBadge = badgeView.findViewById(R.id.icon_badge);
                final TextView textBadge = badgeView.findViewById(R.id.text_badge);
                // The icon and text parts are toggled separately, so a badge can show either one
                // or both.
                WidgetUtil.setVisibleOrGone(iconBadge, isBadgeIcon);
                if (isBadgeIcon) {
                    ImageLoader.newRequester()
                            .load(vo.getUrl())
                            .into(iconBadge);

                }
                WidgetUtil.setVisibleOrGone(textBadge, isBadgeText);
                if (isBadgeText) {
                    textBadge.setText(SpannedUtil.buildSpannableList(textBadge.getContext(), vo.getTextAttr()));
                }

                badgeLayout.addView(badgeView);
            }
        }

        /**
         * Toggles the common info views together; thumbnail, badge rows, coupon and brand views
         * are left alone. The row and only-image managers call it with false from
         * displayItemInfoLayout.
         */
        public final void setInfoVisibility(@NonNull ItemViewHolder viewHolder, boolean visibility) {
            if (viewHolder.subtitleText != null) {
                viewHolder.subtitleText.setVisibility(visibility ? View.VISIBLE : View.GONE);
            }

            viewHolder.titleText.setVisibility(visibility ? View.VISIBLE : View.GONE);
            viewHolder.salesPriceText.setVisibility(visibility ? View.VISIBLE : View.GONE);
            viewHolder.salesPricePostfixText.setVisibility(visibility ? View.VISIBLE : View.GONE);
            viewHolder.badgeIcon.setVisibility(visibility ? View.VISIBLE : View.GONE);
            viewHolder.leadingText.setVisibility(visibility ? View.VISIBLE : View.GONE);
            viewHolder.discountRateText.setVisibility(visibility ? View.VISIBLE : View.GONE);
            viewHolder.originalPriceText.setVisibility(visibility ? View.VISIBLE : View.GONE);
            viewHolder.originalPricePostfixText.setVisibility(visibility ? View.VISIBLE : View.GONE);
            viewHolder.ratingStarView.setVisibility(visibility ? View.VISIBLE : View.GONE);
            viewHolder.ratingCountText.setVisibility(visibility ? View.VISIBLE : View.GONE);
            viewHolder.salesPricePrefixText.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }

        /**
         * The subtitle is built from the label list and passed with a true flag; it is skipped
         * when the layout has no subtitle view.
         */
        private void displaySubtitle(@NonNull ItemViewHolder viewHolder, @NonNull DisplayItemData entity) {
            final TextView subtitleView = viewHolder.subtitleText;
            if (subtitleView != null) {
                WidgetUtil.setTextWithVisibility(subtitleView, SpannedUtil.fromObjectList(subtitleView.getContext(), entity.getLabelList()), true);
            }
        }

        /**
         * The thumbnail is optional in the layout. A missing VO or an empty URL hides it, and a
         * dimmed item shows at 0.4 alpha.
         */
        private void displayThumbnail(@NonNull ItemViewHolder viewHolder, @NonNull DisplayItemData entity) {
            final ImageView thumbnailView = viewHolder.thumbnailImage;

            if (thumbnailView == null) {
                return;
            }

            final ImageVO imageVO = entity.getThumbnail();

            if (imageVO == null) {
                thumbnailView.setVisibility(View.GONE);
                return;
            }

            final String imageUrl = imageVO.getUrl();

            if (StringUtil.isNotEmpty(imageUrl)) {
                ImageLoader
                        .requesterFromContext(thumbnailView.getContext())
                        .load(imageUrl)
                        .into(thumbnailView);
                thumbnailView.setVisibility(View.VISIBLE);
                thumbnailView.setAlpha(entity.isDimmed() ? 0.4f : 1f);
            } else {
                thumbnailView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * FEED_CAROUSEL_ONLY_IMAGE manager: it hides the info views and draws no coupon metaphor; all
     * other hooks come from the base manager.
     */
    static class CarouselOnlyImageLayoutMgr extends RelativeRecommendBaseLayoutManager {

        @Override
        public void displayItemInfoLayout(@NonNull ItemViewHolder viewHolder, int position) {
            setInfoVisibility(viewHolder, false);
        }

        @Override
        public void setCouponMetaphor(@NonNull DisplayItemData data, @NonNull final ItemViewHolder viewHolder) {
        }
    }

    /**
     * Hooks a carousel layout manager supplies. bindViewHolder calls displayItemInfoLayout,
     * displayPriceInfo, displayReviewInfo, setBottomBadges, setHighlightBadges, setItemStyle,
     * setCouponMetaphor and setBrandAuthenticity in that order, so a later hook can override
     * visibility set by an earlier one.
     */
    public interface RelativeRecommendLayoutDelegate {
        void displayItemInfoLayout(@NonNull ItemViewHolder viewHolder, int position);

        void setBottomBadges(@NonNull DisplayItemData entity, @NonNull final ItemViewHolder viewHolder, int position);

        void setHighlightBadges(@NonNull DisplayItemData entity, @NonNull final ItemViewHolder viewHolder);

        void setCouponMetaphor(@NonNull DisplayItemData data, @NonNull final ItemViewHolder viewHolder);

        void setBrandAuthenticity(@NonNull CommonListEntity item, @NonNull DisplayItemData data, @NonNull final ItemViewHolder viewHolder);

        void displayPriceInfo(@NonNull DisplayItemData entity, @NonNull ItemViewHolder viewHolder, int position);

        void displayReviewInfo(@NonNull DisplayItemData data, @NonNull ItemViewHolder viewHolder, int position);

        /**
         * bindViewHolder passes isBestItem as whether the item's leading text is non-empty.
         */
        void setItemStyle(ItemViewHolder viewHolder, DisplayItemData data, boolean isBestItem, int position);

        void setOosStyle(ItemViewHolder viewHolder, DisplayItemData data, boolean isOutOfStock, int position);
    }

}
