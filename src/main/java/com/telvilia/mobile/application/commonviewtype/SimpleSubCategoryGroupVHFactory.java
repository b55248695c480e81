/*
 * Supplies list holders for a simple sub-category group. The factory builds a
 * SimpleSubCategoryGroupView from the parent's context, and the holder keeps a final typed
 * reference to it, so each bind can hand over the LinkGroupEntity and event sender without a cast.
 */
package com.telvilia.mobile.application.commonviewtype;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.widget.subcategory.SimpleSubCategoryGroupView;

public class SimpleSubCategoryGroupVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {

    @NonNull
    @Override
    public CommonViewHolder<LinkGroupEntity> createViewHolder(@NonNull final ViewGroup parent) {
        final SimpleSubCategoryGroupView thisView = new SimpleSubCategoryGroupView(parent.getContext());
        return new SubCategoryGroupViewHolder(thisView);
    }

    private static final class SubCategoryGroupViewHolder extends CommonViewHolder<LinkGroupEntity> {

        private final SimpleSubCategoryGroupView subCategoryView;

        @Override
        protected void onBind(@Nullable final LinkGroupEntity item) {
            // The item is passed on even when null; any null handling is left to the view.
            subCategoryView.bind(item, getViewEventSender());
        }

        private SubCategoryGroupViewHolder(@NonNull final SimpleSubCategoryGroupView itemView) {
            super(itemView);
            this.subCategoryView = itemView;
        }
    }
}
