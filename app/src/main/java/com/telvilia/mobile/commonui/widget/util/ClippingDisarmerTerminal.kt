package com.telvilia.mobile.commonui.widget.util

/**
 * The tag value that marks a view as the upper bound of a clipping-disarm walk
 * (see markClippingTerminal).
 */
object ClippingDisarmerTerminal
