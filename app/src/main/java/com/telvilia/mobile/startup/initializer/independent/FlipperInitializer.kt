/*
 * A startup step. create calls initFlipper, which passes the context unchanged to the same-named
 * FlipperInitializer in the flipper package, hence the fully qualified call.
 */
package com.telvilia.mobile.startup.initializer.independent

import android.content.Context
import androidx.annotation.MainThread
import com.telvilia.mobile.startup.initializer.IndependentInitializer

/**
 * Debug Tool 중 Flipper initialize를 담당한다.
 */
class FlipperInitializer : IndependentInitializer() {

    @MainThread
    fun initFlipper(context: Context) {
        com.telvilia.mobile.flipper.FlipperInitializer.initialize(context)
    }

    override fun create(context: Context){
        initFlipper(context)
    }
}
