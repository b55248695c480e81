/*
 * Enum for LinkTextVO.afterAction: either CLOSE_ALL or NONE.
 */
package com.telvilia.mobile.domain.order.dto

enum class LinkTextActionType {
    CLOSE_ALL, NONE
}
