/*
 * Drives a scrolling purchase-option picker built from a calendar, a chain of option groups and a
 * list of chosen options. The constructor copies the incoming data and derives calendar state and
 * a DisplayOptionListData, which maps each adapter position to an item type, group index or
 * selected-option index; every holder reads that list when binding. Picking a date, a branch or a
 * leaf changes the display list or optionData's selected options, rebuilds, notifies the
 * RecyclerView and reports through the listener. showLoading, showResponseFailed and showOptions
 * set what the empty row shows and feed loaded options into the expanded group.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionVO;
import com.telvilia.mobile.domain.travel.common.model.dto.ddp.SelectedPurchaseOption;
import com.telvilia.mobile.domain.travel.common.util.SelectedPurchaseOptionHelper;
import com.telvilia.mobile.domain.travel.legacy.base.adapter.decoration.ConditionalDividerItemDecoration;
import com.telvilia.mobile.domain.travel.legacy.data.CalendarBasedOptionData;
import com.telvilia.mobile.domain.travel.legacy.data.CalendarData;
import com.telvilia.mobile.domain.travel.legacy.data.DisplayOptionListData;
import com.telvilia.mobile.domain.travel.legacy.util.PurchaseOptionHelper;
import com.telvilia.mobile.domain.travel.legacy.widget.calendar.legacy.CalendarView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarBasedOptionRecyclerViewAdapter extends RecyclerView.Adapter<CalendarBasedOptionRecyclerViewAdapter.ViewHolder> {
    /**
     * States the empty row can show. The constructor starts at INIT, for which bind hides every
     * view.
     */
    private enum EmptyReason {
        INIT, LOADING, NO_RESULT, RESPONSE_FAILED
    }

    /**
     * Selected options are added to and removed from this object's list, and getOptionData returns
     * this same object.
     */
    private CalendarBasedOptionData optionData;
    private CalendarData calendarData;
    /**
     * Maps positions to item types and holds expansion and per-group selection state. The code
     * calls rebuild after each change to it before positions are used again.
     */
    private DisplayOptionListData displayList;
    /**
     * The option matched to the last picked calendar date. It heads every new selection's option
     * path and is resent by the refresh button; it stays null until a date matches.
     */
    private PurchaseOptionVO selectedOption;

    private CalendarBasedOptionListener listener;

    private EmptyReason emptyReason;

    /**
     * Upper bound passed to both the add check and the increase check in
     * SelectedPurchaseOptionHelper.
     */
    private int maxCount;

    public CalendarBasedOptionRecyclerViewAdapter(@NonNull CalendarBasedOptionData data, int maxCount, CalendarBasedOptionRecyclerViewAdapter.CalendarBasedOptionListener listener) {
        this.optionData = CalendarBasedOptionData.copyOf(data);
        this.calendarData = CalendarData.from(data.getOptionList());
        this.displayList = DisplayOptionListData.from(data);
        this.maxCount = maxCount;
        this.listener = listener;
        // INIT makes the empty row show nothing until a loading, failure or result state is set.
        emptyReason = EmptyReason.INIT;
    }

    /**
     * Used after changes to expansion, loaded options or the empty state; changes to the selected
     * list go through the onSelected methods instead.
     */
    private void refreshList() {
        notifyDataSetChanged();
        displayList.rebuild();
    }

    private void applyOptionList(PurchaseOptionListVO vo) {
        // Options are stored only when the response has options and a group above index 0 is
        // expanded. Otherwise nothing changes and no refresh happens.
        if (vo != null && CollectionUtil.isNotEmpty(vo.getOptions()) && displayList.getExpandedGroupIndex() > 0) {
            displayList.setOptions(displayList.getExpandedGroupIndex(), vo.getOptions());

            refreshList();

            // Example: a group start position of 3 with expanded group 2 dispatches 3 + 2 - 1 = 4.
            dispatchPosition(getOptionStartPosition() + displayList.getExpandedGroupIndex() - 1);
        }
    }

    /**
     * Converts an adapter position to an index in optionData's selected list. Example: an offset
     * of 6 and position 8 give index 2.
     */
    private int toSelectedIndex(int position) {
        return position - displayList.getSelectedOffset();
    }

    public ConditionalDividerItemDecoration createItemDecoration(@NonNull Context context) {
        // The GROUP and BRANCH type values are handed to the decoration as the types it checks
        // when drawing dividers.
        return new ConditionalDividerItemDecoration(context, DisplayOptionListData.ItemType.GROUP.getValue(), DisplayOptionListData.ItemType.BRANCH.getValue());
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType here is the ItemType value returned by getItemViewType, and each type maps
        // to one holder class and one layout.
        DisplayOptionListData.ItemType itemType = DisplayOptionListData.ItemType.fromValue(viewType);

        if (itemType.isEmptyType()) {
            return new EmptyTypeViewHolder(createEmptyView(parent));
        } else if (itemType.isCalendarType()) {
            return new CalendarTypeViewHolder(createCalendarView(parent));
        } else if (itemType.isNoticeType()) {
            return new NoticeTypeViewHolder(createNoticeView(parent));
        } else if (itemType.isGroupType()) {
            return new GroupTypeViewHolder(createGroupView(parent));
        } else if (itemType.isBranchType()) {
            return new BranchTypeViewHolder(createBranchView(parent));
        } else if (itemType.isLeafType()) {
            return new LeafTypeViewHolder(createLeafView(parent));
        } else if (itemType.isSelectedType()) {
            return new SelectedTypeViewHolder(createSelectedView(parent));
        }

        return null;
    }

    private void setEmptyReason(EmptyReason reason) {
        this.emptyReason = reason;
    }

    public void showLoading() {
        // Only records the state; no refresh is issued, so the loading view appears the next time
        // the empty row is bound.
        setEmptyReason(EmptyReason.LOADING);
    }

    public void showResponseFailed() {
        setEmptyReason(EmptyReason.RESPONSE_FAILED);
        // Unlike showLoading, this refreshes at once so the empty row switches to the failure
        // texts and the refresh button.
        refreshList();
    }

    public void showOptions(PurchaseOptionListVO vo) {
        // NO_RESULT is set first. If the response carries no options, the empty row shows the
        // no-result texts when it is next bound.
        setEmptyReason(EmptyReason.NO_RESULT);
        applyOptionList(vo);
    }

    private int getOptionStartPosition() {
        return displayList.getGroupStartPosition();
    }

    private int getSelectedStartPosition() {
        return displayList.getSelectedOffset();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    private View createEmptyView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_based_empty_type_view, parent, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The empty row takes the parent's current height and fills the list area; a parent that
        // has not been laid out yet reports 0.
        lp.height = parent.getHeight();
        view.setLayoutParams(lp);
        return view;
    }

    private View createCalendarView(ViewGroup parent) {
        // The calendar is built in code and configured once here. Its holder's bind does nothing,
        // so these settings take effect only when the holder is created.
        CalendarView calendarView = new CalendarView(parent.getContext());
        calendarView.setToday(calendarData.getToday());
        calendarView.setDisplayRange(calendarData.getStartDate(), calendarData.getMonthSpan() + 1);
        calendarView.setEnableDateList(calendarData.getEnableDateList());
        calendarView.setDisplayMonth(calendarData.getDisplayCalendar().get(Calendar.YEAR), calendarData.getDisplayCalendar().get(Calendar.MONTH));
        calendarView.setOnDateSelectListener(new CalendarView.OnDateSelectListener() {
            @Override
            public boolean onDateSelected(final String date) {
                // Returning false means the date was not taken. This happens with no listener, an
                // empty date or no options, and also below when no option carries this date.
                if (listener == null || StringUtil.isEmpty(date) || CollectionUtil.isEmpty(optionData.getOptionList().getOptions())) {
                    return false;
                }

                // The date is recorded before the match search, so it stays set even if no option
                // matches.
                calendarData.setSelectedDate(date);

                for (PurchaseOptionVO vo : optionData.getOptionList().getOptions()) {
                    if (date.equals(vo.getDate())) {
                        selectedOption = vo;

                        // A matching date opens group 1 and drops all selections from group 1 on,
                        // plus the options held for the expanded group, so choices made under an
                        // earlier date are gone before the listener is told. Example: group start
                        // 3 and expanded index 1 dispatch position 3.
                        displayList.expandGroup(1);

                        int selectedIndex = displayList.getExpandedGroupIndex();
                        displayList.clearSelectionsFrom(1);
                        displayList.clearOptions(selectedIndex);

                        refreshList();

                        listener.onOptionSelected(selectedOption);
                        dispatchPosition(getOptionStartPosition() + selectedIndex - 1);
                        return true;
                    }
                }

                return false;
            }
        });

        return calendarView;
    }

    private View createNoticeView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_based_notice_type_view, parent, false);
    }

    private View createGroupView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_based_group_type_view, parent, false);
    }

    private View createBranchView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_based_branch_type_view, parent, false);
    }

    private View createLeafView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_based_leaf_type_view, parent, false);
    }

    private View createSelectedView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_based_selected_type_view, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type for a position always follows displayList's current state.
        return displayList.getItemType(position).getValue();
    }

    @Override
    public int getItemCount() {
        return displayList.getDisplayCount();
    }

    /**
     * get CalendarBasedOptionData from Adapter
     *
     * @return CalendarBasedOptionData
     */
    public CalendarBasedOptionData getOptionData() {
        // Returns the adapter's own object, so the caller sees every selection made here.
        return optionData;
    }

    /**
     * Binds the annotated fields in the constructor, so subclasses can use them in bind without
     * further lookups.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called from onBindViewHolder with the adapter position; each subclass reads displayList
         * or optionData for that position.
         */
        abstract void bind(int position);
    }

    private class CalendarTypeViewHolder extends ViewHolder {
        CalendarView calendarView;

        CalendarTypeViewHolder(View itemView) {
            super(itemView);

            // If some other view is passed, calendarView stays null.
            if (itemView instanceof CalendarView) {
                this.calendarView = (CalendarView) itemView;
            }
        }

        @Override
        void bind(int position) {

        }
    }

    class EmptyTypeViewHolder extends ViewHolder {
        @BindView(R2.id.loading_progress)
        CoupangProgressBar progress;
        @BindView(R2.id.empty_reason_title)
        TextView title;
        @BindView(R2.id.empty_reason_description)
        TextView description;
        @BindView(R2.id.refresh_button)
        ImageButton refresh;

        EmptyTypeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(final int position) {
            // Each state shows a fixed set of views: LOADING shows only the progress bar,
            // NO_RESULT the two texts, RESPONSE_FAILED the texts plus the refresh button, and INIT
            // (the else branch) nothing.
            if (emptyReason == EmptyReason.LOADING) {
                progress.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                refresh.setVisibility(View.GONE);
            } else if (emptyReason == EmptyReason.NO_RESULT) {
                progress.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                description.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);

                title.setText(title.getResources().getString(com.telvilia.mobile.commonui.R.string.calendar_based_option_no_result));
                description.setText(description.getResources().getString(com.telvilia.mobile.commonui.R.string.calendar_based_option_no_result_description));
            } else if (emptyReason == EmptyReason.RESPONSE_FAILED) {
                progress.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                description.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.VISIBLE);

                title.setText(title.getResources().getString(com.telvilia.mobile.commonui.R.string.calendar_based_option_response_failed));
                description.setText(description.getResources().getString(com.telvilia.mobile.commonui.R.string.calendar_based_option_response_failed_description));
            } else {
                progress.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                refresh.setVisibility(View.GONE);
            }
        }

        @OnClick(R2.id.refresh_button)
        void onRefreshButtonClick() {
            if (listener != null) {
                // Resends selectedOption, the last calendar match, which is null before any date
                // has matched.
                listener.onOptionSelected(selectedOption);
            }
        }
    }

    class NoticeTypeViewHolder extends ViewHolder {
        @BindView(R2.id.notice_text)
        TextView notice;

        NoticeTypeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(final int position) {
            notice.setText(SpannedUtil.toSpanned(displayList.getNotice()));
        }
    }

    class GroupTypeViewHolder extends ViewHolder {
        @BindView(R2.id.text_title)
        TextView title;
        @BindView(R2.id.image_dropdown)
        ImageView dropdown;

        GroupTypeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(final int position) {
            final int groupIndex = displayList.getGroupIndex(position);
            // isDisplayed compares the expanded index with the same group index as groupIndex. A
            // group counts as enabled if it has a selection, is expanded, or is not disabled.
            final boolean isDisplayed = displayList.getExpandedGroupIndex() == displayList.getGroupIndex(position);
            final boolean hasSelection = displayList.hasSelection(groupIndex);
            boolean enabled = hasSelection || isDisplayed || !displayList.isDisabled(groupIndex);

            // A group with a selection shows the chosen option's name and falls back to the
            // placeholder if no option object is stored. Without a selection it shows the
            // placeholder, which is empty text when the placeholder list has no entry at
            // groupIndex.
            if (hasSelection) {
                title.setEnabled(true);

                PurchaseOptionVO option = displayList.getSelectedOption(groupIndex);
                if (option != null) {
                    title.setText(StringUtil.nullToEmpty(option.getName()));
                } else {
                    title.setText(ListUtil.getOrDefault(optionData.getOptionList().getPlaceholders(), groupIndex, ""));
                }
            } else {
                title.setEnabled(enabled);

                title.setText(ListUtil.getOrDefault(optionData.getOptionList().getPlaceholders(), groupIndex, ""));
            }

            // The arrow points up in blue when the group is expanded, down in blue when it is
            // enabled, and down in grey otherwise.
            if (isDisplayed) {
                dropdown.setImageResource(com.telvilia.mobile.commonui.R.drawable.filter_arrow_blue_up);
            } else {
                if (enabled) {
                    dropdown.setImageResource(com.telvilia.mobile.commonui.R.drawable.filter_arrow_blue_down);
                } else {
                    dropdown.setImageResource(com.telvilia.mobile.commonui.R.drawable.filter_arrow_gray_down);
                }
            }
        }

        @OnClick(R2.id.calendar_based_group_type_item)
        void onItemClick() {
            int position = getAdapterPosition();
            int groupIndex = displayList.getGroupIndex(position);

            // A disabled group only triggers a refresh: its expansion does not change and no
            // position is dispatched.
            if (displayList.isDisabled(groupIndex)) {
                refreshList();
                return;
            }

            // tapping the expanded group collapses it, any other group gets expanded
            if (displayList.getExpandedGroupIndex() == groupIndex) {
                displayList.collapse();
            } else {
                displayList.expandGroup(groupIndex);
            }

            // This is dispatched on both collapse and expand. Example: group start 3 and group
            // index 2 give position 4.
            dispatchPosition(getOptionStartPosition() + groupIndex - 1);

            refreshList();
        }
    }

    class BranchTypeViewHolder extends ViewHolder {
        @BindView(R2.id.text_title)
        TextView title;
        @BindView(R2.id.text_description)
        TextView description;

        BranchTypeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(final int position) {
            PurchaseOptionVO option = displayList.getOption(position);

            title.setText(option.getName());

            PurchaseOptionHelper.bindOption(option, description);

            // Sold-out options have their title and description drawn disabled; every other option
            // is re-enabled, since the holder may be reused.
            if (PurchaseOptionHelper.isSoldOut(option)) {
                title.setEnabled(false);
                description.setEnabled(false);
            } else {
                title.setEnabled(true);
                description.setEnabled(true);
            }
        }

        @OnClick(R2.id.calendar_based_branch_type_item)
        void onItemClick() {
            int position = getAdapterPosition();
            int index = displayList.getGroupIndex(position);

            PurchaseOptionVO option = displayList.getOption(position);

            // Choosing a branch in a group drops selections from that group on, records this
            // position as the group's choice, opens the next group and clears its options, so all
            // later groups are picked again. Example: a branch in group 2 opens group 3 and
            // dispatches start + 2.
            displayList.clearSelectionsFrom(index);
            displayList.selectOption(index, position);

            displayList.expandGroup(index + 1);

            int selectedIndex = displayList.getExpandedGroupIndex();
            displayList.clearOptions(selectedIndex);

            refreshList();

            listener.onOptionSelected(option);
            dispatchPosition(getOptionStartPosition() + selectedIndex - 1);
        }
    }

    class LeafTypeViewHolder extends ViewHolder {
        @BindView(R2.id.text_title)
        TextView title;
        @BindView(R2.id.text_discounted_price)
        TextView discountedPrice;
        @BindView(R2.id.text_price)
        TextView price;
        @BindView(R2.id.text_remain_count)
        TextView remain;
        @BindView(R2.id.image_checkbox)
        ImageView checkbox;

        LeafTypeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(final int position) {
            PurchaseOptionVO vo = displayList.getOption(position);

            title.setText(vo.getName());

            PurchaseOptionHelper.bindOption(vo, remain);
            PurchaseOptionHelper.setPriceText(vo, price);

            // With a valid discount on an option that is not sold out, the sales price is shown
            // struck through and price shows the discounted price. Otherwise the struck view is
            // hidden and setPriceText's text stays.
            if (!PurchaseOptionHelper.isSoldOut(vo) && vo.hasValidDiscountPrice()) {
                discountedPrice.setVisibility(View.VISIBLE);
                discountedPrice.setText(NumberUtil.format(vo.getSalesPrice(), price.getResources().getString(com.telvilia.mobile.commonui.R.string.format_price_won)));
                discountedPrice.setPaintFlags(discountedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                price.setText(NumberUtil.format(vo.getDiscountedSalesPrice(), price.getResources().getString(com.telvilia.mobile.commonui.R.string.format_price_won)));
            } else {
                discountedPrice.setVisibility(View.GONE);
            }

            // The checkbox is ticked when any selected option has this option's id.
            checkbox.setSelected(isOptionSelected(vo));

            // Views are enabled or disabled on every bind because holders are reused across rows.
            if (PurchaseOptionHelper.isSoldOut(vo)) {
                title.setEnabled(false);
                price.setEnabled(false);
                remain.setEnabled(false);
                checkbox.setEnabled(false);
            } else {
                title.setEnabled(true);
                price.setEnabled(true);
                remain.setEnabled(true);
                checkbox.setEnabled(true);
            }
        }

        @OnClick(R2.id.calendar_based_leaf_type_item)
        void onItemClick(View view) {
            int position = getAdapterPosition();
            // A position that yields no option leaves the click without effect.
            PurchaseOptionVO option = displayList.findOption(position);
            if (option == null) {
                return;
            }

            toggleOption(view, option);
        }
    }

    class SelectedTypeViewHolder extends ViewHolder {
        @BindView(R2.id.text_option_title)
        TextView title;
        @BindView(R2.id.text_option_discounted_price)
        TextView discountedPrice;
        @BindView(R2.id.text_option_price)
        TextView price;
        @BindView(R2.id.text_option_count)
        TextView count;
        @BindView(R2.id.button_delete)
        ImageButton delete;
        @BindView(R2.id.button_decrease)
        ImageButton decrease;
        @BindView(R2.id.button_increase)
        ImageButton increase;

        SelectedTypeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(final int position) {
            final int padding = WidgetUtil.dpToPx(12);
            // only the last selected option keeps its bottom padding
            itemView.setPadding(padding, padding, padding, isLastSelected(position) ? padding : 0);

            // The row's index in the selected list comes from toSelectedIndex, so displayList's
            // offset must line up with optionData's list order.
            SelectedPurchaseOption option = optionData.getSelectedOptions().get(toSelectedIndex(position));
            int optionCount = option.getCount();

            title.setText(option.getTotalOptionName());
            count.setText(String.valueOf(optionCount));

            SelectedPurchaseOptionHelper.setPriceText(option, price);

            // Uses the same layout as leaf rows: the selected price is struck through and the
            // discounted price goes in price.
            if (!SelectedPurchaseOptionHelper.isSoldOut(option) && SelectedPurchaseOptionHelper.hasDiscount(option)) {
                discountedPrice.setVisibility(View.VISIBLE);
                discountedPrice.setPaintFlags(discountedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                discountedPrice.setText(NumberUtil.format(option.getSelectedPrice(), price.getResources().getString(com.telvilia.mobile.commonui.R.string.format_price_won)));

                price.setText(NumberUtil.format(option.getDiscountedPrice(), price.getResources().getString(com.telvilia.mobile.commonui.R.string.format_price_won)));
            } else {
                discountedPrice.setVisibility(View.GONE);
            }
        }

        @OnClick(R2.id.button_delete)
        void onDeleteButtonClick() {
            int position = getAdapterPosition();
            int index = toSelectedIndex(position);

            // Each button handler checks the index first. getAdapterPosition can return
            // NO_POSITION (-1) while a change is pending, and that gives a negative index.
            if (CollectionUtil.isValidIndex(optionData.getSelectedOptions(), index)) {
                optionData.getSelectedOptions().remove(index);
                // displayList receives the updated list before onSelectedRemoved rebuilds, so the
                // rebuilt positions no longer include the removed row.
                displayList.setSelectedOptions(optionData.getSelectedOptions());

                onSelectedRemoved(position);
            }
        }

        @OnClick(R2.id.button_decrease)
        void onDecreaseButtonClick() {
            int position = getAdapterPosition();
            int index = toSelectedIndex(position);

            if (CollectionUtil.isValidIndex(optionData.getSelectedOptions(), index)) {
                SelectedPurchaseOption option = optionData.getSelectedOptions().get(index);

                // The count never goes below 1 here; removing an option is left to the delete
                // button.
                if (option.getCount() <= 1) {
                    return;
                }

                option.decrease();
                onSelectedChanged(position);
            }
        }

        @OnClick(R2.id.button_increase)
        void onIncreaseButtonClick(View view) {
            int position = getAdapterPosition();
            int index = toSelectedIndex(position);

            if (CollectionUtil.isValidIndex(optionData.getSelectedOptions(), index)) {
                SelectedPurchaseOption option = optionData.getSelectedOptions().get(index);

                // increaseIfPossible decides against maxCount and the whole selected list. The row
                // is refreshed only when it reports success.
                if (!SelectedPurchaseOptionHelper.increaseIfPossible(view.getContext(), optionData.getSelectedOptions(), option, maxCount)) {
                    return;
                }

                onSelectedChanged(position);
            }
        }
    }

    private boolean isOptionSelected(PurchaseOptionVO option) {
        // Scans by id, so an option counts as selected whatever path it was chosen through; an
        // empty list gives false.
        if (CollectionUtil.isNotEmpty(optionData.getSelectedOptions())) {
            for (SelectedPurchaseOption purchaseOption : optionData.getSelectedOptions()) {
                if (purchaseOption.compareById(option.getId())) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean isLastSelected(int position) {
        // Example: with three selected options, index 2 is last because size 3 equals 2 + 1.
        return CollectionUtil.size(optionData.getSelectedOptions()) == toSelectedIndex(position) + 1;
    }

    /**
     * Removes the option if it is already selected (matched by id). Otherwise it builds a new
     * selection from the calendar option, the chosen branch path and this leaf, in that order, and
     * adds it only if checkAddable allows it under maxCount.
     */
    private void toggleOption(View referenceView, PurchaseOptionVO option) {
        if (option == null) {
            return;
        }

        for (SelectedPurchaseOption selectedOption : optionData.getSelectedOptions()) {
            if (selectedOption.compareById(option.getId())) {
                // The method returns right after removing, so the loop never continues over the
                // changed list.
                int removedIndex = optionData.getSelectedOptions().indexOf(selectedOption);
                optionData.getSelectedOptions().remove(removedIndex);

                displayList.setSelectedOptions(optionData.getSelectedOptions());
                onSelectedRemoved(getSelectedStartPosition() + removedIndex);
                return;
            }
        }

        List<PurchaseOptionVO> optionsForAdd = new ArrayList<>();
        optionsForAdd.add(selectedOption);
        optionsForAdd.addAll(displayList.getSelectedPath());
        optionsForAdd.add(option);

        SelectedPurchaseOption purchaseOption = SelectedPurchaseOptionHelper.create(referenceView.getContext(), optionsForAdd, optionData.getOptionList());

        if (!SelectedPurchaseOptionHelper.checkAddable(referenceView.getContext(), optionData.getSelectedOptions(), purchaseOption, maxCount)) {
            return;
        }

        optionData.getSelectedOptions().add(purchaseOption);
        displayList.setSelectedOptions(optionData.getSelectedOptions());
        onSelectedAdded();

        // Runs after onSelectedAdded's rebuild, so it dispatches the new item count, one past the
        // last row.
        dispatchPosition(getItemCount());
    }

    private void onSelectedAdded() {
        // Rebuilds before notifying so the item count and types the RecyclerView reads reflect the
        // added option.
        displayList.rebuild();

        notifyDataSetChanged();
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    private void onSelectedChanged(int position) {
        // Only the changed row is redrawn, since a count change does not move any position.
        displayList.rebuild();

        notifyItemChanged(position);
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    private void onSelectedRemoved(int position) {
        displayList.rebuild();

        // Sends the removal for the row's old position and then a full refresh, because the rows
        // after it shift.
        notifyItemRemoved(position);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * All position callbacks pass through here; with no listener they are dropped.
     */
    private void dispatchPosition(int position) {
        if (listener != null) {
            listener.onPositionChanged(position);
        }
    }

    /**
     * onOptionSelected comes from a date match, a branch click and the refresh button;
     * onDataChanged from the three onSelected methods; onPositionChanged only from
     * dispatchPosition.
     */
    public interface CalendarBasedOptionListener {
        /**
         * 옵션 선택 시 호출되는 콜백 메소드
         *
         * @param option 선택한 옵션 데이터
         */
        void onOptionSelected(PurchaseOptionVO option);

        /**
         * 선택된 옵션 추가, 수량 변화, 선택된 옵션 삭제 시 호출되는 콜백 메소드
         */
        void onDataChanged();

        /**
         * 상단 달력 혹은 하단 선택 옵션 아닌 항목 선택시 포지션 변경 콜백 메소드
         */
        void onPositionChanged(int toPosition);
    }
}
