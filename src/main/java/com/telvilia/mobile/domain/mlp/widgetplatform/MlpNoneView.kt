/*
 * Declares a plain View subclass that adds no behaviour of its own.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.view.View

internal class MlpNoneView(
    context: Context
) : View(context)
