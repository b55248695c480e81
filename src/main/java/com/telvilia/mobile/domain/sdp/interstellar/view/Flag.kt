/*
 * Holds a single mutable Boolean, which stays false until set.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

class Flag {
    var value: Boolean = false
}
