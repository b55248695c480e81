/*
 * Gives a startup hook that takes a Context; its initialize body is empty, so calling it has no
 * effect.
 */
package com.telvilia.mobile.flipper

import android.content.Context

object FlipperInitializer {

    fun initialize(context: Context) {
    }

}
