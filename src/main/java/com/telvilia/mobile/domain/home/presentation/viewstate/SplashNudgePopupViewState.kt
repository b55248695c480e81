/*
 * Popup view states for the splash nudge, each wrapping one nullable payload: nudging metadata, or
 * a list whose element type is unchecked. Both are plain classes with hand-written equals,
 * hashCode and toString that compare and print only that payload, as a data class would.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.mobile.common.dto.product.NudgingMetaVO
import com.telvilia.mobile.foundation.arch.ViewState

sealed class SplashNudgePopupViewState : ViewState {

    class ShowMetaView(val nudgingMetaVO: NudgingMetaVO?) : SplashNudgePopupViewState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowMetaView) return false

            if (nudgingMetaVO != other.nudgingMetaVO) return false

            return true
        }

        override fun hashCode(): Int {
            // A null payload hashes to 0, so two instances holding null are equal and share a
            // hash.
            return nudgingMetaVO?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ShowMetaView(nudgingMetaVO=$nudgingMetaVO)"
        }
    }

    class ShowContentViewState(val entityList: List<*>?) : SplashNudgePopupViewState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowContentViewState) return false

            // List equality compares elements in order, so two different list instances with the
            // same contents count as equal.
            if (entityList != other.entityList) return false

            return true
        }

        override fun hashCode(): Int {
            return entityList?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ShowContentViewState(entityList=$entityList)"
        }

    }

}
