/*
 * Notification data operations for loading, unread count, marking a message read and cancelling;
 * Callback delivers a count as an Int.
 */
package com.telvilia.mobile.domain.notification.common.module

interface INotificationInteractor {

    fun loadNotifications(callback: Callback)
    fun getUnreadCount(memberId: String)
    fun markAsRead(messageId: String)
    fun cancel()

    interface Callback {
        fun onCountLoaded(count: Int)
    }
}
