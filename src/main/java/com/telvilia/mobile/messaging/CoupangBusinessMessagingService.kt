/*
 * Forwards each received push message and each new token straight to the injected
 * FirebaseMessagingServiceDelegate, implementing BusinessMessagingService, while init does
 * nothing, so no setup call has to come first.
 */
package com.telvilia.mobile.messaging

import android.content.Context
import com.telvilia.mobile.domain.notification.interfaces.module.FirebaseMessagingServiceDelegate

class CoupangBusinessMessagingService(private val messageServiceDelegate: FirebaseMessagingServiceDelegate) :
    BusinessMessagingService {

    override fun onMessageReceived(context: Context, data: Map<*, *>) {
        messageServiceDelegate.onMessageReceived(context, data)
    }

    override fun onNewToken(token: String) {
        messageServiceDelegate.onNewToken(token)
    }

    override fun init(context: Context) {
    }
}
