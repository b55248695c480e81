/*
 * Groups the send, receive and room callbacks into one session-level interface.
 */
package com.telvilia.mobile.domain.livestream.liveim.api

interface ImSessionCallback : ImSendCallback, ImReceiveCallback, ImRoomCallback {
}
