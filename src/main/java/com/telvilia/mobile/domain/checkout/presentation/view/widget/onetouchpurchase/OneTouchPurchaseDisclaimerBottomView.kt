/*
 * Builds the disclaimer block at the bottom of the one-touch purchase screen. bindItem applies the
 * template style to the content container, then rebuilds one TextView for each LinkTextVO, with
 * clickable spans made by SpannedUtil. A link click posts events on LiveDataBus keyed by the
 * hashCode of the host FragmentActivity, in this order: the help URL to open, the logging entry
 * that matches the link's position, and a close event when afterAction is CLOSE_ALL. The container
 * is shown when the list is non-null and hidden when it is null.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener2
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchaseDisclaimerBottomViewBinding
import com.telvilia.mobile.domain.checkout.dto.onetouch.LinkTextActionType
import com.telvilia.mobile.domain.checkout.dto.onetouch.LinkTextVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseDisclaimerBottomItemVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp

class OneTouchPurchaseDisclaimerBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated with attachToRoot true, so its views are children of this
     * LinearLayout.
     */
    var binding: CheckoutOneTouchPurchaseDisclaimerBottomViewBinding =
        CheckoutOneTouchPurchaseDisclaimerBottomViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    /**
     * Margin and padding are each applied only when the style has them, so a missing part keeps
     * its current value.
     */
    private fun applyStyle(styleVO: StyleVO) {
        with(binding.content) {
            styleVO.margin?.let { WidgetUtil.setStartEndMargins(this, it) }
            styleVO.padding?.let { WidgetUtil.setPaddingFromVo(this, it) }
        }
    }

    private fun handleLinkText(textView: TextView, linkText: LinkTextVO?) {
        // Only text attributes with a non-empty helpUrl are kept, and their positions index the
        // loggings. For example, the text [plain, link A, link B] gives [A, B], and a click on B
        // finds index 1 and posts loggings[1].
        val linkVOs = linkText?.text?.filter { !it.helpUrl.isNullOrEmpty() }
        val helpLinkClickListener: ClickableSpanListener2 = object : ClickableSpanListener2 {
            override fun showClickableSpan(textAttributeVO: TextAttributeVO) {}

            override fun clickClickableSpan(textAttributeVO: TextAttributeVO) {
                (ActivityUtil.getActivity(context) as? FragmentActivity)?.let {
                    // The help URL is posted before any log or close event, whether or not the
                    // clicked attribute is in linkVOs.
                    LiveDataBus.getInstance()
                        .getEvent(OneTouchPurchaseEvent::class.java, it.hashCode())
                        .handleSchemeUrl()
                        .postValue(textAttributeVO.helpUrl)
                    // indexOf compares with equals. An attribute that was filtered out gives -1,
                    // and no click log is sent.
                    val clickIndex = linkVOs?.indexOf(textAttributeVO) ?: -1
                    if (clickIndex >= 0) {
                        LiveDataBus.getInstance()
                            .getEvent(OneTouchPurchaseEvent::class.java, it.hashCode())
                            .logClickEvent()
                            .postValue(linkText?.loggings?.getOrNull(clickIndex))
                    }

                    // The close event is posted last with a null value, after the URL and the log.
                    if (LinkTextActionType.CLOSE_ALL == linkText?.afterAction) {
                        LiveDataBus.getInstance()
                            .getEvent(OneTouchPurchaseEvent::class.java, it.hashCode())
                            .close()
                            .postValue(null)
                    }
                }
            }
        }

        // A null linkText hides the view. Otherwise the spans are made clickable through
        // LinkMovementMethod.
        if (linkText != null) {
            textView.visibility = View.VISIBLE
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text =
                SpannedUtil.buildClickableSpannable(context, helpLinkClickListener, linkText.text, false)
        } else {
            textView.visibility = View.GONE
        }
    }

    private fun addDisclaimerLinks(disclaimersData: List<LinkTextVO>?) {
        with(binding.content) {
            // All old views are removed first, so binding again does not add disclaimers twice.
            removeAllViews()
            disclaimersData?.forEach { disclaimerVO ->
                binding.content.visibility = View.VISIBLE

                val disclaimerTextView = TextView(context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )

                    var paddingTop = 0
                    var paddingRight = 0
                    var paddingLeft = 0
                    var paddingBottom = 0

                    // When the style has padding, a missing side becomes 0. For example, padding
                    // with only top=8 gives (0, 8dp, 0, 0).
                    disclaimerVO.style?.padding?.run {
                        left?.let { paddingLeft = Dp.toPixels(it, context) }
                        top?.let { paddingTop = Dp.toPixels(it, context) }
                        right?.let { paddingRight = Dp.toPixels(it, context) }
                        bottom?.let { paddingBottom = Dp.toPixels(it, context) }
                        setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            paddingBottom
                        )
                        // Returning from apply skips the default 10dp bottom padding below, which
                        // is used only when there is no style padding.
                        return@apply
                    }
                    setPadding(0, 0, 0, Dp.toPixels(10, context))
                }.also {
                    it.gravity = Gravity.LEFT
                    // handleLinkText sets the view's visibility, and the check below reads it to
                    // decide whether to add the view.
                    handleLinkText(it, disclaimerVO)
                }

                if (disclaimerTextView.visibility == View.VISIBLE) {
                    addView(disclaimerTextView)
                }
            } ?: with(binding.content) {
                visibility = GONE
            }
        }
    }

    fun bindItem(disclaimerBottomItemVO: OneTouchPurchaseDisclaimerBottomItemVO) {
        // A null templateStyle leaves the earlier margins and padding of the content container in
        // place.
        disclaimerBottomItemVO.templateStyle?.let { applyStyle(it) }
        addDisclaimerLinks(disclaimerBottomItemVO.disclaimersBottomData)
    }
}
