/*
 * Produces view holders that show a list entity as a horizontally scrolling section inside a
 * HorizontalSectionWithDividerView. Binding is left to the base section holder, which this holder
 * extends by sending exposure logs for MixedProductGroupEntity items. The holder also supplies a
 * horizontal LinearLayoutManager, fixed spacing values, and no item click listener.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.HorizontalSectionWithDividerView;

public class ProductMartItemListVHFactory implements CommonViewHolderFactory<CommonListEntity> {
    public CommonViewHolder createViewHolder(final ViewGroup parent) {
        // Each holder gets a new section view built from the parent's context. The view is not
        // attached to the parent here.
        return new ViewHolder(new HorizontalSectionWithDividerView(parent.getContext()));
    }

    public static class ViewHolder extends CommonHorizontalSectionViewHolder {
        private HorizontalSectionWithDividerView sectionView;

        public ViewHolder(final HorizontalSectionWithDividerView view) {
            super(view);
            // Kept so createLayoutManager can build its manager from the view's own context.
            sectionView = view;
        }

        @Override
        protected void bindItem(final CommonListEntity item) {
            super.bindItem(item);
            // Other CommonListEntity types are still bound by the superclass but send no exposure
            // logs.
            if (item instanceof MixedProductGroupEntity) {
                ComponentLogFacade.sendExposureLogs(item.getLoggingVO());
            }
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager(final CommonListEntity item) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(sectionView.getContext());
            // Horizontal orientation lays the section's items side by side so they scroll sideways
            // instead of stacking.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            return layoutManager;
        }

        @Override
        public View.OnClickListener createItemClickListener(final CommonListEntity item, final boolean isFooter) {
            // Returning null means this holder installs no click handling for items or the footer.
            return null;
        }

        @Override
        public LayoutInformation getLayoutInformation() {
            return new LayoutInformation(16, 14, 16, 16, 20);
        }
    }
}
