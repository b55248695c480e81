/*
 * Supplies the list's empty-state row. One ListEmptyView is built up front, sized from the screen
 * height, and every holder this factory creates wraps that same instance. Callers reach the view
 * through getEmptyView to work with it directly.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;

public class BrandShopEmptyFooterViewVHFactory implements CommonViewHolderFactory {
    private ListEmptyView emptyView;
    public BrandShopEmptyFooterViewVHFactory(Context context, ListEmptyView.OnListEmptyViewListenerAdapter emptyViewListenerAdapter) {
        // For example, a screen height of 2000 gives an empty view 1200 tall. The int cast drops
        // any fraction, so 1999 gives 1199.
        double height = (double) DeviceInfoUtil.getScreenHeight(context);
        // the empty view takes 60% of the screen height
        int emptyHeight = (int)(height*0.6d);
        emptyView= new ListEmptyView(context);
        // Full width, with the fixed height computed above.
        emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, emptyHeight));
        emptyView.setOnListEmptyViewListenerAdapter(emptyViewListenerAdapter);

    }

    public ListEmptyView getEmptyView() {
        return emptyView;
    }

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        // Each call wraps the same emptyView rather than creating a new one.
        return DefaultCommonViewHolder.create(emptyView);
    }
}
