/*
 * Lays out one cart flex box row as a full-width, content-height FlexboxLayout. Each setData call
 * fills it from a CartFlexBoxRow, choosing between the server-driven flex model and the plain flex
 * model.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.cart.dto.CartFlexBoxRow
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.google.android.flexbox.FlexboxLayout

class CartFlexBoxRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    init {
        // These params make the row span its parent's width before any parent supplies params. A
        // parent that adds the view with explicit params replaces them.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Binds the SDUI flex box when present, otherwise the regular flex box content.
     */
    fun setData(data: CartFlexBoxRow) {
        // Prefers flexBoxContent and falls back to content, but the result is only read in the
        // non-SDUI branch.
        val model = data.flexBoxContent ?: data.content
        val sduiModel = data.sduiFlexBoxContent
        if (sduiModel != null) {
            bindFlexLayoutSized(
                model = sduiModel, dependencies = DependenciesProviderImpl.createCommonProvider(context),
                horizontalPaddingDp = ViewGroup.LayoutParams.WRAP_CONTENT,
                verticalPaddingDp = ViewGroup.LayoutParams.MATCH_PARENT,
                sizeByContent = true
            )
        } else {
            applyDataModel(
                model,
                width = ViewGroup.LayoutParams.WRAP_CONTENT,
                height = ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
