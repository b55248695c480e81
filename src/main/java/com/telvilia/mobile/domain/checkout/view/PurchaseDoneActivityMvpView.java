/*
 * View contract through which the presenter supplies the copy for the purchase-done header.
 */
package com.telvilia.mobile.domain.checkout.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface PurchaseDoneActivityMvpView extends MvpView {
    void showRecommendHeader(String copyMessage);
}
