/*
 * Renders a checkout consent box: a header with title, subtitle, tinted arrow and bordered
 * background, and below it a group of radio options with descriptions and an error area. bind() is
 * the entry point; it fills the header first, then rebuilds the radio rows from scratch. All rows
 * share the radioButtons list, which lets a checked row uncheck the others. Choosing an option
 * posts a "giftConsent" update to the event bus for the hosting activity and logs it, while a
 * header tap posts the header's link.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemConsentBoxBinding
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemRadioWithDescriptionBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutConsentBoxInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutConsentContainer
import com.telvilia.mobile.domain.checkout.dto.CheckoutConsentInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.RadioButtonInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.cache.ICacheableView
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDynamicFlexBox
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.parts.util.setGone

class CheckoutContentBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ICacheableView<String> {

    /**
     * Inflated once in init and reused by every bind, so only the radio rows are rebuilt.
     */
    private val consentBoxBinding: CheckoutViewItemConsentBoxBinding

    /**
     * Holds the radio of every row built by the latest setConsentContainer call; the
     * checked-change listeners walk it to uncheck siblings.
     */
    private val radioButtons = mutableListOf<RdsRadioButtonV2>()

    init {
        // Passing this as parent attaches the inflated layout directly under this LinearLayout.
        consentBoxBinding = CheckoutViewItemConsentBoxBinding.inflate(LayoutInflater.from(context), this)
        val layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = 10.dpToPixels(context)
        }
        setLayoutParams(layoutParams)
        orientation = VERTICAL
    }

    private fun createRadioButtonView(radioButtonInfo: RadioButtonInfo): View? {
        // A null or empty title yields no row, and the caller then adds nothing for that entry.
        if (radioButtonInfo.title.isNullOrEmpty()) return null

        // Inflated without a parent; the caller adds the returned root to the radio container.
        CheckoutViewItemRadioWithDescriptionBinding.inflate(LayoutInflater.from(context)).apply {
            radioButtons.add(radioButton)
            title.renderRichTextWithFlag(
                radioButtonInfo.title
            )
            TextViewUtil.disableFontPadding(title)

            // An SDUI description takes priority; only when it is null is the plain description
            // bound as a dynamic flex box.
            radioButtonInfo.sduiDescription?.let { sdui ->
                description.bindFlexLayoutSized(
                    sdui,
                    DependenciesProviderImpl.createCommonProvider(context)
                )
            } ?: description.bindDynamicFlexBox(
                radioButtonInfo.description
            )

            // The initial state is set before bindRadioButton installs this row's listener, so
            // restoring a preselected option posts no update event.
            radioButton.isChecked = radioButtonInfo.isSelected ?: false

            bindRadioButton(this, radioButtonInfo)

            return root
        }
    }

    private fun bindRadioButton(binding: CheckoutViewItemRadioWithDescriptionBinding, radioButtonInfo: RadioButtonInfo) {
        // Only a change to checked acts; any listener call with false, such as a sibling being
        // unchecked below, is ignored.
        binding.radioButton.setMOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // only one radio button of the box stays checked
                radioButtons.forEach { radioButton ->
                    if (radioButton != binding.radioButton) {
                        radioButton.isChecked = false
                    }
                }

                // The bus is keyed by the activity hash code, so only observers of the same
                // activity receive the update.
                LiveDataBus.instance()
                    .get(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(this@CheckoutContentBoxView.context))
                    .setCheckoutLandingUpdateData()
                    .postValue(
                        CheckoutUpdateParamVO().apply {
                            type = "giftConsent"
                            // agreed is true only for an option whose id is exactly "agree"; an
                            // option with id "decline" or a null id posts agreed = false.
                            data = mapOf<String, Any>(
                                "agreed" to (radioButtonInfo.id == "agree")
                            )
                        }
                    )
                CheckoutUtils.logEventModel(
                    radioButtonInfo.logging
                )
            }

        }
        // Tapping the title forwards to the radio's click, so it acts like tapping the radio
        // itself.
        ClickHookDispatcher.setOnClickListener(binding.title) {
            binding.radioButton.performClick()
        }
    }

    private fun setConsentContainer(consentContainer: CheckoutConsentContainer?) {
        consentContainer ?: return

        consentContainer.sduiErrorInfo?.let { sdui ->
            consentBoxBinding.errorInfo.bindFlexLayoutSized(
                sdui,
                DependenciesProviderImpl.createCommonProvider(context)
            )
        } ?: consentBoxBinding.errorInfo.bindDynamicFlexBox(
            consentContainer.errorInfo,
            applyTopMargin = true,
        )

        // Clearing both the list and the views keeps repeated binds from stacking old rows or
        // keeping stale radios in the uncheck loop.
        radioButtons.clear()
        consentBoxBinding.radioButtonsContainer.removeAllViews()
        // Only the container's first child ever gets the 16dp bottom margin, and only once a later
        // row is added. With three rows, row 1 gets it when row 2 is added and again when row 3 is
        // added.
        consentContainer.radioButtonList?.forEach { radioButtonInfo ->
            createRadioButtonView(radioButtonInfo)?.let { view ->
                consentBoxBinding.radioButtonsContainer
                    .children
                    .firstOrNull()
                    ?.layoutParams
                    ?.takeIf { it is MarginLayoutParams }
                    ?.let { it as MarginLayoutParams }
                    ?.bottomMargin = 16.dpToPixels(context)

                consentBoxBinding.radioButtonsContainer.addView(view)
            }
        }

        // A missing color falls back to grey; a non-hex value returns early, so the container
        // keeps its current background.
        var borderColor = consentContainer.borderColor ?: "#cccccc"
        if (!CheckoutUtils.isHexColor(borderColor)) return

        // Builds a white background with the border color and applies it to the whole box root.
        CheckoutUIUtils.getLayerDrawable(borderColor, "#ffffff", 1.0F)
            .also { drawable ->
                CheckoutUIUtils.applyBackground(consentBoxBinding.root, drawable)
            }
    }

    private fun setConsentInfo(consentInfo: CheckoutConsentInfo?) {
        consentInfo ?: return

        consentBoxBinding.title.renderRichTextWithFlag(
            consentInfo.title
        )
        consentBoxBinding.subTitle.renderRichTextWithFlag(
            consentInfo.subTitle
        )

        // The header tap does nothing when clickableInfo is null; otherwise it posts the link to
        // the template-click stream and logs.
        ClickHookDispatcher.setOnClickListener(consentBoxBinding.header) {
            consentInfo.clickableInfo?.let { clickableInfo ->
                LiveDataBus.instance()
                    .get(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context))
                    .checkoutBtnTemplateClick()
                    .postValue(clickableInfo.link)
                CheckoutUtils.logEventModel(
                    clickableInfo.logging
                )
            }
        }
        val arrowIconColor = consentInfo
            .arrowIconColor
            ?: "#346AFF"
        // The same blue serves as the fallback if the given color string cannot be parsed.
        consentBoxBinding.endIcon.imageTintList = ColorStateList.valueOf(arrowIconColor.parseColorOrDefault("#346AFF"))

        var borderColor = consentInfo.borderColor ?: "#cccccc"
        // As in the container, an invalid border color skips only the header background; title,
        // subtitle, click and tint are already set.
        if (!CheckoutUtils.isHexColor(borderColor)) return

        CheckoutUIUtils.getGradientLayerDrawable(
            borderColor,
            "#ffffff",
            "#ecebf0",
            1.0F,
        ).also { drawable ->
            CheckoutUIUtils.applyBackground(consentBoxBinding.header, drawable)
        }
    }

    /**
     * Header and container are independent; a null part is skipped and the other still binds.
     */
    fun bind(consentBoxInfo: CheckoutConsentBoxInfo?) {
        if (consentBoxInfo == null) {
            // A null box hides this view and binds nothing.
            setGone()
            return
        }

        setConsentInfo(consentBoxInfo.consentInfo)
        setConsentContainer(consentBoxInfo.consentContainer)
    }

    /**
     * Every instance reports the same cache key, so any cached consent box can be reused for
     * another.
     */
    override fun key(): String = "CHECKOUT_CONSENT_BOX"

    /**
     * No cleanup is needed here because the next bind rebuilds the rows and resets every field it
     * sets.
     */
    override fun onCache() {

    }

    override fun onReuse() {

    }

    companion object

}
