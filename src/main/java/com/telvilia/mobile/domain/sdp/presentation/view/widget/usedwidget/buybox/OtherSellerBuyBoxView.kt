/*
 * Shows another seller's buy box built from a SellerBuyBoxVO: title and description rich text, a
 * see-more text button, and an exposure log. setData is the entry point. A non-null item makes the
 * view visible and binds every part. A null item hides the whole view.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.buybox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.front.datamodel.common.definition.rds.parts.RichText
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOtherSellerBuyBoxBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SellerBuyBoxVO
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.bindTextButton
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * 다른 판매자 buybox 를 보여주는 View
 */
class OtherSellerBuyBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0
) : ConstraintLayout(context, attrs, defaultStyle), IViewHolder<SellerBuyBoxVO?> {
    /**
     * Inflating with this as the parent puts the layout's children directly inside this
     * ConstraintLayout.
     */
    private val binding: ProductDetailViewOtherSellerBuyBoxBinding =
        ProductDetailViewOtherSellerBuyBoxBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The view fills its parent's width and wraps its content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun adjustStyle(vo: SellerBuyBoxVO?) {
        // Nothing to do
    }

    /**
     * Each call with a non-null item re-binds every part and sends the exposure log again, so
     * binding the same item twice logs twice.
     */
    override fun setData(item: SellerBuyBoxVO?) {
        if (item != null) {
            setVisible()
            bindTitle(item.title)
            bindDescription(item.description)
            bindSeeMore(item.seeMore)
            logImpression(item.logging)
        } else {
            setGone()
        }
    }

    private fun bindTitle(richText: List<RichText?>?) {
        binding.title.renderRichTextWithFlag(richText)
    }

    private fun bindDescription(richText: List<RichText?>?) {
        binding.description.renderRichTextWithFlag(richText)
    }

    private fun bindSeeMore(textButtonVO: TextButtonVO?) {
        binding.seeMore.bindTextButton(textButtonVO)
        // The larger seeMoreTouchArea forwards a tap to the seeMore button through performClick,
        // so any click listener on seeMore runs. The tap is then logged as an implicit click
        // tagged "seeMore". The listener is set again on every bind.
        ClickHookDispatcher.setOnClickListener(binding.seeMoreTouchArea) { view ->
            binding.seeMore.performClick()
            view.logImplicitClick(emptyArray(), "seeMore")
        }
    }

    private fun logImpression(logging: LoggingVO?) {
        // The logging value is passed on as is, even when it is null.
        ComponentLogFacade.sendExposureLogs(logging)
    }
}
