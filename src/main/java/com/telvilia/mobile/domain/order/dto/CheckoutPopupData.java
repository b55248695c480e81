/*
 * Groups up to four alert payloads (business, notification, system and toast) with flags that
 * govern order submission and page handling around them. Every member is a private field behind a
 * getter and setter with no logic, so any combination of alerts may be present or null at once,
 * and callers decide which to show. The class is Serializable, which holds at runtime only if its
 * alert types are serializable too.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CheckoutPopupData implements VO, Serializable {
    /**
     * blockOrderSubmit and onlyPopupOrderSubmit are independent booleans, both false by default;
     * nothing here keeps them consistent with each other.
     */
    private boolean blockOrderSubmit;
    private PopupDataVO businessAlert;
    private boolean destroyWhenClose;
    private boolean keepPrePage;
    private NotificationVO notificationAlert;
    private boolean onlyPopupOrderSubmit;
    private SystemAlertVO systemAlert;
    private ToastAlertVO toastAlert;

    public PopupDataVO getBusinessAlert() {
        return businessAlert;
    }

    public NotificationVO getNotificationAlert() {
        return notificationAlert;
    }

    public SystemAlertVO getSystemAlert() {
        return systemAlert;
    }

    public ToastAlertVO getToastAlert() {
        return toastAlert;
    }

    public boolean isBlockOrderSubmit() {
        return blockOrderSubmit;
    }

    public boolean isDestroyWhenClose() {
        return destroyWhenClose;
    }

    public boolean isKeepPrePage() {
        return keepPrePage;
    }

    public boolean isOnlyPopupOrderSubmit() {
        return onlyPopupOrderSubmit;
    }

    public void setBlockOrderSubmit(boolean blockOrderSubmit) {
        this.blockOrderSubmit = blockOrderSubmit;
    }

    public void setBusinessAlert(PopupDataVO businessAlert) {
        this.businessAlert = businessAlert;
    }

    public void setDestroyWhenClose(boolean destroyWhenClose) {
        this.destroyWhenClose = destroyWhenClose;
    }

    public void setKeepPrePage(boolean keepPrePage) {
        this.keepPrePage = keepPrePage;
    }

    public void setNotificationAlert(NotificationVO notificationAlert) {
        this.notificationAlert = notificationAlert;
    }

    public void setOnlyPopupOrderSubmit(boolean onlyPopupOrderSubmit) {
        this.onlyPopupOrderSubmit = onlyPopupOrderSubmit;
    }

    public void setSystemAlert(SystemAlertVO systemAlert) {
        this.systemAlert = systemAlert;
    }

    public void setToastAlert(ToastAlertVO toastAlert) {
        this.toastAlert = toastAlert;
    }
}
