/*
 * Horizontal bar of filter-group chips that implements the filter view contract. setFilterDataSet
 * keeps, in shortcut order, the FILTER_GROUP shortcuts whose ids resolve in the filter data's
 * group map, applies style padding and logs impressions when loggable. updateState then shows
 * those groups and scrolls to the first one with a selection, or hides the bar when there are
 * none. A chip click comes back through onClick, which opens the filter drawer for the tagged
 * group via the view controller, so setViewController must be called before clicks or loggable
 * data sets. A gradient cover view is hidden while scrolling once the last chip is visible, and
 * shown otherwise.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.search.ProductListData;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

public class CustomShortcutBar extends LinearLayout implements FilterContract.View, View.OnClickListener {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private FilterContract.ViewController viewController;
    private CustomFilterAdapter filterAdapter;
    private ImageView coverView;
    /**
     * Set by setLoggable; it only decides whether setFilterDataSet logs impressions.
     */
    private boolean loggable;
    /**
     * Groups resolved by the last accepted setFilterDataSet; null until then, which makes
     * updateState hide the bar.
     */
    private List shortcutGroups;

    public CustomShortcutBar(Context context) {
        this(context, null);
    }

    public CustomShortcutBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomShortcutBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Returns the index of the first group with a selected filter, or 0 when the list is null or
     * none has a selection; e.g. selections only in groups 2 and 4 give 2.
     */
    private int findSelectedIndex(final List list) {
        if (null == list) {
            return 0;
        }

        int size = list.size();
        for (int i = 0; i < size; i++) {
            final List selectedFilters = FilterUtils.getSelectedFilters2((FilterGroup) list.get(i), true);

            if (CollectionUtil.isNotEmpty(selectedFilters)) {
                return i;
            }
        }
        return 0;
    }

    private void initLayout() {
        // Full width and 28dp high, the same height given to the cover view.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp.convertToPixels(getContext(), 28)));
        setBackgroundColor(getResources().getColor(R.color.rds_white));
        setupRecyclerView();
        setupCoverView();
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        filterAdapter = new CustomFilterAdapter();
        filterAdapter.setItemClickListener(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(filterAdapter);
        recyclerView.setPadding(0,0,0, Dp.convertToPixels(getContext(), 8));
        // Gives the first chip a 16dp left inset and every chip an 8dp right gap; e.g. three chips
        // span 16dp plus their widths plus 24dp.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = Dp.convertToPixels(getContext(), 16);
                }
                outRect.right = Dp.convertToPixels(getContext(), 8);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                try {
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // With 5 items the last index is 4, so the cover hides only when position 4 is
                    // the last visible item, even partly; with no items both sides are -1, so the
                    // cover hides too.
                    if (layoutManager.getItemCount() - 1 == layoutManager.findLastVisibleItemPosition()) {
                        // 마지막 아이템
                        coverView.setVisibility(View.GONE);
                    } else {
                        coverView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        });
        addView(recyclerView);
    }

    private void setupCoverView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                Dp.convertToPixels(getContext(), 19),
                Dp.convertToPixels(getContext(), 28)
        );
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        coverView = new ImageView(getContext());
        coverView.setBackgroundResource(R.drawable.common_bg_cover_gray_gradient);
        coverView.setLayoutParams(params);
        // Starts hidden; only the scroll listener changes it afterwards.
        coverView.setVisibility(View.GONE);
        addView(coverView);
    }

    /**
     * Makes the bar visible, replaces the adapter's list and forces a full rebind, since
     * setFilterGroups itself does not notify.
     */
    private void showGroups(List groups) {
        setVisibility(View.VISIBLE);
        filterAdapter.setFilterGroups(groups);
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadingStatus(@NonNull FilterLoadingStatus loadingStatus) {
    }

    /**
     * Converts the style's four spaces from dp to pixels and applies them as the bar's padding.
     */
    private void setPadding(@NonNull final StyleVO styleVO) {
        setPadding(
                Dp.convertToPixels(getContext(), styleVO.getLeftSpace()),
                Dp.convertToPixels(getContext(), styleVO.getTopSpace()),
                Dp.convertToPixels(getContext(), styleVO.getRightSpace()),
                Dp.convertToPixels(getContext(), styleVO.getBottomSpace()));
    }

    @Override
    public void onClick(View view) {
        // Only views that the adapter tagged with a FilterGroup are handled; anything else is
        // ignored.
        if (!(view.getTag() instanceof FilterGroup)) {
            return;
        }
        FilterGroup group = (FilterGroup) view.getTag();
        final String button = getContext().getString(com.telvilia.mobile.common.R.string.click_custom_filter_button);
        // Opens the drawer for the clicked group first, then logs the click along with every group
        // currently on the bar.
        this.viewController.openFilterDrawer(group, button);
        final String target = getContext().getString(com.telvilia.mobile.common.R.string.click_custom_filter_button);
        this.viewController.logCustomFilterClick(target, shortcutGroups);
    }

    @Override
    public void setFilterDataSet(@NonNull FilterData filterData, @Nullable FilterShortcutBar shortcutBar) {
        // A missing bar or an empty shortcut list returns early, leaving shortcutGroups and
        // padding from any earlier call unchanged.
        if (shortcutBar == null) {
            return;
        }
        List<FilterShortcut> list = shortcutBar.getShortcuts();
        if (CollectionUtil.isEmpty(list)) {
            return;
        }

        List<FilterGroup> filterGroupList = new ArrayList<>();
        FilterGroup group;
        FilterShortcut shortcut;
        FilterShortcut.Type type;

        for (int i = 0; i < list.size(); i++) {
            shortcut = list.get(i);
            type = shortcut.getType();

            // Shortcuts whose id has no group in the map are skipped, and of the rest only
            // FILTER_GROUP types are kept; e.g. ids A, B, C where B is missing and C is another
            // type yield just A's group.
            if ((group = (FilterGroup) filterData.getFilterGroupMap().get(shortcut.getId())) == null) {
                continue;
            }
                if (type == FilterShortcut.Type.FILTER_GROUP) {
                    filterGroupList.add(group);
                }
        }

        // Stores the groups without displaying them; updateState must be called afterwards to
        // refresh the bar.
        shortcutGroups = filterGroupList;
        if (shortcutBar.getStyle() != null) {
            setPadding(shortcutBar.getStyle());
        }
        if (loggable) {
            viewController.logCustomFilterImpression(getContext().getString(com.telvilia.mobile.common.R.string.custom_filter), filterGroupList);
            // The shortcut bar impression is logged with an empty list.
            viewController.logShortcutBarImpression(shortcutBar, new ArrayList<>());
        }
    }

    @Override
    public void setLoggable(boolean loggable) {
        this.loggable = loggable;
    }

    @Override
    public View toView() {
        return this;
    }

    @Override
    public void setProductListDataSet(@NonNull ProductListData productListData) {

    }

    @Override
    public void setViewController(@NonNull FilterContract.ViewController viewController) {
        this.viewController = viewController;
    }

    @Override
    public void updateState() {
        // Hides the bar when no groups were resolved; otherwise shows them and scrolls so the
        // first group with a selection sits at the start edge.
        if (CollectionUtil.isEmpty(shortcutGroups) || filterAdapter == null) {
            setVisibility(View.GONE);
        } else {
            showGroups(shortcutGroups);
            final int position = findSelectedIndex(shortcutGroups);
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
