/*
 * Creates list view holders that wrap a SubCategoryGroupView, and binds each entity to it as a
 * LinkGroupEntity.
 */
package com.telvilia.mobile.application.commonviewtype;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.application.viewtype.item.SubCategoryGroupView;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

public class SubCategoryGroupVHFactory implements CommonViewHolderFactory {

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        return new SubCategoryGroupViewHolder(new SubCategoryGroupView(parent.getContext()));
    }

    private static final class SubCategoryGroupViewHolder extends CommonViewHolder {
        private final SubCategoryGroupView groupView;

        public SubCategoryGroupViewHolder(View itemView) {
            super(itemView);
            groupView = (SubCategoryGroupView) itemView;
        }

        @Override
        protected void bindEntity(CommonListEntity item) {
            // The cast throws ClassCastException for any other entity type. A null listener is
            // passed, so this row gets no event listener from the list.
            groupView.bindItem((LinkGroupEntity) item, null);
        }
    }
}
