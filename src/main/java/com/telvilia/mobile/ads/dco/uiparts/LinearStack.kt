/*
 * LinearLayout container that acts as a DcoView. It holds a product flag, which
 * DcoHorizontalScrollView checks before tracking it, and an optional logging map, and getView
 * returns the layout itself.
 */
package com.telvilia.mobile.ads.dco.uiparts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.telvilia.mobile.ads.dco.DcoView

class LinearStack @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DcoView {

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
