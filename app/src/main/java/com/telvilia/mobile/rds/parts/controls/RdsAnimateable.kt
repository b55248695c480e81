package com.telvilia.mobile.rds.parts.controls

/**
 * A part of an rds control that plays an animation on demand, such as a click ripple.
 */
interface RdsAnimateable {
    fun startAnimation()

    fun stopAnimation()
}
