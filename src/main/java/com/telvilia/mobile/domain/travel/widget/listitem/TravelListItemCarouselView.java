/*
 * Binds a carousel row made of a pager of items, a dot page indicator and an optional title. The
 * pager reports events to an inner listener that records the selected page in currentPage,
 * forwards every event to the adapter listener and moves the indicator on PAGE_SELECTED.
 * currentPage belongs to this view object, not to a holder, so all holders created by one instance
 * share it. It is reset to 0 in createViewHolder, fed to the pager on bind, and passed to the
 * indicator in the same bind. The holder forwards resume and pause to the pager.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelCarouselListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelCarouselPagerView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class TravelListItemCarouselView implements TravelListItemView<TravelCarouselListItem, TravelListItemCarouselView.ViewHolder> {
    private SimpleLatencyLogger latencyLogger;

    /**
     * Last page reported by the pager; shared across holders of this instance and reset whenever a
     * holder is created.
     */
    private int currentPage = 0;

    public class ViewHolder extends RecyclerView.ViewHolder implements OnTravelListItemLifeCycle {
        TravelCarouselPagerView pager;
        PageIndicator pageIndicator;
        TravelTextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            pager = (TravelCarouselPagerView) itemView.findViewById(R.id.carousel_pager);
            pageIndicator = (PageIndicator) itemView.findViewById(R.id.carousel_dot_page_indicator);
            titleText = (TravelTextView) itemView.findViewById(R.id.title_text);
        }

        /**
         * Null checks cover a layout where the carousel pager id is missing.
         */
        @Override
        public void onResume() {
            if (pager != null) {
                pager.onResume();
            }
        }

        @Override
        public void onPause() {
            if (pager != null) {
                pager.onPause();
            }
        }
    }

    /**
     * True only when the item is non-null and both dot flags are set; the result picks the
     * indicator layout and is also passed to the pager.
     */
    private boolean shouldOverlayIndicator(TravelCarouselListItem carouselListItem) {
        return (carouselListItem != null && carouselListItem.hasDotIndicator() && carouselListItem.hasOverItemDotIndicator());
    }

    private void bindIndicator(ViewHolder viewHolder, TravelCarouselListItem item, int itemIndex) {
        // The indicator shows only with the dot flag and at least one item; otherwise it is
        // hidden.
        if (item != null && item.hasDotIndicator() && !CollectionUtil.isEmpty(item.getItems())) {
            if (shouldOverlayIndicator(item)) {
                // Overlay mode: the indicator sits on the pager's bottom edge with a bottom margin
                // of 22 and style 1.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.pageIndicator.getLayoutParams();
                params.topMargin = 0;
                params.bottomMargin = WidgetUtil.pxToDp(22);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, viewHolder.pager.getId());
                viewHolder.pageIndicator.setIndicatorStyle(1);
            } else {
                // Below mode: the indicator is placed under the pager with a top margin of 15, no
                // bottom margin and style 0.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.pageIndicator.getLayoutParams();
                params.topMargin = WidgetUtil.pxToDp(15);
                params.bottomMargin = 0;
                params.addRule(RelativeLayout.BELOW, viewHolder.pager.getId());
                viewHolder.pageIndicator.setIndicatorStyle(0);
            }
            viewHolder.pageIndicator.setVisibility(View.VISIBLE);
            // Page count and refresh come before setCurrentPage, so the index is applied to the
            // new count; for example three items with currentPage 1 give three dots with the
            // second active.
            viewHolder.pageIndicator.setPageCount(CollectionUtil.size(item.getItems()));
            viewHolder.pageIndicator.refresh();
            viewHolder.pageIndicator.setCurrentPage(itemIndex);
        } else {
            viewHolder.pageIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * A null item or a null title hides the title view, so a recycled row never shows a stale
     * title.
     */
    private void bindTitle(ViewHolder viewHolder, TravelCarouselListItem item) {
        if (item != null && item.getTitle() != null) {
            viewHolder.titleText.setVisibility(View.VISIBLE);
            viewHolder.titleText.setText(item.getTitle());
        } else {
            viewHolder.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the other helpers, this one dereferences item without a null check, so item must be
     * non-null here. currentPage is passed so the pager reopens on the last page reported.
     */
    private void bindPager(final ViewHolder viewHolder, TravelCarouselListItem item, final OnTravelAdapterEventListener adapterEventListener, final SimpleLatencyLogger latencyLogger) {
        viewHolder.pager.setData(item.getItems(), currentPage, shouldOverlayIndicator(item), latencyLogger);
        // A new listener is set on every bind, capturing this holder, so indicator updates go to
        // the holder currently showing the item.
        viewHolder.pager.setOnAdapterEventListener(new OnTravelAdapterEventListener() {
            @Override
            public void onAdapterEvent(ListItemEntity.ItemEvent eventType, View v, TravelListItemWrapper wrapper, int position, Object obj) {
                // Negative positions leave the remembered page unchanged; for example, an event at
                // -1 after page 2 keeps currentPage at 2.
                if (position >= 0) {
                    currentPage = position;
                }

                // Every event is forwarded before the indicator update, including events other
                // than page selection.
                if (adapterEventListener != null) {
                    adapterEventListener.onAdapterEvent(eventType, v, wrapper, position, obj);
                }

                switch (eventType) {
                    case PAGE_SELECTED :
                        // Skips the call when the indicator already shows this page, avoiding a
                        // redundant update.
                        if (viewHolder.pageIndicator.getCurrentPageIndex() == position) {
                            return;
                        }
                        viewHolder.pageIndicator.setCurrentPage(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, TravelCarouselListItem wrapper, int position, OnTravelAdapterEventListener adapterEventListener) {
        // The pager is bound first, and the indicator then receives the same currentPage, so both
        // start on the same page.
        bindPager(viewHolder, wrapper, adapterEventListener, latencyLogger);
        bindIndicator(viewHolder, wrapper, currentPage);
        bindTitle(viewHolder, wrapper);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType type) {
        // Creating any holder resets the shared page to 0, so a fresh holder opens on the first
        // page.
        currentPage = 0;

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_carousel_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger latencyLogger) {
        this.latencyLogger = latencyLogger;
    }
}
