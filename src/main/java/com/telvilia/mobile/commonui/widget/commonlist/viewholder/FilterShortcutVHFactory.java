/*
 * Creates holders for a filter shortcut row: a full-width DummyFilterLayout whose extra area
 * carries a sub-category drop-down that is hidden at creation. On each bind the filter container
 * is emptied. The drop-down is filled and shown only when the item has an expose filter with a
 * sub-category group.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.product.ExposeFilterEntity;
import com.telvilia.mobile.commonui.filter.widget.BrandShopSubCategoryDropDownView;
import com.telvilia.mobile.commonui.filter.widget.DummyFilterLayout;

public class FilterShortcutVHFactory implements CommonViewHolderFactory<DummyEntity> {

    @Override
    public FilterShortcutViewHolder createViewHolder(ViewGroup parent) {
        DummyFilterLayout dummyFilterLayout = new DummyFilterLayout(parent.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dummyFilterLayout.setLayoutParams(layoutParams);

        BrandShopSubCategoryDropDownView brandShopSubCategoryDropDownView = new BrandShopSubCategoryDropDownView(dummyFilterLayout.getContext());
        brandShopSubCategoryDropDownView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts hidden, so a holder that is never bound, or only bound to a null item, shows no
        // drop-down.
        brandShopSubCategoryDropDownView.setVisibility(View.GONE);
        dummyFilterLayout.getExtraLayout().addView(brandShopSubCategoryDropDownView);

        // The holder keeps the inner filter layout and the drop-down apart from the root view, so
        // bindItem reaches them without lookups.
        return new FilterShortcutViewHolder(dummyFilterLayout, dummyFilterLayout.getFilterLayout(), brandShopSubCategoryDropDownView);
    }

    private static final class FilterShortcutViewHolder extends CommonViewHolder<DummyEntity> {

        private ViewGroup filterContainer;
        private BrandShopSubCategoryDropDownView subCategoryDropDown;

        @Override
        protected void bindItem(final DummyEntity item) {
            // Cleared on every bind, including for a null item, and nothing is added back here.
            filterContainer.removeAllViews();
            // For a null item, the drop-down keeps whatever visibility the previous bind left.
            if (item != null) {
                final ExposeFilterEntity exposeFilterEntity = item.getExposeFilterEntity();
                if (exposeFilterEntity != null && exposeFilterEntity.getSubCategoryFilterGroup() != null) {
                    subCategoryDropDown.setData(exposeFilterEntity.getSubCategoryFilterGroup());
                    subCategoryDropDown.setVisibility(View.VISIBLE);
                } else {
                    subCategoryDropDown.setVisibility(View.GONE);
                }
            }
        }

        private FilterShortcutViewHolder(final View itemView, ViewGroup filterContainer, BrandShopSubCategoryDropDownView subCategoryDropDown) {
            super(itemView);
            this.filterContainer = filterContainer;
            this.subCategoryDropDown = subCategoryDropDown;
        }
    }
}
