/*
 * Contract between the checkout screen and its presenter. The presenter pushes titles, item groups
 * with their checked positions, messages, dialogs, toasts, notifications, popups, system alerts,
 * subpages, item counts and link openings through it. It also toggles loading and progress, and
 * gets a LifecycleOwner from the screen. The finish, retry and refresh callbacks let the screen be
 * closed, retried or redrawn, while each implementation chooses how these are rendered.
 */
package com.telvilia.mobile.domain.order.view;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.dto.NotificationVO;
import com.telvilia.mobile.domain.order.dto.PopupDataVO;
import com.telvilia.mobile.domain.order.dto.SystemAlertVO;
import com.telvilia.mobile.domain.order.dto.ToastAlertVO;
import com.telvilia.mobile.domain.order.dto.subpage.PageDataVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface CheckoutActivityMvpView extends MvpView {

    void showTitle(String str);

    void showItems(List<Data> list);

    void showSelectedItems(List<Data> itemGroups, List<Integer> checkedPositions);

    void showMessage(String str);

    void setLoading(boolean z);

    void showErrorDialog(@NonNull String str);

    void showNotification(NotificationVO notificationVO);

    void showToast(@NonNull ToastAlertVO toastAlertVO);

    void showToastAlert(ToastAlertVO toastAlertVO);

    void showItemCount(int itemCount);

    void showPopup(PopupDataVO popupDataVO);

    void hideLoading();

    void hideProgress();

    void openLink(String str);

    void showSystemAlert(SystemAlertVO systemAlertVO);

    void showPage(@NonNull PageDataVO pageDataVO);

    LifecycleOwner getLifecycleOwner();

    void onFinish();

    void onRetry();

    void refreshView();
}
