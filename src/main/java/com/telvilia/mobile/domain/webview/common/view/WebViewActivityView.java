/*
 * Contract the presenter uses to run JavaScript, go home, finish, or show the join-up done screen.
 */
package com.telvilia.mobile.domain.webview.common.view;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface WebViewActivityView extends MvpView {
    void evaluateJavascript(@NonNull final String script);

    void exitToMainActivity();

    void finish();

    void setMyJoinUsDoneFragment(String callbackUrl);
}
