/*
 * Shows the NATIVE_CHECKOUT_HEADER row, which takes no content from its item: binding only logs
 * the item and makes the header view of checkout_view_item_header visible. isForPosition matches
 * CheckoutHeader items, while bindViewHolder reads the item through the Data type, so a bound item
 * has to be both.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutHeader;
import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;

import java.util.List;

@CheckoutDelegate(dataClass = CheckoutHeader.class, type = "NATIVE_CHECKOUT_HEADER")
public class CheckoutHeaderDelegate extends BaseCheckoutDelegate {

    /**
     * Keeps only the header view; nothing in it is filled from the item.
     */
    static class CheckoutHeaderViewHolder extends RecyclerView.ViewHolder {
        public View headerView;
        public CheckoutHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.header);
        }
    }

    public CheckoutHeaderDelegate(@NonNull Context context) {
        super(context);
    }

    @Override
    protected boolean isForPosition(@NonNull List items, int position) {
        return items.size() >= position && items.get(position) instanceof CheckoutHeader;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new CheckoutHeaderViewHolder(getLayoutInflater().inflate(R.layout.checkout_view_item_header, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull List items, int position,
                                  @NonNull RecyclerView.ViewHolder holder,
                                  @NonNull List payloads) {
        if (items.size() < position || !(holder instanceof CheckoutHeaderViewHolder)) {
            return;
        }

        // The matched item must also be a Data, or this cast throws ClassCastException.
        Data checkoutHeader = (Data) items.get(position);

        if (checkoutHeader == null) {
            return;
        }

        CheckoutLogInteractor.sendDataLog(checkoutHeader);

        CheckoutHeaderViewHolder checkoutHeaderViewHolder = (CheckoutHeaderViewHolder)holder;
        // Made visible on every bind, whatever visibility the layout or a previous bind gave it.
        checkoutHeaderViewHolder.headerView.setVisibility(View.VISIBLE);
    }
}
