/*
 * Shows a single rich-text home button as a list row. setData renders the entity's rich text and
 * attaches a click action that passes the click to the app's GnbBehavior and logs it. The
 * GnbBehavior comes from the Hilt application entry point, looked up lazily on the first click.
 * The annotation tags the class with its list view type.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.homebutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailHomeButtonBinding
import com.telvilia.mobile.domain.sdp.dto.HomeButtonEntity
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

import dagger.hilt.android.EntryPointAccessors

@CommonViewTypeInList(type = "PRODUCT_DETAIL_HOME_BUTTON")
class HomeButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet), IViewHolder<HomeButtonEntity>, ContextEventHelper {
    private val binding = ProductDetailHomeButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy, so the entry-point lookup happens only when a click first needs it, not when the view
     * is built.
     */
    private val gnbBehavior by lazy { resolveGnbBehavior(context) }

    companion object {
        private fun resolveGnbBehavior(context: Context): GnbBehavior {
            return EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).gnbBehavior
        }
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
    }

    override fun setData(entity: HomeButtonEntity?) {
        // If the entity or its inner entity is null, the text and click action stay as an earlier
        // call set them.
        entity?.entity?.let { it ->
            binding.homeButton.renderRichTextWithFlag(it.richText)
            WidgetUtil.setOnClickAction(binding.homeButton) {
                // Home navigation runs first, and the implicit click log is then recorded against
                // the whole view rather than the button.
                gnbBehavior.onHomeClick(context)
                this@HomeButtonView.logImplicitClick()
            }
        }
    }

    /**
     * No style changes are made here; all entity data is applied in setData.
     */
    override fun adjustStyle(entity: HomeButtonEntity?) {

    }
}
