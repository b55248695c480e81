/*
 * Click handler that reports a box selection to the listener, calling onItemSelect(false) only
 * while the item view's select button is not yet selected, so tapping an already-selected box does
 * nothing.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.view.View;

import com.telvilia.mobile.domain.checkout.presentation.view.callback.OnCheckoutFreshBagItemSelectListener;

    class CheckoutFreshBagSelectionBoxItemView$2 implements View.OnClickListener {
        OnCheckoutFreshBagItemSelectListener listener;
        CheckoutFreshBagSelectionBoxItemView itemView;

        @Override
        public void onClick(View view) {
            if (!CheckoutFreshBagSelectionBoxItemView.getSelectButton(itemView).isSelected()) {
                listener.onItemSelect(false);
            }

        }
    }
