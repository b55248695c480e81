/*
 * Shows SectionHeaderWithText entries as a row with one text view from
 * template_checkout_header_with_text. isForItem claims items of that type, and createViewHolder
 * inflates the layout when an inflater was obtained from the activity. bindViewHolder logs the
 * item and copies its title into the text view.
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
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.dto.SectionHeaderWithText;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;

import java.util.List;

public class CheckoutHeaderWithTextTemplateAdapterDelegate extends AdapterDelegate<List<Data>> {
    /**
     * Null when the constructor received no activity, in which case createViewHolder returns null.
     */
    private LayoutInflater inflater;

    /**
     * Reassigned on each bind. Together with the holder field below, it holds the last item and
     * holder bound, not per-row data.
     */
    private SectionHeaderWithText sectionHeaderWithText;
    private CheckoutHeaderWithTextTemplateViewHolder headerWithTextHolder;


    public CheckoutHeaderWithTextTemplateAdapterDelegate(Activity activity) {
        if (activity != null) {
            inflater = activity.getLayoutInflater();
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        if (inflater != null) {
            return new CheckoutHeaderWithTextTemplateViewHolder(inflater.inflate(R.layout.template_checkout_header_with_text, parent, false));
        }
        return null;
    }

    @Override
    protected boolean isForItem(@NonNull List<Data> items, int position) {
        return items != null && items.size() >= position && (items.get(position) instanceof SectionHeaderWithText);
    }

    @Override
    protected void bindViewHolder(@NonNull List<Data> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        if (items == null || items.size() < position || !(holder instanceof CheckoutHeaderWithTextTemplateViewHolder)) {
            return;
        }
        headerWithTextHolder = (CheckoutHeaderWithTextTemplateViewHolder) holder;
        // The cast relies on isForItem's type check. A null entry passes the cast and ends the
        // bind at the check below without logging.
        sectionHeaderWithText = (SectionHeaderWithText) items.get(position);

        if (sectionHeaderWithText == null) {
            return;
        }
        CheckoutLogInteractor.log(sectionHeaderWithText);

        // Only the title is bound; nothing else on the item is read here.
        CheckoutUIUtils.setText(headerWithTextHolder.titleView, sectionHeaderWithText.getTitle());
    }

    static class CheckoutHeaderWithTextTemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;


        /**
         * Resolves the text view once per inflated row, so binding does no lookups.
         */
        public CheckoutHeaderWithTextTemplateViewHolder (
                @NonNull View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_checkout_header_text);
        }
    }
}
