/*
 * Binds a WowCardBenefitEntity into a nudge layout with a configurable button, with two exposure
 * strategies on an injected ExposurePresenter deciding whether it appears. If either impression is
 * refused, the whole view collapses to zero height and is gone, with nothing bound or logged.
 * Otherwise the button is set to run its action, dismiss the view and log the click. The texts,
 * images and benefit list are filled, and exposure logs are sent once the view is visible.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.WowCardBenefitEntity
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpCommonActionHandler
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WowCardBenefitNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WowCardBenefitBaseView(context, attrs, defStyleAttr) {

    companion object {
        const val NUDGE_BACKGROUND_COLOR = "#F9FAFB"
    }

    @Inject
    lateinit var exposurePresenter: ExposurePresenter

    /**
     * Lazy lookups first resolve in setData, after init has inflated the layout into this view.
     */
    private val title by lazy { findViewById<TextView>(R.id.title) }
    private val benefitText by lazy { findViewById<TextView>(R.id.benefit_text) }
    private val comment by lazy { findViewById<TextView>(R.id.comment) }
    private val image by lazy { findViewById<ImageView>(R.id.image) }
    private val benefitImage by lazy { findViewById<ImageView>(R.id.benefit_image) }
    private val button  by lazy { findViewById<ButtonComponentView>(R.id.button) }
    private val benefitFlexbox  by lazy { findViewById<FlexboxLayout>(R.id.benefit_flexbox) }
    private val imageContainer  by lazy { findViewById<FrameLayout>(R.id.image_container) }


    init {
        // Assigning params here means layoutParams is non-null when setViewVisible later writes
        // its height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.wow_card_benefit_nudge_view, this)
        // If the constant cannot be parsed, the background falls back to white.
        setBackgroundColor(WidgetUtil.parseColorOrDefault(NUDGE_BACKGROUND_COLOR, Color.WHITE))
    }

    fun setData(entity: WowCardBenefitEntity) {
        // The order is the reverse of the banner view: cumulative is recorded first, and a refusal
        // there skips recording the single strategy.
        if (!(exposurePresenter.recordImpression(entity.cumulativeExposureStrategy)) ||
            !(exposurePresenter.recordImpression(entity.singleExposureStrategy))
        ) {
            setViewVisible(false)
            return
        }

        // Every click hides the view and sends click logs, but an action runs only when the button
        // supplies one.
        button.applyButtonConfig(entity.button,
            onClick = { _, actionVO ->
                actionVO?.let { SdpCommonActionHandler.handleAction(context, it) }
                setViewVisible(false)
                ComponentLogFacade.sendClickLogs(entity.logging)
                true
            },
            rdsIconService = RdsExtensionServiceProvider.getIconService(),
            logTag = "WowCardBenefitView"
        )

        title.renderRichText(entity.title)
        benefitText.renderRichText(entity.totalBenefit)
        comment.renderRichText(entity.comment)
        image.loadImage(entity.image)
        benefitImage.loadImage(entity.benefitImage)
        // benefitImage is loaded even when null. The frame around it is shown when an image is
        // present and hidden when it is null.
        entity.benefitImage?.let {
            imageContainer.setVisible()
        } ?: imageContainer.setGone()

        benefitFlexbox.bindDataModel(entity.benefitList)
        setViewVisible(true)

        ComponentLogFacade.sendExposureLogs(entity.logging)
    }

    // Collapses the view's height as well as hiding it, so it takes no space when dismissed
    private fun setViewVisible(isVisible: Boolean) {
        // Restoring WRAP_CONTENT is needed because an earlier dismissal left the height at 0, and
        // a rebound instance would otherwise stay collapsed.
        if (isVisible) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setVisible()
        } else {
            layoutParams.height = 0
            setGone()
        }
    }
}
