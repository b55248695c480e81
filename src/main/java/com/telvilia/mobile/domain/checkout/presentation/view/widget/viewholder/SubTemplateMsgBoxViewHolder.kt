/*
 * Binds a checkout message-box item in a RecyclerView: bind fills the message box from the item's
 * data, may replace its text with a bullet list, wires the end button and applies template
 * padding. The end button handler logs the click and then posts to checkout events looked up by
 * the host activity's hash code. One click can open a popup, scroll to a section and ask to show
 * unavailable items, in that order. Logging of the item's loggings and of click info runs only
 * inside a feature-controlled block.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.text.SpannableStringBuilder
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateMsgBoxBinding
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutMessageBoxVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.setPaddingDp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext

import unnamed.BulletListVO

class SubTemplateMsgBoxViewHolder(private val binding: SubTemplateMsgBoxBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val container = binding.container
    private val messageBox = binding.rdsMessageBox

    companion object {
        /**
         * Each optional field triggers its own post, in the order popup, scroll, then the
         * action-type check. None of them stops the others, and a vo with none of them set only
         * logs.
         */
        private fun onEndButtonClick(vo: SubTemplateCheckoutMessageBoxVO, viewHolder: SubTemplateMsgBoxViewHolder, view: View) {
            ComponentLogFacade.logEventOnClick(vo.logging)

            FeatureControl.createFeature("PEQA-23634") {
                vo.logClickableInfo()
            }

            vo.businessAlert?.let {
                LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(viewHolder.itemView.context))
                    .showPopupDialog().postValue(it)
            }

            vo.scrollTo?.let {
                LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(viewHolder.itemView.context))
                    .scrollToBySectionId().postValue(it)
            }

            // Only this exact action type posts, and the event carries an empty string as its
            // value.
            if (vo.actionType == "CVS_SEE_ITEMS") {
                LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(viewHolder.itemView.context))
                    .showUnavailableCVSItem().postValue("")
            }
        }

        private fun SubTemplateCheckoutMessageBoxVO.logClickableInfo() {
            CheckoutUtils.logEventModel(clickableInfo?.logging)
        }
        private fun SubTemplateCheckoutMessageBoxVO.logLoggings() {
            CheckoutUtils.logEventModels(loggings)
        }
    }

    /**
     * Order matters: the bullet list is applied after bindMessageBoxFull so its setText replaces
     * the text that call set. The listener is rebound on every bind, so a recycled holder acts on
     * the current vo.
     */
    fun bind(data: SubTemplateCheckoutMessageBoxVO) {
        MessageBoxUtil.bindMessageBoxFull(messageBox, data.messageBox)
        applyBulletList(data.messageBox?.bulletListText)
        bindEndButtonListener(data)
        applyPadding(data.templateStyle)

        FeatureControl.createFeature("PEQA-23634") {
            data.logLoggings()
        }
    }

    private fun bindEndButtonListener(vo: SubTemplateCheckoutMessageBoxVO) {
        messageBox.setEndButtonListener {
            onEndButtonClick(vo, this, it)
        }
    }

    private fun applyPadding(vo: StyleVO?) {
        vo?.padding?.apply {
            binding.root.setPaddingDp(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        }
    }

    /**
     * A null list leaves the text untouched, while an empty list still sets the spacing and
     * replaces the text with nothing. Styled items are joined by newlines, so A, B and C give
     * "A\nB\nC" with no trailing newline. Items without a style add no newline of their own.
     */
    private fun applyBulletList(bulletListTextVO: List<BulletListVO>?) {
        bulletListTextVO?.let {
            // A multiplier of 1 keeps the normal line height, and the converted 4 is added as
            // extra spacing.
            messageBox.contentView.setLineSpacing(WidgetUtil.pxToDp(4), 1f)
            val buildBulletText = SpannableStringBuilder()
            it.forEach { bulletItem ->
                bulletItem.bulletStyle?.let { bulletStyle ->
                    val gapWidth = bulletStyle.gapWidth ?: 10
                    buildBulletText.append(
                        CheckoutUIUtils.buildBulletText(
                            itemView.context,
                            bulletItem.text,
                            gapWidth.dpToPixels(itemView.context),
                            bulletStyle.bulletColor
                        )
                    )
                    if (bulletItem != it.last()) {
                        buildBulletText.append("\n")
                    }

                } ?: run {
                    buildBulletText.append(CheckoutUIUtils.buildStyledText(getItemContext(), bulletItem.text, null, true))
                }
            }
            messageBox.setText(buildBulletText)
        }
    }
}
