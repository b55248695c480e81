/*
 * Fallback delegate that accepts any non-null Data element, sends its logs and hides the inflated
 * row so it takes up no space.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;

import java.util.List;

/* 존재하지 않는 item 위한 delegate */
public class CheckoutDefaultDelegate extends AdapterDelegate<List<Data>> {
    /**
     * Null when the constructor gets a null activity, and createViewHolder then returns null.
     */
    private LayoutInflater layoutInflater;
    private CheckoutDefaultViewHolder viewHolder;

    public CheckoutDefaultDelegate(Activity activity) {
        if (activity != null) {
            this.layoutInflater = activity.getLayoutInflater();
        }
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflates the default item layout, whose root becomes the holder's contentView.
        return layoutInflater == null ? null : new CheckoutDefaultViewHolder(layoutInflater.inflate(R.layout.item_checkout_default, parent, false));
    }

    @Override
    protected boolean isForViewType(@NonNull List<Data> items, int position) {
        // The element type is already Data, so instanceof only rules out null. Any in-range
        // position holding a non-null element matches.
        return items != null && items.size() > position && items.get(position) instanceof Data;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Data> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        // Guards the cast below against holders from other delegates and against bad positions.
        if (items == null || items.size() <= position || !(holder instanceof CheckoutDefaultViewHolder)) {
            return;
        }

        final Data data = items.get(position);
        if (data == null) {
            return;
        }

        // Logging still happens even though nothing is displayed.
        CheckoutLogInteractor.sendDataLogs(data);
        viewHolder = (CheckoutDefaultViewHolder) holder;
        // GONE removes the row's root from layout, so the item takes up no space in the list.
        viewHolder.contentView.setVisibility(View.GONE);
    }

    static class CheckoutDefaultViewHolder extends RecyclerView.ViewHolder {
        public View contentView;

        /**
         * The root view itself is kept as contentView; no child lookups are needed.
         */
        public CheckoutDefaultViewHolder(@NonNull View contentView) {
            super(contentView);
            if (contentView != null) {
                this.contentView = contentView;
            }
        }
    }
}
