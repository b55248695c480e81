/*
 * Shows a CheckoutGiverName entry as a row with a title and a name, using the
 * template_checkout_giver_name layout. isForItem picks positions holding that type, and
 * createViewHolder inflates the layout when an inflater exists. bindViewHolder logs the item and
 * copies its two strings into the holder's text views.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.CheckoutGiverName;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;

import java.util.List;

public class CheckoutGiverDelegate extends AdapterDelegate<List<Data>> {
    private LayoutInflater inflater;
    /**
     * Both fields are reassigned on each bind. They hold the most recent item and holder, not
     * per-row state.
     */
    private CheckoutGiverName giverName;
    private CheckoutGiverNameDelegateViewHolder giverHolder;

    public CheckoutGiverDelegate(Activity activity) {
        if (activity != null) {
            inflater = activity.getLayoutInflater();
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        if (inflater != null) {
            return new CheckoutGiverNameDelegateViewHolder(
                    inflater.inflate(R.layout.template_checkout_giver_name, parent, false));
        }
        return null;
    }

    @Override
    protected boolean isForItem(@NonNull List<Data> items, int position) {
        return items != null
                && items.size() >= position
                && (items.get(position) instanceof CheckoutGiverName);
    }

    @Override
    protected void bindViewHolder(
            @NonNull List<Data> items,
            int position,
            @NonNull RecyclerView.ViewHolder holder,
            @NonNull List<Object> payloads) {

        if (items == null
                || items.size() < position
                || !(holder instanceof CheckoutGiverNameDelegateViewHolder)) {
            return;
        }
        giverHolder = (CheckoutGiverNameDelegateViewHolder) holder;
        // The cast relies on isForItem's type check. A null entry gets through the cast and stops
        // at the check below, after giverHolder has already been updated.
        giverName = (CheckoutGiverName) items.get(position);

        if (giverName == null) {
            return;
        }
        // Logging runs before any text is set, once for each non-null item bound.
        CheckoutLogInteractor.log(giverName);

        CheckoutUIUtils.setText(giverHolder.titleView, giverName.getTitle());
        CheckoutUIUtils.setText(giverHolder.nameView, giverName.getName());
    }

    static class CheckoutGiverNameDelegateViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView nameView;

        /**
         * Resolves the title and name views once per inflated row, so binding does no lookups.
         */
        public CheckoutGiverNameDelegateViewHolder(@NonNull final View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.checkout_giver_title);
            nameView = itemView.findViewById(R.id.chechout_giver_name);
        }
    }
}
