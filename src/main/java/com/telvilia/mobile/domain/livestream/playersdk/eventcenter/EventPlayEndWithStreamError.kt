/*
 * Event carrying an integer error code as its payload; the companion defines codes 1 and 2 and a
 * create factory.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter

class EventPlayEndWithStreamError(errorCode: Int) : NormalEvent<Int>(errorCode) {

    companion object {
        const val errorFromStreamer = 1
        const val errorFromCustomer = 2

        fun create(errorCode: Int): EventPlayEndWithStreamError {
            return EventPlayEndWithStreamError(errorCode)
        }

    }
}
