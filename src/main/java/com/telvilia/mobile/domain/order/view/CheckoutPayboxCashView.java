/*
 * Shows the paybox cash information as one styled text view. The constructors inflate the layout
 * and find that view, and setCashInfo hands the attribute list to the shared styled-text helper.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;

import java.util.List;

public class CheckoutPayboxCashView extends LinearLayout {
    private TextView cashInfoView;

    /**
     * There is no constructor taking only a Context, so the view is always built with an
     * AttributeSet, as layout inflation provides.
     */
    public CheckoutPayboxCashView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CheckoutPayboxCashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_paybox_cash, this, true);

        cashInfoView = findViewById(R.id.paybox_cash_info);
    }

    /**
     * Each call hands the given list to the shared styled-text helper to fill the single cash text
     * view.
     */
    public void setCashInfo(final List<TextAttributeVO> textAttributeVOS) {
        CheckoutUIUtils.setStyledText(cashInfoView, textAttributeVOS);
    }
}
