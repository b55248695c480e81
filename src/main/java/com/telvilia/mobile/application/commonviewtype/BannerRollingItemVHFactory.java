/*
 * Creates list view holders for rolling banner rows. A holder shrinks its row to zero height
 * unless the entity is a link group whose entity list is not empty. In that case it restores
 * wrap-content height and binds the entity to the view together with the list's event listener.
 */
package com.telvilia.mobile.application.commonviewtype;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.application.viewtype.item.BannerRollingItemView;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.GroupBase;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class BannerRollingItemVHFactory implements CommonViewHolderFactory {

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        return new BannerRollingItemViewHolder(new BannerRollingItemView(parent.getContext()));
    }

    private static final class BannerRollingItemViewHolder extends CommonViewHolder {
        private final BannerRollingItemView itemView;

        private BannerRollingItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = (BannerRollingItemView) itemView;
        }

        @Override
        protected void bindEntity(CommonListEntity item) {
            itemView.getLayoutParams();
            if (shouldHide(item)) {
                setCollapsed(true);
            } else {
                setCollapsed(false);
                itemView.bindItem((ListItemEntity) item, getEventListener());
            }
        }

        /**
         * True when the item is not a GroupBase, when its entity list is empty, or when it is not
         * a LinkGroupEntity. For example, a GroupBase with entries that is not a LinkGroupEntity
         * is still hidden.
         */
        private boolean shouldHide(CommonListEntity item) {
            return !(item instanceof GroupBase) || CollectionUtil.isEmpty(((GroupBase) item).getEntityList())
                    || !(item instanceof LinkGroupEntity);
        }

        /**
         * Holders are reused for other items, so the height has to be set in both directions.
         * Otherwise a row collapsed for one item would stay at zero height for a later, valid
         * item.
         */
        private void setCollapsed(boolean collapsed) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            if (collapsed) {
                // With no params yet, collapsing creates match-parent width and zero height.
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                }
                params.height = 0;
                itemView.setLayoutParams(params);
            } else if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setLayoutParams(params);
            }
        }
    }
}
