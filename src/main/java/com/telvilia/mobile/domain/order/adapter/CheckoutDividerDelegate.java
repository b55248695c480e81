/*
 * Binds CheckoutDivider items to a divider line whose colour, height and margins come from the
 * data. onBindViewHolder logs the item, sets the colour, then edits the line's existing
 * LinearLayout params and writes them back. Only positive sizes change the params. Zero or
 * negative values keep whatever the params already hold, including values left by an earlier bind
 * of a recycled holder.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.CheckoutDivider;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

import java.util.List;

public class CheckoutDividerDelegate extends AdapterDelegate<List<Data>> {

    /**
     * Null when the constructor received no activity, in which case createViewHolder returns null.
     */
    private LayoutInflater inflater;

    private CheckoutDividerViewHolder viewHolder;

    public CheckoutDividerDelegate(final Activity activity) {

        if (activity != null) {
            this.inflater = activity.getLayoutInflater();
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull final ViewGroup parent) {
        if (inflater != null) {
            // Inflated without attaching to the parent; the RecyclerView adds the view.
            return new CheckoutDividerViewHolder(this.inflater.inflate(R.layout.checkout_view_payinfo_diver, parent, false));
        } else
            return null;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Data> items, int i) {
        // Claims every position whose item is a CheckoutDivider.
        return items != null && items.size() >= i && items.get(i) instanceof CheckoutDivider;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Data> items, int i, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        if (items != null && items.size() >= i && viewHolder != null) {
            if (viewHolder instanceof CheckoutDividerViewHolder) {

                CheckoutDivider dividerInfo = (CheckoutDivider) items.get(i);

                // A null entry binds nothing and leaves the holder as it was.
                if (dividerInfo == null) {
                    return;
                }

                // 로그패턴 추출
                CheckoutLogInteractor.sendDataLogs(dividerInfo);

                this.viewHolder = (CheckoutDividerViewHolder) viewHolder;

                // background color
                if (!TextUtils.isEmpty(dividerInfo.backgroundColor) && CheckoutUtils.isHexColor(dividerInfo.backgroundColor)) {
                    // The colour is used only when it is non-empty and isHexColor accepts it.
                    // Otherwise the fixed #d7d7d7 grey is applied, so a recycled divider never
                    // keeps an old colour.
                    this.viewHolder.divider.setBackgroundColor(WidgetUtil.parseColor(dividerInfo.backgroundColor));
                } else {
                    this.viewHolder.divider.setBackgroundColor(WidgetUtil.parseColor("#d7d7d7"));
                }

                // The cast requires the divider's parent in checkout_view_payinfo_diver to be a
                // LinearLayout.
                LinearLayout.LayoutParams dividerLayoutParams = (LinearLayout.LayoutParams) this.viewHolder.divider.getLayoutParams();

                // height
                if (dividerInfo.height > 0) {
                    // The height is given in dp and converted: for example, 2 becomes dpToPx(2)
                    // pixels. The margins below are assigned as given, with no conversion.
                    dividerLayoutParams.height = WidgetUtil.dpToPx(dividerInfo.height);
                }

                // left padding
                if (dividerInfo.leftPadding > 0) {
                    dividerLayoutParams.leftMargin = dividerInfo.leftPadding;
                }

                // right padding
                if (dividerInfo.rightPadding > 0) {
                    dividerLayoutParams.rightMargin = dividerInfo.rightPadding;
                }

                // bottom padding
                if (dividerInfo.bottomPadding > 0) {
                    dividerLayoutParams.bottomMargin = dividerInfo.bottomPadding;
                }

                // top padding
                if (dividerInfo.topPadding > 0) {
                    dividerLayoutParams.topMargin = dividerInfo.topPadding;
                }

                // Writing the params back makes the view apply the changed size and margins.
                this.viewHolder.divider.setLayoutParams(dividerLayoutParams);
            }
        }
    }

    /**
     * Holds the single divider_line view.
     */
    static class CheckoutDividerViewHolder extends RecyclerView.ViewHolder {
        public View divider;

        public CheckoutDividerViewHolder(@NonNull final View itemView) {
            super(itemView);

            if (itemView != null) {
                this.divider = itemView.findViewById(R.id.divider_line);
            }
        }
    }
}
