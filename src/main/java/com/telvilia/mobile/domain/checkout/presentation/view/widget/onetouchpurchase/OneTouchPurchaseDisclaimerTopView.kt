/*
 * Shows the one-touch purchase disclaimers as a stack of TextViews whose help links can be tapped.
 * bindItem applies the item's spacing to the content container, then renderDisclaimers rebuilds
 * one TextView per LinkTextVO, and bindLinkText turns each into a clickable spannable. A tap posts
 * events on LiveDataBus, keyed by the hashCode of the hosting FragmentActivity: the help URL, then
 * an optional click log, then an optional close. The theme is looked up lazily through a Hilt
 * entry point.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener2
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchaseDisclaimerTopViewBinding
import com.telvilia.mobile.domain.checkout.dto.onetouch.LinkTextActionType
import com.telvilia.mobile.domain.checkout.dto.onetouch.LinkTextVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseDisclaimerTopItemVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme

import dagger.hilt.android.EntryPointAccessors

class OneTouchPurchaseDisclaimerTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): LinearLayout(context, attrs, defStyle) {
    /**
     * attachToParent is true, so the inflated layout becomes this view's child during
     * construction.
     */
    var binding: CheckoutOneTouchPurchaseDisclaimerTopViewBinding =
        CheckoutOneTouchPurchaseDisclaimerTopViewBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )

    private val themeProvider: ApplicationThemeProvider by lazy { resolveThemeProvider(context) }
    /**
     * Lazy. Reading theme also forces themeProvider, which does the Hilt entry-point lookup on
     * first access.
     */
    val theme: Theme by lazy { resolveTheme(this) }

    /**
     * Null margin or padding is skipped rather than reset, so a reused view keeps the previous
     * item's spacing for that part.
     */
    private fun applyStyle(style: StyleVO) {
        style.margin?.let {
            WidgetUtil.setMargin(binding.content, it)
        }
        style.padding?.let {
            WidgetUtil.setPadding(binding.content, it)
        }
    }

    private fun bindLinkText(view: TextView, linkText: LinkTextVO?) {
        // Only texts carrying a help link are clickable; their positions index into the loggings
        val linkTexts = linkText?.text?.filter { !it.helpUrl.isNullOrEmpty() }

        // Runs on each tap. Nothing is posted when the context does not resolve to a
        // FragmentActivity.
        val clickableSpanTarget: ClickableSpanListener2 = object : ClickableSpanListener2 {
            override fun clickClickableSpan(text: TextAttributeVO) {
                ActivityUtil.findActivity(context)?.let {
                    (it as? FragmentActivity)?.let {
                        LiveDataBus.getInstance().getEvent(OneTouchPurchaseEvent::class.java, it.hashCode()).handleSchemeUrl().postValue(text.helpUrl)

                        // The index counts only texts with a helpUrl. For texts [A without URL, B,
                        // C], tapping C gives index 1 and reads loggings[1]. indexOf uses equals,
                        // so two equal texts share the first index.
                        val index = linkTexts?.indexOf(text) ?: -1
                        if (index >= 0) {
                            // If loggings is shorter than the index, getOrNull yields null and a
                            // null log is still posted.
                            val clickLog = linkText?.loggings?.getOrNull(index)
                            LiveDataBus.getInstance().getEvent(OneTouchPurchaseEvent::class.java, it.hashCode()).logClickEvent().postValue(clickLog)
                        }
                        // The close event is posted last, after the URL and log events for the
                        // same tap.
                        if (LinkTextActionType.CLOSE_ALL == linkText?.afterAction) {
                            LiveDataBus.getInstance().getEvent(OneTouchPurchaseEvent::class.java, it.hashCode()).close().postValue(null)
                        }
                    }
                }
            }

            // Showing a span needs no action here.
            override fun showClickableSpan(text: TextAttributeVO) {}
        }
        // A null linkText hides the view instead of setting text.
        linkText?.let {
            view.visibility = VISIBLE
            view.movementMethod = LinkMovementMethod.getInstance()
            view.text = SpannedUtil.buildClickableSpannable(context, clickableSpanTarget, linkText.text, false)
        } ?: run {
            view.visibility = GONE
        }

    }

    private fun renderDisclaimers(list: List<LinkTextVO>?) {
        // Clearing first makes rebinding replace the old disclaimers instead of appending to them.
        binding.content.removeAllViews()
        list?.let {
            list.forEach { linkText ->
                binding.content.visibility = VISIBLE
                val view = TextView(context)
                val layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                view.layoutParams = layoutParams
                // Each side is converted from dp to pixels, and a missing side becomes 0. For left
                // = 8 with the rest null, only the left padding is set.
                linkText.style?.padding?.let { padding ->
                    view.setPadding(
                        padding.left?.let { Dp.toPixels(it, view.context) } ?: 0,
                        padding.top?.let { Dp.toPixels(it, view.context) } ?: 0,
                        padding.right?.let { Dp.toPixels(it, view.context) } ?: 0,
                        padding.bottom?.let { Dp.toPixels(it, view.context) } ?: 0
                    )
                }
                view.gravity = Gravity.LEFT
                bindLinkText(view, linkText)
                // Only views that bindLinkText left visible are added to the container.
                if (view.visibility == VISIBLE) {
                    binding.content.addView(view)
                }
            }
        } ?: run {
            // Only a null list hides the container. An empty list leaves its previous visibility
            // as it was, because VISIBLE is set only inside the loop.
            binding.content.visibility = GONE
        }
    }


    /**
     * Style is applied before the disclaimers are rebuilt.
     */
    fun bindItem(disclaimerTopItemVO: OneTouchPurchaseDisclaimerTopItemVO) {
        disclaimerTopItemVO.templateStyle?.let { applyStyle(it) }

        renderDisclaimers(disclaimerTopItemVO.disclaimersTopData)
    }

    companion object {
        private fun resolveThemeProvider(context: Context): ApplicationThemeProvider =
            EntryPointAccessors.fromApplication(
                context,
                CommonModuleEntryPoint::class.java,
            ).applicationThemeProvider

        /**
         * The companion can read the view's private themeProvider because both belong to the same
         * class.
         */
        private fun resolveTheme(view: OneTouchPurchaseDisclaimerTopView): Theme =
            view.themeProvider.theme

    }
}
