/*
 * Shows a full-screen dialog that lets the user edit the sort and filter choices held in one
 * SortFilterData. The expandable list has one group per filter. A select-type group lists
 * checkable options and stores the chosen option indexes. A range-type group has a single seek-bar
 * row and stores a [min, max] pair of option indexes. Edits are written straight into
 * sortFilterData. Done, or Reset after clearing every selection, calls updateCurrentFilter, passes
 * the object to the target fragment's onActivityResult with request code 500, and dismisses the
 * dialog. Both buttons do nothing while sortFilterData is null.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.SortFilterData;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.ArrowUpDownImageView;
import com.telvilia.mobile.domain.travel.legacy.widget.RangeSeekBar;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelBookingFilterDialogFragment extends DialogFragment {
    /**
     * Shared by the buttons and the adapter. The adapter writes selected indexes into this same
     * object, so sendFilterResult delivers those edits.
     */
    private SortFilterData sortFilterData;
    @BindView(R.id.expandable_list_view)
    ExpandableListView expandableListView;

    /**
     * Runs from onCreateView only after ButterKnife.bind, because setupList needs
     * expandableListView, which is null until binding.
     */
    private void setupViews(final View view) {
        setupTitleBar(view, getString(R.string.travel_booking_list_filter_dialog_title));
        setupList();
    }

    private void setupList() {
        BookingFilterListAdapter adapter = new BookingFilterListAdapter(getActivity());
        expandableListView.setAdapter(adapter);
        // The child click listener belongs to the adapter, so checkbox toggling and index updates
        // live beside the code that builds those rows.
        expandableListView.setOnChildClickListener(adapter.childClickListener);
    }

    private void setupTitleBar(View view, String title) {
        BaseTitleBar titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).createTitleBar(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, view);
        NewGnbUtils.setupDialog(getActivity(), getDialog());
        // createTitleBar may return null, and a title bar may have no back button; both cases are
        // skipped without error.
        if (titleBar != null) {
            titleBar.setTitle(title, null);
            if (titleBar.getButtonBack() != null) {
                titleBar.getButtonBack().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back closes the dialog without calling updateCurrentFilter or sending a
                        // result. Index changes already written into sortFilterData stay in that
                        // object.
                        dismiss();
                    }
                });
            }
        }
    }

    @OnClick(R.id.button_select_filter_done)
    public void onDoneButtonClick() {
        if (sortFilterData == null) {
            return;
        }
        // updateCurrentFilter runs before sending, so the receiver gets the object with the
        // current selection applied.
        sortFilterData.updateCurrentFilter();
        sendFilterResult();
    }

    @OnClick(R.id.button_reset_all_filter)
    public void onResetButtonClick() {
        if (sortFilterData == null) {
            return;
        }

        // Reset clears every group's selected indexes and then applies and sends them at once. It
        // does not wait for Done.
        sortFilterData.initializeSelectedFilterIndexesList();
        sortFilterData.updateCurrentFilter();
        sendFilterResult();
    }

    private void sendFilterResult() {
        // With no target fragment, nothing is sent and the dialog stays open.
        if (getTargetFragment() == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("filter_update_result", sortFilterData);
        // The target's onActivityResult is called directly with request code 500 and RESULT_OK,
        // and the data sits under "filter_update_result". The receiver must check that same code
        // and key.
        getTargetFragment().onActivityResult(500, Activity.RESULT_OK, intent);
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.CalendarBasedOptionsViewDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_travel_filter_dialog, container, false);
        // Binding comes before setupViews so that expandableListView is set when the adapter is
        // attached.
        ButterKnife.bind(this, view);
        setupViews(view);
        return view;

    }

    /**
     * Groups map one-to-one to sortFilterData.getFilterList(). A select group has one child per
     * option, and a range group has exactly one child.
     */
    private class BookingFilterListAdapter extends BaseExpandableListAdapter {
        private final LayoutInflater inflater;

        BookingFilterListAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Only select rows carry a SelectChildViewHolder tag. A click on a range row
                // returns false, so the click is not consumed here.
                if (!(v.getTag() instanceof SelectChildViewHolder)) {
                    return false;
                }

                final SelectChildViewHolder viewHolder = (SelectChildViewHolder) v.getTag();
                // The checkbox is toggled first, and its new checked state decides whether the
                // index is added or removed.
                viewHolder.checkBox.toggle();

                final SortFilterData.Filter filter = sortFilterData.getFilterList().get(groupPosition);
                if (filter.isSelectType()) {
                    List<Integer> selectedList = sortFilterData.getSelectedFilterIndexesByFilterIndex(groupPosition);
                    // Example: the selection is [0] and the user checks option 2. indexOf(2) is
                    // -1, which is an invalid index, so 2 is appended, giving [0, 2]. When the
                    // user unchecks it, Integer.valueOf removes the value 2; calling remove(int)
                    // would remove position 2 instead.
                    if (viewHolder.checkBox.isChecked() && CollectionUtil.isInvalidIndex(selectedList, selectedList.indexOf(childPosition))) {
                        selectedList.add(childPosition);
                    } else {
                        selectedList.remove(Integer.valueOf(childPosition));
                    }
                    sortFilterData.setSelectedFilterIndexes(groupPosition, selectedList);
                    // notifyDataSetChanged redraws the group's summary text and the child
                    // checkboxes from the updated lists.
                    notifyDataSetChanged();
                }

                // Returns true for every row tagged as a select row, even when the group's type is
                // not select.
                return true;
            }
        };

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public SortFilterData.Filter getGroup(int groupPosition) {
            // Returns null for a position outside the filter list. Callers here null-check the
            // result before using it.
            return CollectionUtil.isValidIndex(sortFilterData.getFilterList(), groupPosition) ? sortFilterData.getFilterList().get(groupPosition) : null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            SortFilterData.Filter group = getGroup(groupPosition);

            if (group != null) {
                if (group.isRangeType()) {
                    // A range group's single child is the Filter itself, so getRangeChildView can
                    // read all of its options.
                    return group;
                } else if (group.isSelectType()) {
                    return group.getOptions().get(childPosition);
                }
            }

            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are simply positions. hasStableIds returns false, so the list does not rely on
            // them across data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            SortFilterData.Filter group = getGroup(groupPosition);
            if (group != null) {
                if (group.isSelectType()) {
                    return CollectionUtil.getSize(group.getOptions());
                } else if (group.isRangeType()) {
                    return 1;
                }
            }
            return 0;
        }

        @Override
        public int getGroupCount() {
            // With no sortFilterData the list shows zero groups, which keeps the other getters
            // from being reached with a null object.
            return sortFilterData != null ? CollectionUtil.getSize(sortFilterData.getFilterList()) : 0;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder groupViewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.travel_booking_filter_list_item_view, parent, false);
                groupViewHolder = new GroupViewHolder(
                        (TextView) convertView.findViewById(R.id.filter_title),
                        (ImageView) convertView.findViewById(R.id.notice_icon),
                        (TextView) convertView.findViewById(R.id.filter_selected),
                        (ArrowUpDownImageView) convertView.findViewById(R.id.arrow_up_down));
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }

            String title  = "";
            String selectedText = "";
            final SortFilterData.Filter filter = getGroup(groupPosition);
            if (filter != null) {
                title = filter.getTitle();
                // The summary starts as the "no selection" text. It is replaced only when
                // isSafeSelectedFilterIndex accepts this group's stored indexes.
                selectedText = getString(R.string.travel_no_selection);
                if (sortFilterData.isSafeSelectedFilterIndex(groupPosition)) {
                    List<Integer> indexes = sortFilterData.getSelectedFilterIndexesByFilterIndex(groupPosition);
                    if (filter.isRangeType()) {
                        // A range group reads positions 0 and 1 of its pair as option indexes.
                        // Example: options A, B, C, D, pair [1, 3] and symbol "~" give "B~D".
                        String firstTitle = filter.getOptions().get(indexes.get(0)).getTitle();
                        String secondTitle = filter.getOptions().get(indexes.get(1)).getTitle();
                        selectedText = firstTitle + filter.getSymbol() + secondTitle;
                    } else if (filter.isSelectType()) {
                        List<String> titles = new ArrayList<>();
                        for (int i : indexes) {
                            titles.add(filter.getOptions().get(i).getTitle());
                        }
                        // A select group joins the chosen titles in stored order, which is the
                        // order they were clicked. Example: [2, 0] over A, B, C gives "C,A".
                        selectedText = DelimiterUtil.join(titles, ",");
                    }
                }
            }
            groupViewHolder.titleText.setText(title);
            groupViewHolder.selectedText.setText(selectedText);
            groupViewHolder.arrowUpDown.setExpanded(isExpanded);
            updateNoticeVisibility(filter, title, groupViewHolder);
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, int childPosition, final boolean isLastChild, View v, ViewGroup parent) {
            // The recycled view may belong to either row kind. Each helper checks the tag and
            // inflates a new view when the kinds differ.
            View view = v;
            SortFilterData.Filter filter = getGroup(groupPosition);
            if (filter.isSelectType()) {
                view = getSelectChildView(groupPosition, childPosition, view, parent);
            } else if (filter.isRangeType()) {
                view = getRangeChildView(groupPosition, childPosition, view, parent);
            }

            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        private View getSelectChildView(final int groupPosition, int childPosition, View v, ViewGroup parent) {
            View view = v;
            SelectChildViewHolder selectChildViewHolder;
            // A recycled view is reused only if it was built as a select row. Otherwise, such as a
            // former range row, a new select layout is inflated.
            if (isSelectChildView(view)) {
                selectChildViewHolder = (SelectChildViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.travel_booking_filter_child_list_item_view, parent, false);
                selectChildViewHolder = new SelectChildViewHolder((TextView) view.findViewById(R.id.list_title), (CheckBox) view.findViewById(R.id.item_check));
                view.setTag(selectChildViewHolder);
            }

            SortFilterData.Filter.FilterOption option = (SortFilterData.Filter.FilterOption) getChild(groupPosition, childPosition);
            String title = option != null ? option.getTitle() : "";
            selectChildViewHolder.label.setText(title);
            List<Integer> selectedList = sortFilterData.getSelectedFilterIndexesByFilterIndex(groupPosition);
            // The checkbox is set both ways on every bind, so a recycled row never keeps the
            // checked state of the option it showed before.
            if (CollectionUtil.isValidIndex(selectedList, selectedList.indexOf(childPosition))) {
                selectChildViewHolder.checkBox.setChecked(true);
            } else {
                selectChildViewHolder.checkBox.setChecked(false);
            }

            return view;
        }

        private View getRangeChildView(final int groupPosition, int childPosition, View v, ViewGroup parent) {
            View view = v;
            final RangeChildViewHolder holder;
            if (isRangeChildView(view)) {
                holder = (RangeChildViewHolder)view.getTag();
            } else {
                view = inflater.inflate(R.layout.travel_booking_filter_child_range_item_view, parent, false);
                holder = new RangeChildViewHolder(
                        (TextView) view.findViewById(R.id.left_title),
                        (TextView)view.findViewById(R.id.right_title),
                        (RangeSeekBar)view.findViewById(R.id.range_seek_bar));
                view.setTag(holder);
            }

            final SortFilterData.Filter filter = (SortFilterData.Filter) getChild(groupPosition, childPosition);
            if (filter != null && CollectionUtil.isNotEmpty(filter.getOptions())) {
                List<Integer> indexes = sortFilterData.getSelectedFilterIndexesByFilterIndex(groupPosition);
                // The value is -1 when the pair has fewer entries. The option lookups below then
                // fall back to the first and last option, so with no selection the labels show the
                // full range.
                int first = ListUtil.getOrDefault(indexes, 0, -1);
                int second = ListUtil.getOrDefault(indexes, 1, -1);
                SortFilterData.Filter.FilterOption firstOption = ListUtil.getOrDefault(filter.getOptions(), first, filter.getFirstOption());
                SortFilterData.Filter.FilterOption secondOption = ListUtil.getOrDefault(filter.getOptions(), second, filter.getLastOption());
                holder.leftTitle.setText(StringUtil.nullToEmpty(firstOption.getTitle()));
                holder.rightTitle.setText(StringUtil.nullToEmpty(secondOption.getTitle()));
                // Seek-bar values are option indexes. Example: five options give a range of 0 to
                // 4.
                holder.rangeSeekBar.setRangeValues(0, CollectionUtil.getLastIndex(filter.getOptions()));
                // If a stored index is not valid for the options, the thumbs go to the bar's
                // absolute ends.
                holder.rangeSeekBar.setSelectedMinValue(CollectionUtil.getIndexOrDefault(filter.getOptions(), first, holder.rangeSeekBar.getAbsoluteMinValue().intValue()));
                holder.rangeSeekBar.setSelectedMaxValue(CollectionUtil.getIndexOrDefault(filter.getOptions(), second, holder.rangeSeekBar.getAbsoluteMaxValue().intValue()));

                // The listener is set again on every bind, so it captures this row's current
                // groupPosition, filter and holder rather than those of a recycled row.
                holder.rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
                    @Override
                    public void onRangeSeekBarChanged(RangeSeekBar bar, Number minValue, Number maxValue) {
                        bar.setSelectedMaxValue(minValue);
                        bar.setSelectedMaxValue(maxValue);

                        // A new two-element [min, max] list replaces the stored pair. Example:
                        // dragging to 1..3 stores [1, 3] and the labels show the titles of options
                        // 1 and 3.
                        List<Integer> indexes = new ArrayList<Integer>();
                        indexes.add(minValue.intValue());
                        indexes.add(maxValue.intValue());

                        sortFilterData.setSelectedFilterIndexes(groupPosition, indexes);
                        // FilterOption.EMPTY stands in when a thumb value is not a valid option
                        // index, so getTitle is never called on null.
                        holder.leftTitle.setText(ListUtil.getOrDefault(filter.getOptions(), minValue.intValue(), SortFilterData.Filter.FilterOption.EMPTY).getTitle());
                        holder.rightTitle.setText(ListUtil.getOrDefault(filter.getOptions(), maxValue.intValue(), SortFilterData.Filter.FilterOption.EMPTY).getTitle());
                        notifyDataSetChanged();
                    }
                });
            } else {
                // With no options, both labels are cleared, while the seek bar keeps whatever
                // state it last had.
                holder.leftTitle.setText("");
                holder.rightTitle.setText("");
            }

            return view;
        }

        private boolean isSelectChildView(View v) {
            return v != null && v.getTag() instanceof SelectChildViewHolder;
        }

        private boolean isRangeChildView(View v) {
            return v != null && v.getTag() instanceof RangeChildViewHolder;
        }

        private class GroupViewHolder {
            private TextView titleText;
            private ImageView noticeIcon;
            private TextView selectedText;
            private ArrowUpDownImageView arrowUpDown;

            GroupViewHolder(TextView titleText, ImageView noticeIcon, TextView selectedText, ArrowUpDownImageView arrowUpDown) {
                this.titleText = titleText;
                this.noticeIcon = noticeIcon;
                this.selectedText = selectedText;
                this.arrowUpDown = arrowUpDown;
            }
        }

        private class SelectChildViewHolder {
            private CheckBox checkBox;
            private TextView label;

            SelectChildViewHolder(TextView label, CheckBox checkBox) {
                this.label = label;
                this.checkBox = checkBox;
            }
        }

        private class RangeChildViewHolder {
            private TextView leftTitle;
            private TextView rightTitle;
            private RangeSeekBar rangeSeekBar;

            RangeChildViewHolder(TextView leftTitle, TextView rightTitle, RangeSeekBar rangeSeekBar) {
                this.leftTitle = leftTitle;
                this.rightTitle = rightTitle;
                this.rangeSeekBar = rangeSeekBar;
            }
        }

        private void updateNoticeVisibility(SortFilterData.Filter filter, String title, GroupViewHolder groupViewHolder) {
            // The notice icon shows only when the filter exists and its notice text is non-empty.
            // Otherwise it is hidden, including for recycled rows.
            if (filter == null || StringUtil.isEmpty(filter.getNoticeText())) {
                groupViewHolder.noticeIcon.setVisibility(View.GONE);
                return;
            }

            groupViewHolder.noticeIcon.setVisibility(View.VISIBLE);
        }
    }
}
