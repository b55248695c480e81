/*
 * Binds CheckoutFreebie items to a row showing a title, a subtitle and an image. onBindViewHolder
 * logs the item, renders both text lists through setTextList, and loads the image with the width
 * and height given in the data. Without an activity at construction it has no inflater and creates
 * no holder.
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
import com.telvilia.mobile.domain.order.dto.CheckoutFreebie;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;

import java.util.List;

public class CheckoutFreebieDelegate extends AdapterDelegate<List<Data>> {

    /**
     * Stays null when the constructor gets a null activity.
     */
    private LayoutInflater inflater;

    private CheckoutFreebieViewHolder viewHolder;

    public CheckoutFreebieDelegate(final Activity act) {

        if (act != null) {
            this.inflater = act.getLayoutInflater();
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull final ViewGroup parent) {
        // Returns null when no inflater exists; otherwise it inflates item_checkout_freebi without
        // attaching it.
        if (inflater != null) {
            return new CheckoutFreebieViewHolder(this.inflater.inflate(R.layout.item_checkout_freebi, parent, false));
        } else
            return null;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Data> items, int i) {
        // Claims every position whose item is a CheckoutFreebie.
        return items != null && items.size() >= i && items.get(i) instanceof CheckoutFreebie;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Data> items, int i, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        if (items != null && items.size() >= i && viewHolder != null) {
            if (viewHolder instanceof CheckoutFreebieViewHolder) {

                CheckoutFreebie freebie = (CheckoutFreebie) items.get(i);

                // A null entry at this position binds nothing and leaves the holder's previous
                // content.
                if (freebie == null) {
                    return;
                }

                // 로그패턴 추출
                CheckoutLogInteractor.sendDataLogs(freebie);

                this.viewHolder = (CheckoutFreebieViewHolder) viewHolder;

                // The subtitle goes to infoView and the title to titleView.
                CheckoutUIUtils.setTextList(this.viewHolder.infoView, freebie.getSubTitle());
                CheckoutUIUtils.setTextList(this.viewHolder.titleView, freebie.getTitle());
                // When the item carries no image object, the image view is not touched.
                if (freebie.getImage() != null) {
                    CheckoutUIUtils.loadImage(this.viewHolder.imageView, freebie.getImage().url, freebie.getImage().width,
                            freebie.getImage().height, null);
                }
            }
        }
    }

    /**
     * Holds the title, info and image views of the freebie row.
     */
    static class CheckoutFreebieViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView infoView;
        public ImageView imageView;

        public CheckoutFreebieViewHolder(@NonNull final View itemView) {
            super(itemView);

            if (itemView != null) {
                this.titleView = itemView.findViewById(R.id.tv_checkout_btn_template_title);
                this.infoView = itemView.findViewById(R.id.tv_checkout_btn_template_info);
                this.imageView = itemView.findViewById(R.id.freebie_img);
            }
        }
    }
}
