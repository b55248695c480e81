/*
 * Shows the gift-wrapping disclaimer row: a title over a list of bullet notes that can be folded.
 * bindViewHolder forwards the GiftWrappingDisclaimer to the nested holder. The holder's bind
 * builds all bullets into one TextView, collapses them, and makes the arrow and the title toggle
 * them. The expanded state is held only in the visibility of the bullets container. toggleExpanded
 * reads and flips that visibility, rotates the arrow, and logs a fold or unfold event. The
 * companion holds the dp sizes for bullet line spacing and the arrow's extra touch margin.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.checkout.databinding.ItemGiftWrappingDisclaimerBinding
import com.telvilia.mobile.domain.checkout.dto.BulletListVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.GiftWrappingDisclaimer
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.extendTouchArea
import com.telvilia.mobile.rds.parts.util.setGone

/**
 * 선물포장유의사항
 *
 */
@CheckoutDelegate(dataClass = GiftWrappingDisclaimer::class, type = "GIFT_WRAPPING_DISCLAIMER")
class GiftWrappingDisclaimerDelegate(context: Context) : BaseCheckoutDelegate(context) {

    /**
     * Inflated unattached; the holder gets both the root view and the binding.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // create binding
        val binding = ItemGiftWrappingDisclaimerBinding.inflate(layoutInflater, parent, false)

        // holder
        return GiftWrappingDisclaimerViewHolder(binding.root, binding)
    }

    override fun isForPosition(data: List<Data?>, position: Int): Boolean {
        return data.size >= position && data[position] is GiftWrappingDisclaimer
    }

    override fun bindViewHolder(data: List<Data?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // data 유효성체크
        if (data.size < position || holder !is GiftWrappingDisclaimerViewHolder) {
            return
        }

        // bind data
        (data[position] as? GiftWrappingDisclaimer)?.let { vo ->
            holder.bind(vo, position)
        }
    }

    /**
     * 펼치기/닫기
     *
     */
    class GiftWrappingDisclaimerViewHolder(itemView: View, private val binding: ItemGiftWrappingDisclaimerBinding) : RecyclerView.ViewHolder(itemView) {

        /**
         * Arrow and title taps share toggleExpanded, so either one opens or closes the list.
         */
        private fun onArrowClick(holder: GiftWrappingDisclaimerViewHolder, vo: GiftWrappingDisclaimer, view: View) {
            holder.toggleExpanded(vo)
        }

        private fun onTitleClick(holder: GiftWrappingDisclaimerViewHolder, vo: GiftWrappingDisclaimer, view: View) {
            holder.toggleExpanded(vo)
        }

        /**
         * Returns null when the list or the context is null. Otherwise it returns one TextView
         * that holds every item, with BULLET_LINE_SPACE dp of extra spacing between lines.
         */
        private fun createBulletText(text: List<BulletListVO?>?, context: Context?): TextView? {
            return text?.let { list ->
                context?.let {
                    val textView = TextView(it)
                    textView.setLineSpacing(Dp.convertToPixels(it, BULLET_LINE_SPACE).toFloat(), 1.0f)

                    val stringBuilder = SpannableStringBuilder()

                    list.forEach { span ->
                        val bulletStyle = span?.bulletStyle
                        // Items with a bulletStyle become bullet spans whose gap is gapWidth in
                        // dp, or 10 dp when gapWidth is null.
                        if (span != null && bulletStyle != null) {
                            stringBuilder.append(
                                CheckoutUIUtils.buildBulletText(it, span.text, bulletStyle.gapWidth?.dpToPixels(it) ?: 10.dpToPixels(it), bulletStyle.bulletColor)
                            )

                            // A bulleted item gets a trailing newline unless it equals the list's
                            // last element. Plain items get none. For example, [bulleted A, plain
                            // B] becomes "A\nB".
                            if(span != list.last()) {
                                stringBuilder.append("\n")
                            }
                        } else {
                            // items without a bullet style are appended as plain styled text
                            stringBuilder.append(CheckoutUIUtils.buildStyledText(it, span?.text, null, true))
                        }
                    }

                    textView.text = stringBuilder
                    textView
                }
            }
        }

        private fun logFoldEvent(vo:List<EventModel?>?, isExpanded: Boolean) {
            // Mutates the first logging model's mandatory map in place, setting action to "unfold"
            // when opening and "fold" when closing. Entries after index 0 are never used.
            vo?.getOrNull(0)?.mandatory?.put("action", if(isExpanded) "unfold" else "fold")

            CheckoutUtils.logEventModel(vo?.getOrNull(0))
        }

        private fun toggleExpanded(vo: GiftWrappingDisclaimer) {
            // True means the list is about to open, because the bullets are currently hidden.
            val isExpanded = binding.bullets.visibility == View.GONE

            // When opening, animateArrow(false) rotates 0°→180° over 200 ms; when closing it
            // rotates 180°→0°.
            binding.arrow.animateArrow(!isExpanded, 200)
            binding.bullets.visibility = if (isExpanded) View.VISIBLE else View.GONE

            logFoldEvent(vo.loggings, isExpanded)
        }

        /**
         * Animates the view's "rotation" property with ease-in-out timing; duration is in
         * milliseconds.
         */
        private fun ImageView.animateArrow(expand: Boolean, duration: Int) {
            val rotation = if (expand) ObjectAnimator.ofFloat(this, "rotation", 180f, 0f) else
                ObjectAnimator.ofFloat(this, "rotation", 0f, 180f)
            rotation.duration = duration.toLong()
            rotation.interpolator = AccelerateDecelerateInterpolator()
            rotation.start()
        }

        fun bind(data: GiftWrappingDisclaimer, position: Int) {
            CheckoutUIUtils.setTextAttributes(binding.title, data.title)

            // Bullets are rebuilt only for a non-empty list. removeAllViews stops a recycled row
            // from stacking old text, and setGone makes every bind start collapsed.
            data.bulletListText?.takeIf { it.isNotEmpty() }?.let { bullets ->
                binding.bullets.removeAllViews()
                val text = createBulletText(data.bulletListText, binding.bullets.context)
                text?.let { binding.bullets.addView(it) }
                binding.bullets.setGone()
            }

            ClickHookDispatcher.setOnClickListener(binding.arrow) {
                onArrowClick(this@GiftWrappingDisclaimerViewHolder, data, it)
            }

            ClickHookDispatcher.setOnClickListener(binding.title) {
                onTitleClick(this@GiftWrappingDisclaimerViewHolder, data, it)
            }

            // Extends the arrow's tap area by EXPAND_SPACE dp on every side.
            val touchValue = Dp.convertToPixels(binding.arrow.context, EXPAND_SPACE)
            val rect = Rect(touchValue, touchValue, touchValue, touchValue)
            binding.arrow.extendTouchArea(rect)
        }

    }

    companion object {
        /**
         * Both values are in dp and are converted to pixels where they are used.
         */
        const val BULLET_LINE_SPACE = 8
        const val EXPAND_SPACE = 16
    }
}
