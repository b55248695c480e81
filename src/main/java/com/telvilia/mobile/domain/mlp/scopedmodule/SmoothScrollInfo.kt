/*
 * Holds a pending smooth-scroll target and its snap mode for one carousel widget.
 */
package com.telvilia.mobile.domain.mlp.scopedmodule

import com.telvilia.mobile.commonui.widget.PositionInfo
import com.telvilia.mobile.domain.mlp.common.ScrollSnapMode

class SmoothScrollInfo(val positionInfo: PositionInfo, val snapMode: ScrollSnapMode)
