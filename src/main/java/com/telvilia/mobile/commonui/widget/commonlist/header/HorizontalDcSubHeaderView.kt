/*
 * An open LinearLayout subclass with no behaviour of its own; its overloaded constructors let it
 * be inflated from XML or created in code.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class HorizontalDcSubHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)
