/*
 * Builds a header row holding a sub-category filter navigator. The navigator is set up with the
 * category name, filter group and selection listener captured at construction. These values are
 * applied once per holder, when createViewHolder runs, not on bind.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.viewholder;

import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder;
import com.telvilia.mobile.domain.brandshop.widget.SubCategoryFilterNavigator;

public class SubCategoryFilterNavigatorHeaderVHFactory implements CommonViewHolderFactory {
    private String categoryName;
    private FilterGroupVO filterGroup;
    private SubCategoryFilterNavigator.OnCategoryFilterSelectedListener listener;

    public SubCategoryFilterNavigatorHeaderVHFactory(String categoryName, FilterGroupVO filterGroup, SubCategoryFilterNavigator.OnCategoryFilterSelectedListener listener) {
        this.listener = listener;
        this.categoryName = categoryName;
        this.filterGroup = filterGroup;
    }

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        // A new navigator is built for each holder. It gets the selection listener first, then the
        // data, then the loading check.
        SubCategoryFilterNavigator navigator = new SubCategoryFilterNavigator(parent.getContext());
        navigator.setOnCategoryFilterSelectedListener(listener);
        navigator.setData(filterGroup, categoryName);
        // The loading check always answers false, so the navigator is told that no category load
        // is in progress.
        navigator.setOnCategoryFilterCheckLoadingListener(() -> isCategoryLoading());
        return DefaultCommonViewHolder.create(navigator);
    }

    private static boolean isCategoryLoading() {
        return false;
    }
}
