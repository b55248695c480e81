/*
 * View contract that the presenter drives: finish, leave for the main activity, or show the
 * join-done fragment.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.Nullable;

public interface EcommerceWebviewActivityView extends MvpView {

    void finish();
    void exitToMainActivity();
    void setMyJoinUsDoneFragment(@Nullable String sourceUrl);

}
