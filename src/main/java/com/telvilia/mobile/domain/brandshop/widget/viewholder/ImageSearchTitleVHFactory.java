/*
 * Builds list rows for banner entities backed by a new ImageSearchTitleView. Each non-null banner
 * goes to setData and then to adjustStyle.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.brandshop.widget.ImageSearchTitleView;

public class ImageSearchTitleVHFactory implements CommonViewHolderFactory<BannerEntity> {
    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        return new VH(new ImageSearchTitleView(parent.getContext()));
    }

    private static final class VH extends CommonViewHolder<BannerEntity> {
        private final ImageSearchTitleView searchTitleView;

        private VH(View itemView) {
            super(itemView);
            searchTitleView = (ImageSearchTitleView) itemView;
        }

        @Override
        protected void bindItem(BannerEntity item) {
            // A null banner skips both calls, leaving the recycled view as it was last bound.
            if (item == null) {
                return;
            }

            searchTitleView.setData(item);
            // This is called after setData each time, so the style follows the banner just set
            // rather than an earlier one.
            searchTitleView.adjustStyle(item);
        }
    }
}
