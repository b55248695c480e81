/*
 * A LinearLayout that shows a notification message; setData styles messageView from the data's
 * message, and null data is ignored, leaving the previous text in place.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.checkout.dto.NotificationVO;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;

public class CheckoutNotifactionView extends LinearLayout {

    private TextView messageView;

    public void setData(NotificationVO data) {
     if (data != null) {
        CheckoutUIUtils.setTextAttributes(messageView, data.getMessage());
     }
    }

    protected CheckoutNotifactionView() {
        super(null);
    }
}
