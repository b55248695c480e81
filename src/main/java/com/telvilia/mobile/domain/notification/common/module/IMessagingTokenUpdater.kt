package com.telvilia.mobile.domain.notification.common.module

/**
 * Registered as MESSAGING_TOKEN_UPDATER, which NotificationModuleExporter fills with
 * MessagingTokenUpdater.
 */
interface IMessagingTokenUpdater {
    /**
     * FCM/GCM 토큰이 변경되어 refresh될 때 새 토큰값을 받는다.
     */
    fun updateToken(newToken: String)

    /**
     * FCM/GCM 토큰이 삭제될 때 호출된다.
     */
    fun deleteToken()
}
