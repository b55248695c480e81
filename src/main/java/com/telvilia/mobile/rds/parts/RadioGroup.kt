package com.telvilia.mobile.rds.parts

import android.content.Context
import android.util.AttributeSet

/**
 * The RDS radio group that layouts and bindings name: a plain [android.widget.RadioGroup] holding
 * the RDS radio buttons.
 */
open class RadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : android.widget.RadioGroup(context, attrs)
