/*
 * Hosts a scrollable column of filter group views built from a list of FilterGroupVO, with reset,
 * apply and close controls. bindData stores the groups and a listener, logs a popup-open event,
 * and adds one tag-image or tag-text view per group. setCodeId should come first, because both the
 * event and each group view read codeId at that moment. Apply and close are passed on to the
 * listener. Reset normalizes the selections in the shared model objects, rebinds each child view
 * and logs a reset event. Selection queries collect from the child views, and the static helpers
 * choose the view type for each group.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopCollectionPopupClick;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopCollectionPopupResetClick;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

public class BrandStyleFilterView extends RelativeLayout {
    List<FilterGroupVO> filterGroups;
    private LinearLayout styleFilterLayout;
    private NestedScrollView scrollView;
    private TextView titleView;
    private String codeId;
    private String collectionTitle;

    private View applyScrollLayout;
    /**
     * Receives dismiss, apply and expand notices; all three are ignored while it is null.
     */
    OnBrandStyleFilterViewStateChangeListener stateChangeListener;

    /**
     * Supplies the current tracking referrer attached to both logged events. It is taken from the
     * application's Hilt entry point in the constructor.
     */
    private final ReferrerStore referrerStore;

    public BrandStyleFilterView(Context context) {
        this(context, null);
    }

    public BrandStyleFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandStyleFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        CommonModuleEntryPoint entryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class);
        referrerStore = entryPoint.getReferrerStore();

        initViews();
    }

    /**
     * Two reset views share one handler. Any of the controls may be absent from the layout, which
     * is why each lookup is null-checked.
     */
    private void initViews() {
        inflate(getContext(), R.layout.brandshop_view_style_filter, this);
        scrollView = findViewById(R.id.style_filter_scroll_view);
        styleFilterLayout = findViewById(R.id.style_filter_layout);
        applyScrollLayout = findViewById(R.id.style_filter_apply_scroll_layout);
        titleView = findViewById(R.id.style_filter_title);

        View viewReset = findViewById(R.id.reset_button);
        if(viewReset != null) {
            ClickHookDispatcher.setOnClickListener(viewReset, this::onResetClicked);
        }

        viewReset = findViewById(R.id.reset_text);
        if(viewReset != null) {
            ClickHookDispatcher.setOnClickListener(viewReset, this::onResetClicked);
        }

        View viewApply = findViewById(R.id.apply_button);
        if(viewApply != null) {
            ClickHookDispatcher.setOnClickListener(viewApply, this::onApplyClicked);
        }

        View viewClose = findViewById(R.id.close_button);
        if(viewClose != null) {
            ClickHookDispatcher.setOnClickListener(viewClose, this::onCloseClicked);
        }
        // Child additions and removals animate, while setAnimateParentHierarchy(false) keeps the
        // transition from animating this view's ancestors too.
        setLayoutTransition(new LayoutTransition());
        getLayoutTransition().setAnimateParentHierarchy(false);
        collectionTitle = getResources().getString(com.telvilia.mobile.common.R.string.brand_shop_collection);
    }

    private void onCloseClicked(View view) {
        if (stateChangeListener != null) {
            stateChangeListener.onDismiss();
        }
    }

    /**
     * Resets the model rather than the views. The group list is normalized, the list scrolls to
     * the top, and each child view is rebound to its group so it shows the new state.
     */
    private void onResetClicked(View view) {
        FilterUtil.normalizeSelectionsRecursively(filterGroups);

        scrollView.scrollTo(0, 0);

        syncChildStates();

        BrandShopCollectionPopupResetClick schema = BrandShopCollectionPopupResetClick.newBuilder()
                .setCodeId(codeId)
                .setTitle(collectionTitle)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        FluentLogger.createEventBuilder().withSchema(schema).send();
    }

    private void onApplyClicked(View view) {
        if (stateChangeListener != null) {
            stateChangeListener.onApply();
        }
    }

    /**
     * Jumps the apply area's content to vertical scroll position y at once; x stays 0.
     */
    public void scrollApplyLayoutTo(int y) {
        applyScrollLayout.scrollTo(0, y);
    }

    public void resetAllGroupStates() {
        resetGroupStates(filterGroups);
    }

    /**
     * Clears each group at this level first, then descends into the child groups of every filter,
     * selected or not, so nested groups at any depth end up cleared. An empty or null list ends
     * the recursion.
     */
    private void resetGroupStates(List<FilterGroupVO> groups) {
        if (CollectionUtil.isEmpty(groups)) {
            return;
        }

        for (FilterGroupVO groupVO : groups) {
            FilterUtil.clearGroupSelection(groupVO);
        }

        for (FilterGroupVO groupVO : groups) {
            if (CollectionUtil.isNotEmpty(groupVO.getFilters())) {
                for (FilterVO itemVO : groupVO.getFilters()) {
                    if (CollectionUtil.isNotEmpty(itemVO.getChildrenFilterGroup())) {
                        resetGroupStates(itemVO.getChildrenFilterGroup());
                    }
                }
            }
        }
    }

    public List<FilterGroupVO> getFilterGroupList() {
        return filterGroups;
    }

    /**
     * Each child group view decides what counts as selected; views of other types in the column
     * are skipped.
     */
    public List<FilterGroupVO> getSelectedFilterGroupList() {
        List<FilterGroupVO> groupList = new ArrayList<>();
        for (int i = 0; i < styleFilterLayout.getChildCount(); i++) {
            if (styleFilterLayout.getChildAt(i) instanceof BrandStyleFilterGroupBaseLayout) {
                groupList.addAll(((BrandStyleFilterGroupBaseLayout)styleFilterLayout.getChildAt(i)).getSelectedFilterGroupList());
            }
        }
        return groupList;
    }

    /**
     * Flattens every group at every depth, drops those a child view reports as selected (removeAll
     * matches by equals), and normalizes the rest.
     */
    public void clearUnselectedFilters() {
        List<FilterGroupVO> list = getAllFilterGroupList();
        list.removeAll(getSelectedFilterGroupList());
        FilterUtil.normalizeSelections(list);
    }

    /**
     * Logs the popup-click event with the current codeId, then adds the group views. Views from an
     * earlier call are not removed, so a second call appends a second set.
     */
    public void bindData(List<FilterGroupVO> filterGroups, OnBrandStyleFilterViewStateChangeListener listener) {
        this.filterGroups = filterGroups;
        this.stateChangeListener = listener;

        BrandShopCollectionPopupClick schema = BrandShopCollectionPopupClick.newBuilder()
                .setCodeId(codeId)
                .setTitle(collectionTitle)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withSchema(schema).send();

        addAllFilterGroups();
    }

    private void addAllFilterGroups() {

        if (CollectionUtil.isEmpty(filterGroups)) {
            return;
        }

        for (FilterGroupVO filterGroup : filterGroups) {
            addFilterGroupAtEnd(getContext(), filterGroup, styleFilterLayout, codeId);
        }
    }

    private List<FilterGroupVO> getAllFilterGroupList() {
        List<FilterGroupVO> groupVOList = new ArrayList<>();
        FilterUtil.addGroupsRecursively(groupVOList, filterGroups);
        return groupVOList;
    }

    /**
     * Pairs the child at position i with the group at position i. This relies on the column
     * holding one group view per group, in the same order as filterGroups.
     */
    public void syncChildStates() {
        for (int i = 0; i < styleFilterLayout.getChildCount(); i++) {
            View child = styleFilterLayout.getChildAt(i);
            if (child instanceof BrandStyleFilterGroupBaseLayout) {
                FilterGroupVO filterGroup = filterGroups.get(i);
                ((BrandStyleFilterGroupBaseLayout)child).bindFilterGroup(filterGroup);
            }
        }
    }

    public static void addFilterGroupAtEnd(Context context, FilterGroupVO groupVO, View container, String codeId) {
        addFilterGroupView(context, groupVO, container, -1, codeId);
    }

    /**
     * A group that is neither tag-image nor tag-text gets no view, and nothing is added unless the
     * container is a ViewGroup. A negative index appends; zero or more inserts at that position.
     */
    public static void addFilterGroupView(Context context, FilterGroupVO groupVO, View container,
                                           int index, String codeId) {
        BrandStyleFilterGroupBaseLayout layout = null;
        if (BrandStyleFilterGroupBaseLayout.isTagImageGroup(groupVO)) {
            layout = new BrandStyleFilterGroupTagImageLayout(context, groupVO);
        } else if (BrandStyleFilterGroupBaseLayout.isTagTextGroup(groupVO)) {
            layout = new BrandStyleFilterGroupTagTextLayout(context, groupVO);
        }

        if (container instanceof ViewGroup && layout != null) {
            layout.setCodeId(codeId);
            if (index >= 0) {
                ((ViewGroup)container).addView(layout, index);
            } else {
                ((ViewGroup)container).addView(layout);
            }
        }
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setStyleFilterTitle(String title) {
        titleView.setText(title);
    }

    public void notifyExpandedDialog() {
        if (stateChangeListener != null) {
            stateChangeListener.expandedDialog();
        }
    }

    /**
     * Callbacks to the owner: onDismiss from the close button, onApply from the apply button, and
     * expandedDialog when notifyExpandedDialog is called.
     */
    interface OnBrandStyleFilterViewStateChangeListener {
        void onDismiss();
        void onApply();
        void expandedDialog();
    }
}
