/*
 * Holds a list entity seen on screen with its view, position, source and visible ratio, written by
 * hand like a data class. Equality and hashing cover all five fields, while destructuring gives
 * only the first four.
 */
package com.telvilia.mobile.commonui.widget.util

import android.view.View

import com.telvilia.mobile.common.dto.CommonListEntity

class VisibleEntityInfo(
        view: View,
        data: CommonListEntity,
        position: Int,
        source: String?,
        visibleRatio: Double?
) {
    val view = view
    val data = data
    val position = position
    val source = source
    val visibleRatio = visibleRatio

    /**
     * With no component5, visibleRatio cannot be destructured, but val (v, d, p, s) = info works.
     */
    operator fun component1(): View = view

    operator fun component2(): CommonListEntity = data

    operator fun component3(): Int = position

    operator fun component4(): String? = source

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisibleEntityInfo) return false

        if (view != other.view) return false
        if (data != other.data) return false
        if (position != other.position) return false
        if (source != other.source) return false
        // Casting to Any? compares the boxed Doubles with equals, so two nulls are equal and NaN
        // equals NaN.
        if ((visibleRatio as Any?) != (other.visibleRatio as Any?)) return false

        return true
    }

    /**
     * Combines the same five fields as equals with the usual 31 multiplier and uses 0 for a null
     * source or ratio, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (visibleRatio?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VisibleEntityInfo(view=$view, data=$data, position=$position, source=$source, visibleRatio=$visibleRatio)"
    }
}
