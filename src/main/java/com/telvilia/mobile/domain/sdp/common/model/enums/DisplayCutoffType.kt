/*
 * Declares the two constant modes a display cutoff can use.
 */
package com.telvilia.mobile.domain.sdp.common.model.enums

enum class DisplayCutoffType {
    NORMAL, NATURAL
}
