/*
 * Renders the non-shipping section of checkout in a RecyclerView for list entries that are
 * CheckoutNonShipping. createViewHolder inflates the non-shipping layout into a holder with a
 * title and a container. onBindViewHolder logs the entry, shows or hides the title, and rebuilds
 * one CheckoutPDDNonShippingItemView per vendor item. The most recently bound holder is kept in a
 * field that every bind overwrites.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.CheckoutNonShipping;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.view.CheckoutPDDNonShippingItemView;

import java.util.List;

public class CheckoutPDDNonShippingAdapterDelegate extends AdapterDelegate<List<Data>> {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Reassigned on each bind, so after any bind it points at the last row bound.
     */
    private CheckoutPDDNonShippingHolder holder;

    public CheckoutPDDNonShippingAdapterDelegate(Activity activity) {
        if (activity != null) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        if (inflater != null) {
            View view = inflater.inflate(R.layout.item_checkout_pdd_nonshipping, parent, false);

            CheckoutPDDNonShippingHolder holder = new CheckoutPDDNonShippingHolder(view);

            return holder;
        } else {
            return null;
        }
    }

    @Override
    protected boolean isForViewType(@NonNull List<Data> items, int position) {
        // This type check sends CheckoutNonShipping entries here and justifies the cast in
        // onBindViewHolder.
        return items != null && items.size() >= position && items.get(position) instanceof CheckoutNonShipping;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Data> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        if (items == null || items.size() < position) {
            return;
        }
        if (!(holder instanceof CheckoutPDDNonShippingHolder)) {
            return;
        }

        this.holder = (CheckoutPDDNonShippingHolder) holder;

        final CheckoutNonShipping nonShipping = (CheckoutNonShipping) items.get(position);
        if (nonShipping == null) {
            return;
        }

        // Runs on every bind, including rebinds of a recycled row.
        CheckoutLogInteractor.sendDataLogs(nonShipping);

        //title
        if (nonShipping.title != null && nonShipping.title.size() > 0 && !TextUtils.isEmpty(nonShipping.title.get(0).getText())) {
            // Only the first title element's text decides visibility. A title list whose first
            // element has empty text hides the view, even if later elements have text.
            this.holder.titleText.setVisibility(View.VISIBLE);
            CheckoutUIUtils.setTextList(this.holder.titleText, nonShipping.title);
        } else {
            this.holder.titleText.setVisibility(View.GONE);
        }

        //items
        this.holder.itemsLayout.removeAllViews();
        // The container is cleared just above so recycled holders do not keep the previous entry's
        // rows. A null or empty vendorItems list leaves it empty.
        if (nonShipping.vendorItems != null && nonShipping.vendorItems.size() > 0) {
            for (int i = 0; i < nonShipping.vendorItems.size(); i++) {
                // A fresh view is created per vendor item with the activity as its context, so the
                // row count always matches vendorItems.size().
                CheckoutPDDNonShippingItemView itemView = new CheckoutPDDNonShippingItemView(activity);

                itemView.setData(nonShipping.vendorItems.get(i));

                this.holder.itemsLayout.addView(itemView);
            }
        }
    }

    /**
     * Holds the title view and the item container looked up from item_checkout_pdd_nonshipping.
     */
    static class CheckoutPDDNonShippingHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout itemsLayout;

        public CheckoutPDDNonShippingHolder(@NonNull View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_nonshiping_title);
            itemsLayout = (LinearLayout) itemView.findViewById(R.id.tv_nonshiping_layout);
        }
    }
}
