/*
 * Shows accommodation rooms as one flat RecyclerView list of three row kinds: a room header
 * (parent), its rate items (children) and a closing row after the children (tail).
 * AccommodationItemListUnitProvider owns that unit list. setData loads rooms and rebuilds it with
 * a full refresh. Expanding a room or folding it asks the provider for a new list, and DiffUtil
 * dispatches only the changes. Each view holder finds its unit by adapter position and logs clicks
 * through TravelLogger, tagged with the product id, package id and log data set on the adapter. It
 * then hands navigation to the host's OnEventListener, so the setters should run before users can
 * click.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl;
import com.telvilia.mobile.commonui.widget.layout.RoundCornerLayout;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.adapter.unit.AccommodationItemChildTailUnit;
import com.telvilia.mobile.domain.travel.tdp.adapter.unit.AccommodationItemChildUnit;
import com.telvilia.mobile.domain.travel.tdp.adapter.unit.AccommodationItemListUnit;
import com.telvilia.mobile.domain.travel.tdp.adapter.unit.AccommodationItemListUnitDiffCallback;
import com.telvilia.mobile.domain.travel.tdp.adapter.unit.AccommodationItemListUnitProvider;
import com.telvilia.mobile.domain.travel.tdp.adapter.unit.AccommodationItemParentUnit;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayAccommodationRoomData;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayAccommodationRoomItemData;
import com.telvilia.mobile.domain.travel.tdp.data.ImageViewData;
import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarVO;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemReservationRequestData;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailItemListAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelImageTextVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackTextVO;
import com.telvilia.mobile.domain.travel.tdp.widget.DetailImageSlideView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelDetailPagePriceAccommodationView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelDetailPagePriceAccommodationViewV2;
import com.telvilia.mobile.domain.travel.util.TravelViewUtils;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.travel.util.logger.sender.EventSender;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.domain.travel.widget.TravelDetailUWidgetView;
import com.telvilia.mobile.domain.travel.widget.TravelImageTextView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackTextView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class ItemListRecyclerViewAccommodationAdapter extends RecyclerView.Adapter<ItemListRecyclerViewAccommodationAdapter.ViewHolder> {

    /**
     * The view type ints come from the unit enum itself. getItemViewType returns a unit's own
     * type, and onCreateViewHolder maps exactly these three values back to layouts. Any other type
     * value makes onCreateViewHolder throw UnsupportedOperationException.
     */
    private static final int VIEW_TYPE_PARENT = AccommodationItemListUnit.ViewType.PARENT.getType();
    private static final int VIEW_TYPE_CHILD = AccommodationItemListUnit.ViewType.CHILD.getType();
    private static final int VIEW_TYPE_CHILD_TAIL = AccommodationItemListUnit.ViewType.CHILD_TAIL.getType();

    /**
     * The host implements this to carry out navigation, handle-bar display and scrolling. The
     * adapter only gathers ids and prices from the unit provider and passes them on as strings.
     */
    public interface OnEventListener {
        /**
         * 상세 화면 이동에 필요한 파라미터 전달
         * @param roomId 객실 식별자
         * @param roomItemId 객실 아이템 식별자
         * @param reservationId 예약 식별자
         * @param itemId 아이템 식별자
         * @param blockId 블록 식별자
         */
        void moveToItemDetailPage(@NonNull String roomId,
                                  @NonNull String roomItemId,
                                  @NonNull String reservationId,
                                  @Nullable String itemId,
                                  @Nullable String blockId);

        /**
         * 예약 화면 이동을 위한 파라미터 전달
         * @param vendorItemId 벤더 아이템 식별자
         * @param rateCategoryId 요금 카테고리 식별자
         * @param totalSalesPrice 총 판매 가격
         * @param totalDiscountedPrice 총 할인 가격
         * @param itemId 아이템 식별자
         * @param wowDiscountRateValue wow 할인율 값
         * @param blockId 블록 식별자
         */
        void moveToReservationPage(@NonNull String vendorItemId,
                                   @NonNull String rateCategoryId,
                                   @NonNull String totalSalesPrice,
                                   @NonNull String totalDiscountedPrice,
                                   @Nullable String itemId,
                                   @Nullable String wowDiscountRateValue,
                                   @Nullable String blockId);

        /**
         * 핸들바 오픈
         * @param handleBar 핸들바 데이터
         * @param reservationRequestData reservationRequestData null 아님
         */
        void openHandleBar(@NonNull TravelHandleBarVO handleBar,
                                     @NonNull ItemReservationRequestData reservationRequestData);

        /**
         * 이미지 리스트 페이지 화면 이동을 위한 파라미터 전달
         * @param roomId 객실 식별자
         * @param imageViewDataList ImageViewDataList
         * @param position Item Image Position
         */
        void moveToImageList(@NonNull String roomId, @Nullable List<ImageViewData> imageViewDataList, int position);

        /**
         * Scroll 요청
         * @param parentPosition parentPosition
         */
        void needRecyclerViewScroll(int parentPosition);
    }

    /**
     * Read once in the constructor from the given Context, then reused on each parent bind as the
     * format for the image-count indicator.
     */
    private final String indicatorTextFormat;
    /**
     * May stay null. Most click paths check it and return early, so with no listener set, clicks
     * are silently dropped apart from any logging that happens first.
     */
    private OnEventListener onEventListener;
    /**
     * The only source of positions for this adapter. getItemCount, getItemViewType, getRoomDataAt
     * and every holder's unit lookup read its current unit list, so the list it holds must match
     * what RecyclerView was last notified about.
     */
    private AccommodationItemListUnitProvider unitProvider;
    private ResourceWrapper resourceWrapper;
    private TravelLogger travelLogger;
    /**
     * productId, vendorItemPackageId and logDataInfo are read by buildSender when a click is
     * logged, not when it is bound. A setter called later therefore changes the values on every
     * later event.
     */
    private String productId;
    private String vendorItemPackageId;
    private TravelLogDataInfo logDataInfo;

    /**
     * Private so callers go through create. Each adapter gets its own fresh unit provider, so two
     * adapters never share expansion state or unit lists.
     */
    private ItemListRecyclerViewAccommodationAdapter(Context context, ResourceWrapper resourceWrapper, TravelLogger travelLogger) {
        this.resourceWrapper = resourceWrapper;
        this.travelLogger = travelLogger;
        unitProvider = AccommodationItemListUnitProvider.create();
        indicatorTextFormat = context.getString(R.string.travel_item_image_view_indicator_text_format_v2);
    }

    /**
     * Entry point for the host, usually followed by the chainable setters below and then setData.
     */
    public static ItemListRecyclerViewAccommodationAdapter create(Context context, ResourceWrapper resourceWrapper,
                                                                  TravelLogger travelLogger) {
        return new ItemListRecyclerViewAccommodationAdapter(context, resourceWrapper, travelLogger);
    }

    /**
     * Returns the unit at that position only if it is a parent unit, otherwise null.
     * ListUtil.getOrDefault is given null as the fallback, so a position that yields no unit also
     * gives null. Callers treat null as a reason to skip the bind or click.
     */
    @Nullable
    private AccommodationItemParentUnit getParentUnit(int adapterPosition) {
        AccommodationItemListUnit unit = ListUtil.getOrDefault(unitProvider.getUnits(), adapterPosition, null);
        return unit instanceof AccommodationItemParentUnit ? (AccommodationItemParentUnit) unit : null;
    }

    /**
     * Resolves the TDP target's event id through the ResourceWrapper string lookup and builds a
     * sender for the given feature under it. Most click logs in this adapter go through here.
     */
    private EventSender buildSenderForFeature(Feature eventId) {
        return buildSender(resourceWrapper.getString(Target.TDP.getEventId()), eventId);
    }

    /**
     * Every sender gets area ILP, the feature, the current product and vendor-item-package ids,
     * and the shared log data. productId is passed twice: once as the travel product id and once
     * as the serial value.
     */
    private EventSender buildSender(String eventId, Feature feature) {
        return travelLogger.createEventSender(eventId)
                .setArea(Area.ILP)
                .setFeatureEnum(feature)
                .setTravelProductId(productId)
                .setTravelVendorItemPackageId(vendorItemPackageId)
                .setCoupangSrl(productId)
                .putLogDataInfo(logDataInfo);
    }

    /**
     * A null feature means there is nothing to log, so no sender is built.
     */
    private void sendFeatureClick(Feature feature) {
        if (feature == null) {
            return;
        }
        sendClick(buildSenderForFeature(feature));
    }

    /**
     * Each click event is finished and sent against the TDP_CLICK_ELEMENT schema. A null sender is
     * skipped.
     */
    private void sendClick(EventSender eventSender) {
        if (eventSender == null) {
            return;
        }

        eventSender.finishLumberjack().send(SchemaModelTarget.TDP_CLICK_ELEMENT);
    }

    /**
     * The diff is computed between the two lists passed in, so callers must read the old list
     * before asking the provider to rebuild. The provider gets the new list before
     * dispatchUpdatesTo runs. That way, when RecyclerView handles the resulting insert/remove
     * notifications and calls getItemCount or bind, it already sees the new rows.
     */
    private void updateUnits(List<AccommodationItemListUnit> oldAccommodationItemListUnits, List<AccommodationItemListUnit> newAccommodationItemListUnits) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                AccommodationItemListUnitDiffCallback.create(oldAccommodationItemListUnits, newAccommodationItemListUnits));
        unitProvider.setUnits(newAccommodationItemListUnits);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        // Counts every unit, so parents, children and tails each take one adapter position.
        return CollectionUtil.size(unitProvider.getUnits());
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getRoomDataAt, this does no bounds or null check. It relies on RecyclerView only
        // asking for positions below getItemCount.
        return unitProvider.getUnits().get(position).getViewType().getType();
    }

    /**
     * 주어진 위치에서 앞쪽으로 거슬러 올라가 가장 가까운 부모 객실 정보를 반환한다. 매진인 경우 null.
     */
    @Nullable
    public DisplayAccommodationRoomData getRoomDataAt(int position) {
        // Out-of-range positions, a missing provider or a missing unit list all return null
        // instead of throwing.
        if(unitProvider == null ||
           unitProvider.getUnits() ==  null ||
           position < 0 ||
           position >= unitProvider.getUnits().size()) {
            return null;
        }

        // Walks back from the given row to the nearest parent. Example: units [P0, C1, C2, T3, P4]
        // and position 2 checks C2, then C1, then stops at P0 and returns its room data. If P0 is
        // sold out the result is null; the walk does not go on to earlier parents.
        while (position >= 0) {
            AccommodationItemListUnit unit = unitProvider.getUnits().get(position);
            if(unit instanceof AccommodationItemParentUnit) {
                AccommodationItemParentUnit parentUnit = (AccommodationItemParentUnit) unit;
                return parentUnit.isSoldOut() ? null : parentUnit.getRoomData();
            }
            position--;
        }

        return null;
    }

    /**
     * Each holder type reads its own unit from the provider using this position.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * The layout chosen here fixes which holder class binds the row. The holders look up their
     * child views by id, so each layout must contain the ids its holder expects.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_PARENT) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_travel_detail_item_list_parent_accommodation, parent, false);
            return new ParentViewHolder(view);
        } else if (viewType == VIEW_TYPE_CHILD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_travel_detail_item_list_child_accommodation, parent, false);
            return new ChildViewHolder(view);
        } else if (viewType == VIEW_TYPE_CHILD_TAIL) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_travel_detail_item_list_child_tail_accommodation, parent, false);
            return new ChildTailViewHolder(view);
        } else {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Read when a click is logged, not when the row is bound.
     */
    public ItemListRecyclerViewAccommodationAdapter setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    /**
     * Holders read this field when a click happens, so replacing the listener takes effect on the
     * next click.
     */
    public ItemListRecyclerViewAccommodationAdapter setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
        return this;
    }

    public ItemListRecyclerViewAccommodationAdapter setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    /**
     * loadRooms must run before rebuildUnits. This path does not diff; notifyDataSetChanged
     * rebinds every row, unlike the DiffUtil path used by expand and fold.
     */
    public ItemListRecyclerViewAccommodationAdapter setData(TravelDetailItemListAccommodationVO itemListAccommodationVo) {
        unitProvider
                .loadRooms(itemListAccommodationVo)
                .rebuildUnits();
        notifyDataSetChanged();
        return this;
    }

    public ItemListRecyclerViewAccommodationAdapter setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }

    /**
     * An inner, non-static class, so subclasses reach the adapter's unit provider, listener and
     * logging helpers directly. bind receives the adapter position from onBindViewHolder.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bind(int position);
    }

    /**
     * Binds a room header. The header shows either an image slider or a single image. Its buttons,
     * price views and cashback text follow one of three states: sold out, expanded or collapsed.
     */
    class ParentViewHolder extends ViewHolder {
        RoundCornerLayout imageLayout;
        ImageView image;
        ImageView iconImage;
        TextView indicatorText;
        LinearLayout indicatorLayout;

        RoundCornerLayout imageSlideLayout;
        DetailImageSlideView imageSlideView;

        TextView titleText;
        FlexboxLayout descriptionLayout;

        TravelDetailPagePriceAccommodationView priceView;
        TravelDetailPagePriceAccommodationView soldOutPriceView;

        RelativeLayout expandButtonLayout;
        TextView expandButtonText;

        RelativeLayout nextButtonLayout;
        LinearLayout nextButtonLayoutV2;
        LinearLayout foldDividerV2;

        TravelRocketWowCashBackTextView rocketWowCashBackText;

        /**
         * The casts assume the parent layout holds these ids with these view types; a mismatch
         * fails here, when the holder is created.
         */
        ParentViewHolder(View itemView) {
            super(itemView);

            imageLayout = (RoundCornerLayout) itemView.findViewById(R.id.layout_image_view);
            image = (ImageView) itemView.findViewById(R.id.image_view);
            iconImage = (ImageView) itemView.findViewById(R.id.icon_image_view);
            indicatorText = (TextView) itemView.findViewById(R.id.indicator_text_old);
            indicatorLayout = (LinearLayout) itemView.findViewById(R.id.layout_text_indicator_old);

            imageSlideLayout = (RoundCornerLayout) itemView.findViewById(R.id.layout_image_slide_view);
            imageSlideView = (DetailImageSlideView) itemView.findViewById(R.id.detail_image_slide_view);

            titleText = (TextView) itemView.findViewById(R.id.title_text);
            descriptionLayout = (FlexboxLayout) itemView.findViewById(R.id.description_text_v2);

            priceView = (TravelDetailPagePriceAccommodationView) itemView.findViewById(R.id.price_view);
            soldOutPriceView = (TravelDetailPagePriceAccommodationView) itemView.findViewById(R.id.sold_out_price_view);

            expandButtonLayout = (RelativeLayout) itemView.findViewById(R.id.layout_expand_button);
            expandButtonText = (TextView) itemView.findViewById(R.id.text_expand_button);

            nextButtonLayout = (RelativeLayout) itemView.findViewById(R.id.layout_next_button);
            nextButtonLayoutV2 = (LinearLayout) itemView.findViewById(R.id.layout_next_button_v2);
            foldDividerV2 = (LinearLayout) itemView.findViewById(R.id.fold_divider_v2);

            rocketWowCashBackText = itemView.findViewById(R.id.rocket_wow_cash_back_text);
            // Image, expand and the two next-button layouts are all wired to clicks. Each handler
            // re-reads the current adapter position when the click arrives.
            ClickHookDispatcher.setOnClickListener(imageLayout, this::onImageClick);

            ClickHookDispatcher.setOnClickListener(expandButtonLayout, this::onExpandClick);
            ClickHookDispatcher.setOnClickListener(nextButtonLayout, this::onNextClick);
            ClickHookDispatcher.setOnClickListener(nextButtonLayoutV2, this::onNextV2Click);


            // Only item clicks matter here. A tap on a slide opens the image list at that slide's
            // index; the change and first-load callbacks are left empty.
            imageSlideView.setOnItemClickListener(new DetailImageSlideView.OnImageEventListener() {
                @Override public void onItemChanged(int itemPosition) {}
                @Override public void onFirstImageLoaded() {}

                @Override
                public void onItemClick(View view, int itemPosition) {
                    openImageList(itemPosition);
                }
            });

            // The title-and-price area is looked up optionally and only wired if the layout has
            // it. A click there acts as whichever button the current state shows.
            View titleAndPriceView = itemView.findViewById(R.id.layout_title_and_price);
            if(titleAndPriceView != null) {
                ClickHookDispatcher.setOnClickListener(titleAndPriceView, this::onTitleClick);
            }
        }

        private void onImageClick(View view) {
            openImageList();
        }

        private void onExpandClick(View view) {
            expand();
        }

        private void onNextClick(View view) {
            openSoldOutDetail();
        }

        private void onNextV2Click(View view) {
            openSoldOutDetail();
        }

        private void onTitleClick(View view) {
            onContainerClick();
        }

        /**
         * Works from getAdapterPosition at click time rather than the bound position, so a holder
         * that has moved or detached finds the right unit or none. The EXPAND event is logged
         * before the provider marks the room expanded, and the rebuilt list is diffed in.
         */
        private void expand() {
            AccommodationItemParentUnit parentUnit = getParentUnit(getAdapterPosition());
            if (parentUnit == null) {
                return;
            }

            sendFeatureClick(Feature.EXPAND);
            List<AccommodationItemListUnit> oldUnits = unitProvider.getUnits();
            List<AccommodationItemListUnit> newUnits = unitProvider.expand(parentUnit.getIndex()).buildUnits();
            updateUnits(oldUnits, newUnits);
        }

        /**
         * open the ImageDetail page with ImageViewCollection data
         */
        private void openImageList() {
            // Opens the room's images starting at the first one. The IMAGE event carries the
            // room's sold-out flag, and it is sent before the image list is checked. A room with
            // no images is therefore still logged, but no navigation follows.
            final int position = getAdapterPosition();
            if(onEventListener == null) {
                return;
            }

            final AccommodationItemListUnit unit = ListUtil.getOrDefault(unitProvider.getUnits(), position, null);
            if(!(unit instanceof AccommodationItemParentUnit)) {
                return;
            }
            DisplayAccommodationRoomData parentData = ((AccommodationItemParentUnit)unit).getRoomData();
            sendClick(buildSenderForFeature(Feature.IMAGE).setSoldOutFlag(parentData.isSoldOut()));

            // 객실 데이터
            if(CollectionUtil.isNotEmpty(parentData.getImageViewDataList())) {
                onEventListener.moveToImageList(parentData.getId(), parentData.getImageViewDataList(), 0);
            }
        }

        /**
         * open the ImageDetail page with ImageViewCollection data
         */
        private void openImageList(int subPosition) {
            // Same path as the no-argument version, but starts the image list at the slide the
            // user tapped. The slide index is passed through unchanged.
            final int position = getAdapterPosition();
            if(onEventListener == null) {
                return;
            }

            final AccommodationItemListUnit unit = ListUtil.getOrDefault(unitProvider.getUnits(), position, null);
            if(!(unit instanceof AccommodationItemParentUnit)) {
                return;
            }
            DisplayAccommodationRoomData parentData = ((AccommodationItemParentUnit)unit).getRoomData();
            sendClick(buildSenderForFeature(Feature.IMAGE).setSoldOutFlag(parentData.isSoldOut()));

            // 객실 데이터
            if(CollectionUtil.isNotEmpty(parentData.getImageViewDataList())) {
                onEventListener.moveToImageList(parentData.getId(), parentData.getImageViewDataList(), subPosition);
            }
        }

        /**
         * Takes the room id and item id from the parent index, and the rate item id, block id and
         * reservation id from the room's first child (index 0). It goes on when the room id is
         * present together with either the rate item id or the block id. Example: room id present,
         * rate item id empty, block id present passes. The SOLD_OUT_DETAIL event is logged before
         * that check.
         */
        private void openSoldOutDetail() {
            AccommodationItemParentUnit parentUnit = getParentUnit(getAdapterPosition());
            if (parentUnit == null) {
                return;
            }

            sendFeatureClick(Feature.SOLD_OUT_DETAIL);
            String roomId = unitProvider.getRoomId(parentUnit.getIndex());
            String itemId3 = unitProvider.getItemId(parentUnit.getIndex());
            String roomItemId = unitProvider.getRoomItemId(parentUnit.getIndex(), 0);
            String blockId = unitProvider.getBlockId2(parentUnit.getIndex(), 0);
            String reservationId = unitProvider.getReservationId2(parentUnit.getIndex(), 0);
            if(!StringUtil.isAllNotEmpty(roomId, roomItemId) && !StringUtil.isAllNotEmpty(roomId, blockId)) {
                return;
            }
            onEventListener.moveToItemDetailPage(roomId, roomItemId, reservationId, itemId3, blockId);
        }

        /**
         * Reads the button visibility that bindState last set. Expand showing with next hidden
         * means expand; the reverse means open the sold-out detail. When both are gone, as
         * bindState leaves them for expanded and sold-out rooms, the title click does nothing.
         */
        private void onContainerClick() {
            if (expandButtonLayout.getVisibility() == View.VISIBLE && nextButtonLayout.getVisibility() == View.GONE) {
                expand();
            } else if (expandButtonLayout.getVisibility() == View.GONE && nextButtonLayout.getVisibility() == View.VISIBLE) {
                openSoldOutDetail();
            }
        }

        /**
         * Visibility follows whether the list is empty, null entries included, while views are
         * added only for non-null entries. Old views are removed first because recycled holders
         * still carry the previous room's descriptions.
         */
        private void bindDescriptions(DisplayAccommodationRoomData children) {
            WidgetUtil.setVisibleOrGone(descriptionLayout, !children.getDescriptionsV2().isEmpty());
            descriptionLayout.removeAllViews();
            for (TravelImageTextVO i : children.getDescriptionsV2()) {
                if (i == null) {
                    continue;
                }
                TravelImageTextView descriptionText = new TravelImageTextView(descriptionLayout.getContext());
                descriptionText.bindData(i);
                descriptionLayout.addView(descriptionText);
            }
        }

        /**
         * Every branch sets each affected view explicitly, because recycled holders keep whatever
         * an earlier room left behind. Sold out dims both image views to 0.3 and shows the
         * sold-out price and second next button. Expanded hides every button and price, leaving
         * the children to show prices. Collapsed shows the expand button, the price and the
         * cashback badge.
         */
        private void bindState(AccommodationItemParentUnit parentUnit, DisplayAccommodationRoomData children) {
            if (parentUnit.isSoldOut()) {
                expandButtonLayout.setVisibility(View.GONE);
                foldDividerV2.setVisibility(View.VISIBLE);
                nextButtonLayout.setVisibility(View.GONE);
                nextButtonLayoutV2.setVisibility(View.VISIBLE);
                imageLayout.setAlpha(0.3f);
                imageSlideView.setAlpha(0.3f);
                priceView.setVisibility(View.GONE);
                soldOutPriceView.setVisibility(View.VISIBLE);
                soldOutPriceView.setPriceData(children.getPriceData());
                // Passing null with false clears any cashback badge left from a previous bind.
                rocketWowCashBackText.bindText(null, false);
            } else {
                if (parentUnit.isExpanded()) {
                    imageLayout.setAlpha(1.0f);
                    imageSlideView.setAlpha(1.0f);
                    expandButtonLayout.setVisibility(View.GONE);
                    nextButtonLayout.setVisibility(View.GONE);
                    nextButtonLayoutV2.setVisibility(View.GONE);
                    foldDividerV2.setVisibility(View.GONE);
                    priceView.setVisibility(View.GONE);
                    soldOutPriceView.setVisibility(View.GONE);
                    rocketWowCashBackText.setVisibility(View.GONE);
                } else {
                    imageLayout.setAlpha(1.0f);
                    imageSlideView.setAlpha(1.0f);
                    expandButtonLayout.setVisibility(View.VISIBLE);
                    nextButtonLayout.setVisibility(View.GONE);
                    nextButtonLayoutV2.setVisibility(View.GONE);
                    foldDividerV2.setVisibility(View.VISIBLE);
                    priceView.setVisibility(View.VISIBLE);
                    soldOutPriceView.setVisibility(View.GONE);
                    priceView.setPriceData(children.getPriceData());
                    final TravelWowCashBackTextVO cashBackBadge;

                    // The price data may be null, so the badge is read only when it is present. A
                    // null badge passed with true is left to the cashback view to handle.
                    if (children.getPriceData() == null) {
                        cashBackBadge = null;
                    } else {
                        cashBackBadge = children.getPriceData().getCashBackBadge();
                    }
                    rocketWowCashBackText.bindText(cashBackBadge, true);
                }
            }
        }

        @Override
        void bind(int position) {
            // The radius and the level-list background resets run before the unit check, so they
            // apply even to a row that then returns early.
            imageLayout.setRoundLayoutRadius(WidgetUtil.pxToDp(4));
            Utils.resetLevelListBackground(expandButtonLayout);
            Utils.resetLevelListBackground(nextButtonLayout);

            AccommodationItemParentUnit parentUnit = getParentUnit(position);
            if (parentUnit == null) {
                return;
            }

            // Despite the name, this is the room's own display data, not a list of child items.
            DisplayAccommodationRoomData children = parentUnit.getRoomData();
            final List<ImageViewData> imageViewDataList = children.getImageViewDataList();
            // When the room has images, the slider replaces the single image. The URLs and
            // descriptions are converted from the same list, so they line up index by index.
            if(imageViewDataList != null && !imageViewDataList.isEmpty()) {
                imageSlideLayout.setVisibility(View.VISIBLE);
                imageLayout.setVisibility(View.GONE);
                final List<String> urls = ImageViewData.Converter.toUrls(imageViewDataList);
                final List<String> descriptions = ImageViewData.Converter.toDescriptions(imageViewDataList);
                imageSlideView.setImages(urls, descriptions, null);
            } else {
                imageSlideLayout.setVisibility(View.GONE);
                imageLayout.setVisibility(View.VISIBLE);

                // Without a main image URL, the default travel image is set directly. With one,
                // the same image is the placeholder while loading.
                if(StringUtil.isNotEmpty(children.getMainImageUrl())) {
                    ImageLoader.newRequester()
                            .load(children.getMainImageUrl())
                            .dontAnimate()
                            .placeholder(R.drawable.ic_travel_default_image)
                            .centerCrop()
                            .into(image);
                } else {
                    image.setImageResource(R.drawable.ic_travel_default_image);
                }

                // The indicator counts images beyond the first. Example: 5 images fills the format
                // with 4, and at most one image hides both the icon and the text.
                final int imageViewCollectionSize = CollectionUtil.size(children.getImageViewDataList());
                if(CollectionUtil.isEmpty(children.getImageViewDataList()) || imageViewCollectionSize <= 1) {
                    iconImage.setVisibility(View.GONE);
                    indicatorText.setVisibility(View.GONE);
                } else {
                    indicatorLayout.setBackgroundResource(R.drawable.bg_text_indicator);
                    indicatorText.setVisibility(View.VISIBLE);
                    iconImage.setVisibility(View.VISIBLE);
                    iconImage.setImageResource(R.drawable.rds_ic_placeholder_outline);
                    final String indicatorString = imageViewCollectionSize > 1 ? String.format(indicatorTextFormat, imageViewCollectionSize - 1) : "";
                    indicatorText.setText(indicatorString);
                }
            }
            // The title is hidden when empty. Descriptions and state come after it; state binding
            // runs last.
            WidgetUtil.setTextOrHide(titleText, children.getTitle());
            bindDescriptions(children);
            bindState(parentUnit, children);
        }
    }

    /**
     * Binds one rate item of an expanded room. This covers the title, rate plan lines, urgent
     * message, one of two price layouts and the reservation button. Sold-out items are collapsed
     * to zero height instead of being removed.
     */
    class ChildViewHolder extends ViewHolder {
        TextView titleText;

        LinearLayout ratePlansPart1;
        LinearLayout ratePlansPart2;
        ImageView iconArrowRight;
        TravelTextView urgentMessage;

        TravelDetailUWidgetView priceView;
        TravelDetailPagePriceAccommodationViewV2 priceViewV2;
        ContainerButton reservationButton;

        LinearLayout layoutBottom;

        TravelRocketWowCashBackTextView rocketWowCashBackText;

        TextView taxDescriptionText;
        TravelMultiTextAttributeView infoDescriptionText;

        View layoutRight;

        /**
         * The reservation button is always wired. The left area and the detail text are optional
         * and only get listeners if the layout contains them.
         */
        ChildViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.title_text);
            ratePlansPart1 = (LinearLayout) itemView.findViewById(R.id.rate_plans_part1);
            ratePlansPart2 = (LinearLayout) itemView.findViewById(R.id.rate_plans_part2);
            iconArrowRight = (ImageView) itemView.findViewById(R.id.icon_arrow_right);
            urgentMessage = (TravelTextView) itemView.findViewById(R.id.urgent_message);
            priceView = (TravelDetailUWidgetView) itemView.findViewById(R.id.price_view);
            priceViewV2 = (TravelDetailPagePriceAccommodationViewV2) itemView.findViewById(R.id.price_view_v2);
            reservationButton = (ContainerButton) itemView.findViewById(R.id.button_reservation_v2);

            layoutBottom = (LinearLayout) itemView.findViewById(R.id.layout_bottom);

            rocketWowCashBackText = itemView.findViewById(R.id.rocket_wow_cash_back_text);
            taxDescriptionText = (TextView) itemView.findViewById(R.id.tax_description_text_v2);
            infoDescriptionText = (TravelMultiTextAttributeView) itemView.findViewById(R.id.info_description_text_v2);
            layoutRight = itemView.findViewById(R.id.layout_right);

            ClickHookDispatcher.setOnClickListener(reservationButton, this::onReservationClick);

            View layoutLeft = itemView.findViewById(R.id.layout_left);
            if(layoutLeft != null) {
                ClickHookDispatcher.setOnClickListener(layoutLeft, this::onLeftClick);
            }

            View detailText = itemView.findViewById(R.id.text_detail_view);
            if (detailText != null) {
                ClickHookDispatcher.setOnClickListener(detailText, this::onDetailTextClick);
            }
        }

        /**
         * Same lookup as getParentUnit but for child units. Any other unit type, or nothing at
         * that position, gives null.
         */
        @Nullable
        private AccommodationItemChildUnit getChildUnit(int adapterPosition) {
            AccommodationItemListUnit unit = ListUtil.getOrDefault(unitProvider.getUnits(), adapterPosition, null);
            return unit instanceof AccommodationItemChildUnit ? (AccommodationItemChildUnit) unit : null;
        }

        private void onReservationClick(View view) {
            directPurchase();
        }

        private void onLeftClick(View view) {
            openRateCategoryItem();
        }

        private void onDetailTextClick(View view) {
            openRateCategoryDetail();
        }

        /**
         * Only ever shrinks the right column, when its measured width exceeds the cap. It runs
         * from a posted call so the width is read after layout.
         */
        private void limitRightWidth(int maxWidth) {
            if(layoutRight.getWidth() > maxWidth) {
                TravelViewUtils.setWidth(layoutRight, maxWidth);
            }
        }

        /**
         * Ids come from the provider by this child's parent and child indices. Navigation needs
         * the room id plus either the rate item id or the block id. The callers check the listener
         * for null before calling.
         */
        private void moveToItemDetail() {
            AccommodationItemChildUnit childUnit = getChildUnit(getAdapterPosition());
            if (childUnit == null) {
                return;
            }

            String roomId = unitProvider.getRoomId(childUnit.getParentIndex());
            String itemId3 = unitProvider.getItemId(childUnit.getChildIndex());
            String roomItemId = unitProvider.getRoomItemId(childUnit.getParentIndex(), childUnit.getChildIndex());
            String blockId = unitProvider.getBlockId2(childUnit.getParentIndex(), childUnit.getChildIndex());
            String reservationId = unitProvider.getReservationId2(childUnit.getParentIndex(), childUnit.getChildIndex());
            if(!StringUtil.isAllNotEmpty(roomId, roomItemId) && !StringUtil.isAllNotEmpty(roomId, blockId)) {
                return;
            }
            onEventListener.moveToItemDetailPage(roomId, roomItemId, reservationId, itemId3, blockId);
        }

        /**
         * Needs the vendor item id and discounted price, plus either the rate item id or the block
         * id. Example: vendor id "v", block id "b", discounted price "100" with an empty rate item
         * id passes. The rate item id is handed on as the listener's rate category id.
         */
        private void moveToReservation(String vendorItemId, String roomItemId, String totalSalesPrice, String totalDiscountedPrice, String itemId, String wowDiscountRateValue, String blockId) {
            if(!StringUtil.isAllNotEmpty(vendorItemId, roomItemId, totalDiscountedPrice)
                    && !StringUtil.isAllNotEmpty(vendorItemId, blockId, totalDiscountedPrice)) {
                return;
            }

            onEventListener.moveToReservationPage(vendorItemId, roomItemId, totalSalesPrice, totalDiscountedPrice, itemId, wowDiscountRateValue, blockId);
        }

        /**
         * Logs RATE_CATEGORY_DETAIL, then runs the shared item-detail navigation.
         */
        private void openRateCategoryDetail() {
            if(onEventListener == null) {
                return;
            }

            sendFeatureClick(Feature.RATE_CATEGORY_DETAIL);
            moveToItemDetail();
        }

        /**
         * Same as the detail-text path but logged as RATE_CATEGORY_ITEM, from a tap on the row's
         * left area.
         */
        private void openRateCategoryItem() {
            if(onEventListener == null) {
                return;
            }

            sendFeatureClick(Feature.RATE_CATEGORY_ITEM);
            moveToItemDetail();
        }

        /**
         * Two events are sent before the child lookup: one under the direct-purchase target's
         * event id, and one under the TDP target, both with feature DIRECT_PURCHASE. The vendor
         * item id is taken from the room id of the parent. A rate item with a handle bar opens the
         * handle bar with these values instead of going straight to reservation.
         */
        private void directPurchase() {
            if(onEventListener == null) {
                return;
            }

            sendClick(buildSender(itemView.getResources().getString(Target.DIRECT_PURCHASE.getEventId()), Feature.DIRECT_PURCHASE));

            sendFeatureClick(Feature.DIRECT_PURCHASE);
            AccommodationItemChildUnit childUnit = getChildUnit(getAdapterPosition());
            if (childUnit == null) {
                return;
            }

            String vendorItemId = unitProvider.getRoomId(childUnit.getParentIndex());
            String itemId3 = unitProvider.getItemId(childUnit.getParentIndex());
            String roomItemId = unitProvider.getRoomItemId(childUnit.getParentIndex(), childUnit.getChildIndex());
            String blockId = unitProvider.getBlockId2(childUnit.getParentIndex(), childUnit.getChildIndex());
            String totalSalesPrice = unitProvider.getSalesPriceText(childUnit.getParentIndex(), childUnit.getChildIndex());
            String totalDiscountedPrice = unitProvider.getDiscountedPriceText(childUnit.getParentIndex(), childUnit.getChildIndex());
            String wowDiscountRateValue = unitProvider.getWowDiscountRate(childUnit.getParentIndex(), childUnit.getChildIndex());
            DisplayAccommodationRoomItemData roomItemData = childUnit.getRoomItemData();
            if(roomItemData == null || roomItemData.getHandleBar() == null) {
                moveToReservation(vendorItemId, roomItemId, totalSalesPrice, totalDiscountedPrice, itemId3, wowDiscountRateValue, blockId);
            } else {
                // This path skips moveToReservation's required-id check. The values, including the
                // rate item id as the rate category id, go straight to the handle bar request.
                ItemReservationRequestData params = new ItemReservationRequestData();
                params.setVendorItemId(vendorItemId);
                params.setItemId(itemId3);
                params.setRateCategoryId(roomItemId);
                params.setBlockId(blockId);
                params.setTotalSalesPrice(totalSalesPrice);
                params.setTotalDiscountedPrice(totalDiscountedPrice);
                params.setWowDiscountRateValue(wowDiscountRateValue);
                onEventListener.openHandleBar(roomItemData.getHandleBar(), params);
            }
        }

        /**
         * The reservation button is hidden for sold-out items. With a price widget, the widget
         * path is used and the right column is capped at 170 dp in pixels. Without one, the second
         * price view binds the raw price data.
         */
        private void bindPrice(DisplayAccommodationRoomItemData children) {
            reservationButton.setVisibility(children.isSoldOut() ? View.GONE: View.VISIBLE);
            if(children.getPriceData() != null && children.getPriceData().getPriceWidget() != null) {
                int maxWidth = Dp.convertToPixels(itemView.getContext(),170);
                layoutRight.post(() -> limitRightWidth(maxWidth));

                priceView.setVisibility(View.VISIBLE);
                taxDescriptionText.setVisibility(View.VISIBLE);
                infoDescriptionText.setVisibility(View.VISIBLE);
                priceViewV2.setVisibility(View.GONE);

                priceView.bind(
                        children.getPriceData().getPriceWidget(),
                        DependenciesProviderImpl.createBasicProvider(itemView.getContext()));

                WidgetUtil.setTextOrHide(taxDescriptionText, TravelSpannedUtil.buildSpannableFromList(itemView.getContext(),
                        children.getPriceData().getTaxDescription()));

                infoDescriptionText.setTexts(children.getPriceData().getDescriptions());
            } else {
                // Resets the right column to wrap content, because a recycled holder may still
                // carry a width capped by an earlier widget bind.
                TravelViewUtils.setWidth(layoutRight, LinearLayout.LayoutParams.WRAP_CONTENT);

                priceView.setVisibility(View.GONE);
                taxDescriptionText.setVisibility(View.GONE);
                infoDescriptionText.setVisibility(View.GONE);
                priceViewV2.bind(children.getPriceData());
                // A fresh badge listener is set on each bind. It only logs DYNAMIC_DISCOUNT and
                // does not use the landing URL.
                priceViewV2.setOnClickBadgeImageListener(new TravelBadgeImageListView.OnEventListener() {
                    @Override
                    public void onBadgeClick(String landingUrl) {
                        sendFeatureClick(Feature.DYNAMIC_DISCOUNT);
                    }
                });
            }
        }

        /**
         * The right arrow is always hidden. Each rate-plan container is shown only when its list
         * is non-empty, then cleared and refilled so recycled rows don't keep old plans. Part 1
         * entries get a 6 dp top margin and part 2 entries 8 dp; null entries are skipped.
         */
        private void bindUrgentAndRatePlans(DisplayAccommodationRoomItemData children) {
            WidgetUtil.setTextOrHide(urgentMessage, TravelSpannedUtil.buildSpannableFromList(itemView.getContext(), children.getUrgentMessage()));

            WidgetUtil.setVisibleOrGone(iconArrowRight, false);

            WidgetUtil.setVisibleOrGone(ratePlansPart1, !children.getRatePlansPart1().isEmpty());
            WidgetUtil.setVisibleOrGone(ratePlansPart2, !children.getRatePlansPart2().isEmpty());

            ratePlansPart1.removeAllViews();
            for (TravelImageTextVO i : children.getRatePlansPart1()) {
                if (i == null) {
                    continue;
                }
                TravelImageTextView ratePlanText = new TravelImageTextView(itemView.getContext());
                ratePlanText.bindData(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, Dp.convertToPixels(itemView.getContext(), 6) , 0, 0);
                ratePlansPart1.addView(ratePlanText, layoutParams);
            }

            ratePlansPart2.removeAllViews();
            for (TravelImageTextVO i : children.getRatePlansPart2()) {
                if (i == null) {
                    continue;
                }
                TravelImageTextView ratePlanText = new TravelImageTextView(itemView.getContext());
                ratePlanText.bindData(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, Dp.convertToPixels(itemView.getContext(), 8) , 0, 0);
                ratePlansPart2.addView(ratePlanText, layoutParams);
            }
        }

        /**
         * The cashback badge is bound for every item but shown only when the item is not sold out.
         * A sold-out item keeps its position in the unit list but gets height 0. Other items are
         * set back to wrap content because holders are reused.
         */
        @Override
        void bind(int position) {
            AccommodationItemChildUnit childUnit = getChildUnit(position);
            if (childUnit == null) {
                return;
            }

            DisplayAccommodationRoomItemData roomItemData = childUnit.getRoomItemData();

            WidgetUtil.setTextOrHide(titleText, roomItemData.getTitle());
            bindUrgentAndRatePlans(roomItemData);
            bindPrice(roomItemData);

            rocketWowCashBackText.bindText(roomItemData.getPriceData() == null ? null : roomItemData.getPriceData().getCashBackBadge(), !roomItemData.isSoldOut());

            if (roomItemData.isSoldOut()) {
                TravelViewUtils.setHeight(itemView, 0);
            } else {
                TravelViewUtils.setHeight(itemView, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Binds the row that closes an expanded room's children. Its fold button collapses the room
     * again after scrolling back to the room header.
     */
    class ChildTailViewHolder extends ViewHolder {
        RelativeLayout foldButtonLayout;

        ChildTailViewHolder(View itemView) {
            super(itemView);
            foldButtonLayout = (RelativeLayout) itemView.findViewById(R.id.layout_fold_button);
            ClickHookDispatcher.setOnClickListener(foldButtonLayout, this::onFoldClick);
        }

        /**
         * Walks back from the tail to the nearest parent row. Example: a tail at 5 whose room
         * header sits at 2 returns 2. With no parent before it, the result is -1.
         */
        private int findParentPosition(int adapterPosition) {
            int nextPosition = adapterPosition;
            while (nextPosition >= 0) {
                AccommodationItemParentUnit unit = getParentUnit(nextPosition);
                if (unit != null) {
                    return nextPosition;
                }
                nextPosition--;
            }
            return -1;
        }

        /**
         * With a parent found, the host is asked after 50 ms to scroll to it, and the action runs
         * after 500 ms so the collapse follows the scroll. With no parent (-1), the action runs at
         * once. The listener is checked only when the scroll runnable fires.
         */
        private void scrollThenRun(int parentPosition, Runnable action) {
            if (action == null) {
                return;
            }

            if (parentPosition >= 0) {
                itemView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (onEventListener != null) {
                            onEventListener.needRecyclerViewScroll(parentPosition);
                        }
                    }
                }, 50);

                itemView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        action.run();
                    }
                }, 500);
            } else {
                action.run();
            }
        }

        /**
         * Returns the unit only if it is a tail unit, otherwise null. The fold path uses this to
         * ignore stale clicks.
         */
        @Nullable
        private AccommodationItemChildTailUnit getTailUnit(int adapterPosition) {
            AccommodationItemListUnit unit = ListUtil.getOrDefault(unitProvider.getUnits(), adapterPosition, null);
            return unit instanceof AccommodationItemChildTailUnit ? (AccommodationItemChildTailUnit) unit : null;
        }

        private void onFoldClick(View view) {
            fold();
        }

        /**
         * The tail unit is captured at click time, but the old unit list is read only inside the
         * delayed runnable. The diff therefore starts from the list as it stands after the delay.
         * FOLD is logged there too, just before the provider collapses the room at the tail's
         * index.
         */
        private void fold() {
            AccommodationItemChildTailUnit tailUnit = getTailUnit(getAdapterPosition());
            if (tailUnit == null) {
                return;
            }

            scrollThenRun(findParentPosition(getAdapterPosition()), new Runnable() {
                @Override
                public void run() {
                    sendFeatureClick(Feature.FOLD);
                    List<AccommodationItemListUnit> oldUnits = unitProvider.getUnits();
                    List<AccommodationItemListUnit> newUnits = unitProvider.collapse(tailUnit.getIndex()).buildUnits();
                    updateUnits(oldUnits, newUnits);
                }
            });
        }

        /**
         * Resets the fold button's level-list background and sets it to gone on every bind.
         */
        @Override
        void bind(int position) {
            Utils.resetLevelListBackground(foldButtonLayout);
            WidgetUtil.setVisibleOrGone(foldButtonLayout, false);
        }
    }
}
