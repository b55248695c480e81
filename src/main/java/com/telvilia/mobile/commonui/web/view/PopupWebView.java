/*
 * Operations a presenter can call on a popup web screen through MvpView. They show and update
 * progress, set scroll position, margins, padding and offsets, show messages, dialogs and alerts,
 * control refresh and scrolling, load a title, refresh and dismiss.
 */
package com.telvilia.mobile.commonui.web.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface PopupWebView extends MvpView {
    void showProgress();

    void setProgressValue(int progressValue);

    void setScrollPosition(int scrollX, int scrollY);

    void setMargins(int left, int top, int right, int bottom);

    void setDelay(long delay);

    void showMessage(String message);

    void showDialog(String url, String message);

    void showAlert(String title, boolean finish, String alertMessage);

    void setRefreshEnabled(boolean enabled);

    void setVisibleAnimated(boolean visible, long delay);

    void hideProgress();

    void setTopOffset(int topOffset);

    void setSelection(int start, int topHeight);

    void setPadding(int left, int top, int right, int bottom);

    void loadTitle(String title);

    void setScrollEnabled(boolean enabled);

    void refresh();

    void dismiss();
}
