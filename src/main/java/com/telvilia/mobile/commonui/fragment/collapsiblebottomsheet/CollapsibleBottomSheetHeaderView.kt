/*
 * Header for a collapsible bottom sheet: it binds a HeaderVO, a divider and click handlers for the
 * arrow and end buttons, and adjusts their visibility for the "BAR_CLOSE" state. The binding is
 * inflated lazily on first access, so the first method call attaches the layout.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.databinding.CommonBottomsheetHeaderCollapsibleBinding
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.parts.util.setGone

class CollapsibleBottomSheetHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private val bindingLazy = lazy {
        // attachToParent is true, so the inflated layout is added to this view.
        CommonBottomsheetHeaderCollapsibleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val binding get() = bindingLazy.value

    fun bindHeader(vo: HeaderVO?, hasDivider: Boolean) {
        binding.header.bindHeader(vo)
        // Set after bindHeader, so this transparency wins over any background set during binding.
        binding.header.setBackgroundColor(Color.TRANSPARENT)
        binding.divider.setVisible(hasDivider)
    }

    fun setOnClickListeners(
        onClickArrowButton: () -> Unit,
        onClickEndButton: () -> Unit,
    ) {
        ClickHookDispatcher.setOnClickListener(binding.arrowButton) { onClickArrowButton() }
        // endButtonView may be null; then no end click listener is attached, and setEndIconVisible
        // does nothing.
        binding.header.endButtonView?.let { endButtonView ->
            ClickHookDispatcher.setOnClickListener(endButtonView) { onClickEndButton() }
        }
    }

    fun applyExpandableBarState(type: String?, state: String?) {
        // Only this type and state pair changes anything; every other combination leaves
        // visibility as it was.
        if (type == "EXPANDABLE_BASIC" && state == "BAR_CLOSE") {
            setArrowButtonVisible(true)
            setEndIconVisible(false)
        }
    }

    fun setArrowButtonVisible(visible: Boolean) {
        binding.arrowButton.setVisible(visible)
    }

    fun setEndIconVisible(visible: Boolean) {
        binding.header.endButtonView?.setVisible(visible)
    }

    /**
     * BAR_CLOSE 상태일 경우 header 설정값을 유지하면서 에러 페이지 상태에 맞게 재설정
     * */
    fun setHeaderViewForErrorPage(state: String?) {
        if (state == "BAR_CLOSE") {
            setArrowButtonVisible(false)
            setEndIconVisible(true)
            // INVISIBLE rather than gone hides the title text while keeping its space in the
            // layout.
            binding.header.titleView.visibility = View.INVISIBLE
            binding.divider.setGone()
        }
    }

    fun setHeaderViewForExpandedPage(state: String?) {
        // Unlike the error page, the title and divider are left untouched here.
        if (state == "BAR_CLOSE") {
            setArrowButtonVisible(false)
            setEndIconVisible(true)
        }
    }
}
