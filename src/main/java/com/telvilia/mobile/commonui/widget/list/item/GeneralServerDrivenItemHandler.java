/*
 * Builds and binds RecyclerView holders whose item views are generated at runtime by ServerDriven
 * from each model's layout info. createViewHolder wraps a sized RelativeLayout and asks
 * ServerDriven to load the layout into it, or returns an empty RelativeLayout when the item cannot
 * be rendered that way. bindViewHolder then pushes the item's model and display map into the
 * generated view and attaches a click listener. That click listener reads the shared
 * itemEventListener field, so setItemEventListener should be called before binding for clicks to
 * be forwarded.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.action.TodayRecommendEventListenerMarker;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerServerDriven;
import com.telvilia.mobile.medusa.ServerDriven;
import com.telvilia.mobile.medusa.api.action.IAction;
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeneralServerDrivenItemHandler implements ViewHolderHandlerServerDriven {
    /**
     * Backing list, shared by reference with the caller; creation and binding both index into it,
     * so its order must match the adapter positions.
     */
    private List<ListItemEntity> items;
    private ListItemEntity.ItemEventListener itemEventListener;

    /**
     * Default container size is 120dp wide and as tall as the parent; the three-argument
     * constructor replaces both values.
     */
    private int width = WidgetUtil.dpToPx(120);
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public GeneralServerDrivenItemHandler(List<ListItemEntity> items) {
        this.items = items;
    }

    public GeneralServerDrivenItemHandler(List<ListItemEntity> items, int width, int height) {
        this.items = items;
        this.width = width;
        this.height = height;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // The item is chosen by the parent's current child count, not by a position argument, so
        // which model a new holder is built for depends on how many children the parent holds at
        // that moment.
        final ListItemEntity item = items.get(parent.getChildCount());

        if (item instanceof ModelStatus) {
            final ModelStatus model = (ModelStatus) item;

            // A model without layout info or display item cannot be requested from ServerDriven,
            // so it gets a blank RelativeLayout, which the later bind step receives as its item
            // view.
            if (model.getLayoutInfo() == null
                    || model.getDisplayItem() == null) {
                return new EmptyViewHolder(new RelativeLayout(parent.getContext()));
            }

            View itemView = createItemView(parent.getContext(), model);
            return new EmptyViewHolder(itemView);
        }
        // Items that are not ModelStatus also get a blank view; bindServerDrivenItem returns early
        // for them, so the view stays empty.
        return new EmptyViewHolder(new RelativeLayout(parent.getContext()));
    }

    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindServerDrivenItem(holder, position);
    }

    private void bindServerDrivenItem(final RecyclerView.ViewHolder holder, final int position) {
        // Non-ModelStatus positions are skipped, leaving whatever the holder's view already shows.
        if (!(items.get(position) instanceof ModelStatus)) {
            return;
        }

        final ModelStatus model = (ModelStatus) items.get(position);

        // Exposes the data to the server-driven layout under two keys: "model" for the whole item
        // and "map" for its display item.
        Map<String, Object> params = new HashMap<>();
        params.put("model", model);
        params.put("map", model.getDisplayItem());
        ServerDriven.applyData(holder.itemView,
                ServerDriven.bindData()
                        .data(params)
                        .build());

        ServerDriven.applyAction(holder.itemView, new IAction<View, ViewGroup>() {

            @Override
            public void apply(View componentView, ViewGroup childContainer) {
                  // items.get(position) and itemEventListener are read when the action is applied,
                  // not when the bind started, so a later change to the list or listener is picked
                  // up.
                  childContainer.setOnClickListener(new OnItemClickListener(items.get(position), itemEventListener));
            }
        });
    }

    /**
     * Returns the container right away after handing it to the ServerDriven request; the generated
     * layout is placed into this container by that request.
     */
    private View createItemView(Context context, final ModelStatus model) {
        RelativeLayout parentLayout = new RelativeLayout(context);
        parentLayout.setLayoutParams(new ViewGroup.LayoutParams(this.width, this.height));
        ServerDriven.newRequest()
                .viewType(model.getLayoutInfo().getViewType())
                .url(model.getLayoutInfo().getResourceUrl())
                .resourceVersion(model.getLayoutInfo().getResourceVersion())
                .context(context)
                .container(parentLayout)
                .listener(new ViewGenerationListener() {
                    @Override
                    public void success(ViewGroup viewGroup, View rootView) {
                    }

                    @Override
                    public void failToGenerateView(ViewGroup viewGroup, Exception e) {
                        // On generation failure the container is hidden with GONE, so the list
                        // shows nothing for this item instead of an empty 120dp slot.
                        viewGroup.setVisibility(View.GONE);
                    }
                })
                .load();

        return parentLayout;
    }

    @Override
    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    @Override
    public int resolveViewType(int position) {
        // Every position reports the same constant view type, so the RecyclerView treats all
        // holders from this handler as interchangeable.
        return -2147483645;
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Forwards a CLICK event with the bound item and clicked view to the listener, but only when
     * the listener is a TodayRecommendEventListenerMarker; for any other listener, or null, the
     * click does nothing.
     */
    private static class OnItemClickListener implements View.OnClickListener {
        private ListItemEntity item;
        private ListItemEntity.ItemEventListener listener;

        public OnItemClickListener(ListItemEntity item, ListItemEntity.ItemEventListener listener) {
            this.item = item;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (listener instanceof TodayRecommendEventListenerMarker) {
                listener.onEvent(ListItemEntity.ItemEvent.CLICK, v, item);
            }
        }
    }
}
