/*
 * Factory that creates a CategoryTabTitleView in code and binds BannerEntity items to it. The
 * title comes from the preference category id in the entity's extras, the style comes from the
 * entity, and the holder's view event sender is passed on to the view.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryTabTitleView;

public class HomeTitleTabVHFactory implements CommonViewHolderFactory<BannerEntity> {
    private static class VH extends CommonViewHolder<BannerEntity> {
        @NonNull
        private CategoryTabTitleView tabTitleView;

        private VH(@NonNull CategoryTabTitleView tabTitleView) {
            super(tabTitleView);
            this.tabTitleView = tabTitleView;
        }

        @Override
        protected void onBind(@Nullable BannerEntity data) {
            // A null entity leaves the view as last bound. With null extras the title is skipped,
            // but the style and event sender are still set.
            if (data != null) {
                if (data.getExtras() != null) {
                    tabTitleView.setTitleResource(data.getExtras().getPreferenceCategoryId());
                }

                tabTitleView.setStyle(data.getStyle());
                tabTitleView.setViewEventSender(getViewEventSender());
            }
        }
    }

    @NonNull
    @Override
    public VH createViewHolder(@NonNull ViewGroup parent) {
        CategoryTabTitleView categoryTabTitleView = new CategoryTabTitleView(parent.getContext());
        return new VH(categoryTabTitleView);
    }
}
