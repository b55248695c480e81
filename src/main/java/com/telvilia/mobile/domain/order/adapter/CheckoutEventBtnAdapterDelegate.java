/*
 * Binds CheckoutPurchaseBtn items by building a new CheckoutEventBtnView on each bind and placing
 * its view in the row's container. The container is cleared first, so a recycled row never shows
 * two buttons. Nothing is added when the delegate was created without an activity.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.CheckoutPurchaseBtn;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.view.CheckoutEventBtnView;

import java.util.List;

public class CheckoutEventBtnAdapterDelegate extends AdapterDelegate<List<Data>> {

    private LayoutInflater inflater;
    /**
     * Item of the latest bind, overwritten each time onBindViewHolder runs.
     */
    private CheckoutPurchaseBtn purchaseBtn;
    private Activity activity;

    private PurchaseBtnTemplateViewHolder viewHolder;

    public CheckoutEventBtnAdapterDelegate(final Activity activity) {

        if (activity != null) {
            this.inflater = activity.getLayoutInflater();
            this.activity = activity;
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull final ViewGroup parent) {
        // Returns null when no activity was given; otherwise it inflates item_event_btn_container
        // without attaching it.
        if (inflater != null) {
            return new PurchaseBtnTemplateViewHolder(this.inflater.inflate(R.layout.item_event_btn_container, parent, false));
        } else
            return null;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Data> items, int i) {
        // Claims every position whose item is a CheckoutPurchaseBtn.
        return items != null && items.size() >= i && items.get(i) instanceof CheckoutPurchaseBtn;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Data> items, int i, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        if (items != null && items.size() >= i && viewHolder != null) {
            if (viewHolder instanceof PurchaseBtnTemplateViewHolder) {

                purchaseBtn = (CheckoutPurchaseBtn) items.get(i);

                if (purchaseBtn == null) {
                    return;
                }

                this.viewHolder = (PurchaseBtnTemplateViewHolder) viewHolder;
                // Clears the views from the previous bind before adding the new button.
                this.viewHolder.container.removeAllViews();

                if (activity != null) {
                    // The view object is created per bind, and only its root view is kept in the
                    // container.
                    CheckoutEventBtnView itemView = new CheckoutEventBtnView(this.activity);
                    itemView.bind(purchaseBtn);
                    this.viewHolder.container.addView(itemView.getView());
                }
            }
        }
    }

    /**
     * Wraps the LinearLayout that receives the generated button view.
     */
    static class PurchaseBtnTemplateViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public PurchaseBtnTemplateViewHolder(@NonNull final View itemView) {
            super(itemView);

            if (itemView != null) {
                this.container = itemView.findViewById(R.id.purchase_btn_container);
            }
        }
    }
}
