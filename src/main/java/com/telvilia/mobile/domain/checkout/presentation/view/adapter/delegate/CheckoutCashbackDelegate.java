/*
 * Renders a CheckoutCashBack item as one row in the checkout RecyclerView. createViewHolder
 * inflates a layout chosen by the current theme, and the holder looks up its child views once.
 * onBindViewHolder fills those views from the item each time the row is bound. isForViewType
 * routes an item to this delegate when it is a CheckoutCashBack, and each bind that reaches a
 * non-null item first sends it to CheckoutLogInteractor.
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
import com.telvilia.mobile.commonui.rds.MessageBoxUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutCashBack;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.units.MessageBox;

import java.util.List;

/**
 * The annotation pairs this delegate with the CheckoutCashBack data class and the type key
 * "CHECKOUT_CASHBACK".
 */
@CheckoutDelegate(dataClass = CheckoutCashBack.class, type = "CHECKOUT_CASHBACK")
public class CheckoutCashbackDelegate extends BaseCheckoutDelegate {

    public CheckoutCashbackDelegate(Context context) {
        super(context);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new CheckoutCashbackViewHolder(getLayoutInflater().inflate(layoutResId(), parent, false));
    }

    /**
     * Picks the RLUX variant of the layout only when getTheme4() returns Theme.RLUX; every other
     * theme gets the default cashback layout.
     */
    private int layoutResId() {
        return getTheme4() == Theme.RLUX ? R.layout.rlux_item_checkout_cashback
                                         : R.layout.item_checkout_cashback;
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder viewHolder,
                                    @Nullable List<Object> payloads) {
        if (items.size() < position || !(viewHolder instanceof CheckoutCashbackViewHolder)) {
            return;
        }

        final CheckoutCashBack cashback = (CheckoutCashBack) items.get(position);

        // A null entry returns before logging and leaves the recycled row as it was.
        if (cashback == null) {
            return;
        }

        CheckoutLogInteractor.sendDataLog(cashback);

        final CheckoutCashbackViewHolder holder = (CheckoutCashbackViewHolder) viewHolder;

        // The flag swaps the bordered background for a variant without fill color. Both branches
        // set a resource, so a recycled row never keeps the previous item's background.
        if (cashback.isRemoveBackgroundColor()) {
            holder.rootView.setBackgroundResource(R.drawable.checkout_item_borders_no_bg_color_bg);
        } else {
            holder.rootView.setBackgroundResource(R.drawable.checkout_item_borders_bg);
        }

        CheckoutUIUtils.setTextAttributes(holder.descriptionView, cashback.getDescription());
        CheckoutUIUtils.setTextAttributes(holder.titleView, cashback.getTitle());

        // Icon and reward value come from the nested cashback info, and the badge is loaded at 24
        // by 24. When that info is null, this bind does not touch these two views.
        if (cashback.getCashBackInfo() != null) {
            CheckoutUIUtils.loadImage(holder.iconView, cashback.getCashBackInfo().getBadgeIconUrl(), 24, 24, null);
            CheckoutUIUtils.setTextAttributes(holder.valueView, cashback.getCashBackInfo().getCashReward());
        }
        // The message box is bound in every case, including when the item has no cashback info.
        MessageBoxUtil.bindMessageBox(holder.messageBox, cashback.getMessageBox());
    }

    /**
     * Holds the row's views, looked up once at creation so each bind reuses them; rootView is the
     * inflated item view itself and takes the background.
     */
    static class CheckoutCashbackViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleView;
        public TextView descriptionView;
        public ImageView iconView;
        public TextView valueView;
        public MessageBox messageBox;

        public CheckoutCashbackViewHolder(@NonNull final View view) {
            super(view);
            rootView = view;
            titleView = view.findViewById(R.id.cashback_title);
            descriptionView = view.findViewById(R.id.cashback_desc);
            iconView = view.findViewById(R.id.cashicon);
            valueView = view.findViewById(R.id.cashback_value);
            messageBox = view.findViewById(R.id.message_box);
        }
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        return items.size() >= position ? items.get(position) instanceof CheckoutCashBack : false;
    }
}
