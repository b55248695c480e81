/*
 * Builds the dialog for an already registered ID: a header that places the ID between two resource
 * strings, a customer-service line with the phone number in blue, and login, find-password and
 * close actions. Each action goes to the RegisteredDialogListener given to the constructor; only
 * the close button also dismisses the dialog, before notifying. createDialog returns the
 * AlertDialog without showing it, so showing it is up to the caller.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;

public class RegisteredDialog {
    private final RegisteredDialogListener listener;
    private final Activity activity;

    public RegisteredDialog(final Activity activity,
                            final RegisteredDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public AlertDialog createDialog(String registeredId) {
        // Strings and colors here resolve through the imported commonui R, while the layout and
        // view ids below use the checkout module's R by full name.
        Resources resources = this.activity.getResources();
        // A null ID becomes an empty string for the login and find-password callbacks, so those
        // two never pass null to the listener.
        final String id = registeredId == null ? "" : registeredId;

        // 보유쿠팡아이디 설명 message
        SpannableString headerMessage;
        {
            int blackTextColor = resources.getColor(R.color.black_111111);

            String part1 = resources.getString(R.string.msg_registered_id_1);
            String part2 = resources.getString(R.string.msg_registered_id_2);

            SpannableString headerPart1 = SpannedUtil.createColorSpannable(activity, part1, blackTextColor, false);
            // The leading space separates the ID from part1; this segment passes true where the
            // two around it pass false, all in the same black.
            SpannableString headerPart2 = SpannedUtil.createColorSpannable(activity, " " + registeredId, blackTextColor, true);
            SpannableString headerPart3 = SpannedUtil.createColorSpannable(activity, part2, blackTextColor, false);
            // Joined in order: part1, then the space and ID, then part2.
            SpannableString header = SpannedUtil.concatSpannables(headerPart1, headerPart2, headerPart3);

            headerMessage = header;
        }

        // 고객센터 Tel Message
        SpannableString customerServiceMessage;
        {
            int ioGraycolor = resources.getColor(com.telvilia.mobile.rds.elements.R.color.rds_gray_700);
            int coupBlueColor = resources.getColor(R.color.blue_0073e9);

            String message = resources.getString(R.string.msg_365day_customer_service);
            String TEL = resources.getString(R.string.msg_365day_customer_service_tel);

            SpannableString customerServicePart1 = SpannedUtil.createColorSpannable(activity, message, ioGraycolor, false);
            // The space and phone string are colored blue with the true flag and appended after
            // the gray message.
            SpannableString customerServicePart2 = SpannedUtil.createColorSpannable(activity, " " + TEL, coupBlueColor, true);
            SpannableString customerServiceTel = SpannedUtil.concatSpannables(customerServicePart1, customerServicePart2);

            customerServiceMessage = customerServiceTel;
        }

        // Inflated without a parent; the builder places the view in the dialog through setView.
        View dialogView = LayoutInflater.from(activity).inflate(com.telvilia.mobile.domain.checkout.R.layout.popup_registered_user, null);
        TextView headerView = (TextView) dialogView.findViewById(com.telvilia.mobile.domain.checkout.R.id.header_title);
        headerView.setText(headerMessage);

        TextView customerView = (TextView) dialogView.findViewById(com.telvilia.mobile.domain.checkout.R.id.customer_service);
        customerView.setText(customerServiceMessage);
        // Tapping the customer-service line only notifies the listener; the dialog stays open.
        ClickHookDispatcher.setOnClickListener(customerView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCustomerViewClick();// 고객 전화 번호 clicked
            }
        });

        // The close view is found here but wired only once the dialog exists, because its handler
        // must dismiss that dialog.
        View close = dialogView.findViewById(com.telvilia.mobile.domain.checkout.R.id.close_btn);
        {
            View login = dialogView.findViewById(com.telvilia.mobile.domain.checkout.R.id.login);
            ClickHookDispatcher.setOnClickListener(login, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Like find-password, this handler leaves the dialog open.
                    listener.onLoginClick(id);
                }
            });
        }

        {
            View findPassword = dialogView.findViewById(com.telvilia.mobile.domain.checkout.R.id.find_password);
            ClickHookDispatcher.setOnClickListener(findPassword, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onFindPasswordClick(id);
                }
            });
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(dialogView);
        // Being cancelable, the dialog also closes on back press, and that path does not call
        // onCloseButtonClick.
        dialogBuilder.setCancelable(true);
        final AlertDialog dialog = dialogBuilder.create();
        ClickHookDispatcher.setOnClickListener(close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first means the dialog is already closed when onCloseButtonClick
                // runs.
                dialog.dismiss();

                listener.onCloseButtonClick();
            }
        });

        return dialog;
    }

    /**
     * Callbacks for the four dialog actions; the two ID callbacks get the null-safe ID from
     * createDialog.
     */
    public interface RegisteredDialogListener {
        void onCustomerViewClick();// 고객 전화 번호 clicked

        void onLoginClick(String registeredId);// 쿠팡 아이디로 로그인 clicked

        void onFindPasswordClick(String registeredId);// 비밀번호 찾기 clicked

        void onCloseButtonClick();// 닫기 clicked
    }
}
