/*
 * Shows a local notification inside a given parent ViewGroup using the supplied info and action,
 * and may throw UnSupportedParentException.
 */
package com.telvilia.mobile.domain.notification.common.module

import android.view.ViewGroup

import com.telvilia.mobile.common.dto.push.LocalNotifyInfoVO

interface ILocalNotifyHandler {
    @Throws(UnSupportedParentException::class)
    fun showLocalNotify(parentView: ViewGroup, localNotifyInfo: LocalNotifyInfoVO, localNotifyAction: LocalNotifyActionExecutable)
}
