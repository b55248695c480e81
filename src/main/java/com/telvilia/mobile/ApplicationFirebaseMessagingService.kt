/*
 * Receives Firebase Cloud Messaging callbacks, lets the base class handle each one first, then
 * forwards the message data and each refreshed token to the injected BusinessMessagingService.
 */
package com.telvilia.mobile

import com.telvilia.mobile.messaging.BusinessMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ApplicationFirebaseMessagingService : Hilt_ApplicationFirebaseMessagingService() {
    @Inject
    lateinit var businessMessagingService: BusinessMessagingService

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Only the data map is passed on, together with this service as context.
        businessMessagingService.onMessageReceived(this, remoteMessage.data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        businessMessagingService.onNewToken(token)
    }
}
