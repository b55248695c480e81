/*
 * Renders a group row by inflating a shared container layout and, on each bind, adding a child
 * view that the concrete subclass builds from the wrapper. The subclass supplies only
 * createItemView; inflation, holder lookup and insertion into the container happen here. Latency
 * logging is ignored for this row type. Because createItemView is package-private and abstract,
 * every concrete subclass must live in this package.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListGroupItemWrapper;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;

public abstract class TravelListGroupItemView<W extends TravelListGroupItemWrapper, V extends View> implements TravelListItemView<W, TravelListGroupItemView.ViewHolder> {

    protected TravelListGroupItemWrapper wrapper;

    /**
     * Builds the child with the holder layout's context and adds it to the container on every
     * bind, so the container gains one more child per call.
     */
    @Override
    public void bindViewHolder(ViewHolder viewHolder, TravelListGroupItemWrapper wrapper, int position, OnTravelAdapterEventListener adapterEventListener) {
        View itemView = createItemView(viewHolder.layout.getContext(), wrapper, position, adapterEventListener);
        viewHolder.containerLayout.addView(itemView);
    }

    /**
     * Subclass hook that returns the view for one group; it receives the same position and
     * listener that the bind received, so it can wire its own events.
     */
    abstract View createItemView(Context context, TravelListGroupItemWrapper wrapper, int position, OnTravelAdapterEventListener adapterEventListener);

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType type) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_ilp_group_item_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Left empty on purpose, so a logger passed in has no effect on group rows.
     */
    @Override
    public void setLatencyLogger(SimpleLatencyLogger latencyLogger) {
        // 구현하지않음.
    }

    /**
     * Looks up the outer layout, which supplies the context, and the RelativeLayout container that
     * receives the built child views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View layout;
        RelativeLayout containerLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.layout = itemView.findViewById(R.id.layout);
            this.containerLayout = (RelativeLayout) itemView.findViewById(R.id.container_layout);
        }
    }
}
