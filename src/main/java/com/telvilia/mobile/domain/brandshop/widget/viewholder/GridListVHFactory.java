/*
 * Builds list rows for list-item entities, each a new GridListView. The holder forwards every
 * bound item, null included, to the view's setData by casting itemView at bind time.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.widget.GridListView;

public class GridListVHFactory implements CommonViewHolderFactory<ListItemEntity> {
    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        return new GridListViewHolder(new GridListView(parent.getContext()));
    }

    private static final class GridListViewHolder extends CommonViewHolder<ListItemEntity> {

        private GridListViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The cast holds because the private constructor is called only from createViewHolder,
         * which passes a GridListView.
         */
        @Override
        protected void bindItem(ListItemEntity item) {
            ((GridListView) itemView).setData(item);
        }
    }
}
