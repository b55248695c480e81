/*
 * Connects a SubscribePriceView to the nine views of its inflated layout by id, storing each one
 * in the target's fields. It makes the question-mark button pass clicks to target.onClick through
 * a debouncing listener. The button is also kept here so unbind can remove its listener once the
 * fields are cleared; unbind works once and throws on a second call.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class SubscribePriceView_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind and then used as the marker that the bindings were already released.
     */
    private SubscribePriceView target;

    private View viewQuestionMark;

    public SubscribePriceView_ViewBinding(final SubscribePriceView target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class fails here with the quoted field description, so
        // the layout must contain all nine ids.
        target.subscribeSalesPriceText = Utils.findRequiredViewAsType(source, R.id.subscribe_sales_price_text, "field 'subscribeSalesPriceText'", TextView.class);
        target.subscribeUnitPriceText = Utils.findRequiredViewAsType(source, R.id.subscribe_sales_unit_price_text, "field 'subscribeUnitPriceText'", TextView.class);
        target.subscribeIcon = Utils.findRequiredViewAsType(source, R.id.subscribe_icon, "field 'subscribeIcon'", ImageView.class);
        target.subscribeDiscountText = Utils.findRequiredViewAsType(source, R.id.subscribe_discount_text, "field 'subscribeDiscountText'", TextView.class);
        target.subscribeCouponDiscountText = Utils.findRequiredViewAsType(source, R.id.subscribe_coupon_discount_text, "field 'subscribeCouponDiscountText'", TextView.class);
        target.subscribeIcon2 = Utils.findRequiredViewAsType(source, R.id.subscribe_icon2, "field 'subscribeIcon2'", ImageView.class);
        target.plpSubscribableTextMessage = Utils.findRequiredViewAsType(source, R.id.plp_subscribeable_text_message, "field 'plpSubscribableTextMessage'", TextView.class);
        // The question mark is both a field and a click source. It is found once, cast to Button
        // for the field, and kept as a View for the listener.
        view = Utils.findRequiredView(source, R.id.question_mark, "field 'questionMark' and method 'onClick'");
        target.questionMark = Utils.castView(view, R.id.question_mark, "field 'questionMark'", Button.class);
        viewQuestionMark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.subscribePromotionPageText = Utils.findRequiredViewAsType(source, R.id.subscribe_promotion_page_text, "field 'subscribePromotionPageText'", TextView.class);
    }

    @Override
    public void unbind() {
        SubscribePriceView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.subscribeSalesPriceText = null;
        target.subscribeUnitPriceText = null;
        target.subscribeIcon = null;
        target.subscribeDiscountText = null;
        target.subscribeCouponDiscountText = null;
        target.subscribeIcon2 = null;
        target.plpSubscribableTextMessage = null;
        target.questionMark = null;
        target.subscribePromotionPageText = null;

        // The listener is removed through the kept reference, since target.questionMark was set to
        // null just above.
        viewQuestionMark.setOnClickListener(null);
        viewQuestionMark = null;
    }
}
