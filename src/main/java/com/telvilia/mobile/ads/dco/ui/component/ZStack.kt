/*
 * A FrameLayout that layers its children on top of one another and serves as a DcoContainer, with
 * debugView, productView and logging held as plain settable state. After every measure pass the
 * measured width and height are copied into actualWidth and actualHeight, replacing any earlier
 * values.
 */
package com.telvilia.mobile.ads.dco.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.ads.dco.ui.DcoContainer
import com.telvilia.mobile.ads.dco.ui.DcoView

class ZStack @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DcoContainer {

    override var debugView: View? = null

    override var productView: DcoView? = null

    override var logging: HashMap<String, Any>? = null

    override var actualWidth: Int? = null

    override var actualHeight: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        actualWidth = measuredWidth
        actualHeight = measuredHeight
    }
}
