/*
 * Lists the presenter-facing calls of the purchase-done screen: fill in its message and leave for
 * the main screen.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.purchase;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface PurchaseDoneActivityMvpView extends MvpView {
    void initView(final String message);

    void moveToMainWithFlag(final int flag);
}
