/*
 * Horizontal row showing a title, a description and a toggle, built from an inflated binding.
 * Construction sets full width, padding of 16 per side, the toggle's starting margin and zero
 * toggle padding; after that the delegate drives it only through the public setters. A click on
 * the toggle's layout flips the toggle before forwarding the click to any listener.
 */
package com.telvilia.mobile.commonui.rds.bussiness.toggleheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.databinding.CommonViewToggleHeaderBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.setStartEndMargins

class ToggleHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val binding =
        CommonViewToggleHeaderBinding.inflate(LayoutInflater.from(context), this)
    private val paddingLeft = Dp.toPixels(16, context)
    private val paddingTop = Dp.toPixels(16, context)
    private val paddingRight = Dp.toPixels(16, context)
    private val paddingBottom = Dp.toPixels(16, context)
    private val toggleMargin = 6f

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        // Applied here so the margin already matches ToggleMargin's default of 6 before any style
        // arrives.
        setToggleMargin(toggleMargin)

        clearTogglePadding()
    }

    private fun clearTogglePadding() {
        binding.toggle.setPadding(0, 0, 0, 0)
    }

    fun setTitle(title: CharSequence?) {
        binding.titleText.text = title
    }

    fun setDescription(description: CharSequence?) {
        binding.description.text = description
    }

    fun setToggleVisible(visible: Boolean?) {
        // Both null and false hide the toggle and free its space.
        binding.toggle.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    fun setToggleMargin(toggleMargin: Float?) {
        // A null margin leaves the current one unchanged, and nothing happens if the toggle has no
        // layoutParams yet.
        toggleMargin?.let { margin ->
            binding.toggle.layoutParams?.setStartEndMargins(Dp.toPixels(margin, context))
        }
    }

    fun setToggleStatus(toggleStatus: Boolean?) {
        // Null counts as unselected.
        binding.toggle.isSelected = toggleStatus ?: false
    }

    /**
     * A null listener still registers the handler, so clicks keep flipping the toggle; only the
     * forwarding stops.
     */
    fun setOnToggleClickListener(clickListener: OnClickListener?) {
        ClickHookDispatcher.setOnClickListener(binding.toggleLayout) { view ->
            binding.toggle.toggle()
            clickListener?.onClick(view)
        }
    }

}
