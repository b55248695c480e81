/*
 * Renders CHECKOUT_GIVER_NAME rows. isForPosition matches CheckoutGiverName items, and
 * createViewHolder inflates template_checkout_giver_name and caches its title and name TextViews.
 * bindViewHolder logs the item through CheckoutLogInteractor and sets both texts with
 * CheckoutUIUtils.setStyledText.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutGiverName;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;

import java.util.List;

@CheckoutDelegate(dataClass = CheckoutGiverName.class, type = "CHECKOUT_GIVER_NAME")
public class CheckoutGiverDelegate extends BaseCheckoutDelegate {

    public CheckoutGiverDelegate(@NonNull Context context) {
        super(context);
    }

    @Override
    protected boolean isForPosition(@NonNull List items, int position) {
        // Matching is by item class only, so every CheckoutGiverName position is bound here.
        return items.size() >= position && items.get(position) instanceof CheckoutGiverName;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new CheckoutGiverNameDelegateViewHolder(getLayoutInflater().inflate(R.layout.template_checkout_giver_name, parent, false));
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void bindViewHolder(@NonNull List items, int position,
                                  @NonNull RecyclerView.ViewHolder holder,
                                  @NonNull List payloads) {
        // Holders created by other delegates are skipped rather than cast.
        if (items.size() < position || !(holder instanceof CheckoutGiverNameDelegateViewHolder)) {
            return;
        }

        CheckoutGiverNameDelegateViewHolder giverNameDelegateViewHolder = (CheckoutGiverNameDelegateViewHolder) holder;

        CheckoutGiverName checkoutGiverName = (CheckoutGiverName) items.get(position);
        // A null item returns before logging, so nothing is logged and the row keeps the texts of
        // its previous bind.
        if (checkoutGiverName == null) {
            return;
        }

        CheckoutLogInteractor.sendDataLog(checkoutGiverName);

        // Title and name are set on every bind, so a recycled holder shows only this item's
        // values.
        CheckoutUIUtils.setStyledText(giverNameDelegateViewHolder.titleView, checkoutGiverName.getTitle());
        CheckoutUIUtils.setStyledText(giverNameDelegateViewHolder.nameView, checkoutGiverName.getName());
    }


    /**
     * Holds only the two TextViews. The name view is found by the id chechout_giver_name, which
     * must stay identical to the id in the layout.
     */
    static class CheckoutGiverNameDelegateViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView nameView;

        public CheckoutGiverNameDelegateViewHolder(View rootView) {
            super(rootView);
            titleView = rootView.findViewById(R.id.checkout_giver_title);
            nameView = rootView.findViewById(R.id.chechout_giver_name);
        }
    }
}
