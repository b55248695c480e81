/*
 * Supplies a font scale factor and whether auto-sizing is supported.
 */
package com.telvilia.mobile.ads.dco.ui

interface DcoFontScaleInfoProvider {

    val fontScale: Float

    fun supportAutoSize(): Boolean
}
