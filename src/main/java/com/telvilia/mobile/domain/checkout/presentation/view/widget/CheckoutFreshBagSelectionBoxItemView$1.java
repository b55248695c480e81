/*
 * Click handler for a fresh-bag box's tooltip: it logs the tooltip's clickable-info event when one
 * exists, then asks the listener to close the tips for this selection's value.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.view.View;

import com.telvilia.mobile.domain.checkout.dto.FreshBagBoxSelection;
import com.telvilia.mobile.domain.checkout.presentation.view.callback.OnCheckoutFreshBagItemSelectListener;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;

    class CheckoutFreshBagSelectionBoxItemView$1 implements View.OnClickListener {
        FreshBagBoxSelection selection;
        OnCheckoutFreshBagItemSelectListener listener;

        @Override
        public void onClick(View view) {
            // selection and its tooltip message must be non-null here; a missing clickable info or
            // logging skips only the log, and closeTips still runs.
            if (selection.getToolTipsMsg().getClickableInfo() != null && selection.getToolTipsMsg().getClickableInfo().logging != null) {
                CheckoutUtils.logEventModel(selection.getToolTipsMsg().getClickableInfo().logging);
            }

            listener.closeTips(selection.getValue());
        }
    }
