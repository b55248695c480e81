/*
 * Builds a header row holding a SubCategoryFilterNavigator configured from values captured at
 * construction: the selection listener, the filter group and the category key. Each
 * createViewHolder call makes a new navigator, attaches the listener, binds the group with the key
 * and installs a loading check that answers false, then wraps the navigator in a default holder.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder;

import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder;
import com.telvilia.mobile.domain.brandshop.widget.SubCategoryFilterNavigator;

public class SubCategoryFilterNavigatorHeaderVHFactory implements CommonViewHolderFactory<CommonListEntity> {
    private SubCategoryFilterNavigator.OnCategoryFilterSelectedListener categoryFilterListener;
    private String categoryKey;
    private FilterGroupVO filterGroup;

    public SubCategoryFilterNavigatorHeaderVHFactory(String categoryKey, FilterGroupVO filterGroup, SubCategoryFilterNavigator.OnCategoryFilterSelectedListener categoryFilterListener) {
        this.categoryFilterListener = categoryFilterListener;
        this.categoryKey = categoryKey;
        this.filterGroup = filterGroup;
    }

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        SubCategoryFilterNavigator subCategoryFilterNavigator = new SubCategoryFilterNavigator(parent.getContext());
        // The listener is attached before bindFilterGroup, so it is already in place while the
        // group is bound.
        subCategoryFilterNavigator.setOnCategoryFilterSelectedListener(categoryFilterListener);
        subCategoryFilterNavigator.bindFilterGroup(filterGroup, categoryKey);
        subCategoryFilterNavigator.setOnCategoryFilterCheckLoadingListener(() -> isFilterLoading());

        // The factory's fields are read only here, so a holder that already exists keeps the
        // filter group it was built with.
        return DefaultCommonViewHolder.create(subCategoryFilterNavigator);
    }

    // Loading is never reported for this header
    private static boolean isFilterLoading() {
        return false;
    }
}
