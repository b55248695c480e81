/*
 * Holds page-level display settings as a data object whose properties are all read-only except
 * landingScheme, a var that can be reassigned after construction. Every property has a default, so
 * a no-argument constructor call yields a fully defaulted instance.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.common.dto.product.SnoozeInfoVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Plain Booleans default to false, but dismissOnTouchOutside and isFullScreen are nullable, so
 * null can mark a value left unset as distinct from an explicit false.
 */
data class PageInfoVO(
        val isCouponAvailable: Boolean = false,
        val hideTopGNB: Boolean = false,
        val background: String? = null,
        val closeWhenLeave: Boolean = false,
        val blankContentEvent: BlackContentEvent? = null,
        val preloadWidgetNum: Int? = null,
        val hideATCToast: Boolean = false,
        val showNudgeHeader: Boolean = false,
        val closeButton: CloseButtonInfo? = null,
        val dismissOnTouchOutside: Boolean? = null,
        val dimAmount: Float? = null,
        val style: StyleVO? = null,
        val align: String? = null,
        val insideClick: ClickEvent? = null,
        val outsideClick: ClickEvent? = null,
        val isFullScreen: Boolean? = null,
        val needOutsideClickDialog: Boolean = false,
        val instantFallback: InstantFallback? = null,
        var landingScheme: String? = null,
        val gnb: GnbVO? = null,
        val staggeredInfo: StaggeredInfo? = null,
        val fcConfig: Map<String, Any>? = null,
        val snoozeInfo: SnoozeInfoVO? = null
) : VO, Serializable
