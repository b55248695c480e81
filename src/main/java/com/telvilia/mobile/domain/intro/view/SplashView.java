/*
 * View contract that SplashPresenter drives: it shows network, error and alert dialogs, shows
 * update prompts for a given flag, and either proceeds to the main screen or finishes.
 */
package com.telvilia.mobile.domain.intro.view;

import android.content.DialogInterface;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface SplashView extends MvpView {

    void showNetworkError();

    void showAlertDialog(String title, String message, boolean isStart);

    void showErrorMessage(String msg);

    void proceedToMain();

    void showUpdateDialog(String updateFlag);

    void onFinish();

    void showCloseNotice();

    void showForcedUpdatePopup(DialogInterface.OnClickListener clickListener);

    void showOptionalUpdatePopup(DialogInterface.OnClickListener clickListener);

    void onUpdateDismissed();
}
