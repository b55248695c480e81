/*
 * Renders a titled two-column grid of image items as one row of an outer list, using a nested
 * RecyclerView. The ViewHolder constructor gives the nested list a two-span vertical
 * GridLayoutManager and a decoration that spaces the columns. bindGrid creates the inner adapter
 * on the first bind and reuses it on later binds. The nested RecyclerView's tag holds the hashCode
 * of the last bound item, so the adapter can tell whether the data changed. A tap on a grid cell
 * is reported to the listener together with that cell's TravelImageItemVO.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelDoubleGridListItem;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelImageItemVO;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewayDoubleGridItemView;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class TravelListItemDoubleGridView
        implements TravelListItemView<TravelDoubleGridListItem, TravelListItemDoubleGridView.ViewHolder> {

    private class RecyclerViewInnerAdapter extends RecyclerView.Adapter<InnerViewHolder> {

        /**
         * Replaced, along with the listener, by update each time the outer holder is rebound.
         */
        private TravelDoubleGridListItem item;

        private OnTravelAdapterEventListener listener;

        public RecyclerViewInnerAdapter(final TravelDoubleGridListItem item,
                                        final OnTravelAdapterEventListener listener) {
            this.item = item;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(final InnerViewHolder holder, int position) {
            // The position indexes the same item.getItems() list that getItemCount sizes.
            final TravelImageItemVO imageItem = item.getItems().get(position);
            holder.gridItemView.bind(imageItem, true);

            ClickHookDispatcher.setOnClickListener(holder.gridItemView, new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (listener != null) {
                        // Reads getAdapterPosition when the click happens, so the inner cell
                        // position stays current after moves. Both the outer item and the tapped
                        // image item are passed.
                        listener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, holder.itemView, item,
                                holder.getAdapterPosition(), imageItem);
                    }
                }
            });
        }

        @Override
        public InnerViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // Each cell is a TravelGatewayDoubleGridItemView built in code, which InnerViewHolder
            // casts back.
            return new InnerViewHolder(new TravelGatewayDoubleGridItemView(parent.getContext()));
        }

        /**
         * The tag is the hashCode of the previously bound item. Item and listener are always
         * swapped in, but cells are redrawn only when the tag is an Integer that differs from the
         * new hash. For example, a tag of 100 with a new hash of 200 calls notifyDataSetChanged.
         * An equal hash, or a non-Integer tag such as null, leaves the cells as drawn.
         */
        public void update(final TravelDoubleGridListItem item, final OnTravelAdapterEventListener listener,
                           final Object tag) {
            this.item = item;
            this.listener = listener;
            if (tag instanceof Integer && item.hashCode() != (int) tag) {
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return CollectionUtil.size(item.getItems());
        }
    }

    /**
     * The grid setup runs once in the constructor, so rebinding never stacks extra layout managers
     * or decorations.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_text);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            setupRecyclerView();
        }

        private void setupRecyclerView() {
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2, GridLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Even layout positions fall in the left column and get a right offset; odd
                    // positions get a left offset. Positions 0 and 1 share a row, so the gap
                    // between them is two pxToDp(6) offsets. If an exception occurs, it is logged
                    // and the offsets stay unset.
                    try {
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                        int position = lp.getViewLayoutPosition();
                        if (position % 2 == 0) {
                            outRect.right = WidgetUtil.pxToDp(6);
                        } else {
                            outRect.left = WidgetUtil.pxToDp(6);
                        }
                    } catch (Exception e) {
                        // Inside the anonymous decoration, getClass() is the decoration's class,
                        // not the holder's.
                        new InternalLogImpl().log(getClass(), e);
                    }
                }
            });
        }
    }

    /**
     * The constructor cast requires itemView to be a TravelGatewayDoubleGridItemView, which
     * onCreateViewHolder guarantees.
     */
    public class InnerViewHolder extends RecyclerView.ViewHolder {

        private TravelGatewayDoubleGridItemView gridItemView;

        public InnerViewHolder(final View itemView) {
            super(itemView);
            gridItemView = (TravelGatewayDoubleGridItemView) itemView;
        }
    }

    @Override
    public void bindViewHolder(final ViewHolder holder, final TravelDoubleGridListItem item, final int position,
                               final OnTravelAdapterEventListener listener) {
        bindGrid(holder, item, listener);
    }

    private void bindGrid(final ViewHolder holder, final TravelDoubleGridListItem item,
                          final OnTravelAdapterEventListener listener) {
        // With no grid items, the method returns before touching the title or the adapter, so the
        // holder keeps whatever it showed before.
        if (CollectionUtil.isEmpty(item.getItems())) {
            return;
        }

        WidgetUtil.setTextOrHide(holder.title, item.getTitle());

        // The adapter is created once per holder and updated on later binds.
        if (holder.recyclerView.getAdapter() == null) {
            holder.recyclerView.setAdapter(new RecyclerViewInnerAdapter(item, listener));
            holder.recyclerView.setTag(item.hashCode());
        } else {
            ((RecyclerViewInnerAdapter) holder.recyclerView.getAdapter())
                    .update(item, listener, holder.recyclerView.getTag());
            // The tag is set after update so that the next rebind compares against this item.
            holder.recyclerView.setTag(item.hashCode());
        }
    }

    @Override
    public ViewHolder createViewHolder(final ViewGroup parent, final TravelListItemType type) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.travel_list_item_type_double_grid_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Does nothing; the logger is neither stored nor used.
     */
    @Override
    public void setLatencyLogger(final SimpleLatencyLogger latencyLogger) {

    }
}
