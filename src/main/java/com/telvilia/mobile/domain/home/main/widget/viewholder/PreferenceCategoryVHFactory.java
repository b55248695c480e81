/*
 * Factory that creates a PreferenceCategoryView in code and binds each LinkGroupEntity to it in
 * one call, passing along the holder's view event sender.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.home.main.widget.viewtype.PreferenceCategoryView;

public class PreferenceCategoryVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {
    private static class VH extends CommonViewHolder<LinkGroupEntity> {
        @NonNull
        private PreferenceCategoryView categoryView;

        @Override
        protected void onBind(@Nullable LinkGroupEntity data) {
            // Null data is skipped, so the view keeps its previous binding. All rendering of the
            // entity happens inside bindData.
            if (data != null) {
                categoryView.bindData(data, getViewEventSender());
            }
        }

        private VH(@NonNull PreferenceCategoryView categoryView) {
            super(categoryView);
            this.categoryView = categoryView;
        }
    }

    @NonNull
    @Override
    public VH createViewHolder(@NonNull ViewGroup parent) {
        PreferenceCategoryView categoryView = new PreferenceCategoryView(parent.getContext());
        return new VH(categoryView);
    }
}
