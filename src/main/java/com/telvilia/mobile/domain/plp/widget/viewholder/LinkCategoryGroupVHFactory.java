/*
 * Shows a link category group inside a list cell by wrapping a newly created
 * LinkCategoryGroupView. Each non-null bind passes the group and the holder's event sender to that
 * view.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.plp.widget.LinkCategoryGroupView;

/**
 * 링크 리스트 카테고리 그룹을 그려주는 ViewHolderFactory
 */
public class LinkCategoryGroupVHFactory implements CommonViewHolderFactory<LinkCategoryGroupEntity> {

    @NonNull
    @Override
    public CommonViewHolder<LinkCategoryGroupEntity> createViewHolder(@NonNull ViewGroup parent) {
        LinkCategoryGroupView linkCategoryGroupView = new LinkCategoryGroupView(parent.getContext());

        return new LinkCategoryGroupViewHolder(linkCategoryGroupView);
    }

    private static final class LinkCategoryGroupViewHolder extends CommonViewHolder<LinkCategoryGroupEntity> {

        @NonNull
        private final LinkCategoryGroupView categoryGroupView;

        private LinkCategoryGroupViewHolder(@NonNull View itemView) {
            super(itemView);

            // The view is built in code without layout params, so full width and content height
            // are set here once.
            categoryGroupView = (LinkCategoryGroupView) itemView;
            categoryGroupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onBind(@Nullable LinkCategoryGroupEntity entity) {

            // A null entity leaves the view showing whatever it was last bound with.
            if (entity == null) {
                return;
            }

            categoryGroupView.bind(entity, getViewEventSender());
        }
    }
}
