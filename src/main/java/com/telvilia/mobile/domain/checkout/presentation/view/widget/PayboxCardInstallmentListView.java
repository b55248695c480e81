/*
 * ListView that, whichever constructor runs, inflates the installment-list layout into itself and
 * keeps the row container found in it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.checkout.R;

import java.util.List;

/**
 * 페이박스 > 카드 선택 > 할부 리스트 뷰
 */

public class PayboxCardInstallmentListView extends ListView {
    /**
     * Raw list read only by the loop in setUpViews.
     */
    private List installments;
    private LinearLayout installmentContainer;

    public PayboxCardInstallmentListView(final Context context,
                                         @Nullable final AttributeSet attrs) {
        super(context, attrs);
        setUpViews(context);
    }

    public PayboxCardInstallmentListView(final Context context,
                                         @Nullable final AttributeSet attrs,
                                         final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpViews(context);

    }

    private void setUpViews(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot true adds the layout's views straight under this view.
        inflater.inflate(R.layout.layout_paybaox_cardinstallment_list, this, true);

        installmentContainer = (LinearLayout) findViewById(R.id.layout_paybox_card_installment);

        // Rows are inflated only if installments is non-null at this point; each is inflated with
        // attachToRoot false, so it is not added to the container here.
        for (int i = 0; installments != null && i < installments.size(); i++) {
            RelativeLayout row = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.paybaox_cardinstallment_list_item, installmentContainer, false);
        }
    }
}
