/*
 * Makes the view visible, loads the named animation asset and calls u, but only when p() returns
 * false.
 */
package com.telvilia.mobile.animationplayer

import android.view.View
import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.playLottie(assetName: String) {
    startLottie(assetName)
}

private fun LottieAnimationView.startLottie(assetName: String) {
    if (!p()) {
        this.visibility = View.VISIBLE
        setAnimation(assetName)
        u()
    }
}
