/*
 * Shows an agreement checkbox row with an optional confirm button in the checkout list.
 * onBindViewHolder draws the checked or unchecked icon, the title, a warning and the button from a
 * CheckoutCheckbox. Tapping the container calls toggleAgreement, which flips the model's checked
 * flag and posts an AgreementCheckoutStatus. Tapping the button calls openConfirmPopup, which
 * posts the button's link. Both posts go through LiveDataBus to event objects keyed by the hash
 * code of the activity that owns the tapped view.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.AgreementCheckoutStatus;
import com.telvilia.mobile.domain.checkout.dto.CheckoutCheckbox;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;

import java.util.List;

/**
 * The annotation pairs this delegate with CheckoutCheckbox and the type key
 * "CHECKOUT_CHECKBOX_WITH_BTN".
 */
@CheckoutDelegate(dataClass = CheckoutCheckbox.class, type = "CHECKOUT_CHECKBOX_WITH_BTN")
public class CheckoutCheckboxDelegate extends BaseCheckoutDelegate {

    public CheckoutCheckboxDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        return items.size() >= position ? items.get(position) instanceof CheckoutCheckbox : false;
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder viewHolder,
                                    @Nullable List<Object> payloads) {
        if (items.size() < position || !(viewHolder instanceof CheckoutCheckBoxViewHolder)) {
            return;
        }

        CheckoutCheckbox checkbox = (CheckoutCheckbox) items.get(position);

        if (checkbox == null) {
            return;
        }

        CheckoutLogInteractor.sendDataLog(checkbox);

        CheckoutCheckBoxViewHolder holder = (CheckoutCheckBoxViewHolder) viewHolder;

        // The icon reflects the checked flag only at bind time. toggleAgreement changes the flag
        // but does not redraw the icon here, so the new state shows on the next bind.
        if (checkbox.isChecked()) {
            holder.checkboxIconView.setImageDrawable(
                ContextCompat.getDrawable(holder.checkboxIconView.getContext(), R.drawable.btn_checkoutbox_checked));
        } else {
            holder.checkboxIconView.setImageDrawable(
                ContextCompat.getDrawable(holder.checkboxIconView.getContext(), R.drawable.btn_checkoutbox_disable));
        }
        // The listener captures this bind's position and item, so the posted status names the row
        // as it was when last bound.
        ClickHookDispatcher.setOnClickListener(holder.containerView, v -> toggleAgreement(position, checkbox, v));
        CheckoutUIUtils.setTextAttributes(holder.titleView, checkbox.getTitle());

        // The warning appears only after the user has tapped the row and left it unchecked
        // (checked false, clicked true). An untouched row or a checked one hides it.
        if (!checkbox.isChecked() && checkbox.isClicked()) {
            CheckoutUIUtils.setTextAttributes(holder.warningView, checkbox.getWarningMsg());
        } else {
            holder.warningView.setVisibility(View.GONE);
        }

        if (checkbox.getConfirmBtn() != null) {
            CheckoutUIUtils.setTextAttributes(holder.confirmButtonView, checkbox.getConfirmBtn().getTitle());

            // The button gets a click listener only when its clickable info carries a non-empty
            // link. Without a link the title still shows, but openConfirmPopup is never wired, so
            // its getters can rely on clickable info and link being present.
            if (checkbox.getConfirmBtn().getClickableInfo() != null && !TextUtils
                .isEmpty(checkbox.getConfirmBtn().getClickableInfo().link)) {

                holder.confirmButtonView.setClickable(true);

                ClickHookDispatcher.setOnClickListener(holder.confirmButtonView, v -> openConfirmPopup(checkbox, v));
            }
        } else {
            // With no confirm button the view is hidden rather than left empty.
            holder.confirmButtonView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new CheckoutCheckBoxViewHolder(
            getLayoutInflater().inflate(R.layout.checkout_view_item_checkbox_with_btn, parent, false));
    }

    static class CheckoutCheckBoxViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView warningView;
        public ImageView checkboxIconView;
        public TextView confirmButtonView;
        public LinearLayout containerView;

        public CheckoutCheckBoxViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title_checkout_select_type);
            warningView = itemView.findViewById(R.id.title_checkout_warning);
            checkboxIconView = itemView.findViewById(R.id.checkbox_checkout_select_type);
            confirmButtonView = itemView.findViewById(R.id.coupang_value);
            containerView = itemView.findViewById(R.id.checkbox_checkout_select_container);
        }
    }

    // Flips the checked state and posts the new agreement status to the activity's event bus.
    private static void toggleAgreement(int position, CheckoutCheckbox checkbox, View v) {
        final AgreementCheckoutStatus status = new AgreementCheckoutStatus();
        status.position = position;

        // The model is flipped in place, and the status carries the same new value, so the item
        // and the posted event agree.
        if (checkbox.isChecked()) {
            checkbox.setChecked(false);
            status.isChecked = false;
        } else {
            checkbox.setChecked(true);
            status.isChecked = true;
        }
        // isClicked is set true on every toggle, which lets onBindViewHolder show the warning once
        // the row ends up unchecked after a tap.
        status.isClicked = true;
        status.agreementName = checkbox.getAgreementName();
        ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(v.getContext())))
            .agreementCheckoutStatus().postValue(status);
    }

    /**
     * Posts the confirm button's link to the popup stream of the owning activity's webview event,
     * then logs the link's logging model. It is reached only through the listener set in
     * onBindViewHolder, which requires a non-empty link.
     */
    private static void openConfirmPopup(final CheckoutCheckbox checkbox, View view) {
        ((CheckoutWebviewEvent) LiveDataBus.getInstance()
            .getEvent(CheckoutWebviewEvent.class, ActivityUtil.getActivityHashCode(view.getContext())))
            .checkoutPopup().postValue(checkbox.getConfirmBtn().getClickableInfo().link);

        CheckoutUtils.logEventModel(checkbox.getConfirmBtn().getClickableInfo().logging);
    }
}
