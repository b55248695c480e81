/*
 * Builds list rows for link-group entities, each a new SubCategoryGroupView. The holder keeps the
 * cast view and hands every bound item, null included, to its setData.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.widget.subcategory.SubCategoryGroupView;

public class SubCategoryGroupVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {
    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        return new SubCategoryGroupViewHolder(new SubCategoryGroupView(parent.getContext()));
    }

    /**
     * The private constructor is called only from createViewHolder, so the cast inside it always
     * receives a SubCategoryGroupView.
     */
    private static final class SubCategoryGroupViewHolder extends CommonViewHolder<LinkGroupEntity> {
        private final SubCategoryGroupView subCategoryGroupView;

        private SubCategoryGroupViewHolder(View itemView) {
            super(itemView);
            subCategoryGroupView = (SubCategoryGroupView) itemView;
        }

        @Override
        protected void bindItem(LinkGroupEntity item) {
            subCategoryGroupView.setData(item);
        }
    }
}
