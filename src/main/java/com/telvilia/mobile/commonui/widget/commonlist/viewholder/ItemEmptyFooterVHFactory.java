/*
 * Creates full-size ListEmptyView holders for an empty-list footer. At creation the view gets the
 * factory's listener adapter. It also gets the theme's list background color when the widget data
 * store has a theme whose color string is non-empty. At each bind, an optional modifier may adjust
 * the view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.EntryPointAccessors;

public class ItemEmptyFooterVHFactory implements CommonViewHolderFactory<CommonListEntity> {

    /**
     * May be set or replaced after holders exist; each bind reads the value current at that
     * moment.
     */
    private ListEmptyViewModifier modifier;
    private final ListEmptyView.OnListEmptyViewListenerAdapter listEmptyViewAdapter;

    public interface ListEmptyViewModifier {
        void modifyOnBind(@NonNull final ListEmptyView listEmptyView);
    }

    public ItemEmptyFooterVHFactory(final ListEmptyView.OnListEmptyViewListenerAdapter listEmptyViewAdapter) {
        this.listEmptyViewAdapter = listEmptyViewAdapter;
    }

    public void setModifier(final ListEmptyViewModifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public CommonViewHolder createViewHolder(final ViewGroup parent) {
        ListEmptyView emptyView = new ListEmptyView(parent.getContext());
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setOnListEmptyViewListenerAdapter(listEmptyViewAdapter);
        // Read through the Hilt entry point each time a holder is created, not once per factory.
        final ThemeInfoVO themeInfo = EntryPointAccessors.fromApplication(parent.getContext(), CommonUiModuleEntryPoint.class)
                .getWidgetDataStore()
                .getThemeInfo();
        // A null theme or an empty color string leaves the view's default background.
        if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            emptyView.setBackgroundColor(WidgetUtil.parseColor(themeInfo.getListBgColor()));
        }
        return new ItemEmptyFooterViewHolder(emptyView);
    }

    /**
     * Inner class, so bindItem sees the factory's current modifier.
     */
    private final class ItemEmptyFooterViewHolder extends CommonViewHolder<CommonListEntity> {

        @Override
        protected void bindItem(CommonListEntity item) {
            if (modifier != null) {
                // The cast holds because createViewHolder always passes a ListEmptyView.
                modifier.modifyOnBind((ListEmptyView) itemView);
            }
        }

        private ItemEmptyFooterViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
