/*
 * Declares a single callback for each incoming ImMessage.
 */
package com.telvilia.mobile.domain.livestream.liveim.api

import com.telvilia.mobile.domain.livestream.liveim.model.ImMessage

interface ImReceiveCallback {
    fun onMessageReceived(msg: ImMessage)
}
