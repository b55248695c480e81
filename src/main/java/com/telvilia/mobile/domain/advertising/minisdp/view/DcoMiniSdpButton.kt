/*
 * A horizontal, elevated button for DCO ad layouts whose label is built from styled text items and
 * can later shrink to zero width. Assigning interaction fills the label and resets it to wrap
 * content. If the interaction has not yet animated, the setter posts a delayed collapse that
 * animates the label width to zero and then marks the interaction as animated. Click listeners set
 * from outside are stored and called by one internal listener registered in init.
 */
package com.telvilia.mobile.domain.advertising.minisdp.view

import android.animation.Animator
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.ads.dco.core.model.TextItem
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.ads.dco.util.toArgbColor
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.common.util.AnimationUtil
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingCommonMiniSdpButtonBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels

class DcoMiniSdpButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DcoView {

    /**
     * The DcoView properties are only stored here; nothing in this class reads them.
     */
    override var logging: HashMap<String, Any>? = null
    override var productView: DcoView? = null
    override var actualWidth: Int? = null
    override var actualHeight: Int? = null

    private val binding: AdvertisingCommonMiniSdpButtonBinding
    /**
     * setOnClickListener stores the external listener here instead of replacing the internal
     * listener registered in init.
     */
    private var onClickListener: View.OnClickListener? = null

    var interaction: DcoMiniSdpButtonInteraction? = null
        set(value) {
            if (value != null) {
                value.content?.let { binding.label.text = this.buildText(it) }
                // -2 is WRAP_CONTENT, so the label is restored to its natural size before it may
                // be collapsed.
                binding.label.layoutParams = LayoutParams(-2, -2)
                // An interaction that has already animated gets a zero-width label straight away,
                // with no second animation.
                if (value.everAnimation) {
                    binding.label.layoutParams.width = 0
                } else {
                    // A null startDelay means the collapse runs on the next message-loop pass; the
                    // default is 3000 ms.
                    postDelayed({ animateCollapse() }, value.startDelay ?: 0L)
                }
            }
            // The field is assigned before any posted collapse runs, so animateCollapse reads the
            // new interaction.
            field = value
        }

    init {
        orientation = HORIZONTAL
        background = ContextCompat.getDrawable(context, R.drawable.advertising_common_bg_mini_sdp_button)
        val px7 = 7.dpToPixels(context)
        val px9 = 9.dpToPixels(context)
        setPadding(px7, px9, px7, px9)
        elevation = 5.dpToPixels(context).toFloat()

        binding = AdvertisingCommonMiniSdpButtonBinding.inflate(LayoutInflater.from(context), this)
        // This calls super because the override below only stores the listener; calling the
        // override would make the lambda call itself.
        super.setOnClickListener { view ->
            onClickListener?.onClick(view)
        }
    }

    private fun animateCollapse() {
        // There is no collapse if the interaction has been cleared or has no duration.
        val ix = this.interaction ?: return
        val duration = ix.duration ?: return
        AnimationUtil.animateWidth(binding.label, 0, duration, object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                binding.label.layoutParams?.height = 0
                // The flag is set on the interaction object, so assigning that same object again
                // shows the label already collapsed.
                this@DcoMiniSdpButton.interaction?.everAnimation = true
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Items are concatenated in order, and each non-empty item's spans cover exactly its own range
     * [st, en). For example, "10%" followed by "9,900" gives spans 0–3 and 3–8.
     */
    private fun buildText(content: List<TextItem>): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val it = content.listIterator()
        var st = 0

        var length: Int
        while (it.hasNext()) {
            val textItem = it.next()
            // Skipping null or empty text keeps st equal to the builder's length.
            if (textItem.text.isNullOrEmpty()) {
                continue
            }

            builder.append(textItem.text)
            length = textItem.text!!.length
            if (length > 0) {
                val en = st + length
                if (textItem.color != null) {
                    // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
                    // styled.
                    builder.setSpan(ForegroundColorSpan(textItem.color.toArgbColor()), st, en, 33)
                }

                // Every item gets a size span, and its size is read in dp because the second
                // argument is true.
                builder.setSpan(AbsoluteSizeSpan(textItem.size, true), st, en, 33)
                if (textItem.bold == true) {
                    // A style of 1 is Typeface.BOLD.
                    builder.setSpan(StyleSpan(1), st, en, 33)
                }

                if (textItem.strikethrough == true) {
                    builder.setSpan(StrikethroughSpan(), st, en, 33)
                }
                st = en
            }
        }
        return builder
    }

    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
    }
}
