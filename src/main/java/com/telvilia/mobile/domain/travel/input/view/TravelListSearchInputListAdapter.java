/*
 * Feeds an ExpandableListView on the travel search input screen from a list of groups, and makes
 * each child row match its kind: recent keyword, autocomplete, category grid or
 * recommended-keyword grid. Group headers show a title, or a no-result message when a group is
 * empty. Child rows are reused only when the recycled view's holder has the same child type;
 * otherwise a layout for that type is inflated. Clicks on rows, grid cells and delete buttons go
 * to the presenter given at construction. Callers set the groups with setGroups and the no-result
 * flag with setNoResultVisible, then refresh the list.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.TravelAutoCompleteItemVO;
import com.telvilia.mobile.common.dto.product.TravelSearchInputChildType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.input.adapter.SearchInputGroupAutoComplete;
import com.telvilia.mobile.domain.travel.input.adapter.SearchInputGroupCategory;
import com.telvilia.mobile.domain.travel.input.adapter.SearchInputGroupRecentKeyword;
import com.telvilia.mobile.domain.travel.input.adapter.SearchInputGroupRecommendedKeyword;
import com.telvilia.mobile.domain.travel.input.adapter.TravelSearchInputChildAble;
import com.telvilia.mobile.domain.travel.input.adapter.TravelSearchInputGroupAble;
import com.telvilia.mobile.domain.travel.input.presenter.TravelListSearchInputPresenter;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteCategoryItemVO;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelNoResultView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

/**
 * Group and child ids are plain positions, and bounds are checked against the current groups list
 * on every lookup.
 */
public class TravelListSearchInputListAdapter extends BaseExpandableListAdapter {
    private TravelListSearchInputPresenter presenter;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * A raw list; getGroup casts each element to TravelSearchInputGroupAble. setGroups only swaps
     * the reference, so the list view shows the new data only after notifyDataSetChanged.
     */
    private List groups;

    /**
     * When true, an empty group's header keeps its no-result view hidden; when false, an empty
     * group shows it.
     */
    private boolean noResultVisible;

