/*
 * Renders a list row with a title and a horizontally scrolling RecyclerView of category image
 * cells. createViewHolder inflates the row and sets up the horizontal layout manager and cell
 * spacing once; bindViewHolder installs an inner adapter on a holder's first bind and, when a
 * recycled holder is rebound, hands the new row item to that same adapter through update. The
 * hashCode of the item bound when the adapter was created is kept in the inner RecyclerView's tag,
 * and update compares against it to decide whether to redraw. Taps on a cell report the row item,
 * its outer position and the tapped image entry to the listener.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelHorizontalCategoryListItem;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelImageItemVO;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewayHorizontalCategoryItemView;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class TravelListItemHorizontalCategoryView
        implements TravelListItemView<TravelHorizontalCategoryListItem, TravelListItemHorizontalCategoryView.ViewHolder> {
    private void bindCategory(ViewHolder holder, TravelHorizontalCategoryListItem item, int position, final OnTravelAdapterEventListener listener) {
        // A null or empty entry list returns before any view is touched, so the holder keeps what
        // it showed before.
        if (CollectionUtil.isEmpty(item.getItems())) {
            return;
        }

        WidgetUtil.setTextOrHide(holder.titleText, item.getTitle());

        // A fresh holder has no adapter yet, so one is created with this item; later binds reuse
        // it and only swap its data.
        if (holder.recyclerView.getAdapter() == null) {
            holder.recyclerView.setAdapter(new RecyclerViewInnerAdapter(item, position, listener));
            // The tag keeps the hash of the item the adapter was created with; it is not rewritten
            // on later binds, so update always compares against this first item.
            holder.recyclerView.setTag(item.hashCode());
        } else {
            ((RecyclerViewInnerAdapter) holder.recyclerView.getAdapter()).update(item, position, listener, holder.recyclerView.getTag());
        }
    }

    @Override
    public void bindViewHolder(ViewHolder holder, TravelHorizontalCategoryListItem item, int position, final OnTravelAdapterEventListener listener) {
        bindCategory(holder, item, position, listener);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType type) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_horizontal_category_layout, parent, false));
    }

    /**
     * No latency is recorded for this row type.
     */
    @Override
    public void setLatencyLogger(SimpleLatencyLogger logger) {
        // do nothing
    }

    /**
     * Layout manager and spacing are set here once per holder, so binds only change data and never
     * stack extra item decorations.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.title_text);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);

            initRecyclerView();
        }

        private void initRecyclerView() {
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    try {
                        // Adds right spacing after every cell except the last, so the row ends
                        // flush: with 4 cells, positions 0 to 2 get WidgetUtil.pxToDp(8) on the
                        // right and position 3 gets 0.
                        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

                        if (position == recyclerView.getAdapter().getItemCount() - 1) {
                            outRect.right = 0;
                        } else {
                            outRect.right = WidgetUtil.pxToDp(8);
                        }
                    } catch (Exception e) {
                        new InternalLogImpl().log(getClass(), e);
                    }
                }
            });
        }
    }

    /**
     * The item view is always the TravelGatewayHorizontalCategoryItemView created in
     * onCreateViewHolder, so this cast matches.
     */
    public class InnerViewHolder extends RecyclerView.ViewHolder {
        private TravelGatewayHorizontalCategoryItemView categoryItemView;

        public InnerViewHolder(View itemView) {
            super(itemView);
            categoryItemView = (TravelGatewayHorizontalCategoryItemView) itemView;
        }
    }

    /**
     * Row item, outer position and listener are mutable so one adapter can serve whichever row
     * item a recycled outer holder is bound to.
     */
    private class RecyclerViewInnerAdapter extends RecyclerView.Adapter<InnerViewHolder> {
        private TravelHorizontalCategoryListItem item;
        private int position;
        private OnTravelAdapterEventListener listener;

        public RecyclerViewInnerAdapter(TravelHorizontalCategoryListItem item, int position, OnTravelAdapterEventListener listener) {
            this.item = item;
            this.position = position;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(final InnerViewHolder holder, int position) {
            // This local item is the image entry at the inner position and shadows the field; the
            // click below still reports the whole row item held in the field.
            final TravelImageItemVO item = this.item.getItems().get(position);
            holder.categoryItemView.bind(item, true);
            ClickHookDispatcher.setOnClickListener(holder.categoryItemView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener, row item and position are read from the adapter's fields when
                    // the tap happens, so an update after binding changes what the tap reports.
                    if (listener != null) {
                        listener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, holder.itemView, RecyclerViewInnerAdapter.this.item, RecyclerViewInnerAdapter.this.position, item);
                    }
                }
            });
        }

        @Override
        public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InnerViewHolder(new TravelGatewayHorizontalCategoryItemView(parent.getContext()));
        }

        public void update(TravelHorizontalCategoryListItem item, int position, OnTravelAdapterEventListener listener, Object tag) {
            this.item = item;
            this.position = position;
            this.listener = listener;

            // Fields are always replaced, but a redraw happens only when the new item's hash
            // differs from the stored tag; an equal hash keeps the cells already on screen.
            if (tag instanceof Integer && item.hashCode() != (Integer) tag) {
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            // The count follows the current row item, so it changes as soon as update swaps the
            // item.
            return CollectionUtil.size(item.getItems());
        }
    }
}
