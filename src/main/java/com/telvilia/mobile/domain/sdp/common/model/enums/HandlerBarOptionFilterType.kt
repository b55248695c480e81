/*
 * Declares the handler bar option filter kinds; ROCKET is the only one.
 */
package com.telvilia.mobile.domain.sdp.common.model.enums

enum class HandlerBarOptionFilterType {
    ROCKET
}
