/*
 * Shows a local notification inside a ViewGroup from a LocalNotifyInfoVO and passes its actions to
 * the given LocalNotifyActionExecutable. It declares the checked UnSupportedParentException.
 */
package com.telvilia.mobile.domain.notification.interfaces.module;

import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.push.LocalNotifyInfoVO;

import org.jetbrains.annotations.NotNull;

public interface ILocalNotifyHandler {
    void showLocalNotify(@NotNull ViewGroup type, @NotNull LocalNotifyInfoVO localNotifyInfo, @NotNull LocalNotifyActionExecutable actionExecutable) throws UnSupportedParentException;
}
