/*
 * A ConstraintLayout that acts as a DcoContainer, holding logging data, the product and debug
 * views, and the size it was last measured at.
 */
package com.telvilia.mobile.ads.dco.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.ads.dco.ui.DcoContainer
import com.telvilia.mobile.ads.dco.ui.DcoView

class DcoConstraint @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr), DcoContainer {

    override var logging: HashMap<String, Any>? = null
    override var productView: DcoView? = null
    override var debugView: View? = null
    override var actualWidth: Int? = null
    override var actualHeight: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Overwritten on every measure pass, so these hold the latest measured size; they stay
        // null until the view is first measured.
        actualWidth = measuredWidth
        actualHeight = measuredHeight
    }

}
