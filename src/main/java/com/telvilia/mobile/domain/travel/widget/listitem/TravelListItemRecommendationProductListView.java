/*
 * Shows a titled, horizontally scrolling row of recommended products inside a travel list.
 * createViewHolder inflates the row layout, and the ViewHolder sets up a horizontal
 * LinearLayoutManager and a spacing decoration. bindViewHolder fills the title, then either
 * attaches a new RecyclerViewInnerAdapter or passes the new item to the adapter already there. The
 * inner adapter turns each TravelRecommendationProductItemVO into a
 * TravelGatewayHorizontalProductItemView and reports clicks through the outer listener. The
 * recycler view's tag holds the hash code of the item bound when the adapter was created, and
 * updateItems uses it to decide whether to refresh.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelRecommendationProductListItem;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelRecommendationProductItemVO;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewayHorizontalProductItemView;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class TravelListItemRecommendationProductListView implements
        TravelListItemView<TravelRecommendationProductListItem, TravelListItemRecommendationProductListView.ViewHolder> {

    /**
     * Holds the title and the nested product list. The layout manager and decoration are set once
     * here, so rebinding a recycled row does not stack extra decorations.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.title_text);
            recyclerView = itemView.findViewById(R.id.recycler_view);

            setUpRecyclerView();
        }

        private void setUpRecyclerView() {
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    try {
                        // Every product but the last gets a right gap, so the row ends flush. With
                        // 4 products, positions 0 to 2 get pxToDp(10) and position 3 gets 0. If
                        // the adapter is not set yet or the params are not RecyclerView params,
                        // the exception is logged and the offsets stay as passed in.
                        if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                            outRect.right = 0;
                        } else {
                            outRect.right = WidgetUtil.pxToDp(10);
                        }
                    } catch (Exception e) {
                        InternalLogImpl internalLog = new InternalLogImpl();
                        internalLog.log(getClass(), e);
                    }
                }
            });
        }
    }

    /**
     * This row type does no latency logging.
     */
    @Override
    public void setLatencyLogger(SimpleLatencyLogger simpleLatencyLogger) {

    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, TravelRecommendationProductListItem item, int position, OnTravelAdapterEventListener listener) {
        bindRecommendations(viewHolder, item, position, listener);
    }

    private void bindRecommendations(ViewHolder viewHolder, TravelRecommendationProductListItem item, int position, OnTravelAdapterEventListener listener) {
        // A null or empty product list leaves the holder as it was, without touching the title or
        // the adapter.
        if(CollectionUtil.isEmpty(item.getItems())) {
            return;
        }

        WidgetUtil.setTextOrHide(viewHolder.titleText, item.getTitle());

        // The nested adapter is created once per holder and reused on later binds, so its product
        // views are recycled across rows.
        if(viewHolder.recyclerView.getAdapter() == null) {
            viewHolder.recyclerView.setAdapter(new RecyclerViewInnerAdapter(item, position, listener));
            // Stores the hash of the item bound now; later binds compare against this value.
            viewHolder.recyclerView.setTag(item.hashCode());
        } else {
            RecyclerViewInnerAdapter adapter = (RecyclerViewInnerAdapter) viewHolder.recyclerView.getAdapter();
            adapter.updateItems(item, position, listener, viewHolder.recyclerView.getTag());
        }
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent, TravelListItemType viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_recommendation_product_list_layout,
                parent, false);
        return new ViewHolder(view);
    }

    /// inner

    public class InnerViewHolder extends RecyclerView.ViewHolder {
        /**
         * The item view itself is the product view. It is cast rather than looked up by id, which
         * matches how onCreateViewHolder builds it.
         */
        private TravelGatewayHorizontalProductItemView binding;
        public InnerViewHolder(View itemView) {
            super(itemView);
            this.binding = (TravelGatewayHorizontalProductItemView) itemView;
        }
    }

    private class RecyclerViewInnerAdapter extends RecyclerView.Adapter<InnerViewHolder> {
        /**
         * These fields are mutable so updateItems can point the adapter at a new row without
         * replacing it.
         */
        private TravelRecommendationProductListItem item;
        private OnTravelAdapterEventListener listener;
        /**
         * Row position in the outer list, passed along on clicks. It is separate from the inner
         * index position_.
         */
        private int position;

        public RecyclerViewInnerAdapter(TravelRecommendationProductListItem item, int position, OnTravelAdapterEventListener listener) {
            this.item = item;
            this.position = position;
            this.listener = listener;
        }

        @NonNull
        @Override
        public InnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TravelGatewayHorizontalProductItemView view = new TravelGatewayHorizontalProductItemView(parent.getContext());
            return new InnerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull InnerViewHolder holder, int position_) {
            final int current = position_;
            // Reads the product from the item's list at the inner index; getItemCount bounds that
            // index by the size of the same list.
            final TravelRecommendationProductItemVO vo = item.getItems().get(current);
            holder.binding.bind(vo, true);
            // The listener is set again on every bind, so a recycled product view reports its
            // current product.
            ClickHookDispatcher.setOnClickListener(holder.binding, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        // Passes the outer row position and the clicked product, so the receiver
                        // knows both the row and the product that was tapped.
                        listener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, holder.itemView, item, position, vo);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Sized from the current item's product list, which updateItems may replace.
            return CollectionUtil.size(item.getItems());
        }

        public void updateItems(TravelRecommendationProductListItem item, int position, OnTravelAdapterEventListener listener, Object tag) {
            this.item = item;
            this.position = position;
            this.listener = listener;

            // Refreshes only when the tag is an Integer and differs from the new item's hash code.
            // Binding the same item again updates the fields without a redraw. The tag is written
            // only when the adapter is created, so it always holds the hash of that first item.
            if(tag instanceof Integer && item.hashCode() != (int) tag) {
                notifyDataSetChanged();
            }
        }
    }
}
