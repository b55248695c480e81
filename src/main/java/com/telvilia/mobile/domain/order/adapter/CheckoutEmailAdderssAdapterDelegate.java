/*
 * Binds CheckoutDeliveryEmail items to an email input row with title, tip and warning text, and
 * checks the typed address against a regular expression. On bind it stores the holder, takes the
 * server's regex if one is given, shows the stored email and validates it at once. After that,
 * every text change revalidates, and losing focus posts the current text on the textEvents channel
 * of the activity-scoped bus. Validation toggles the warning text and swaps the input's border
 * between a neutral drawable and a red one.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutDeliveryEmail;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

import java.util.List;

public class CheckoutEmailAdderssAdapterDelegate extends AdapterDelegate<List<Data>> {

    private LayoutInflater inflater;
    @NonNull
    private Activity activity;

    // 이메일 형식 판별 리겍스
    private final String defaultPattern = "^[^@]+@[^.]+\\.[^.]+";
    private String emailPattern = "";
    /**
     * Holder of the latest bind; validateEmail and both listeners read it.
     */
    private CheckoutEmailAddressHolder viewHolder;

    public CheckoutEmailAdderssAdapterDelegate(final Activity activity) {

        if (activity != null) {
            this.inflater = activity.getLayoutInflater();
            this.activity = activity;
        }
    }

    /**
     * Uses the server regex when present, else the default. A match hides the warning and sets the
     * plain border; a miss shows the warning and the red border.
     */
    private void validateEmail(final String email) {
        if (CheckoutUtils.matchesPattern(TextUtils.isEmpty(emailPattern) ? defaultPattern : emailPattern, email)) {
            viewHolder.warningView.setVisibility(View.GONE);
            viewHolder.emailInput.setBackgroundResource(R.drawable.checkout_item_borders_no_bg_color_bg);
        } else {
            viewHolder.warningView.setVisibility(View.VISIBLE);
            viewHolder.emailInput.setBackgroundResource(R.drawable.checkout_item_red_border_bg);
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull final ViewGroup parent) {
        // Returns null when no activity was given, since there is then no inflater.
        if (inflater != null) {
            return new CheckoutEmailAddressHolder(this.inflater.inflate(R.layout.checkout_delivery_email_address_item, parent, false));
        } else
            return null;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Data> items, int i) {
        // Claims every position whose item is a CheckoutDeliveryEmail.
        return items != null && items.size() >= i && items.get(i) instanceof CheckoutDeliveryEmail;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Data> items, int i, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        if (items != null && items.size() >= i && viewHolder != null) {
            if (viewHolder instanceof CheckoutEmailAddressHolder) {

                final CheckoutDeliveryEmail emailData = (CheckoutDeliveryEmail) items.get(i);

                if (emailData == null) {
                    return;
                }

                // 로그패턴 추출
                CheckoutLogInteractor.sendDataLogs(emailData);

                if (!TextUtils.isEmpty(emailData.getEmailRegularExpression())) {
                    emailPattern = emailData.getEmailRegularExpression();
                }

                this.viewHolder = (CheckoutEmailAddressHolder) viewHolder;

                // The title, tip and warning texts are set on every bind; the warning's visibility
                // is decided separately by validateEmail.
                CheckoutUIUtils.setTextList(this.viewHolder.titleView, emailData.getTitle());
                CheckoutUIUtils.setTextList(this.viewHolder.tipsView, emailData.getToolTipsMsg());
                CheckoutUIUtils.setTextList(this.viewHolder.warningView, emailData.getWarningMsg());

                // An empty stored email leaves the field's current text as is, but validation
                // still runs on the stored value.
                if (!TextUtils.isEmpty(emailData.getEmailInput())) {
                    this.viewHolder.emailInput.setText(emailData.getEmailInput());
                }

                // Validates here so the warning state is already correct on first display, before
                // the user types.
                validateEmail(emailData.getEmailInput());

                // Posting only on focus loss sends the finished address rather than every
                // keystroke.
                this.viewHolder.emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(final View v, final boolean hasFocus) {
                        if (!hasFocus) {
                            LiveDataBus.getInstance().with(CheckoutBizEvent.class,
                                    ActivityUtil.getScopeKey(activity)).textEvents().postValue(CheckoutEmailAdderssAdapterDelegate.this.viewHolder.emailInput.getText().toString());
                        }
                    }
                });

                this.viewHolder.emailInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Revalidates on every edit with the full current text.
                        validateEmail(s.toString());
                    }
                });
            }
        }
    }

    /**
     * Holds the title, input, warning and tip views of the email row.
     */
    static class CheckoutEmailAddressHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public EditText emailInput;
        public TextView warningView;
        public TextView tipsView;

        public CheckoutEmailAddressHolder(@NonNull final View itemView) {
            super(itemView);

            if (itemView != null) {
                this.titleView = itemView.findViewById(R.id.tv_title);
                this.emailInput = itemView.findViewById(R.id.email_input);
                this.warningView = itemView.findViewById(R.id.tv_warning_msg);
                this.tipsView = itemView.findViewById(R.id.tv_tips_msg);
            }
        }
    }
}
