/*
 * Declares outcome callbacks for an outgoing ImSendMessage: sent, or failed with an
 * ImSessionException.
 */
package com.telvilia.mobile.domain.livestream.liveim.api

import com.telvilia.mobile.domain.livestream.liveim.error.ImSessionException
import com.telvilia.mobile.domain.livestream.liveim.model.ImSendMessage

interface ImSendCallback {
    fun onMessageSent(msg: ImSendMessage)
    fun onMessageSendFailed(msg: ImSendMessage, error: ImSessionException)
}
