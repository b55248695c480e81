/*
 * Binds the delivery email row of checkout and styles it by whether the address matches a pattern.
 * Each bind stores the server's pattern, the bound holder and four backgrounds in delegate fields,
 * fills the texts, then runs updateValidationState to pick normal or warning styling. A text
 * watcher reruns that check on every edit. Losing focus posts the typed address to the activity's
 * CheckoutBizEvent, and with token input enabled a tap opens CheckoutInputDialog, whose result
 * posts the address and a token. The callbacks act on whatever holder and pattern the most recent
 * bind stored.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutDeliveryEmail;
import com.telvilia.mobile.domain.checkout.dto.CheckoutTokenType;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutInputDialog;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.extension.MessageBoxUtil;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.rds.units.MessageBox;

import java.util.List;

import kotlin.Unit;

@CheckoutDelegate(dataClass = CheckoutDeliveryEmail.class, type = "CHECKOUT_DELIVERY_EMAIL")
public class CheckoutEmailAddressAdapterDelegate extends BaseCheckoutDelegate {
    /**
     * Empty means no server pattern has been seen, so isValidEmail and updateValidationState use
     * the built-in fallback pattern. A later item with an empty pattern keeps the previously
     * stored one.
     */
    private String emailRegex = "";
    /**
     * Replaced on every bind; the focus, text and dialog callbacks read this field when they run,
     * not the holder that existed when they were created.
     */
    private CheckoutEmailAddressHolder holder;
    /**
     * Normal and warning backgrounds for the container and the input are rebuilt on each bind.
     * updateValidationState falls back to plain resources when the input ones are null.
     */
    private Drawable defaultContainerBackground;
    private Drawable warningContainerBackground;
    private Drawable defaultInputBackground;
    private Drawable warningInputBackground;

    public CheckoutEmailAddressAdapterDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        return items.size() >= position ? items.get(position) instanceof CheckoutDeliveryEmail : false;
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder viewHolder,
                                    @Nullable List<Object> payloads) {

        if (items.size() < position || !(viewHolder instanceof CheckoutEmailAddressHolder)) {
            return;
        }

        CheckoutDeliveryEmail email = (CheckoutDeliveryEmail) items.get(position);

        if (email == null) {
            return;
        }

        CheckoutLogInteractor.sendDataLog(email);

        if (!TextUtils.isEmpty(email.getEmailRegularExpression())) {
            emailRegex = email.getEmailRegularExpression();
        }

        holder = (CheckoutEmailAddressHolder) viewHolder;

        Context ctx = getContext();
        defaultContainerBackground = ContextExtensionKt.getDrawableSafely(ctx,
                R.drawable.checkout_item_borders_bg);
        // The warning variants take the server's border color; with no color they are the
        // unmodified resources.
        warningContainerBackground = createBorderDrawable(R.drawable.checkout_item_borders_bg,
                email.getWarningBorderColor());
        defaultInputBackground = ContextExtensionKt.getDrawableSafely(ctx,
                R.drawable.checkout_item_borders_bg_white_bg);
        warningInputBackground = createBorderDrawable(R.drawable.checkout_item_red_border_bg,
                email.getWarningBorderColor());

        CheckoutUIUtils.setTextAttributes(holder.titleView, email.getTitle());
        CheckoutUIUtils.setCenteredValidationIcon(
                holder.subTitleView,
                email.getSubTitle(),
                email.getValidationIconColor(),
                getContext());
        // The subtitle text written here later decides which message updateValidationState shows
        // for an invalid address: the subtitle if it has text, otherwise the warning view.
        CheckoutUIUtils.setTextStripBangCopy(holder.subTitleView, email.getSubTitle());
        CheckoutUIUtils.setTextAttributes(holder.tipsView, email.getToolTipsMsg());
        CheckoutUIUtils.setTextAttributes(holder.warningView, email.getWarningMsg());

        // An empty saved input leaves whatever text the field already holds.
        if (!TextUtils.isEmpty(email.getEmailInput())) {
            holder.emailInput.setText(email.getEmailInput());
        }

        // Runs once with the saved input so the row opens with the right styling before any edit.
        updateValidationState(email.getEmailInput());

        holder.emailInput.setOnFocusChangeListener((view, hasFocus) -> onEmailFocusChanged(view, hasFocus));

        // afterTextChanged passes the new text through forwardEmailText, so the styling follows
        // every keystroke. For example, typing "a@b" shows the warning and adding ".com" clears it
        // under the fallback pattern.
        holder.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                forwardEmailText(CheckoutEmailAddressAdapterDelegate.this, s.toString());
            }
        });

        // With token input enabled the field only opens the input dialog instead of taking keystrokes.
        if (email.isEmailTokenEnabled()) {
            holder.emailInput.setFocusable(false);
            holder.emailInput.setFocusableInTouchMode(false);
            holder.emailInput.setClickable(true);
            holder.emailInput.setCursorVisible(false);

            ClickHookDispatcher.setOnClickListener(holder.emailInput, view -> showEmailInputDialog(email, view));
        }

        MessageBoxUtil.bind(holder.tooltipsMessageBox, email.getTooltipsMessageBox());
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new CheckoutEmailAddressHolder(
                getLayoutInflater().inflate(R.layout.checkout_delivery_email_address_item, parent, false));
    }

    /**
     * Caches the row's views; containerView is the one that receives the container backgrounds.
     */
    static class CheckoutEmailAddressHolder extends RecyclerView.ViewHolder {
        public TextView            titleView;
        public TextView            subTitleView;
        public EditText            emailInput;
        public TextView            warningView;
        public TextView            tipsView;
        public MessageBox          tooltipsMessageBox;
        public ViewGroup           containerView;


        public CheckoutEmailAddressHolder(final View view) {
            super(view);
            containerView = (ViewGroup) view.findViewById(R.id.email_container);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            subTitleView = (TextView) view.findViewById(R.id.tv_sub_title);
            emailInput = (EditText) view.findViewById(R.id.email_input);
            warningView = (TextView) view.findViewById(R.id.tv_warning_msg);
            tipsView = (TextView) view.findViewById(R.id.tv_tips_msg);
            tooltipsMessageBox = (MessageBox) view.findViewById(R.id.tool_tips_message_box);
        }

    }

    /**
     * Static bridge that the anonymous text watcher calls with the delegate instance to rerun
     * updateValidationState.
     */
    static void forwardEmailText(CheckoutEmailAddressAdapterDelegate delegate, String input) {
        delegate.updateValidationState(input);
    }

    /**
     * Validator handed to CheckoutInputDialog. A null address never matches, and other input goes
     * through the same pattern choice as updateValidationState.
     */
    private boolean isValidEmail(String email) {
        if (email == null) {
            return false;
        }

        // Falls back to a simple pattern when the server sends no expression.
        String regex = TextUtils.isEmpty(emailRegex) ? "^[^@]+@[^.]+\\.[^.]+" : emailRegex;
        return CheckoutUtils.matchesPattern(regex, email);
    }

    /**
     * Loads the resource and, when a color is given, recolors its 1 dp stroke. mutate() gives this
     * drawable its own state so the new stroke does not appear on other views using the same
     * resource. A null color or missing resource returns the base as is; a drawable that is not a
     * GradientDrawable comes back mutated with its stroke unchanged.
     */
    private Drawable createBorderDrawable(int resId, String borderColor) {
        Drawable base = ContextExtensionKt.getDrawableSafely(getContext(), resId);
        if (borderColor == null || base == null) {
            return base;
        }

        Drawable mutated = base.mutate();
        if (mutated instanceof GradientDrawable) {
            int strokeWidth = Dp.convertToPixels(getContext(), 1);
            ((GradientDrawable) mutated).setStroke(strokeWidth, WidgetUtil.parseColor(borderColor));
        }
        return mutated;
    }

    /**
     * Only focus loss posts, sending the field's current text to the updateEmail stream of the
     * owning activity's CheckoutBizEvent; gaining focus does nothing.
     */
    private void onEmailFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            int requester = ActivityUtil.getActivityHashCode(
                    getContext()
            );
            ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, requester))
                    .updateEmail()
                    .postValue(holder.emailInput.getText().toString());
        }
    }

    /**
     * Result handler for the input dialog; it returns Unit as the dialog's listener type requires.
     * Setting the text fires the text watcher, so the styling updates. The address is posted even
     * when null, followed by the token on a separate stream.
     */
    private Unit onEmailConfirmed(int requester, String token, String rawEmail) {
        if (rawEmail != null) {
            holder.emailInput.setText(rawEmail);
        }

        ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, requester))
                .updateEmail()
                .postValue(rawEmail);

        ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, requester))
                .setEmailInputToken()
                .postValue(token);

        return Unit.INSTANCE;
    }

    /**
     * Repeats the bind-time condition, since only token-enabled rows register this click.
     */
    private void showEmailInputDialog(CheckoutDeliveryEmail email, View anchor) {
        if (!email.isEmailTokenEnabled()) {
            return;
        }

        // Computed once and captured by the result listener, so the confirmed email goes to the
        // same activity's events.
        int requester = ActivityUtil.getActivityHashCode(getContext());

        CheckoutInputDialog dialog =
                CheckoutInputDialog.newInstance(
                        getContext().getString(R.string.checkout_email_input_title),
                        getContext().getString(R.string.checkout_email_input_hint),
                        null,
                        getContext().getString(R.string.checkout_confirm),
                        CheckoutInputDialog.InputMode.EMAIL,
                        CheckoutTokenType.EMAIL
                );

        dialog.setInputValidator(this::isValidEmail);

        dialog.setErrorMessages(email.getWarningMsg());

        dialog.setResultListener((t, rawEmail) -> onEmailConfirmed(requester, t, rawEmail));

        // The dialog is shown only when the delegate's context is a FragmentActivity; otherwise it
        // is built and never shown.
        if (getContext() instanceof FragmentActivity) {
            dialog.showInManager(((FragmentActivity) getContext()).getSupportFragmentManager());
        }
    }

    private void updateValidationState(String input) {
        String regex = TextUtils.isEmpty(emailRegex) ? "^[^@]+@[^.]+\\.[^.]+" : emailRegex;
        boolean isValid = CheckoutUtils.matchesPattern(regex, input);
        if (isValid) {
            holder.warningView.setVisibility(View.GONE);
            holder.subTitleView.setVisibility(View.GONE);
            if (defaultInputBackground != null) {
                holder.emailInput.setBackground(defaultInputBackground);
            } else {
                holder.emailInput.setBackgroundResource(R.drawable.checkout_item_borders_bg_white_bg);
            }
            if (defaultContainerBackground != null) {
                holder.containerView.setBackground(defaultContainerBackground);
            }
        } else {
            if (holder.subTitleView.getText().length() > 0) {
                holder.subTitleView.setVisibility(View.VISIBLE);
                holder.warningView.setVisibility(View.GONE);
            } else {
                holder.warningView.setVisibility(View.VISIBLE);
                holder.subTitleView.setVisibility(View.GONE);
            }
            if (warningInputBackground != null) {
                holder.emailInput.setBackground(warningInputBackground);
            } else {
                holder.emailInput.setBackgroundResource(R.drawable.checkout_item_red_border_bg);
            }
            if (warningContainerBackground != null) {
                holder.containerView.setBackground(warningContainerBackground);
            }
        }
    }
}
