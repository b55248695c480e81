/*
 * A tooltip layout holding four TextViews, which SubscriptionTooltipView_ViewBinding fills using
 * the R2 ids on the annotated fields.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvilia.mobile.domain.sdp.R2;

public class SubscriptionTooltipView extends LinearLayout {
    /**
     * Fields stay package-visible so the binding class in this package can assign them.
     */
    @BindView(R2.id.subscription_info_text_message)
    TextView subscriptionInfoTextMessage;

    @BindView(R2.id.subscription_discount_rate)
    TextView subscriptionDiscountRate;

    @BindView(R2.id.blank_view)
    TextView blankView;

    @BindView(R2.id.close_btn)
    TextView closeBtn;

    protected SubscriptionTooltipView() {
        super(null);
    }
}
