/*
 * Renders CheckoutMessageBoxWithMarginVO items as a message box row. Each bind fills the box,
 * replaces its text with a bullet list when one is present, sets the end button listener and sends
 * a data log. theme4 styling is applied after that. End button clicks log the item's click info
 * and post events through LiveDataBus, keyed to the hosting activity's hash code.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.rds.bindMessageBoxFull
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemRdsMsgBoxBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutMessageBoxWithMarginVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.units.MessageBox

import unnamed.BulletListVO

@CheckoutDelegate(
    dataClass = CheckoutMessageBoxWithMarginVO::class,
    type = "CHECKOUT_MESSAGE_BOX_WITH_MARGIN"
)
class CheckoutMessageBoxWithMarginAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {
    override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        if (holder is VH) {
            holder.bindItem(items, position, holder)
            holder.applyThemeToViewHolder()
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        // Returns null when the parent has no context. attachToRoot is false because RecyclerView
        // attaches item views itself.
        return parent.context?.let {
            CheckoutViewItemRdsMsgBoxBinding.inflate(LayoutInflater.from(it), parent, false)
        } ?.let {
            VH(it)
        }
    }

    // Only the RLUX theme restyles the message box
    fun VH.applyThemeToViewHolder() {
        when (theme4) {
            Theme.RLUX -> binding.rdsMessageBox.applyTheme(theme4)
            else -> {}
        }
    }

    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        // getOrNull turns a position past the end into null, so such positions are never claimed.
        val item = items.getOrNull(position) as Data?
        return item != null && item is CheckoutMessageBoxWithMarginVO
    }

    class VH(val binding: CheckoutViewItemRdsMsgBoxBinding) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {
        private val container = binding.container
        private val messageBox: MessageBox = binding.rdsMessageBox

        /**
         * The listener is replaced on every bind, so a recycled holder acts only on its current
         * item. The checks below are independent, so one click can post several events.
         */
        private fun setEndButtonAction(vo: CheckoutMessageBoxWithMarginVO) {
            messageBox.setEndButtonListener { view ->
                CheckoutUtils.logEventModel(vo.clickableInfo?.logging)

                // The lookup uses the event class and the activity hash code, so only observers of
                // the same activity receive the event.
                vo.businessAlert?.apply {
                    (LiveDataBus.getInstance()[CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)] as CheckoutExtBizEvent).showPopupDialog().postValue(this)
                }
                vo.scrollTo?.apply {
                    (LiveDataBus.getInstance()[CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)] as CheckoutExtBizEvent).scrollToBySectionId().postValue(this)
                }

                // Only the exact action type CVS_SEE_ITEMS triggers an event; any other value is
                // ignored.
                vo.actionType?.let { type ->
                    if (type == "CVS_SEE_ITEMS") {
                        (LiveDataBus.getInstance()[CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)] as CheckoutExtBizEvent).showUnavailableCVSItem().postValue("")
                    }
                }
            }
        }

        private fun bindBulletList(list: List<BulletListVO>?) {
            // A null list leaves the text from bindMessageBoxFull untouched. Otherwise setText
            // receives text built only from the bullets.
            list?.let {
                // Set line spacing for bullet list
                messageBox.contentView.setLineSpacing(WidgetUtil.pxToDp(4), 1.0f)

                messageBox.setText(
                    SpannableStringBuilder().apply {
                        it.forEach { bulletVO ->
                            bulletVO.bulletStyle?.let { style ->
                                val gapWidth = style.gapWidth ?: 10
                                append(CheckoutUIUtils.buildBulletText(
                                    itemContext,
                                    bulletVO.text,
                                    gapWidth.dpToPixels(itemView.context),
                                    style.bulletColor))

                                // A newline separates styled bullets and is skipped after the last
                                // entry, so the text ends without a trailing line break.
                                if (bulletVO != it.last()) {
                                    append("\n")
                                }
                            } ?: run {
                                // Entries without bulletStyle are added as styled text with no
                                // bullet, and this branch appends no newline of its own.
                                append(CheckoutUIUtils.buildStyledText(messageBox.context, bulletVO.text, null, true))
                            }
                        }
                    }

                )
            }
        }

        fun bindItem(items: List<Any?>, position: Int, holder: VH) {
            val item = items.getOrNull(position) as Data?
            if (item == null || item !is CheckoutMessageBoxWithMarginVO) return

            // The bullet list is bound after the full message box, so its text is set last when
            // present.
            messageBox.bindMessageBoxFull(item.messageBox)
            bindBulletList(item.messageBox?.bulletListText)
            setEndButtonAction(item)

            // The data log fires on every bind, including rebinds when a row scrolls back into
            // view.
            CheckoutLogInteractor.sendDataLog(item)
        }

        override fun getViewHolderRootView(): View = binding.root
    }
}
