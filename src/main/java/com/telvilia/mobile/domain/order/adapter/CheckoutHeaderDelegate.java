/*
 * Claims positions holding a CheckoutHeader and shows them as a checkout_view_item_header row.
 * Binding reads nothing from the item beyond logging it. It makes the layout's header view
 * visible, so the row's look comes entirely from the layout.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.CheckoutHeader;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;

import java.util.List;

public class CheckoutHeaderDelegate extends AdapterDelegate<List<Data>> {
    private LayoutInflater inflater;

    /**
     * Reassigned on each bind to the latest holder.
     */
    private CheckoutHeaderViewHolder headerHolder;

    public CheckoutHeaderDelegate(Activity activity) {
        if (activity != null) {
            inflater = activity.getLayoutInflater();
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        if (inflater != null) {
            return new CheckoutHeaderViewHolder(
                    inflater.inflate(R.layout.checkout_view_item_header, parent, false));
        }
        return null;
    }

    @Override
    protected boolean isForItem(@NonNull List<Data> items, int position) {
        return items != null
                && items.size() >= position
                && (items.get(position) instanceof CheckoutHeader);
    }

    @Override
    protected void bindViewHolder(
            @NonNull List<Data> items,
            int position,
            @NonNull RecyclerView.ViewHolder holder,
            @NonNull List<Object> payloads) {
        if (items == null
                || items.size() < position
                || !(holder instanceof CheckoutHeaderViewHolder)) {
            return;
        }
        // Read as plain Data because no CheckoutHeader field is used. A null entry stops the bind
        // before logging.
        Data data = items.get(position);
        if (data == null) {
            return;
        }
        CheckoutLogInteractor.log(data);
        headerHolder = (CheckoutHeaderViewHolder) holder;
        // Set explicitly on each bind rather than relying on the state left by the layout or by an
        // earlier use of the row.
        headerHolder.headerView.setVisibility(View.VISIBLE);
    }

    static class CheckoutHeaderViewHolder extends RecyclerView.ViewHolder {
        public View headerView;

        public CheckoutHeaderViewHolder(@NonNull final View itemView) {
            super(itemView);

            // With a null view, headerView stays null.
            if (itemView != null) {
                this.headerView = itemView.findViewById(R.id.header);
            }
        }
    }
}
