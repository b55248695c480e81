/*
 * Adapts a list of travel search filters into an expandable drawer list. Each filter becomes a
 * group row, and its values become child rows drawn as checkboxes, as radio buttons (optionally
 * with rating stars) or as one range slider. The constructor prunes unsupported filters from the
 * given list in place. The host list view must install getChildClickListener so that taps change
 * selections. Both the child click listener and the slider listener change the filter models
 * directly, then pass the whole list to the OnFilterItemClickListener and redraw with
 * notifyDataSetChanged. View holders stored in each row's tag let recycled rows be reused only
 * when they are the right kind.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.SearchFilterValue;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelRangeSliderVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchFilter;
import com.telvilia.mobile.domain.travel.common.util.TravelSearchFilterUtil;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.tlp.widget.rangeslider.TravelRangeSliderView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelDrawerFilterListAdapter extends BaseExpandableListAdapter {
    /**
     * Callback fired after a filter value changes, with the whole filter list and the positions
     * touched; slider changes always report child position 0.
     */
    public interface OnFilterItemClickListener {
        void onFilterItemClick(List<TravelSearchFilter> filters, int groupPosition, int childPosition);
    }

    protected final LayoutInflater inflater;
    private final Context context;
    /**
     * Raw list whose elements are cast to TravelSearchFilter on every access; it is the caller's
     * own list, so removals made by the constructor and edits made by the listeners show up in it,
     * and getFilters hands the same reference back.
     */
    private List filters;
    private OnFilterItemClickListener itemClickListener;
    /**
     * One listener instance is attached to every slider view this adapter creates, so all sliders
     * report through the same path.
     */
    private TravelRangeSliderView.OnChangeListener rangeSliderListener = new TravelRangeSliderView.OnChangeListener() {
        @Override
        public void onChanged(long minValue, long maxValue) {
            setPriceRange(minValue, maxValue);
        }

        // Always writes to the filter found under the key "price", whichever slider fired; for
        // example minValue 30000 and maxValue 150000 are stored as the strings "30000" and
        // "150000". When no such filter exists or it has no meta infos, nothing is stored,
        // reported or redrawn.
        private void setPriceRange(long minValue, long maxValue) {
            TravelSearchFilter travelSearchFilter = TravelSearchFilterUtil.findFilter(filters, "price");
            if (travelSearchFilter != null && travelSearchFilter.getMetaInfos() != null) {
                travelSearchFilter.setRangeSliderSelectedMin(String.valueOf(minValue));
                travelSearchFilter.setRangeSliderSelectedMax(String.valueOf(maxValue));

                int groupIndex = TravelSearchFilterUtil.indexOfFilter(filters, "price");
                if (itemClickListener != null) {
                    itemClickListener.onFilterItemClick(filters, groupIndex, 0);
                }
                notifyDataSetChanged();
            }
        }
    };
    /**
     * Chooses the branch by the tag type of the tapped row and then confirms it against the group
     * type. Rating radio rows pass the radio test because their holder extends
     * RadioChildViewHolder. Slider rows carry no holder tag, so they change nothing here, yet the
     * item listener is still called. Returning false leaves the list view's default click handling
     * in place.
     */
    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            if (v.getTag() instanceof CheckBoxChildViewHolder) {
                TravelSearchFilter group = (TravelSearchFilter) filters.get(groupPosition);
                if (group.isCheckBox() || group.isNoGroup()) {
                    SearchFilterValue filterValue = getChild(groupPosition, childPosition);
                    if (filterValue != null) {
                        // Checkbox values flip independently, so any number in a group can be
                        // selected at once.
                        filterValue.toggle();
                    }
                    notifyDataSetChanged();
                }
            } else if (v.getTag() instanceof RadioChildViewHolder) {
                TravelSearchFilter group = (TravelSearchFilter) filters.get(groupPosition);
                if (group.isRadio()) {
                    // Leaves exactly the tapped child selected; for example tapping child 2 of 4
                    // sets index 2 and clears indices 0, 1 and 3.
                    for (int i = 0; i < getChildrenCount(groupPosition); ++i) {
                        SearchFilterValue filterValue = getChild(groupPosition, i);
                        filterValue.setSelected(i == childPosition);
                    }
                    notifyDataSetChanged();
                }
            }
            // Runs for every child tap, including taps in groups whose type matched neither
            // branch.
            if (itemClickListener != null) {
                itemClickListener.onFilterItemClick(filters, groupPosition, childPosition);
            }
            return false;
        }
    }; //expandableList에 있는 child에 대한 이벤트 리스너 객체

    /**
     * Unsupported filters are removed before the list is stored, and the removal happens on the
     * caller's list itself.
     */
    TravelDrawerFilterListAdapter(Context context, List filters) {
        removeUnsupportedFilters(filters);

        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.filters = filters;
    }

    @Override
    public SearchFilterValue getChild(int groupPosition, int childPosition) {
        TravelSearchFilter group = getGroup(groupPosition);
        if (group != null) {
            if (group.isMultipleChildItemType() || group.isSingleDropDown()) {
                return (SearchFilterValue)group.getFilterValues().get(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Picks the row kind from the group type. When no kind matches, the recycled view is handed
     * back unchanged.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        View view = null;

        TravelSearchFilter group = getGroup(groupPosition);
        if (group.isCheckBox() || group.isNoGroup()) {
            view = getCheckBoxChildView(groupPosition, childPosition, convertView, parent);
        } else if (group.isRadio()) {
            view = chooseRadioChildView(groupPosition, childPosition, convertView, parent);
        } else if (group.isRangeSlider()) {
            view = getRangeSliderView(groupPosition, convertView);
        }
        return view != null ? view : convertView;
    }

    /**
     * A recycled row is reused only if its tag is a checkbox holder; any other row is replaced by
     * a freshly inflated one.
     */
    private View getCheckBoxChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        CheckBoxChildViewHolder viewHolder;
        if (isCheckBoxChildViewHolder(convertView)) {
            viewHolder = (CheckBoxChildViewHolder)convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.travel_drawer_filter_child_list_checkbox_item_view, parent, false);

            viewHolder = new CheckBoxChildViewHolder(
                    (TextView)convertView.findViewById(R.id.list_title),
                    (ImageView)convertView.findViewById(R.id.notice_icon),
                    (TextView)convertView.findViewById(R.id.count_text),
                    (CheckBox)convertView.findViewById(R.id.item_check)
            );
            convertView.setTag(viewHolder);
        }

        bindCheckBoxChild(viewHolder, groupPosition, childPosition);

        return convertView;
    }

    private View chooseRadioChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        TravelSearchFilter group = getGroup(groupPosition);
        // Hides the star view on a recycled row first, so that a rating row reused for a plain
        // radio child shows no stale stars; rating rows turn the stars back on in
        // bindRadioRatingChild.
        if (convertView != null) {
            WidgetUtil.setVisible(convertView.findViewById(R.id.rating_star_view), false);
        }
        if (group.hasRatingAttribute()) {
            return getRadioRatingChildView(groupPosition, childPosition, convertView, parent);
        } else {
            return getRadioChildView(groupPosition, childPosition, convertView, parent);
        }
    }

    private View getRadioChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        RadioChildViewHolder viewHolder;

        // A rating row's holder also passes this check, so it can be reused here; its star view
        // was already hidden above.
        if (isRadioChildViewHolder(convertView)) {
            viewHolder = (RadioChildViewHolder)convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.travel_drawer_filter_child_list_radiobutton_item_view, parent, false);

            viewHolder = new RadioChildViewHolder(
                    (TextView)convertView.findViewById(R.id.list_title),
                    (ImageView)convertView.findViewById(R.id.notice_icon),
                    (TextView)convertView.findViewById(R.id.count_text),
                    (RadioButton)convertView.findViewById(R.id.item_radio)
            );
            convertView.setTag(viewHolder);
        }

        bindRadioChild(viewHolder, groupPosition, childPosition);

        return convertView;
    }

    private View getRadioRatingChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        // Only an exact rating holder is reused, because a plain radio row has no star view to
        // bind.
        if (isRadioRatingChildViewHolder(convertView)) {
            RadioRatingChildViewHolder viewHolder = (RadioRatingChildViewHolder)convertView.getTag();

            bindRadioRatingChild(viewHolder, groupPosition, childPosition);
        } else {
            convertView = inflater.inflate(R.layout.travel_drawer_filter_child_list_review_radiobutton_item_view, parent, false);

            RadioRatingChildViewHolder viewHolder = new RadioRatingChildViewHolder(
                    (TextView)convertView.findViewById(R.id.list_title),
                    (ImageView)convertView.findViewById(R.id.notice_icon),
                    (TextView)convertView.findViewById(R.id.count_text),
                    (RadioButton)convertView.findViewById(R.id.item_radio),
                    (RatingStarView)convertView.findViewById(R.id.rating_star_view)
            );
            convertView.setTag(viewHolder);

            bindRadioRatingChild(viewHolder, groupPosition, childPosition);
        }
        return convertView;
    }

    private View getRangeSliderView(int groupPosition, View convertView) {
        TravelRangeSliderView travelRangeSliderView;

        // The slider view is itself the row and carries no tag; the listener is attached only on
        // creation, and a reused slider already has it.
        if (convertView instanceof TravelRangeSliderView) {
            travelRangeSliderView = (TravelRangeSliderView)convertView;
        } else {
            travelRangeSliderView = new TravelRangeSliderView(context);
            travelRangeSliderView.setOnChangeListener(rangeSliderListener);
        }

        bindRangeSlider(travelRangeSliderView, groupPosition);

        return travelRangeSliderView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        TravelSearchFilter group = getGroup(groupPosition);
        if (group != null) {
            if (group.isMultipleChildItemType()) {
                return CollectionUtil.size(group.getFilterValues());
            } else if (group.isSingleChildItemType()) {
                return 1;
            }
        }

        return 0;
    }

    @Override
    public TravelSearchFilter getGroup(int groupPosition) {
        // Out-of-range positions give null instead of throwing, and most callers guard against
        // that.
        if (CollectionUtil.isValidIndex(filters, groupPosition)) {
            return (TravelSearchFilter) filters.get(groupPosition);
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        return CollectionUtil.size(filters);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        TravelSearchFilter group = getGroup(groupPosition);
        if (group == null) {
            return convertView;
        }

        // Groups with no header get a new empty FrameLayout each time, so their children appear
        // under no title; these frames are never recycled into headers because they carry no
        // GroupViewHolder tag.
        if (group.isNoGroup()) {
            return new FrameLayout(context);
        }

        GroupViewHolder viewHolder;

        if (isGroupViewHolder(convertView)) {
            viewHolder = (GroupViewHolder)convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.travel_drawer_filter_group_list_item_view, parent, false);

            viewHolder = new GroupViewHolder(
                    (TextView)convertView.findViewById(R.id.text_filter_title),
                    (TextView)convertView.findViewById(R.id.text_filter_selected_item),
                    (ImageView)convertView.findViewById(R.id.image_filter_group_arrow),
                    convertView.findViewById(R.id.last_group_divider));
            convertView.setTag(viewHolder);
        }

        viewHolder.titleText.setText(group.getName());
        // The subtitle shows the group's summary of modified items, supplied by the filter model.
        viewHolder.selectedItemText.setText(group.getModifiedItemsForListGroupComment());
        // A modified group gets a blue, fully opaque arrow.
        bindArrow(viewHolder.arrowImage, isExpanded, group.isModified());
        // The divider shows only under the last group, and only while it is collapsed; with 5
        // groups, only position 4 shows it, and only when closed.
        WidgetUtil.setVisible(viewHolder.dividerView, !isExpanded && groupPosition == getGroupCount() - 1);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public List getFilters() {
        return filters;
    }

    /**
     * Clears selections through the shared utility and redraws. The item listener is not called,
     * so callers that need to know must react themselves.
     */
    public void resetFilters() {
        TravelSearchFilterUtil.resetFilters(getFilters());
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnFilterItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Stores the list as given, with no pruning of unsupported filters, and redraws.
     */
    public void setFilters(List filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }

    /**
     * Selections only change if the host list view installs this listener.
     */
    ExpandableListView.OnChildClickListener getChildClickListener() {
        return childClickListener;
    }


    private boolean isGroupViewHolder(View convertView) {
        return convertView != null && convertView.getTag() instanceof GroupViewHolder;
    }

    private boolean isRadioChildViewHolder(View convertView) {
        return convertView != null && convertView.getTag() instanceof RadioChildViewHolder;
    }

    private boolean isRadioRatingChildViewHolder(View convertView) {
        return convertView != null && convertView.getTag() instanceof RadioRatingChildViewHolder;
    }

    private boolean isCheckBoxChildViewHolder(View convertView) {
        return convertView != null && convertView.getTag() instanceof CheckBoxChildViewHolder;
    }

    /**
     * Walks from the end so that a removal never shifts an index not yet visited. For example,
     * with 3 filters where 0 and 1 are unsupported: i=2 is kept, i=1 is removed, then i=0 is
     * removed. An empty or null list is left as is.
     */
    private void removeUnsupportedFilters(List filters) {
        if (CollectionUtil.isEmpty(filters)) {
            return;
        }

        int nSize = filters.size();
        for (int i = nSize - 1; i >= 0; --i) {
            TravelSearchFilter filter = (TravelSearchFilter) filters.get(i);
            if (!filter.isSupportedFilter()) {
                filters.remove(i);
            }
        }
    }

    private void bindCheckBoxChild(CheckBoxChildViewHolder viewHolder, int groupPosition, int childPosition) {
        final SearchFilterValue value = getChild(groupPosition, childPosition);
        // Null means the group type has no child values, and the row keeps whatever it showed
        // before.
        if (value == null) return;

        viewHolder.titleText.setText(value.getText());
        WidgetUtil.setText(viewHolder.countText, value.getDocumentCountText());
        viewHolder.noticeIcon.setVisibility(StringUtil.isNotEmpty(value.getNoticeText()) ? View.VISIBLE : View.GONE);
        // A new click listener is bound on each bind and captures this value, so a recycled row
        // opens the notice of the value it now shows. The text is checked again at click time, and
        // the dialog's one button only dismisses it.
        ClickHookDispatcher.setOnClickListener(viewHolder.noticeIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(value.getNoticeText())) {
                    return;
                }
                CommonDialog.showDialog(context, null, value.getNoticeText(), context.getString(R.string.travel_search_dialog_pos_msg), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
        viewHolder.checkBox.setChecked(value.isSelected());
    }

    /**
     * Expansion picks the arrow's direction, and selection picks its colour and opacity: 1 when
     * selected, 0.4 otherwise.
     */
    private void bindArrow(ImageView arrowImage, boolean isExpanded, boolean isSelected) {
        if (isExpanded) {
            arrowImage.setImageResource(isSelected ? com.telvilia.mobile.design.R.drawable.dc_btn_arrow_up_blue : com.telvilia.mobile.design.R.drawable.dc_btn_arrow_up_black);
        } else {
            arrowImage.setImageResource(isSelected ? com.telvilia.mobile.design.R.drawable.dc_btn_arrow_down_blue : com.telvilia.mobile.design.R.drawable.dc_btn_arrow_down_black);
        }
        arrowImage.setAlpha(isSelected ? 1f : 0.4f);
    }

    private void bindRadioChild(RadioChildViewHolder viewHolder, int groupPosition, int childPosition) {
        final SearchFilterValue value = getChild(groupPosition, childPosition);
        if (value == null) return;

        viewHolder.titleText.setText(value.getText());
        WidgetUtil.setText(viewHolder.countText, value.getDocumentCountText());
        // The notice icon is shown only when the value has notice text, so rows without one have
        // no tappable icon.
        viewHolder.noticeIcon.setVisibility(StringUtil.isNotEmpty(value.getNoticeText()) ? View.VISIBLE : View.GONE);
        ClickHookDispatcher.setOnClickListener(viewHolder.noticeIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(value.getNoticeText())) {
                    return;
                }
                CommonDialog.showDialog(context, null, value.getNoticeText(), context.getString(R.string.travel_search_dialog_pos_msg), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
        viewHolder.radioButton.setChecked(value.isSelected());
    }


    /**
     * Binds the shared radio fields first, then the stars. The value string is parsed as a number:
     * a result of 4 draws a rating of 4, while a result of 0 or any exception, including a null
     * item, hides the stars. Exceptions are logged instead of rethrown.
     */
    private void bindRadioRatingChild(RadioRatingChildViewHolder viewHolder, int groupPosition, int childPosition) {
        bindRadioChild(viewHolder, groupPosition, childPosition);
        SearchFilterValue item = getChild(groupPosition, childPosition);

        try {
            int ratingValue = NumberUtil.toInt(NumberUtil.parseNumber(item.getValue()), 0);

            if (ratingValue == 0) {
                viewHolder.ratingStarView.setVisibility(View.GONE);
            } else {
                viewHolder.ratingStarView.setVisibility(View.VISIBLE);
                viewHolder.ratingStarView.setRating(ratingValue)
                        .setRatingType(RatingStarView.RatingType.TRAVEL_LODGING_FILTER_LIST_ITEM).draw();
            }
        } catch (Exception e) {
            viewHolder.ratingStarView.setVisibility(View.GONE);
            new InternalLogImpl().log(getClass(), e);
        }
    }

    private void bindRangeSlider(TravelRangeSliderView view, int groupPosition) {
        final TravelSearchFilter group = getGroup(groupPosition);
        if (group == null) return;

        // A fresh value object is built on each bind so that a recycled slider shows this group's
        // range and not an earlier group's.
        TravelRangeSliderVO travelRangeSliderVo = new TravelRangeSliderVO();
        travelRangeSliderVo.setUnit(group.getRangeSliderUnit());
        travelRangeSliderVo.setSliderName(group.getRangeSliderTag());
        travelRangeSliderVo.setTextFieldName(group.getRangeSliderTextFieldTag());
        travelRangeSliderVo.setMin(group.getRangeSliderMin());
        travelRangeSliderVo.setMax(group.getRangeSliderMax());
        travelRangeSliderVo.setSelectedMin(group.getRangeSliderSelectedMin());
        travelRangeSliderVo.setSelectedMax(group.getRangeSliderSelectedMax());
        view.setData(travelRangeSliderVo);
    }

    /**
     * Holds the header views that getGroupView updates on each bind.
     */
    protected class GroupViewHolder {
        private TextView titleText;
        private TextView selectedItemText;
        private ImageView arrowImage;
        private View dividerView;

        GroupViewHolder(TextView titleText, TextView selectedItemText, ImageView arrowImage, View dividerView) {
            this.titleText = titleText;
            this.selectedItemText = selectedItemText;
            this.arrowImage = arrowImage;
            this.dividerView = dividerView;
        }
    }

    /**
     * Holds the views of one plain radio row; the same holder type lets the click listener
     * recognise radio rows.
     */
    private class RadioChildViewHolder {
        private TextView titleText;
        private ImageView noticeIcon;
        private TextView countText;
        private RadioButton radioButton;

        RadioChildViewHolder(TextView textView, ImageView noticeIcon, TextView countText, RadioButton radioButton) {
            this.titleText = textView;
            this.noticeIcon = noticeIcon;
            this.countText = countText;
            this.radioButton = radioButton;
        }
    }

    /**
     * Holds the views of one checkbox row; the click listener recognises checkbox rows by this tag
     * type.
     */
    private class CheckBoxChildViewHolder {
        private TextView titleText;
        private ImageView noticeIcon;
        private TextView countText;
        private CheckBox checkBox;

        CheckBoxChildViewHolder(TextView textView, ImageView noticeIcon, TextView countText, CheckBox checkBox) {
            this.titleText = textView;
            this.noticeIcon = noticeIcon;
            this.countText = countText;
            this.checkBox = checkBox;
        }
    }

    /**
     * Extends the radio holder so that bindRadioChild can fill the shared fields before the stars
     * are added.
     */
    private class RadioRatingChildViewHolder extends RadioChildViewHolder {

        private RatingStarView ratingStarView;

        RadioRatingChildViewHolder(TextView textView, ImageView noticeIcon, TextView countText, RadioButton radioButton, RatingStarView ratingStarView) {
            super(textView, noticeIcon, countText, radioButton);
            this.ratingStarView = ratingStarView;
        }
    }
}
