/*
 * Assigns the four TextViews of a SubscriptionTooltipView from its layout and clears them again on
 * unbind. It attaches no listeners, so unbind has only fields to reset.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class SubscriptionTooltipView_ViewBinding implements Unbinder {
    private SubscriptionTooltipView target;

    /**
     * Any id missing from source, or bound to a view that is not a TextView, makes the lookup
     * throw IllegalStateException, so construction fails instead of leaving a null field.
     */
    public SubscriptionTooltipView_ViewBinding(SubscriptionTooltipView target, View source) {
        this.target = target;

        target.subscriptionInfoTextMessage = Utils.findRequiredViewAsType(source, R.id.subscription_info_text_message, "field 'subscriptionInfoTextMessage'", TextView.class);
        target.subscriptionDiscountRate = Utils.findRequiredViewAsType(source, R.id.subscription_discount_rate, "field 'subscriptionDiscountRate'", TextView.class);
        target.blankView = Utils.findRequiredViewAsType(source, R.id.blank_view, "field 'blankView'", TextView.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        SubscriptionTooltipView target = this.target;
        // Calling unbind a second time throws, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subscriptionInfoTextMessage = null;
        target.subscriptionDiscountRate = null;
        target.blankView = null;
        target.closeBtn = null;
    }
}
