/*
 * FrameLayout container, so its children overlap, that acts as a DcoView. It holds a product flag
 * and an optional logging map, and getView returns the container itself.
 */
package com.telvilia.mobile.ads.dco.uiparts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.telvilia.mobile.ads.dco.DcoView

class ZStack @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DcoView {

    private var isProduct = false

    override fun setIsProduct(isProduct: Boolean) {
        this.isProduct = isProduct
    }

    override fun isProduct() = isProduct

    override var logging: HashMap<String, Any>? = null

    override fun getView(): View {
        return this
    }
}