    /**
     * The inflater is taken from the context's LAYOUT_INFLATER_SERVICE once and reused for all
     * group, child and grid-cell views.
     */
    TravelListSearchInputListAdapter(Context context, TravelListSearchInputPresenter presenter) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.presenter = presenter;
    }

    void setGroups(List groups) {
        this.groups = groups;
    }


    /**
     * Returns null when the group position is out of range or the group rejects the child index.
     */
    @Override
    public TravelSearchInputChildAble getChild(int groupPosition, int childPosition) {
        TravelSearchInputGroupAble group = getGroup(groupPosition);
        if (group == null || !group.isSafeIndex(childPosition)) {
            return null;
        }

        return group.getItem(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * A missing group counts as having no children. This makes getGroupView treat it as empty.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        TravelSearchInputGroupAble group = getGroup(groupPosition);
        if (group == null) {
            return 0;
        }

        return group.getChildrenCount();
    }

    public void setNoResultVisible(boolean visible) {
        this.noResultVisible = visible;
    }

    /**
     * createChildView either reuses the recycled view or inflates a new one and tags it with the
     * matching holder.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        TravelSearchInputChildAble child = getChild(groupPosition, childPosition);
        view = createChildView(view, parent, child);
        // A child type with no layout gets a bare, empty View, so the list still receives a
        // non-null row.
        if(view == null){
            return new View(context);
        }
        // The tag is the holder that createChildView set, or the one already on a reused view of
        // the same type.
        final ChildViewHolder listChildHolder = (ChildViewHolder) view.getTag();
        listChildHolder.updateView(view, groupPosition, childPosition, child);
        return view;
    }

    @Override
    public TravelSearchInputGroupAble getGroup(int groupPosition) {
        // Out-of-range positions give null instead of an exception. Callers check for null before
        // using the group.
        return CollectionUtil.hasIndex(groups, groupPosition) ?
                (TravelSearchInputGroupAble) groups.get(groupPosition) : null;
    }

    @Override
    public int getGroupCount() {
        return CollectionUtil.size(groups);
    }

    @Override
    public long getGroupId(int groupPose) {
        return groupPose;
    }

    /**
     * Inflates the header layout only when no view is recycled, and keeps its GroupViewHolder in
     * the tag for reuse.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        final GroupViewHolder listHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.layout_travel_list_search_input_candidate_list_view, parent, false);
            listHolder = new GroupViewHolder(view);
            view.setTag(listHolder);
        } else {
            listHolder = (GroupViewHolder) view.getTag();
        }

        TravelSearchInputGroupAble group = getGroup(groupPosition);
        // With no group at this position, the view is returned as it is, still showing whatever it
        // was last bound to.
        if (group == null) {
            return view;
        }
        listHolder.titleView.setText(group.getTitleText());

        // Example: a group with three children shows its title (if not empty) and hides the
        // no-result view. With zero children and noResultVisible false, the title is hidden and
        // the no-result view is shown.
        boolean hasChild = (getChildrenCount(groupPosition) > 0);

        WidgetUtil.setVisibleOrGone(listHolder.titleView, hasChild && StringUtil.isNotEmpty(group.getTitleText()));
        WidgetUtil.setVisibleOrGone(listHolder.noResultView, !noResultVisible && !hasChild);
        return view;
    }

    /**
     * Ids are positions, so they change when groups change; they cannot be reported as stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Returning true marks the group click as handled, so ExpandableListView skips its default
     * expand and collapse on header taps.
     */
    ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener() {


        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            return true;
        }
    };

    /**
     * getType is what matchesViewHolder compares to decide whether a recycled child view can be
     * rebound.
     */
    interface ChildViewHolder {

        TravelSearchInputChildType getType();

        void updateView(View view, int groupPosition, int childPosition, TravelSearchInputChildAble child);
    }

    class GroupViewHolder {
        TextView titleView;
        TravelNoResultView noResultView;

        /**
         * Fetches the resource wrapper from ModuleManager for each new header and sets the
         * empty-keyword message with a gray text color.
         */
        GroupViewHolder(View view) {
            titleView = view.findViewById(R.id.item_title);
            noResultView = view.findViewById(R.id.no_result_layout);
            ResourceWrapper resourceWrapper = (ResourceWrapper) ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER);
            noResultView.setMessage(resourceWrapper.getString(R.string.travel_search_recent_keyword_empty),"#888888");
        }
    }

    /**
     * Uses the same layout and keyword binding as recent-keyword rows and differs only in the
     * reported type and the child class it accepts.
     */
    class AutoCompleteChildViewHolder extends RecentlyKeywordChildViewHolder {

        AutoCompleteChildViewHolder(View view) {
            super(view);
        }

        @Override
        public TravelSearchInputChildType getType() {
            return TravelSearchInputChildType.AUTO_COMPLETE;
        }

        @Override
        public void updateView(View view, int groupPosition, int childPosition, TravelSearchInputChildAble child) {
            // A child of any other class is ignored, so the row keeps its earlier content.
            if (child instanceof SearchInputGroupAutoComplete.ChildAble) {
                SearchInputGroupAutoComplete.ChildAble recentKeyword = (SearchInputGroupAutoComplete.ChildAble) child;
                bindKeyword(view, groupPosition, childPosition, recentKeyword.getAutoCompleteItem());
            }
        }
    }

    /**
     * Lays out a category child's sub-categories as clickable cells in a two-column grid.
     */
    class CategoryChildViewHolder implements ChildViewHolder {

        GridLayout gridLayout;

        public CategoryChildViewHolder(View view) {
            gridLayout = view.findViewById(R.id.grid_layout);
        }

        @Override
        public TravelSearchInputChildType getType() {
            return TravelSearchInputChildType.CATEGORY;
        }

        @Override
        public void updateView(View view, int groupPosition, int childPosition, TravelSearchInputChildAble child) {
            if (!(child instanceof SearchInputGroupCategory.ChildAble)) {
                return;
            }
            SearchInputGroupCategory.ChildAble categoryChildAble = (SearchInputGroupCategory.ChildAble) child;
            // When there is no sub-category info or its category list is empty, the method returns
            // before touching the grid.
            if (categoryChildAble.getSubCategoryInfo() == null ||
                    CollectionUtil.isEmpty(categoryChildAble.getSubCategoryInfo().getCategories())) {
                return;
            }
            // The grid is cleared first because this holder's view may be recycled from another
            // child.
            gridLayout.removeAllViews();
            gridLayout.setColumnCount(2);

            // Example: three categories go to columns 0, 1, 0 and leave columnId at 1.
            // addEmptyCells then adds one blank cell in column 1 to finish the row.
            int columnId = 0;
            final int columnCount = gridLayout.getColumnCount();

            for (final TravelAutoCompleteCategoryItemVO category : categoryChildAble.getSubCategoryInfo().getCategories()) {
                View itemView = createCategoryItem(category.getName(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole category item, not just its name, is passed to the presenter.
                        presenter.onItemClick(category);
                    }
                });

                gridLayout.addView(itemView, createCellParams(columnId));

                columnId = (columnId + 1) % columnCount;
            }
            addEmptyCells(columnId, columnCount);
        }

        // fills the rest of the last, partly used row with empty cells
        protected void addEmptyCells(int fromColumn, int gridColumnCount) {
            // The i > 0 check makes a full last row add nothing. Example: four items end at
            // columnId 0, so no blank cells are added.
            for (int i = fromColumn; i > 0 && i < gridColumnCount; i++) {
                View emptyView = createCategoryItem("", null);
                gridLayout.addView(emptyView, createCellParams(i));
            }
        }

        /**
         * Width 0 with column weight 1 makes every cell share the row's width equally. No row is
         * set, so the grid places cells into rows by itself.
         */
        protected GridLayout.LayoutParams createCellParams(int columnId) {
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = 0;
            params.columnSpec = GridLayout.spec(columnId, 1f);

            return params;
        }

        /**
         * The cell is inflated without a parent and gets its layout parameters from
         * createCellParams when it is added.
         */
        protected View createCategoryItem(String text, View.OnClickListener listener) {
            View view = inflater.inflate(R.layout.item_travel_list_search_input_grid_text_item, null, false);
            TravelTextView gridTextView = view.findViewById(R.id.text);
            gridTextView.setText(text);

            ClickHookDispatcher.setOnClickListener(view, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Blank filler cells pass a null listener, so tapping them does nothing.
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });

            return view;
        }
    }

    /**
     * Builds the same two-column grid as categories, but from plain keyword strings, and reuses
     * the cell, layout-parameter and filler helpers.
     */
    class RecommendationKeywordChildViewHolder extends CategoryChildViewHolder {

        public RecommendationKeywordChildViewHolder(View view) {
            super(view);
        }

        @Override
        public TravelSearchInputChildType getType() {
            return TravelSearchInputChildType.RECOMMENDATION_KEYWORD;
        }

        @Override
        public void updateView(View view, int groupPosition, int childPosition, TravelSearchInputChildAble child) {
            if (!(child instanceof SearchInputGroupRecommendedKeyword.ChildAble)) {
                return;
            }
            SearchInputGroupRecommendedKeyword.ChildAble recommendedKeywordChildAble = (SearchInputGroupRecommendedKeyword.ChildAble) child;
            if (recommendedKeywordChildAble.getRecommendationKeyword() == null ||
                    CollectionUtil.isEmpty(recommendedKeywordChildAble.getRecommendationKeyword().getKeywords())) {
                return;
            }
            gridLayout.removeAllViews();
            gridLayout.setColumnCount(2);

            int columnId = 0;
            final int columnCount = gridLayout.getColumnCount();

            for (final String keyword : recommendedKeywordChildAble.getRecommendationKeyword().getKeywords()) {
                View itemView = createCategoryItem(keyword, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyword string itself goes to the presenter, not a category object.
                        presenter.onItemClick(keyword);
                    }
                });

                gridLayout.addView(itemView, createCellParams(columnId));

                columnId = (columnId + 1) % columnCount;
            }

            addEmptyCells(columnId, columnCount);

        }
    }

    /**
     * Binds a single keyword row: its text, a delete button and a click on the whole row.
     */
    class RecentlyKeywordChildViewHolder implements ChildViewHolder {
        TextView textView;
        ImageButton deleteButton;

        RecentlyKeywordChildViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.item_text);
            deleteButton = (ImageButton) view.findViewById(R.id.item_delete);
        }

        @Override
        public TravelSearchInputChildType getType() {
            return TravelSearchInputChildType.RECENT_KEYWORD;
        }

        /**
         * When the item's name list is empty, the plain keyword is shown. Otherwise the name list
         * is turned into styled text by TravelSpannedUtil.
         */
        protected void bindKeyword(View view, final int groupPosition, final int childPosition, final TravelAutoCompleteItemVO item) {
            if (CollectionUtil.isEmpty(item.getName())) {
                textView.setText(item.getKeyword());
            } else {
                textView.setText(TravelSpannedUtil.buildSpannableFromList(textView.getContext(), item.getName()));
            }

            // The delete button shows only for items flagged as recent keywords. The listener is
            // set on every bind, so a recycled row never keeps an old item.
            WidgetUtil.setVisibleOrGone(deleteButton, item.isRecentKeyword());
            ClickHookDispatcher.setOnClickListener(deleteButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onDeleteRecentKeyword(item);
                }
            });


            ClickHookDispatcher.setOnClickListener(view, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The group and child are looked up again when the click happens. A tap after
                    // the groups have changed therefore uses the current data, and stale positions
                    // are ignored.
                    TravelSearchInputGroupAble group = getGroup(groupPosition);
                    if (group == null || !group.isSafeIndex(childPosition)) {
                        return;
                    }

                    presenter.onItemClick(group.getItem(childPosition).getData());
                }
            });
        }

        @Override
        public void updateView(View view, final int groupPosition, final int childPosition, TravelSearchInputChildAble child) {
            if (child instanceof SearchInputGroupRecentKeyword.ChildAble) {
                SearchInputGroupRecentKeyword.ChildAble recentKeyword = (SearchInputGroupRecentKeyword.ChildAble) child;
                bindKeyword(view, groupPosition, childPosition, recentKeyword.getAutoCompleteItem());
            }
        }
    }

    /**
     * Reuses the recycled view when its holder type matches. Otherwise it inflates the layout for
     * the child's type and attaches a new holder.
     */
    private View createChildView(View view, ViewGroup parent, TravelSearchInputChildAble child) {
        if (matchesViewHolder(view, child)) {
            return view;
        }

        if (child.getType() == TravelSearchInputChildType.RECENT_KEYWORD) {
            view = inflater.inflate(R.layout.item_travel_list_search_input_candidate_list, parent, false);
            view.setTag(new RecentlyKeywordChildViewHolder(view));
        } else if (child.getType() == TravelSearchInputChildType.AUTO_COMPLETE) {
            // Autocomplete rows share the recent-keyword layout but get their own holder type, so
            // the two are never swapped on recycling.
            view = inflater.inflate(R.layout.item_travel_list_search_input_candidate_list, parent, false);
            view.setTag(new AutoCompleteChildViewHolder(view));
        } else if (child.getType() == TravelSearchInputChildType.CATEGORY) {
            view = inflater.inflate(R.layout.item_travel_list_search_input_category, parent, false);
            view.setTag(new CategoryChildViewHolder(view));
        } else if (child.getType() == TravelSearchInputChildType.RECOMMENDATION_KEYWORD) {
            // Recommended keywords use the region layout, which must contain the grid_layout id
            // that the category holder looks up.
            view = inflater.inflate(R.layout.item_travel_list_search_input_region, parent, false);
            view.setTag(new RecommendationKeywordChildViewHolder(view));
        } else {
            // Unknown types give null, which getChildView replaces with an empty View.
            view = null;
        }
        return view;
    }

    // a recycled view can be reused only if its holder is for the same child type
    private boolean matchesViewHolder(View view, TravelSearchInputChildAble child) {
        // An untagged view, or one whose tag is not a child holder, fails the instanceof check and
        // is replaced.
        return view != null && view.getTag() instanceof ChildViewHolder &&
                child.getType() == ((ChildViewHolder) view.getTag()).getType();
    }
}
