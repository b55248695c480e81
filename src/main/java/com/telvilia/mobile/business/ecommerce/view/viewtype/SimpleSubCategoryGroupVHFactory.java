/*
 * Creates list view holders that hand a LinkGroupEntity straight to a SimpleSubCategoryGroupView.
 * The holder keeps no state beyond that view.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype;

import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.widget.subcategory.SimpleSubCategoryGroupView;

public class SimpleSubCategoryGroupVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {
    private static final class VH extends CommonViewHolder<LinkGroupEntity> {

        private VH(SimpleSubCategoryGroupView itemView) {
            super(itemView);
            groupView = itemView;
        }

        private final SimpleSubCategoryGroupView groupView;

        @Override
        protected void bindItem(final LinkGroupEntity model) {
            // The model, including null, goes to the view unchecked, and visibility is never
            // changed here.
            groupView.setData(model);
        }
    }

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        // No layout params are set before the view is wrapped.
        SimpleSubCategoryGroupView view = new SimpleSubCategoryGroupView(parent.getContext());
        return new VH(view);
    }

}
