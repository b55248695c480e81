/*
 * Contract for the detail page's main content view. It reports load results, including whether
 * they came from cache, handles adult-auth errors, and opens the review, share dialog, toast and
 * finish actions, on top of the adult-auth interfaces it extends.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import androidx.annotation.StringRes;

import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthResultView;
import com.telvilia.mobile.domain.travel.tdp.data.ShareWishData;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface TravelDetailBaseContentsView extends MvpView, TravelAdultAuthView, TravelAdultAuthResultView {

    void dataResult(boolean isFromCache);

    void onAdultAuthError(String errorCode, String message);

    void startReview(String reviewUrl);

    void startShareDialog(ShareWishData shareWishData);

    void finishActivity();

    void showToastMessage(@StringRes int messageResId);

    void showToastMessage(String message);
}
