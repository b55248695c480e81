/*
 * Factory that wraps a FlatTitleView created in code in a view holder for BannerEntity items. Each
 * bind hands the entity to the title view for both its content and its style.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.list.item.FlatTitleView;

public class HomeTitleSimpleVHFactory implements CommonViewHolderFactory<BannerEntity> {
    private static class VH extends CommonViewHolder<BannerEntity> {
        @NonNull
        private FlatTitleView titleView;

        @Override
        protected void onBind(@Nullable BannerEntity data) {
            // The entity, which may be null, goes to setViewData and setStyle without a check, so
            // null handling rests with FlatTitleView.
            titleView.setViewData(data);
            titleView.setStyle(data);
        }

        private VH(@NonNull FlatTitleView titleView) {
            super(titleView);
            this.titleView = titleView;
        }
    }

    @Override
    @NonNull
    public VH createViewHolder(@NonNull ViewGroup parent) {
        FlatTitleView titleView = new FlatTitleView(parent.getContext());
        return new VH(titleView);
    }
}
