/*
 * Holds timer text style settings as an immutable value object that implements VO.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.mobile.foundation.dto.VO

/**
 * With no arguments, size is 0, every flag is false, and strings and margins are null, so an unset
 * margin stays distinct from a zero one.
 */
data class TimerTextStyleVO(
    val size: Int = 0,
    val textColor: String? = null,
    val fontWeight: String? = null,
    val useDp: Boolean = false,
    val isHide: Boolean = false,
    val isReplace: Boolean = false,
    val removeFromParent: Boolean = false,
    val removeTargetBadgeId: String? = null,
    val prefixRightMargin: Int? = null,
    val suffixLeftMargin: Int? = null,
    val strikethrough: Boolean = false,
    val replaceTargetBadgeId: String? = null,
) : VO
