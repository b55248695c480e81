/*
 * Creates grid category cells around a GridCategoryView built in code. On bind the view receives
 * the link group and a callback; when a link is clicked, the holder wraps that LinkVO in a new
 * LinkEntity, passes it to the lazily injected fetcher and logs the click through the lazily
 * injected tracking logger.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkEntityFetcher;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.GridCategoryView;

import kotlin.Lazy;

public class GridCategoryVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {
    private static final class GridCategoryViewHolder extends CommonViewHolder<LinkGroupEntity> {
        private final Lazy<LinkEntityFetcher> linkEntityFetcherLazy;
        private final Lazy<TrackingLogger> trackingLoggerLazy;

        private GridCategoryViewHolder(final View itemView) {
            super(itemView);
            this.linkEntityFetcherLazy = ViewHolderGetModuleExtKt.injectLazy(this, LinkEntityFetcher.class);
            this.trackingLoggerLazy = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
        }

        /**
         * A fresh LinkEntity is made per click. Fetching is skipped when the fetcher lazy yields
         * null, but the click is logged either way; itemView anchors the fetch and the grid view
         * is the logged view.
         */
        private void onLinkClicked(final GridCategoryView item, final LinkVO linkVO) {
            final LinkEntity entity = new LinkEntity();
            entity.setLink(linkVO);
            final LinkEntityFetcher fetcher = linkEntityFetcherLazy.getValue();
            if(fetcher != null) {
                fetcher.fetch(entity, itemView);
            }
            ViewEventLogHelper.logClick(trackingLoggerLazy.getValue(), item, linkVO.getLoggingVO());
        }

        @Override
        protected void bindItem(final LinkGroupEntity data) {
            final GridCategoryView viewGroup = (GridCategoryView) itemView;
            // The cast holds because createViewHolder, the only caller of the private constructor,
            // always passes a GridCategoryView.
            viewGroup.setData(data, (linkVO) -> { onLinkClicked(viewGroup, linkVO); });
        }
    }

    @Override
    public CommonViewHolder createViewHolder(final ViewGroup parent) {
        return new GridCategoryViewHolder(new GridCategoryView(parent.getContext()));
    }
}
