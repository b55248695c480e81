/*
 * Builds list rows for banner entities backed by a new ImageIconTextView. Each non-null banner
 * goes to the view twice: first to setData, then to adjustStyle, with the same entity both times.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.widget.ImageIconTextView;

public class ImageIconTitleVHFactory implements CommonViewHolderFactory<BannerEntity> {
    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        return new ItemIconTitleViewHolder(new ImageIconTextView(parent.getContext()));
    }

    private static final class ItemIconTitleViewHolder extends CommonViewHolder<BannerEntity> {
        private final ImageIconTextView iconTextView;

        private ItemIconTitleViewHolder(View itemView) {
            super(itemView);
            iconTextView = (ImageIconTextView) itemView;
        }

        @Override
        protected void bindItem(BannerEntity item) {
            // A null banner returns before either call, so a recycled row keeps its previous
            // content and style.
            if (item == null) {
                return;
            }

            iconTextView.setData(item);
            // This runs after setData on every bind, so styling is reapplied against the banner
            // just set.
            iconTextView.adjustStyle(item);
        }
    }
}
