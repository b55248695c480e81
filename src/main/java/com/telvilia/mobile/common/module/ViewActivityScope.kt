/*
 * Supplies a view's activity container on demand; assign view before invoke is called.
 */
package com.telvilia.mobile.common.module

import android.view.View

class ViewActivityScope : () -> ActivityModuleContainer {
    lateinit var view: View

    override fun invoke(): ActivityModuleContainer {
        return view.getActivityContainer()
    }
}
