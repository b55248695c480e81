/*
 * Shows a grid of category links inside a list cell. Each bind passes the group to
 * GridCategoryView with a callback, and the callback both raises a FETCHING view event and logs
 * the link.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.plp.widget.GridCategoryView;

/**
 * 공통 카테고리 위젯 {@link com.telvilia.mobile.domain.plp.widget.GridCategoryView}를 상품 리스트에서 그려줄수 있도록 하는 ViewHolderFactory
 */
public class GridCategoryVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {

    @NonNull
    @Override
    public CommonViewHolder<LinkGroupEntity> createViewHolder(@NonNull ViewGroup parent) {

        GridCategoryView gridCategoryView = new GridCategoryView(parent.getContext());

        return new GridCategoryViewHolder(gridCategoryView);
    }

    private static final class GridCategoryViewHolder extends CommonViewHolder<LinkGroupEntity> {

        private GridCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Wraps the chosen link in a LinkEntity and sends a FETCHING event with the grid view as
         * the source. It then logs the link's logging data through the same event sender.
         */
        private void sendFetchingEvent(GridCategoryView gridCategoryView, LinkVO vo) {
            LinkEntity entity = new LinkEntity();
            entity.setLink(vo);
            sendViewEvent(ViewEvent.Action.FETCHING, gridCategoryView, entity);
            ViewEventLogHelper.logViewEvent(getViewEventSender(), gridCategoryView, vo.getLoggingVO());
        }

        @Override
        protected void onBind(@Nullable LinkGroupEntity entity) {
            // The cast holds because createViewHolder always builds this holder around a
            // GridCategoryView.
            GridCategoryView gridCategoryView = (GridCategoryView) itemView;
            gridCategoryView.bind(entity, vo -> sendFetchingEvent(gridCategoryView, vo));
        }
    }
}
