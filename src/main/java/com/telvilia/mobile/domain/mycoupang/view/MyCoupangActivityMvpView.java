/*
 * Calls the Activity presenter makes: a root fragment on attach and a dialog for inspection
 * results.
 */
package com.telvilia.mobile.domain.mycoupang.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface MyCoupangActivityMvpView extends MvpView {
    void showConfirmDialog(boolean isFinish, String title, String message);

    void showRootFragment();
}
