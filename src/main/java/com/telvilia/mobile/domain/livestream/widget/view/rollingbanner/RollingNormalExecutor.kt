/*
 * Binds the scheduling executor to a plain View target and adds no state of its own.
 */
package com.telvilia.mobile.domain.livestream.widget.view.rollingbanner

import android.os.Handler
import android.view.View

internal class RollingNormalExecutor(
    handler: Handler,
    target: View
) : TargetExecutor<View>(handler, target)
