/*
 * Supplies view holders for link groups that hand all rendering to an
 * ImageGroupFramedRecylerPagerView created for each holder.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.home.main.widget.ImageGroupFramedRecylerPagerView;

public class SwipeFrameImageGroupVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {

    @NonNull
    @Override
    public VH createViewHolder(@NonNull ViewGroup parent) {
        final ImageGroupFramedRecylerPagerView imageGroupView = new ImageGroupFramedRecylerPagerView(parent.getContext());
        return new VH(imageGroupView);
    }

    private static class VH extends CommonViewHolder<LinkGroupEntity> {

        @NonNull
        private ImageGroupFramedRecylerPagerView imageGroupView;

        @Override
        protected void bindData(@Nullable LinkGroupEntity data) {
            if (data != null) {
                imageGroupView.bind(data, getEventSender());
            }
        }

        private VH(@NonNull ImageGroupFramedRecylerPagerView imageGroupView) {
            super(imageGroupView);
            this.imageGroupView = imageGroupView;
        }
    }
}
