/*
 * Shows a cart count badge that is hidden for zero or negative quantities and caps its label at
 * 99+.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCartBinding
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.foundation.util.view.setVisible

class LiveCartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bindingDelegate =
        LazyViewBindingProperty { viewGroup: ViewGroup ->
            ViewLiveCartBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, true)
        }

    private val binding: ViewLiveCartBinding
            by bindingDelegate

    fun setCount(quantity: Long) {
        val v = binding.liveCartCount
        // Visibility and text are set separately, so a hidden badge keeps its last text: setting 0
        // after 5 hides a label that still reads 5.
        if (quantity <= 0) {
            v.setVisible(false)
        } else {
            v.setVisible(true)
        }
        if (quantity in 1..99) {
            v.text = "$quantity"
        }
        // Counts above 99 share one label, so 100 and 5000 both display 99+.
        if (quantity > 99) {
            v.text = "99+"
        }
    }
}
