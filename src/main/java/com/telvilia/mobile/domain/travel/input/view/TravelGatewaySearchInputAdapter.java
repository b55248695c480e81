/*
 * Backs an ExpandableListView of search-input candidates: each group renders as a header row, and
 * each child renders through a view holder chosen by the child's type. Groups arrive as a raw list
 * through setGroups and are cast to TravelSearchInputGroupAble on lookup. A bad group or child
 * position yields null or zero rather than an exception. A tapped auto-complete row looks its item
 * up again at click time and hands the item's data to the presenter.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.TravelAutoCompleteItemVO;
import com.telvilia.mobile.common.dto.product.TravelSearchInputChildType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.input.adapter.SearchInputGroupAutoComplete;
import com.telvilia.mobile.domain.travel.input.adapter.TravelSearchInputChildAble;
import com.telvilia.mobile.domain.travel.input.adapter.TravelSearchInputGroupAble;
import com.telvilia.mobile.domain.travel.input.presenter.TravelListSearchInputPresenter;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelNoResultView;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelGatewaySearchInputAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    private final Context context;
    private TravelListSearchInputPresenter presenter;

    /**
     * Raw list whose elements getGroup casts to TravelSearchInputGroupAble, so an element of any
     * other type fails with ClassCastException at that cast.
     */
    private List groups;
    /**
     * When true, groups without children show neither title nor no-result message; when false, the
     * no-result message appears for them.
     */
    private boolean showEmptyState;

    TravelGatewaySearchInputAdapter(Context context, TravelListSearchInputPresenter presenter) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.presenter = presenter;
    }

    //on group title click listener
    ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(final ExpandableListView parent, final View v, final int groupPosition, final long id) {
            // Returning true consumes the header tap, so ExpandableListView does not expand or
            // collapse the group.
            return true;
        }
    };

    /**
     * Lets recycled child rows be matched by type: isReusableView compares getType against the
     * incoming item before reusing a row.
     */
    interface ChildViewHolder {
        TravelSearchInputChildType getType();

        void updateView(View convertView, int groupPosition, int childPosition, TravelSearchInputChildAble data);
    }

    class GroupViewHolder {
        TextView titleView;
        TravelNoResultView noResultView;

        /**
         * The no-result message does not depend on the group, so it is set once when the holder is
         * created rather than on every bind.
         */
        GroupViewHolder(View view) {
            titleView = view.findViewById(R.id.item_title);
            noResultView = view.findViewById(R.id.no_result_layout);
            noResultView.setMessage(((ResourceWrapper) ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER))
                    .getString(R.string.travel_search_recent_keyword_empty), "#888888");
        }
    }

    /**
     * Reuses convertView when its holder type matches; otherwise only AUTO_COMPLETE items get an
     * inflated row, and other types return null, which getChildView replaces with an empty View.
     */
    private View createChildView(View convertView, ViewGroup parent, TravelSearchInputChildAble data) {
        if (isReusableView(convertView, data)) {
            return convertView;
        }

        View childView = null;
        if (data.getType() == TravelSearchInputChildType.AUTO_COMPLETE) {
            childView = this.inflater.inflate(R.layout.travel_view_gateway_search_input_auto_complete, parent, false);
            childView.setTag(new AutoCompleteChildViewHolder(childView));
        }

        return childView;
    }

    /**
     * A row qualifies only if its tag is a ChildViewHolder of the same type, e.g. a recycled
     * auto-complete row shown for another auto-complete item.
     */
    private boolean isReusableView(View convertView, TravelSearchInputChildAble data) {
        return convertView != null && (convertView.getTag() instanceof ChildViewHolder)
                && data.getType() == ((ChildViewHolder) convertView.getTag()).getType();
    }

    @Override
    public TravelSearchInputChildAble getChild(int groupPosition, int childPosition) {
        TravelSearchInputGroupAble group = getGroup(groupPosition);
        // Unknown group or out-of-range child gives null instead of throwing.
        if (group == null || !group.isSafeIndex(childPosition)) {
            return null;
        }
        return group.getItem(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions serve as ids; hasStableIds returns false, so these ids need not survive data
        // changes.
        return childPosition;
    }

    /**
     * 아이템을 표시할 뷰를 반환함
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TravelSearchInputChildAble item = getChild(groupPosition, childPosition);
        View view = createChildView(convertView, parent, item);
        if (view == null) {
            // The placeholder carries no tag, so isReusableView never offers it for reuse later.
            return new View(context);
        }
        ((ChildViewHolder) view.getTag()).updateView(view, groupPosition, childPosition, item);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        TravelSearchInputGroupAble group = this.getGroup(groupPosition);
        if (group == null) {
            return 0;
        }
        return group.getChildrenCount();
    }

    @Override
    public TravelSearchInputGroupAble getGroup(int groupPosition) {
        // Out-of-range positions give null, which getChildrenCount turns into 0 and getGroupView
        // into an untouched header.
        if (!CollectionUtil.hasIndex(this.groups, groupPosition)) {
            return null;
        }
        return (TravelSearchInputGroupAble) this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return CollectionUtil.size(this.groups);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 그룹 헤더 표시
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        GroupViewHolder holder;
        // A recycled header is assumed to come from this method, so its tag is taken as a
        // GroupViewHolder.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.travel_view_gateway_search_input_candidate_list, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        final TravelSearchInputGroupAble group = getGroup(groupPosition);
        if (group == null) {
            // A missing group leaves the header with whatever text and visibility it last had.
            return convertView;
        }
        holder.titleView.setText(group.getTitleText());
        boolean hasChild = (getChildrenCount(groupPosition) > 0);
        // Title shows only with children and a non-empty title; e.g. 3 children and title text
        // shows it, 0 children hides it.
        WidgetUtil.setVisibleOrGone(holder.titleView, hasChild && StringUtil.isNotEmpty(group.getTitleText()));
        // With 0 children and showEmptyState false the no-result view is visible; with
        // showEmptyState true both title and message are gone.
        WidgetUtil.setVisibleOrGone(holder.noResultView, !showEmptyState && !hasChild);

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

    public void setShowEmptyState(boolean showEmptyState) {
        this.showEmptyState = showEmptyState;
    }

    /**
     * Stores the reference as given; each element must be a TravelSearchInputGroupAble.
     */
    void setGroups(List groups) {
        this.groups = groups;
    }

    class AutoCompleteChildViewHolder implements ChildViewHolder {
        TextView textView;

        AutoCompleteChildViewHolder(View view) {
            textView = view.findViewById(R.id.item_text);
        }

        @Override
        public TravelSearchInputChildType getType() {
            return TravelSearchInputChildType.AUTO_COMPLETE;
        }

        @Override
        public void updateView(View convertView, int groupPosition, int childPosition, TravelSearchInputChildAble data) {
            // Only the auto-complete child variant is bound; other data leave the row's previous
            // text in place.
            if (data instanceof SearchInputGroupAutoComplete.ChildAble){
                bindItem(convertView, groupPosition, childPosition, ((SearchInputGroupAutoComplete.ChildAble) data).getAutoCompleteItem());
            }
        }

        protected void bindItem(View convertView, final int groupPosition, final int childPosition, final TravelAutoCompleteItemVO autoCompleteItemVO) {
            // An empty name list falls back to the plain keyword; otherwise the name parts are
            // joined into styled text.
            if(CollectionUtil.isEmpty(autoCompleteItemVO.getName())){
                textView.setText(autoCompleteItemVO.getKeyword());
            }else{
                textView.setText(TravelSpannedUtil.buildSpannableFromList(textView.getContext(), autoCompleteItemVO.getName()));
            }

            // The listener keeps only positions, so if the groups change before a tap, the tap
            // resolves against the current list.
            ClickHookDispatcher.setOnClickListener(convertView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TravelSearchInputGroupAble group = TravelGatewaySearchInputAdapter.this.getGroup(groupPosition);
                    // Positions that no longer exist after the data changed make the tap a no-op
                    // instead of failing.
                    if (group == null || !group.isSafeIndex(childPosition)) {
                        return;
                    }

                    TravelGatewaySearchInputAdapter.this.presenter.onItemClick(group.getItem(childPosition).getData());
                }

            });
        }

    }
}
