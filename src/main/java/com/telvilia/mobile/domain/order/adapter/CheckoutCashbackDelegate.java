/*
 * Shows a cashback row with a title, a description and, when cashback info is present, a 24 by 24
 * badge icon and the reward text. All work happens in onBindViewHolder in one pass, and the row
 * has no click handling.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.CheckoutCashBack;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;

import java.util.List;

public class CheckoutCashbackDelegate extends AdapterDelegate<List<Data>> {

    /**
     * Null when the constructor gets a null activity, and createViewHolder then returns null.
     */
    private LayoutInflater layoutInflater;
    /**
     * Overwritten on each bind; read only within the same bind.
     */
    private CheckoutCashbackViewHolder viewHolder;

    public CheckoutCashbackDelegate(Activity activity) {
        if (activity != null) {
            this.layoutInflater = activity.getLayoutInflater();
        }
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflates the cashback item layout without attaching it to the parent.
        return layoutInflater == null ? null : new CheckoutCashbackViewHolder(layoutInflater.inflate(R.layout.item_checkout_cashback, parent, false));
    }

    @Override
    protected boolean isForViewType(@NonNull List<Data> items, int position) {
        // Bounds are checked before get, so a position past the end returns false.
        return items != null && items.size() > position && items.get(position) instanceof CheckoutCashBack;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Data> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        // Guards the cast below against holders from other delegates and against bad positions.
        if (items == null || items.size() <= position || !(holder instanceof CheckoutCashbackViewHolder)) {
            return;
        }

        final CheckoutCashBack cashBack = (CheckoutCashBack) items.get(position);
        // A null element ends binding before any logging or view updates.
        if (cashBack == null) {
            return;
        }

        // Logs on every bind, not once per item.
        CheckoutLogInteractor.sendDataLogs(cashBack);
        viewHolder = (CheckoutCashbackViewHolder) holder;

        CheckoutUIUtils.setTextList(viewHolder.descView, cashBack.getDescription());
        CheckoutUIUtils.setTextList(viewHolder.titleView, cashBack.getTitle());

        // Without cashback info, the icon and value views are not touched on this bind.
        if (cashBack.getCashBackInfo() != null) {
            // Requests the badge at 24 by 24 with no extra option passed as the last argument.
            CheckoutUIUtils.loadImage(viewHolder.iconView, cashBack.getCashBackInfo().getBadgeIconUrl(), 24, 24, null);
            CheckoutUIUtils.setTextList(viewHolder.valueView, cashBack.getCashBackInfo().getCashReward());
        }
    }


    /**
     * Holds the four child views found once when the row is created; a null view leaves them all
     * null.
     */
    static class CheckoutCashbackViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public ImageView iconView;
        public TextView valueView;

        public CheckoutCashbackViewHolder(@NonNull View view) {
            super(view);
            if (view != null) {
                titleView = view.findViewById(R.id.cashback_title);
                descView = view.findViewById(R.id.cashback_desc);
                iconView = view.findViewById(R.id.cashicon);
                valueView = view.findViewById(R.id.cashback_value);
            }
        }
    }
}
