/*
 * Renders a CheckoutFreebie item as a checkout row with a title, a subtitle line and an optional
 * image. The adapter asks isForViewType whether the item is a CheckoutFreebie, and
 * createViewHolder inflates the layout and caches its three views. onBindViewHolder logs a
 * non-null item through CheckoutLogInteractor and then fills the views.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutFreebie;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;

import java.util.List;

/**
 * The annotation pairs this delegate with CheckoutFreebie and the type key "CHECKOUT_FREEBIE".
 */
@CheckoutDelegate(dataClass = CheckoutFreebie.class, type = "CHECKOUT_FREEBIE")
public class CheckoutFreebieDelegate extends BaseCheckoutDelegate {

    public CheckoutFreebieDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        return items.size() >= position ? items.get(position) instanceof CheckoutFreebie : false;
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder viewHolder,
                                    @Nullable List<Object> payloads) {
        if (items.size() < position || !(viewHolder instanceof CheckoutFreebieViewHolder)) {
            return;
        }

        CheckoutFreebie freebie = (CheckoutFreebie) items.get(position);

        // A null entry returns before logging and leaves the recycled row unchanged.
        if (freebie == null) {
            return;
        }

        CheckoutLogInteractor.sendDataLog(freebie);

        CheckoutFreebieViewHolder holder = (CheckoutFreebieViewHolder) viewHolder;
        // The subtitle goes into infoView; title and subtitle are both written through
        // CheckoutUIUtils.setTextAttributes.
        CheckoutUIUtils.setTextAttributes(holder.infoView, freebie.getSubTitle());
        CheckoutUIUtils.setTextAttributes(holder.titleView, freebie.getTitle());

        // The image is loaded at the width and height sent with the item. With no image object,
        // this bind does not touch the image view.
        if (freebie.getImage() != null) {
            CheckoutUIUtils.loadImage(holder.imageView, freebie.getImage().url, freebie.getImage().width,
                                      freebie.getImage().height, null);
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new CheckoutFreebieViewHolder(
            getLayoutInflater().inflate(R.layout.item_checkout_freebi, parent, false));
    }

    /**
     * Looks up the title, info and image views once per created row so that binds only set
     * content.
     */
    static class CheckoutFreebieViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView infoView;
        public ImageView imageView;

        public CheckoutFreebieViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_checkout_btn_template_title);
            infoView = itemView.findViewById(R.id.tv_checkout_btn_template_info);
            imageView = itemView.findViewById(R.id.freebie_img);
        }
    }
}
