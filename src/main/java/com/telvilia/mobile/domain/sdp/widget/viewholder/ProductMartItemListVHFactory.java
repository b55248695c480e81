/*
 * Supplies view holders for a horizontally scrolling section in a common list. Each holder wraps a
 * section view with a divider. The base section holder does the binding, while this subclass adds
 * logging, a horizontal layout manager, fixed layout values and no click handling. Logging fires
 * on every bind, but only when the item is a MixedProductGroupEntity.
 */
package com.telvilia.mobile.domain.sdp.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.sdp.widget.HorizontalSectionWithDividerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProductMartItemListVHFactory implements CommonViewHolderFactory<CommonListEntity> {
    @Override
    @NonNull
    public CommonViewHolder<CommonListEntity> createViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(new HorizontalSectionWithDividerView(parent.getContext()));
    }

    public static class ViewHolder extends CommonHorizontalSectionViewHolder {
        /**
         * Kept so the layout manager can be built with the section view's context.
         */
        private HorizontalSectionWithDividerView sectionView;

        public ViewHolder(HorizontalSectionWithDividerView sectionView) {
            super(sectionView);
            this.sectionView = sectionView;
        }

        @Override
        protected void bindData(@Nullable CommonListEntity item) {
            super.bindData(item);
            if (item instanceof MixedProductGroupEntity) {
                // Runs after the base bind, so it fires on each rebind of a recycled holder, not
                // only the first.
                ComponentLogFacade.sendLog(item.getLoggingVO());
            }
        }

        @Override
        @NotNull
        public RecyclerView.LayoutManager createLayoutManager(@Nullable CommonListEntity item) {
            // A new manager is created on each call, and it is always horizontal whatever the item
            // is.
            LinearLayoutManager layoutManager = new LinearLayoutManager(sectionView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            return layoutManager;
        }

        @Override
        @NotNull
        public LayoutInformation getLayoutInformation() {
            // These five values are handed to the base class unchanged and do not depend on the
            // item.
            return new LayoutInformation(16, 14, 16, 16, 20);
        }

        @Override
        @Nullable
        public View.OnClickListener createOnClickListener(@Nullable CommonListEntity item, boolean isDependencyDataLoadingRequired) {
            // Returning null means no click listener is supplied for the section itself.
            return null;
        }
    }
}
