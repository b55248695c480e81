/*
 * Renders a checkout disclaimer box as one RecyclerView row. The delegate claims list entries that
 * are CheckoutDisclaimerVO, inflates the disclaimer layout into a VH, and passes binding to that
 * holder. The holder fills in a title, a background color, an end icon and a body built from
 * bullet list entries. Spans in the body are made tappable. A tap posts the span's help URL to a
 * webview event on LiveDataBus, keyed by the hosting activity, and whatever observes that event
 * decides what to load.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener2
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemDisclaimerBinding
import com.telvilia.mobile.domain.checkout.dto.BulletListTextVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutDisclaimerVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.parts.util.getColorSafely

@CheckoutDelegate(dataClass = CheckoutDisclaimerVO::class, type = "CHECKOUT_DISCLAIMER_BOX")
class CheckoutDisclaimerBoxDelegate(context: Context) : BaseCheckoutDelegate(context) {

    override fun isForItem(items: MutableList<Any>, position: Int): Boolean {
        // getOrNull turns an out-of-range position into false instead of an exception.
        return items.getOrNull(position) is CheckoutDisclaimerVO
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        // Returns null when the parent has no context. The view is inflated without attaching
        // (false) so that RecyclerView can add it itself.
        return parent.context?.run {
            VH(CheckoutViewItemDisclaimerBinding.inflate(
                LayoutInflater.from(this), parent, false
            ))
        }
    }

    /**
     * Holders of any other type are ignored. Payloads are not read, so every bind redraws the
     * whole row.
     */
    override fun bindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        (holder as? VH)?.let { it.bindItem(items, position, it) }
    }

    class VH(private val binding: CheckoutViewItemDisclaimerBinding) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {

        private val titleView: TextView = binding.tvTitle
        private val iconView: ImageView = binding.ivDisclaimerIcon
        private val boxLayout: ConstraintLayout = binding.layoutDisclaimerBox
        private val contentView: TextView = binding.tvContent


        /**
         * Builds the body from the non-null entries in list order and replaces whatever
         * contentView showed before. A null or empty list leaves the body blank, because the
         * builder stays empty.
         */
        private fun bindBulletList(bulletListTexts: List<BulletListTextVO?>?) {
            // Only clicks do anything; showClickableSpan is left empty.
            val listener = object : ClickableSpanListener2 {
                override fun clickClickableSpan(textAttributeVO: TextAttributeVO) {
                    openHelpPage(textAttributeVO)
                }

                override fun showClickableSpan(textAttributeVO: TextAttributeVO) {
                }
            }
            val spannableBuilder = SpannableStringBuilder()
            bulletListTexts?.filterNotNull()?.forEach {
                // An entry with a bullet style gets a bullet span followed by a newline. When the
                // style gives no gap width, the gap falls back to 10 dp converted to pixels for
                // this view's context.
                if (it.bulletStyle != null) {
                    spannableBuilder.append(CheckoutUIUtils.buildBulletSpannable(
                        itemContext, it.text, it.bulletStyle.gapWidth ?: 10.dpToPixels(itemView.context), it.bulletStyle.bulletColor, listener
                    )).append("\n")
                } else {
                    // An entry without a bullet style is appended as clickable text, and no
                    // newline is added after it.
                    spannableBuilder.append(SpannedUtil.buildClickableSpannable(contentView.context, listener, it.text, false))
                }
            }
            contentView.text = spannableBuilder
        }

        /**
         * Posts the span's helpUrl, or null when vo is null, to the CheckoutWebviewEvent scoped to
         * this holder's activity hash code.
         */
        private fun openHelpPage(vo: TextAttributeVO?) {
            LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(iconView.context))
                .loadWebPage().postValue(vo?.helpUrl)
        }

        /**
         * Does nothing when the item is not a CheckoutDisclaimerVO or has no disclaimerBox, so a
         * reused holder keeps the previous row's content in that case. The holder parameter is
         * unused, because the views come from this instance.
         */
        fun bindItem(items: MutableList<Any>, position: Int, holder: VH) {
            val disclaimerVO: CheckoutDisclaimerVO? = items.getOrNull(position) as? CheckoutDisclaimerVO
            disclaimerVO?.run {
                disclaimerBox?.apply {
                    CheckoutUIUtils.setTextStripBang(titleView, title)
                    // R.color.rds_white is passed as the fallback when backgroundColor is used for
                    // the box.
                    boxLayout.background = ColorDrawable(WidgetUtil.parseColorOrDefault(backgroundColor, R.color.rds_white))
                    CheckoutUIUtils.setImage(iconView, titleEndIcon)
                    // LinkMovementMethod is what routes taps to the clickable spans. The
                    // transparent highlight keeps a tapped span from being tinted.
                    contentView.movementMethod = LinkMovementMethod.getInstance()
                    contentView.highlightColor = contentView.context.getColorSafely(R.color.rds_transparent)
                    bindBulletList(bulletListText)
                }
            }
        }

        override fun getViewHolderRootView(): View {
            return binding.root
        }
    }
}
