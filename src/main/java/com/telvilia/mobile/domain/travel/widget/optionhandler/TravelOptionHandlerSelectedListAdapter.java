/*
 * Backs the option picker list: adapter position 0 is always a header with calendar options, and
 * each following row is one selected option with its quantity and price. Selections live in an
 * insertion-ordered map from option node to DataHolder, so row n+1 shows the n-th key, while
 * header state sits in a separate HeaderViewDataHolder. Quantity changes, additions and removals
 * leave the adapter as requests through OnOptionHandlerAdapterListener; the stored quantity and
 * price change when addOption is called. Benefit choices are kept in step across rows, and the
 * total getters sum over the map for the caller.
 */
package com.telvilia.mobile.domain.travel.widget.optionhandler;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.design.snackbar.SnackBarFactory;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData;
import com.telvilia.mobile.domain.travel.tdp.handlebar.view.TravelHandleBarBenefitView;
import com.telvilia.mobile.domain.travel.tdp.option.widget.TravelOptionHandlerListView;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOptionNodeVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelPriceOptionsInfoVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelSdpHandlebarDeliveryVO;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCommonPriceViewV2;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;
import com.telvilia.mobile.rds.parts.QuantityPicker;
import com.google.android.flexbox.FlexboxLayout;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class TravelOptionHandlerSelectedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The map's insertion order is the row order; getNodeAt walks it to find a row's option, and a
     * put on an existing key keeps that key's place.
     */
    private final LinkedHashMap<TravelOptionNodeVO, DataHolder> dataHolders = new LinkedHashMap<>();

    /**
     * State for the single header row, written by setCalendarData or setCalendarSourceAndIndex and
     * read in bindHeader.
     */
    private HeaderViewDataHolder headerData = new HeaderViewDataHolder();

    /**
     * Views for one selected-option row, looked up once per inflated row; the benefit view's
     * background is made transparent here rather than on every bind.
     */
    protected class ViewContentHolder extends RecyclerView.ViewHolder {
        TravelMultiListOfTextAttributeListView nameView;
        TravelCommonPriceViewV2 priceView;
        TravelRocketWowCashBackTextView cashBackView;
        View removeButtonLayout;
        View removeButton;
        TravelHandleBarBenefitView benefitView;
        QuantityPicker quantityPicker;
        FlexboxLayout discountFlexLayout;

        public ViewContentHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_text);
            priceView = itemView.findViewById(R.id.price_view_v2);
            cashBackView = itemView.findViewById(R.id.rocket_wow_cash_back_text);
            removeButton = itemView.findViewById(R.id.remove_option_button);
            removeButtonLayout = itemView.findViewById(R.id.remove_option_button_layout);
            benefitView = itemView.findViewById(R.id.benefit_layout);
            quantityPicker = itemView.findViewById(R.id.rds_quantity_picker);

            benefitView.setBackgroundColor(Color.TRANSPARENT);

            discountFlexLayout = itemView.findViewById(R.id.discount_flex_layout);

        }
    }

    /**
     * Holder for row 0, wrapping the calendar option list view.
     */
    protected class ViewHeaderHolder extends RecyclerView.ViewHolder {
        TravelOptionHandlerListView optionList;

        public ViewHeaderHolder(View itemView) {
            super(itemView);
            optionList = itemView.findViewById(R.id.option_handler_list);
        }
    }

    /**
     * Per-option state. position is the adapter row fixed when the holder is created, and
     * selectedIndex is the chosen benefit entry, which applyBenefitOption sets to one value on
     * every holder whose price carries benefit options.
     */
    public class DataHolder {
        private final int position;
        private long quantity;
        private PriceVO price;
        int selectedIndex;

        DataHolder(int position, long quantity, PriceVO p) {
            this.position = position;
            this.quantity = quantity;
            this.price = p;
        }

        static int getPosition(DataHolder holder) {
            return holder.position;
        }

        static PriceVO getPrice(DataHolder holder) {
            return holder.price;
        }

        static long getQuantityOf(DataHolder holder) {
            return holder.quantity;
        }

        static void setPrice(DataHolder holder, PriceVO price) {
            holder.price = price;
        }

        static void setQuantity(DataHolder holder, long quantity) {
            holder.quantity = quantity;
        }

        /**
         * Public read of the quantity for callers that receive the map entries from
         * getSelectedEntries.
         */
        public long getQuantity() {
            return quantity;
        }

    }

    public void setItemClickListener(TravelOptionHandlerListView.OnItemClickListener clickListener) {
        HeaderViewDataHolder.setItemClickListener(headerData, clickListener);
    }

    /**
     * Header row state. indexChanged makes bindHeader choose between a partial refreshOptions and
     * a full setOptions; within this adapter it is cleared only by setCalendarData.
     */
    private class HeaderViewDataHolder {
        private CalendarSelectSource calendarSource;
        private List items;
        private boolean expanded;
        private int calendarIndex;
        private boolean indexChanged;
        private TravelOptionHandlerListView.OnItemClickListener itemClickListener;

        static CalendarSelectSource getCalendarSource(HeaderViewDataHolder holder) {
            return holder.calendarSource;
        }

        static int getCalendarIndex(HeaderViewDataHolder holder) {
            return holder.calendarIndex;
        }

        static boolean isIndexChanged(HeaderViewDataHolder holder) {
            return holder.indexChanged;
        }

        static TravelOptionHandlerListView.OnItemClickListener getItemClickListener(HeaderViewDataHolder holder) {
            return holder.itemClickListener;
        }

        static boolean isExpanded(HeaderViewDataHolder holder) {
            return holder.expanded;
        }

        static List getItems(HeaderViewDataHolder holder) {
            return holder.items;
        }

        static void setCalendarSource(HeaderViewDataHolder holder, CalendarSelectSource calendarSource) {
            holder.calendarSource = calendarSource;
        }

        static void setCalendarIndex(HeaderViewDataHolder holder, int calendarIndex) {
            holder.calendarIndex = calendarIndex;
        }

        static void setIndexChanged(HeaderViewDataHolder holder, boolean indexChanged) {
            holder.indexChanged = indexChanged;
        }

        static void setItemClickListener(HeaderViewDataHolder holder, TravelOptionHandlerListView.OnItemClickListener itemClickListener) {
            holder.itemClickListener = itemClickListener;
        }

        static void setExpanded(HeaderViewDataHolder holder, boolean expanded) {
            holder.expanded = expanded;
        }

        static void setItems(HeaderViewDataHolder holder, List items) {
            holder.items = items;
        }
    }


    /**
     * Callbacks through which quantity changes, additions, removals and benefit switches leave the
     * adapter; the adapter does not update its map when it makes these calls.
     */
    public interface OnOptionHandlerAdapterListener {
        void onStockCountChanged(final TravelOptionNodeVO opt, final long stockCount);

        void onNewOptionAdded(final TravelOptionNodeVO opt);
        void onSelectedOptionRemoved(final TravelOptionNodeVO opt);
        void onBenefitOptionChanged(final int index);
        // 수량 증감 로그
        void sendQuantityClickLog(boolean plus);
    }
    /**
     * 의존 클래스에서 옵션 선택에 따른 동작을 호출한다.
     */
    private OnOptionHandlerAdapterListener listener;

    private final RecyclerView recyclerView;

    /**
     * recyclerView serves only as the anchor and context for the stock-limit snack bar; both uses
     * check it for null and skip the message if it is null.
     */
    public TravelOptionHandlerSelectedListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setListener(final OnOptionHandlerAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Inserts or updates an option and returns its row. A new key gets position getItemCount() at
     * that moment, that is, 1 plus the current option count: with the header and two options
     * already present, the third option gets 3. The quantity and price passed in then overwrite
     * the holder's values. If that price has benefit options, the holder takes the selectedIndex
     * of the first holder in map order whose price has them.
     */
    public int addOption(TravelOptionNodeVO opt, long qty, final PriceVO price) {
        if (!dataHolders.containsKey(opt)) {
            DataHolder dataHolder = new DataHolder(getItemCount(), qty, opt.getPrice());
            dataHolders.put(opt, dataHolder);
        }
        DataHolder holder = dataHolders.get(opt);
        if (holder != null) {
            DataHolder.setQuantity(holder, qty);
            DataHolder.setPrice(holder, price);
            if (DataHolder.getPrice(holder) != null && DataHolder.getPrice(holder).getPriceOptionsInfo() != null) {
                holder.selectedIndex = getSelectedBenefitIndex();
            }
            dataHolders.put(opt, holder);
            // A full refresh is used because a new option also changes the total row count.
            this.notifyDataSetChanged();
            return DataHolder.getPosition(holder);
        } else {
            return -1;
        }
    }

    /**
     * Fills one selected-option row and returns early for a null node or one not in the map. Rows
     * whose price has benefit options show the benefit selector in place of the price and
     * cash-back views. Other rows show the price, a discount flex box when one is supplied and the
     * cash-back badge. The remove and quantity handlers are rebuilt on each bind, so they capture
     * this row's node.
     */
    public void bindContent(ViewContentHolder viewHolder, final TravelOptionNodeVO options) {
        if (options == null) {
            return;
        }
        DataHolder dataHolder = dataHolders.get(options);
        if (dataHolder == null)
            return;

        viewHolder.nameView.setTextAttributes(options.getVendorItemName());

        // A stock count of 0 or less disables the quantity picker further down and is passed to
        // the cash-back badge.
        boolean inStock = options.getStockCount() > 0;

        // price, cashback
        TravelPriceOptionsInfoVO priceOptionsInfo = DataHolder.getPrice(dataHolder) != null ? DataHolder.getPrice(dataHolder).getPriceOptionsInfo() : null;
        // 혜택 옵션 정보가 있을 때는 혜택 레이아웃에 노출
        if (priceOptionsInfo != null) {
            viewHolder.benefitView.setVisibility(View.VISIBLE);
            viewHolder.priceView.setVisibility(View.GONE);
            viewHolder.cashBackView.setVisibility(View.GONE);

            // 1. 혜택 타입 중에 아무것이나 선택되어 있는 값을 전체 혜택에 적용한다.
            viewHolder.benefitView.setItems(priceOptionsInfo.getPriceOptions(), dataHolder.selectedIndex, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer selectedIndex) {
                    return onBenefitIndexSelected(dataHolder, selectedIndex);
                }
            });
            viewHolder.benefitView.setNudge(priceOptionsInfo.getPriceOptionNudge());

        } else {
            viewHolder.benefitView.setVisibility(View.GONE);
            viewHolder.priceView.bindPrice(DisplayPriceData.Converter.fromPriceVo(DataHolder.getPrice(dataHolder)), true);
            viewHolder.cashBackView.setVisibility(View.VISIBLE);

            viewHolder.discountFlexLayout.setVisibility(View.VISIBLE);
            // Each link of the chain is checked, so a missing price, discount info or flex box
            // data hides the flex box.
            if (DataHolder.getPrice(dataHolder) != null && DataHolder.getPrice(dataHolder).getDiscountFlexBoxInfo() != null && DataHolder.getPrice(dataHolder).getDiscountFlexBoxInfo().getDiscountFlexBoxData() != null) {
                viewHolder.discountFlexLayout.setVisibility(View.VISIBLE);

                FlexBoxVO flexBoxVO = DataHolder.getPrice(dataHolder).getDiscountFlexBoxInfo().getDiscountFlexBoxData();

                DynamicFlexBoxExtensionKt.bindDataModel(viewHolder.discountFlexLayout, flexBoxVO);

            } else {
                viewHolder.discountFlexLayout.setVisibility(View.GONE);
            }

            viewHolder.cashBackView.bindText(DataHolder.getPrice(dataHolder).getCashBackBadge(), inStock);

        }

        TravelOptionNodeVO opt = options;
        DataHolder holder = dataHolders.get(opt);

        bindQuantityPicker(viewHolder, opt, inStock, holder);

        ClickHookDispatcher.setOnClickListener(viewHolder.removeButtonLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only asks the owner to remove the option; the row stays until removeOption
                    // is called.
                    listener.onSelectedOptionRemoved(opt);
                }

            }
        });

        // The remove icon forwards its click to the surrounding layout, so both targets run the
        // same listener call.
        ClickHookDispatcher.setOnClickListener(viewHolder.removeButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.removeButtonLayout.performClick();
            }
        });

        viewHolder.quantityPicker.setEnabled(inStock);
        viewHolder.quantityPicker.setListener(new QuantityPicker.QuantityPickerListener() {
            @Override
            public boolean onInterceptPlusButtonClick(QuantityPicker picker, int oldValue, int newValue) {
                // 재고 수량을 넘으면 증가를 막고 안내
                if (newValue > opt.getStockCount()) {
                    if (recyclerView != null) {
                        SnackBarFactory.make(recyclerView, 0)
                                .text(String.format(recyclerView.getContext().getString(R.string.travel_max_count_over_snack_bar), opt.getStockCount())).get().show();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onMinusButtonClick(QuantityPicker picker) {
                // Goes through decreaseStockCount, which checks the stored quantity rather than
                // the picker's value.
                decreaseStockCount(opt);
            }

            @Override
            public void onPlusButtonClick(QuantityPicker picker) {
                increaseStockCount(opt, true);
            }

            @Override
            public boolean onInterceptMinusButtonClick(QuantityPicker picker, int oldValue, int newValue) {
                return false;
            }

            @Override
            public void onQuantityTextClick(QuantityPicker picker) {
            }

            @Override
            public void onQuantityValueChange(QuantityPicker picker, int value) {
            }
        });
    }

    /**
     * Counts option rows only; the header is not included.
     */
    private int getContentCount() {
        return CollectionUtil.size(dataHolders);
    }

    /**
     * Row 0 is the header with type 0, and every other row is an option with type 1, matching the
     * branches in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0; // header
        } else {
            return 1;
        }
    }

    /**
     * True only when the shared benefit index, read from the first holder with benefit options, is
     * 1; with no such holder the index is 0 and this returns false.
     */
    public boolean isSingleBenefitSelected() {
        return getSelectedBenefitIndex() == 1  ;
    }

    /**
     * Reads selectedIndex from the first holder in map order whose price has benefit options, and
     * returns 0 when no holder does, including when the map is empty.
     */
    private int getSelectedBenefitIndex() {
        for (DataHolder dataHolder : dataHolders.values()) {
            PriceVO data = DataHolder.getPrice(dataHolder);
            if (data != null && data.getPriceOptionsInfo() != null) {
                return dataHolder.selectedIndex;
            }
        }
        return 0;
    }

    /**
     * Always at least 1, so the header is shown even with no options.
     */
    @Override
    public int getItemCount() {
        return 1+getContentCount();
    }

    public boolean hasContent() {
        return getContentCount() > 0;
    }

    /**
     * When indexChanged is set, only the calendar source and index go through refreshOptions;
     * otherwise the source, items and expanded flag go through setOptions. The click listener is
     * applied again on every bind.
     */
    public void bindHeader(ViewHeaderHolder holder) {
        // header option list
        if (HeaderViewDataHolder.isIndexChanged(headerData)) {
            holder.optionList.refreshOptions(
                    HeaderViewDataHolder.getCalendarSource(headerData),
                    HeaderViewDataHolder.getCalendarIndex(headerData));
        }
        else {
            holder.optionList.setOptions(
                    HeaderViewDataHolder.getCalendarSource(headerData),
                    HeaderViewDataHolder.getItems(headerData),
                    HeaderViewDataHolder.isExpanded(headerData));
        }
        holder.optionList.setOnItemClickListener(HeaderViewDataHolder.getItemClickListener(headerData));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.item_travel_option_handler_header, parent, false);
            return new ViewHeaderHolder(itemView);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.item_travel_option_handler, parent, false);
            return new ViewContentHolder(itemView);
        }
    }

    /**
     * Content rows are offset by one for the header: adapter position 3 binds the option at map
     * index 2.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 0) {
            ViewHeaderHolder viewHeaderHolder = (ViewHeaderHolder) holder;
            bindHeader(viewHeaderHolder);
        } else {
            ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            TravelOptionNodeVO optionNodeVO = getNodeAt(position - 1);
            bindContent(viewContentHolder, optionNodeVO);
        }
    }

    /**
     * Walks the key set in insertion order and returns null when position is past the end, which
     * bindContent treats as nothing to bind.
     */
    private TravelOptionNodeVO getNodeAt(int position) {
        Set<TravelOptionNodeVO> nodeSet = dataHolders.keySet();
        int i = 0;
        for (TravelOptionNodeVO node: nodeSet) {
            if (i++ == position) {
                return node;
            }
        }
        return null;
    }


    /**
     * Shows the stored quantity, narrowed from long to int for the picker; the put stores the same
     * holder under the same key, so the row order stays unchanged.
     */
    private void bindQuantityPicker(ViewContentHolder viewHolder, final TravelOptionNodeVO opt, boolean inStock, DataHolder holder) {
        viewHolder.quantityPicker.setValue((int)DataHolder.getQuantityOf(holder));
        dataHolders.put(opt, holder);
    }


	/**
	 * Minus path: logs the tap, then asks the owner for quantity minus 1 only when the stored
	 * quantity is above 1, so this path never requests less than 1. For example, a quantity of 2
	 * requests 1, and a quantity of 1 requests nothing.
	 */
	private void decreaseStockCount(TravelOptionNodeVO tag) {
        TravelOptionNodeVO opt = tag;
        DataHolder holder = dataHolders.get(opt);
        if (holder == null)
            return;
        if (listener != null)
            listener.sendQuantityClickLog(false);
        if (DataHolder.getQuantityOf(holder) > 1) {
            if (listener != null)
                listener.onStockCountChanged(opt, DataHolder.getQuantityOf(holder) - 1);
        }
    }
    
    /**
     * Plus path, also used by selectOption without the click log. Below the stock count it asks
     * for quantity plus 1; at or above it, it shows the limit snack bar instead. Example: with
     * stock 5, quantity 4 requests 5, and quantity 5 shows the message.
     */
    private void increaseStockCount(TravelOptionNodeVO tag, boolean sendLog) {
        TravelOptionNodeVO opt = tag;
        DataHolder holder = dataHolders.get(opt);
        if (holder == null)
            return;
        if (sendLog) {
            if (listener != null) {
                listener.sendQuantityClickLog(true);
            }
        }
        if (DataHolder.getQuantityOf(holder) < opt.getStockCount()) {
            if (listener != null)
                listener.onStockCountChanged(opt, DataHolder.getQuantityOf(holder) + 1);
        } else {
            if (recyclerView != null) {
                SnackBarFactory.make(recyclerView, 0)
                        .text(String.format(recyclerView.getContext().getString(R.string.travel_max_count_over_snack_bar), opt.getStockCount())).get().show();
            }
        }
    }

    /**
     * Full header reset: clears indexChanged and sets the index to 0 so that bindHeader uses
     * setOptions, then refreshes every row.
     */
    public void setCalendarData(CalendarSelectSource source, List items, boolean expanded) {
        HeaderViewDataHolder.setCalendarSource(headerData, source);
        HeaderViewDataHolder.setItems(headerData, items);
        HeaderViewDataHolder.setExpanded(headerData, expanded);
        HeaderViewDataHolder.setIndexChanged(headerData, false);
        HeaderViewDataHolder.setCalendarIndex(headerData, 0);
        notifyDataSetChanged();
    }

    /**
     * Partial header update: sets indexChanged so that bindHeader calls refreshOptions, and
     * redraws row 0 only. The flag stays set until setCalendarData runs again.
     */
    public void setCalendarSourceAndIndex(CalendarSelectSource source, int index) {
        HeaderViewDataHolder.setCalendarSource(headerData, source);
        HeaderViewDataHolder.setIndexChanged(headerData, true);
        HeaderViewDataHolder.setCalendarIndex(headerData, index);
        notifyItemChanged(0);
    }

    /**
     * After the map is emptied, reports the recomputed benefit index, which is 0 because no
     * holders remain.
     */
    public void clearOptions() {
        dataHolders.clear();
        this.notifyDataSetChanged();
        notifyBenefitChanged();
    }

    /**
     * Reports the benefit index recomputed from the remaining holders, which is 0 if none of them
     * has benefit options. For a node not in the map, this still refreshes the rows and calls the
     * listener.
     */
    public void removeOption(TravelOptionNodeVO opt) {
        dataHolders.remove(opt);
        this.notifyDataSetChanged();
        notifyBenefitChanged();
    }

    /**
     * Sets one benefit index on every holder whose price has benefit options, so all such rows
     * show the same choice, then reports that index to the listener.
     */
    private void applyBenefitOption(final int index) {
        for (DataHolder dataHolder : dataHolders.values()) {
            PriceVO priceVO = DataHolder.getPrice(dataHolder);
            if (priceVO != null && priceVO.getPriceOptionsInfo() != null) {
                dataHolder.selectedIndex = index;
            }
        }
        if (listener != null) {
            listener.onBenefitOptionChanged(index);
        }
    }

    private void notifyBenefitChanged() {
        int selectedBenefitIndex = getSelectedBenefitIndex();
        if (listener != null) {
            listener.onBenefitOptionChanged(selectedBenefitIndex);
        }
    }

    /**
     * Compares the row's current index with the pick, unboxing the Integer. An unchanged pick does
     * nothing; a new pick is applied to all benefit rows, and every row is redrawn.
     */
    private Unit onBenefitIndexSelected(DataHolder dataHolder, Integer selectedIndex) {
        if (dataHolder.selectedIndex != selectedIndex) {
            applyBenefitOption(selectedIndex);
            notifyDataSetChanged();
        }
        return null;
    }

    /**
     * Returns the map's entry set when the map is not empty, and otherwise a new empty set;
     * callers read the DataHolder values from it.
     */
    public Set getSelectedEntries() {
        if (CollectionUtil.isEmpty(dataHolders)) {
            return new HashSet();
        }
        return dataHolders.entrySet();
    }

    /**
     * Adds one price per option, preferring the discounted sale price over the sale price, and
     * does not multiply by quantity. Example: one option with discounted 9000 and sale 10000 plus
     * one option with sale 5000 only gives 14000. Options with no price, or with neither value,
     * add nothing.
     */
    public long getSalePriceTotal() {
        if (CollectionUtil.isEmpty(dataHolders)) {
            return 0;
        }
        long number = 0;
        for (Map.Entry<TravelOptionNodeVO, DataHolder> ent : dataHolders.entrySet()) {
            DataHolder contentItem = ent.getValue();
            if (contentItem != null && DataHolder.getPrice(contentItem) != null) {
                if (DataHolder.getPrice(contentItem).getDiscountedSalePriceValue() != null) {
                    number += DataHolder.getPrice(contentItem).getDiscountedSalePriceValue();
                } else if (DataHolder.getPrice(contentItem).getSalePriceValue() != null) {
                    number += DataHolder.getPrice(contentItem).getSalePriceValue();
                }
            }
        }
        return number;
    }

    /**
     * Adds the discount price of each option that has one; missing values add nothing, and
     * quantity is not applied.
     */
    public long getDiscountPriceTotal() {
        if (CollectionUtil.isEmpty(dataHolders)) {
            return 0;
        }
        long number = 0;
        for (Map.Entry<TravelOptionNodeVO, DataHolder> ent : dataHolders.entrySet()) {
            DataHolder contentItem = ent.getValue();
            if (contentItem != null && DataHolder.getPrice(contentItem) !=null && DataHolder.getPrice(contentItem).getDiscountPriceValue() != null) {
                number += DataHolder.getPrice(contentItem).getDiscountPriceValue();
            }
        }
        return number;
    }

    /**
     * Total quantity across all options; for example, quantities 2 and 3 give 5, and an empty map
     * gives 0.
     */
    public long getStockCountTotal() {
        if (CollectionUtil.isEmpty(dataHolders)) {
            return 0;
        }
        long qty = 0;
        for (Map.Entry<TravelOptionNodeVO, DataHolder> ent : dataHolders.entrySet()) {
            DataHolder holder = ent.getValue();
            if (holder == null)
                continue;
            qty += DataHolder.getQuantityOf(holder);
        }
        return qty;
    }

    /**
     * Finds the first holder in map order with benefit options whose entry at selectedIndex, taken
     * through A0, has a non-empty help link; returns null if no holder has one.
     */
    public String getRightButtonHelpLink() {
        String helpLink = null;
        for (DataHolder dataHolder : dataHolders.values()) {
            if (DataHolder.getPrice(dataHolder) != null && DataHolder.getPrice(dataHolder).getPriceOptionsInfo() != null
                    && DataHolder.getPrice(dataHolder).getPriceOptionsInfo().getPriceOptions() != null) {
                TravelSdpHandlebarDeliveryVO vo = CollectionsKt.A0(DataHolder.getPrice(dataHolder).getPriceOptionsInfo().getPriceOptions(), dataHolder.selectedIndex);
                if (vo != null && StringUtil.isNotEmpty(vo.getRightButtonHelpLink())) {
                    helpLink = vo.getRightButtonHelpLink();
                    break;
                }
            }
        }
        return helpLink;
    }

    /**
     * Picking an option that is already listed raises its quantity through increaseStockCount
     * without a click log and returns its stored row. A new option is handed to onNewOptionAdded
     * and -1 is returned, and the map stays unchanged until addOption runs.
     */
    public int selectOption(TravelOptionNodeVO opt) {
        // 이미 선택된 값인 경우, 선택된 새로운 값인 경우로 테스트
        if (dataHolders.containsKey(opt)) {
            increaseStockCount(opt, false);
            notifyDataSetChanged();
            return DataHolder.getPosition(dataHolders.get(opt));
        } else {
            if (listener != null) {
                listener.onNewOptionAdded(opt);
            }
            return -1;
        }
    }
}
