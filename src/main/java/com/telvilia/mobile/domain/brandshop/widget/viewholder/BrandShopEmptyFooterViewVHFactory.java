/*
 * Supplies one shared empty-state view as a list row. The constructor builds a ListEmptyView sized
 * to 60% of screen height and wires in the caller's listener adapter. getEmptyView exposes that
 * view for outside updates, and createViewHolder wraps the same instance.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;

public class BrandShopEmptyFooterViewVHFactory implements CommonViewHolderFactory<CommonListEntity> {

    private ListEmptyView emptyView;

    public BrandShopEmptyFooterViewVHFactory(Context context, ListEmptyView.OnListEmptyViewListenerAdapter baseEmptyViewListenerAdapter) {
        this.emptyView = new ListEmptyView(context);
        // Example: a 2000px-tall screen gives a 1200px row, and the int cast drops any fraction.
        this.emptyView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DeviceInfoUtil.getScreenHeight(context) * 0.6))); // 리스트의 top에서 60%위치
        this.emptyView.setOnListEmptyViewListenerAdapter(baseEmptyViewListenerAdapter);
    }

    public ListEmptyView getEmptyView() {
        return emptyView;
    }

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        // Every call wraps the same emptyView instance, and an Android View can have only one
        // parent at a time, so this factory serves a single row.
        return DefaultCommonViewHolder.create(emptyView);
    }
}
