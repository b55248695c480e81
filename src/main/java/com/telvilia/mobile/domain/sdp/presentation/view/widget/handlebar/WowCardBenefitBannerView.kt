/*
 * Binds a WowCardBenefitEntity into an inflated banner layout, with two exposure strategies on an
 * injected ExposurePresenter deciding whether it appears. setData records both impressions first.
 * If either is refused, only the content is hidden and nothing is bound or logged. Otherwise it
 * wires clicks, fills text, images and the benefit list, applies optional margins, shows the
 * content and sends exposure logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.WowCardBenefitEntity
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpCommonActionHandler
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WowCardBenefitBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WowCardBenefitBaseView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var exposurePresenter: ExposurePresenter


    /**
     * Lookups are lazy, so they resolve on first use in setData, after init has inflated the
     * layout into this view.
     */
    private val title by lazy { findViewById<TextView>(R.id.title) }
    private val image by lazy { findViewById<ImageView>(R.id.image) }
    private val benefitText by lazy { findViewById<TextView>(R.id.benefit_text) }
    private val arrow by lazy { findViewById<ImageView>(R.id.arrow) }
    private val benefitFlexbox by lazy { findViewById<FlexboxLayout>(R.id.benefit_flexbox) }
    private val container by lazy { findViewById<ConstraintLayout>(R.id.container) }
    private val divider by lazy { findViewById<Divider>(R.id.divider) }
    private val smallDivider by lazy { findViewById<Divider>(R.id.small_divider) }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.wow_card_benefit_banner_view, this)
        setBackgroundColor(Color.WHITE)

    }

    fun setData(entity: WowCardBenefitEntity) {
        // The single strategy is recorded first. Because of short-circuiting, a refusal there
        // means the cumulative strategy is never recorded.
        if (!exposurePresenter.recordImpression(entity.singleExposureStrategy) ||
            !exposurePresenter.recordImpression(entity.cumulativeExposureStrategy)
        ) {
            setContainerVisible(false)
            return
        }

        // A click on the whole view does nothing unless arrowImage carries an action. When it
        // does, the banner collapses before the action runs and the click log is sent.
        ClickHookDispatcher.setOnClickListener(this) { _ ->
            entity.arrowImage?.action?.let {
                setContainerVisible(false)
                SdpCommonActionHandler.handleAction(context, it)
                ComponentLogFacade.sendClickLogs(entity.logging)
            }
        }

        title.renderRichText(entity.title)
        benefitText.renderRichText(entity.totalBenefit)
        image.loadImage(entity.image)
        arrow.loadImage(entity.arrowImage)
        benefitFlexbox.bindDataModel(entity.benefitList)
        // With no margin in the entity, the container keeps the margins it already has.
        entity.margin?.let { WidgetUtil.setMarginsFromVo(container, it) }
        // Showing explicitly matters when the same instance is rebound after an earlier refusal or
        // click hid it.
        setContainerVisible(true)

        ComponentLogFacade.sendExposureLogs(entity.logging)
    }

    /**
     * The container and divider always take the opposite visibility of smallDivider, so one
     * separator style is on screen when the content is hidden.
     */
    private fun setContainerVisible(isVisible: Boolean) {
        if (isVisible) {
            container.setVisible()
            divider.setVisible()
            smallDivider.setGone()
        } else {
            container.setGone()
            divider.setGone()
            smallDivider.setVisible()
        }
    }
}
