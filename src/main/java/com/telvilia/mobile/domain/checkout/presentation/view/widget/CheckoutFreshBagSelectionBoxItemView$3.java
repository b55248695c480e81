/*
 * Click handler that opens a box's description link: it logs the link's event and posts the link
 * URL to the web-page channel of the web-view event bus for the activity hosting the item view.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.text.TextUtils;
import android.view.View;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.checkout.dto.FreshBagBoxSelection;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;

    class CheckoutFreshBagSelectionBoxItemView$3 implements View.OnClickListener {
        FreshBagBoxSelection selection;
        CheckoutFreshBagSelectionBoxItemView itemView;

        @Override
        public void onClick(View view) {
            // Each part of the link is checked in turn, so a missing link, missing clickable info
            // or empty URL leaves the click with no effect and no log.
            if (selection.getDescriptionLink() != null && selection.getDescriptionLink().getClickableInfo() != null && !TextUtils.isEmpty(selection.getDescriptionLink().getClickableInfo().link)) {
                CheckoutUtils.logEventModel(selection.getDescriptionLink().getClickableInfo().logging);
                LiveDataBus.getInstance().with(CheckoutWebviewEvent.class, ActivityUtil.getActivityHashCode(CheckoutFreshBagSelectionBoxItemView.getViewContext(itemView))).loadWebPage().postValue(selection.getDescriptionLink().getClickableInfo().link);
            }

        }
    }
