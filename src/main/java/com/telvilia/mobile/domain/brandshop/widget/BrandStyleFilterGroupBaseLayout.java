/*
 * Provides the base for a view that shows one filter group. Subclasses bind a FilterGroupVO,
 * report their layout type and return the groups that have a selection, which the dialog turns
 * into a query. The constructor gets a ReferrerStore through the Hilt entry point and loads the
 * default title. codeId arrives later through setCodeId, and trackFilterClick sends both in the
 * click log. Static helpers classify groups by layout type and collect selected groups from a
 * tree.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.search.FilterLayoutType;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopCollectionStyleFilterClick;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

public abstract class BrandStyleFilterGroupBaseLayout extends LinearLayout {
    /**
     * The group currently shown. Subclasses assign it on bind and read the selection directly from
     * its FilterVO objects.
     */
    protected FilterGroupVO filterGroup;
    /**
     * Page type sent with click logs; it is filled from a string resource in the constructor.
     */
    protected String title;
    /**
     * Stays null until setCodeId is called; until then, click logs carry no code id.
     */
    protected String codeId;
    private final ReferrerStore referrerStore;

    public BrandStyleFilterGroupBaseLayout(Context context) {
        this(context, null);
    }

    public BrandStyleFilterGroupBaseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandStyleFilterGroupBaseLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        referrerStore = ((CommonModuleEntryPoint) (EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class))).getReferrerStore();
        loadDefaultTitle();
    }

    public abstract void bindFilterGroup(FilterGroupVO filterGroup);

    public abstract String getLayoutType();

    /**
     * The dialog reads this list to build the filter query, so each group that has a selected
     * filter must appear in it.
     */
    public abstract List<FilterGroupVO> getSelectedFilterGroupList();

    /**
     * Keeps the top-level groups that have a selected filter, then appends groups found by
     * recursing into the children of those selected filters, so top-level groups come before
     * nested ones. Null or empty input returns an empty list.
     */
    public static List flattenFilterGroups(List filterGroups) {
        List flattenList = new ArrayList();
        if (CollectionUtil.isNotEmpty(filterGroups)) {
            for (FilterGroupVO group : (List<FilterGroupVO>) filterGroups) {
                if (FilterUtil.getSelectedFilter(group) != null) {
                    flattenList.add(group);
                }
            }

            if (CollectionUtil.isNotEmpty(flattenList)) {
                List temp = new ArrayList();
                for (FilterGroupVO group : (List<FilterGroupVO>) flattenList) {
                    FilterVO filter = FilterUtil.getSelectedFilter(group);
                    if (CollectionUtil.isNotEmpty(filter.getChildrenFilterGroup())) {
                        temp = flattenFilterGroups(filter.getChildrenFilterGroup());
                    }
                }
                flattenList.addAll(temp);
            }
        }
        return flattenList;
    }

    public static boolean isTagImageGroup(FilterGroupVO filterGroup) {
        return StringUtil.isEqual(filterGroup.getLayoutType(), FilterLayoutType.TAG_IMAGE.getType());
    }

    public static boolean isTagTextGroup(FilterGroupVO filterGroup) {
        return StringUtil.isEqual(filterGroup.getLayoutType(), FilterLayoutType.TAG_TEXT.getType());
    }

    /**
     * Stops a container's LayoutTransition from also animating its ancestors when children are
     * added or removed. Containers without a transition are left alone.
     */
    protected void disableParentAnimation(ViewGroup containerView) {
        if (containerView != null && containerView.getLayoutTransition() != null) {
            containerView.getLayoutTransition().setAnimateParentHierarchy(false);
        }
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields and views
     * are set up.
     */
    protected void loadDefaultTitle() {
        title = getResources().getString(R.string.brand_shop_collection);
    }

    /**
     * Callers change the selection before calling this, so "on" or "off" describes the state after
     * the click. A null filter logs an empty value as "on". The filter type, page type and code id
     * are added only when present.
     */
    protected void trackFilterClick(FilterGroupVO filterGroup, FilterVO filter) {
        BrandShopCollectionStyleFilterClick.Builder builder = BrandShopCollectionStyleFilterClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer());

        if (filterGroup.getValueType() != null) {
            builder.setFilterType(filterGroup.getValueType());
        }
        if (filter != null) {
            builder.setFilterValue(filter.getValue());
            if (filter.isSelected()) {
                builder.setActionType("on");
            } else {
                builder.setActionType("off");
            }
        } else {
            builder.setFilterValue("").setActionType("on");
        }
        if (StringUtil.isNotEmpty(title)) {
            builder.setPageType(title);
        }
        if (StringUtil.isNotEmpty(codeId)) {
            builder.setCodeId(codeId);
        }
        FluentLogger.createEventBuilder().log(builder.build()).send();
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }
}
