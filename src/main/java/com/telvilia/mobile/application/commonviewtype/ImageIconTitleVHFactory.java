/*
 * Creates list view holders that wrap an ImageIconTextView. Binding casts each entity to
 * BannerEntity and fills both the item content and the title from it.
 */
package com.telvilia.mobile.application.commonviewtype;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.widget.ImageIconTextView;

public class ImageIconTitleVHFactory implements CommonViewHolderFactory {

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        return new ItemIconTitleViewHolder(new ImageIconTextView(parent.getContext()));
    }

    private static final class ItemIconTitleViewHolder extends CommonViewHolder {
        private final ImageIconTextView iconTextView;

        private ItemIconTitleViewHolder(final View itemView) {
            super(itemView);
            iconTextView = (ImageIconTextView) itemView;
        }

        @Override
        protected void bindEntity(final CommonListEntity item) {
            // A non-BannerEntity item makes this cast throw ClassCastException.
            BannerEntity bannerEntity = (BannerEntity) item;
            // The listener argument is null, so this view gets no event listener from the list.
            // The title is bound in a separate call afterwards.
            iconTextView.bindItem(bannerEntity, null);
            iconTextView.bindTitle(bannerEntity);
        }
    }
}
