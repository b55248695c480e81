/*
 * Builds an alert dialog telling the user that an email is already registered. The dialog offers
 * login, find-password, customer-service and close actions. The activity supplies resources and
 * the inflater, and each click is forwarded to the listener given at construction. createDialog
 * returns the dialog unshown, so the caller must show it. Only the close button dismisses the
 * dialog itself.
 */
package com.telvilia.mobile.domain.checkout.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;

public class RegisteredDialog {
    private final Activity activity;
    private final RegisteredDialogListener listener;

    public RegisteredDialog(@NonNull Activity activity, @NonNull RegisteredDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @SuppressLint("InflateParams")
    public AlertDialog createDialog(@Nullable final String registeredEmail) {
        final Resources resources = activity.getResources();
        // A null email becomes an empty string, so the title still renders and onLoginClick and
        // onFindPasswordClick never receive null. For example, a null email gives the first format
        // text, then a lone space, then the second format text.
        final String email = registeredEmail == null ? "" : registeredEmail;

        final int textColorBlack = resources.getColor(R.color.black_111111);
        final int textColorGray = resources.getColor(R.color.gray_555555);
        final int textColorBlue = resources.getColor(R.color.blue_0073e9);

        String registedFormat1 = resources.getString(R.string.msg_registered_id_1);
        String registedFormat2 = resources.getString(R.string.msg_registered_id_2);

        // The email sits between the two format strings with a leading space. It is the only title
        // segment created with the flag set to true.
        SpannableString titleText = SpannedUtil.concat(
                SpannedUtil.createColoredText(registedFormat1, textColorBlack, false),
                SpannedUtil.createColoredText(" " + email, textColorBlack, true),
                SpannedUtil.createColoredText(registedFormat2, textColorBlack, false)
        );

        String supportCenter = resources.getString(R.string.msg_365day_customer_service);
        String supportNumberFormat = resources.getString(R.string.msg_365day_customer_service_tel);

        // The phone number is colored blue, with a space, after the gray service label, so it
        // reads as a tappable link.
        SpannableString supportNumber = SpannedUtil.concat(
                SpannedUtil.createColoredText(supportCenter, textColorGray, false),
                SpannedUtil.createColoredText(" " + supportNumberFormat, textColorBlue, true)
        );

        final LayoutInflater inflater = LayoutInflater.from(activity);
        final View dialogView = inflater.inflate(com.telvilia.mobile.domain.checkout.R.layout.popup_registered_user, null);

        final TextView title = dialogView.findViewById(com.telvilia.mobile.domain.checkout.R.id.header_title);
        title.setText(titleText);

        final TextView customerService = dialogView.findViewById(com.telvilia.mobile.domain.checkout.R.id.customer_service);
        customerService.setText(supportNumber);
        // The whole customer-service text view is the click target, not just the number.
        customerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCustomerServiceClick();
            }
        });

        // Looked up here, but its listener is attached later, because that listener needs the
        // AlertDialog, which exists only after builder.create().
        final View closeButton = dialogView.findViewById(com.telvilia.mobile.domain.checkout.R.id.close_btn);
        dialogView.findViewById(com.telvilia.mobile.domain.checkout.R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the normalized email, which is never null, and leaves the dialog open.
                listener.onLoginClick(email);
            }
        });
        dialogView.findViewById(com.telvilia.mobile.domain.checkout.R.id.find_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFindPasswordClick(email);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        // The dialog can be cancelled with the back key or an outside touch; those paths do not go
        // through the close button, so onCloseButtonClick is not called for them.
        builder.setCancelable(true);
        final AlertDialog alertDialog = builder.create();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog before notifying the listener, so the listener runs with
                // the dialog already closed.
                alertDialog.dismiss();
                listener.onCloseButtonClick();
            }
        });

        return alertDialog;
    }

    /**
     * Callbacks for the dialog's four actions. Both email callbacks get the null-normalized
     * address shown in the title.
     */
    public interface RegisteredDialogListener {
        void onLoginClick(String email);
        void onFindPasswordClick(String email);
        void onCustomerServiceClick();
        void onCloseButtonClick();
    }
}
