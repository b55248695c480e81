/*
 * Text view that acts as a DcoView. It stores a product flag, which DcoHorizontalScrollView checks
 * before tracking the view, and an optional logging map, and getView returns the label itself.
 */
package com.telvilia.mobile.ads.dco.uiparts

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.telvilia.mobile.ads.dco.DcoView

class DcoLabel @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), DcoView {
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
