/*
 * Null-aware, field-by-field equality for the trade-in option widget and the objects nested in it.
 * In every overload two nulls are equal and a null never equals a non-null. The widget compares
 * its option list element by element, header, reload url, keep-status time and divider, and each
 * item in turn compares its fields, click action and action down to the event's url, params and
 * checked set.
 */
package com.telvilia.mobile.domain.sdp.util

import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.sdp.dto.TradeInOptionItemClickActionData
import com.telvilia.mobile.domain.sdp.dto.TradeInOptionItemVO
import com.telvilia.mobile.domain.sdp.dto.TradeInOptionWidgetVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo

/**
 * The recall popup is compared only for presence: both null or both non-null passes, and its
 * contents are not compared.
 */
fun TradeInOptionItemClickActionData?.isEqual(other: Any?): Boolean = when {
    this == null -> other == null
    other is TradeInOptionItemClickActionData -> {
        (recallPopup == null || other.recallPopup != null) && (recallPopup != null || other.recallPopup == null) && action.isEqual(
            other.action
        )
    }

    else -> false
}

/**
 * The parameter is Any?, so an object of any other type compares as false.
 */
fun TradeInOptionItemVO?.isEqual(other: Any?): Boolean = when {
    this == null -> other == null
    other is TradeInOptionItemVO -> {
        title.isEqual(other.title) && modelMaxPrice.isEqual(other.modelMaxPrice) && modelFullName.isEqual(
            other.modelFullName
        ) && clickAction.isEqual(other.clickAction) && action.isEqual(other.action) && this.isSelected == other.isSelected
    }

    else -> false
}

fun TradeInOptionWidgetVO?.isEqual(other: Any?): Boolean = when {
    this == null -> other == null
    other is TradeInOptionWidgetVO -> {
        options.isEqual(other.options) && header.isEqual(other.header) && this.reloadPageUrl == other.reloadPageUrl && this.keepStatusTimeSeconds == other.keepStatusTimeSeconds && divider.isEqual(
            other.divider
        )
    }

    else -> false
}

/**
 * Sizes are compared first with null counting as no size, so a null list never equals an empty one
 * while two nulls are equal; elements are then compared pairwise in order.
 */
private fun List<TradeInOptionItemVO>?.isEqual(other: List<TradeInOptionItemVO>?): Boolean {
    if (this?.size != other?.size) return false
    if (this != null && other != null) {
        for (i in this.indices) {
            if (!this[i].isEqual(other[i])) return false
        }
    }
    return true
}

fun ActionInfo?.isEqual(other: ActionInfo?): Boolean = when {
    this == null -> other == null
    else -> (other != null) && this.getEvent()
        .isEqual(other.getEvent())
}

/**
 * Params and checked set use plain ==, so they rely on the equals of their own types.
 */
fun EventInfo?.isEqual(other: EventInfo?): Boolean = when {
    this == null -> other == null
    else -> (other != null) && this.getUrl() == other.getUrl() && this.getParams() == other.getParams() && this.getCheckedSet() == other.getCheckedSet()
}

/**
 * Compares the four sides first, then the nested margin with the MarginVO overload.
 */
fun DividerVO?.isEqual(other: DividerVO?): Boolean = when {
    this == null -> other == null
    else -> (other != null) && this.getTop() == other.getTop() && this.getLeft() == other.getLeft() && this.getRight() == other.getRight() && this.getBottom() == other.getBottom() && this.getMargin()
        .isEqual(other.getMargin())
}

fun MarginVO?.isEqual(other: MarginVO?): Boolean = when {
    this == null -> other == null
    else -> (other != null) && this.getTop() == other.getTop() && this.getLeft() == other.getLeft() && this.getRight() == other.getRight() && this.getBottom() == other.getBottom()
}
