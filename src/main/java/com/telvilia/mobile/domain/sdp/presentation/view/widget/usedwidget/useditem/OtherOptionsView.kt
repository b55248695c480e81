/*
 * Shows an "other options" row from an OtherOptionsVO: a rich-text title and a see-more text
 * button. Tapping the touch area sends the VO's action to EventRouter. An exposure log is sent on
 * every non-null bind.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewWarehouseOtherOptionsBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.OtherOptionsVO
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.bindTextButton
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setVisible

class OtherOptionsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), IViewHolder<OtherOptionsVO?> {

    private val binding: ProductDetailViewWarehouseOtherOptionsBinding = ProductDetailViewWarehouseOtherOptionsBinding.inflate(LayoutInflater.from(context), this)

    init {

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun adjustStyle(vo: OtherOptionsVO?) {
    }

    override fun setData(vo: OtherOptionsVO?) {
        // A null value returns before any change. The view keeps whatever visibility and content
        // it had before.
        if (vo == null) return
        setVisible()
        binding.title.renderRichTextWithFlag(vo.title)
        binding.seeMore.bindTextButton(vo.seeMore)
        // A click listener is attached here only when the VO carries an action. The tap routes
        // that action with this view's context.
        vo.action?.let { action ->
            ClickHookDispatcher.setOnClickListener(binding.touchArea) { view ->
                EventRouter.action(context, action)
                // The click is logged with the tag "seeMore" after the action has been routed.
                view.logImplicitClick(emptyArray(), "seeMore")
            }
        }
        // This runs on every non-null bind, even when there is no action, so re-binding sends
        // another exposure log.
        ComponentLogFacade.sendExposureLogs(vo.logging)
    }
}
