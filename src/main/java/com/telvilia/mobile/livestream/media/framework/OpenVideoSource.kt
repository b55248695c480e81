/*
 * Two string constants whose values match their own names.
 */
package com.telvilia.mobile.livestream.media.framework

object OpenVideoSource {
    const val FIRST_PLAY = "FIRST_PLAY"
    const val AUTO_NEXT = "AUTO_NEXT"
}
