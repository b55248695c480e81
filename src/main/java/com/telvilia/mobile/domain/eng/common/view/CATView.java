/*
 * Declares what a presenter can ask the engineering screen to do. It can show a success or
 * A/B-load-failure message, show an error dialog from a message resource, and show a progress
 * dialog fed by an Observable of override progress. It can also copy pref info to the clipboard,
 * or leave by finishing, going to splash or restarting the app.
 */
package com.telvilia.mobile.domain.eng.common.view;

import com.telvilia.mobile.domain.eng.common.interactor.ABOverrideProgress;
import com.telvilia.mobile.domain.eng.common.model.EngInfo;
import com.telvilia.mobile.foundation.mvp.MvpView;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CATView extends MvpView {
    void showOverrideSuccessMessage();

    void showABTestLoadFailedMessage();

    void showABOverrideProgressDialog(@NotNull Observable<ABOverrideProgress> progress);

    /**
     * May return null, so callers must handle the case where no info is available.
     */
    @Nullable
    EngInfo getEngInfoFromProvider();

    void copyPrefInfoToClipboard();

    void showErrorDialog(int messageRes);

    void finishActivity();

    void moveToSplash();

    void restartApp();

    void handleCoupangInfoRequest();
}
