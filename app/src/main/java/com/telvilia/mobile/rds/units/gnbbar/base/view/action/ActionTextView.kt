/*
 * A text view with no behavior of its own, which ActionView creates on first use as its
 * single-line text child.
 */
package com.telvilia.mobile.rds.units.gnbbar.base.view.action

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ActionTextView @JvmOverloads constructor(context: Context,
                     attrs: AttributeSet? = null,
                     defStyleAttr: Int = 0) :
        AppCompatTextView(context, attrs, defStyleAttr)
