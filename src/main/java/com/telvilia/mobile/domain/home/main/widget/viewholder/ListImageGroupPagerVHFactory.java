/*
 * Factory that builds an ImageGroupFullyRecyclerPagerView in code and binds LinkGroupEntity items
 * to it. Each bind first configures the pager with the entity and event sender, then updates it.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.home.main.widget.ImageGroupFullyRecyclerPagerView;

public class ListImageGroupPagerVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {
    private static class VH extends CommonViewHolder<LinkGroupEntity> {
        @NonNull
        private ImageGroupFullyRecyclerPagerView pagerView;

        private VH(@NonNull ImageGroupFullyRecyclerPagerView pagerView) {
            super(pagerView);
            this.pagerView = pagerView;
        }

        /**
         * Overwrites the order type on the entity's own StyleVO, so the change stays on the entity
         * for every later reader. A null style is left alone.
         */
        private void applyDefaultOrder(@NonNull LinkGroupEntity data) {
            StyleVO style = data.getStyle();
            if (style != null) {
                style.setOrderType(StyleVO.OrderType.DEFAULT);
            }
        }

        @Override
        protected void onBind(@Nullable LinkGroupEntity data) {
            if (data != null) {
                pagerView.setup(data, getViewEventSender());
                // Order matters: setup sees the entity's original order type, while update runs
                // after it has been forced to DEFAULT.
                applyDefaultOrder(data);
                pagerView.update(data);
            }
        }
    }

    @NonNull
    @Override
    public VH createViewHolder(@NonNull ViewGroup parent) {
        ImageGroupFullyRecyclerPagerView pagerView = new ImageGroupFullyRecyclerPagerView(parent.getContext());
        return new VH(pagerView);
    }
}
