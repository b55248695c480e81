/*
 * Creates list view holders backed by a new ItemGridViewV2 built from the parent's context; the
 * view is not added to the parent here. Binding through VH.a changes nothing, so the grid view
 * keeps its state across binds.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.list.grid.ItemGridViewV2;

public class DoubleGridDefaultVHFactory implements CommonViewHolderFactory {
    @Override
    public CommonViewHolder a(final ViewGroup parent) {
        return createViewHolder(parent);
    }

    public VH createViewHolder(ViewGroup parent) {
        ItemGridViewV2 view;
        view = new ItemGridViewV2(parent.getContext());
        return new VH(view);
    }

    public static class VH extends CommonViewHolder {
        ItemGridViewV2 gridView;

        VH(View view){
            super(view);

            // The cast means VH must be constructed with an ItemGridViewV2.
            gridView = (ItemGridViewV2) view;
        }

        @Override
        protected void a(CommonListEntity model) {
            //데이터를 만들지 않음
        }
    }
}
