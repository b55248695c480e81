/*
 * Contract for driving the MLP top navigation bar. The view, init, status-bar overlap and
 * translucency members have null or empty defaults, so implementers supply only hide, line, title,
 * landing scheme and style.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler

import android.view.View

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.domain.mlp.common.GnbStyle

interface GnbController {

    val view: View? get() = null

    fun init(titleBarBuilder: TitleBarBuilder, titleBarBehavior: TitleBarBehavior) {}

    fun hide()

    fun showLine(visible: Boolean)

    fun setTitle(title: String?)

    fun setLandingScheme(landingScheme: String?)

    fun setOverlapStatusBar(stats: Boolean) {}

    fun updateTranslucentLevel(alpha: Float) {}

    fun updateMlpGnbStyle(style: GnbStyle)
}
