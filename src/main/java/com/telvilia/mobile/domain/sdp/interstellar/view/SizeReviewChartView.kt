/*
 * Shows a size chart button whose label, click target and logging come from an SdpSizeChartVO.
 * setSizeChartButton waits for the button's first global layout, then setSizeChartButtonData sets
 * the text, shows the button and wires the click. A click prefers the help URL of the first title
 * entry and falls back to a request context that has a URL. The presenter does the redirect, the
 * recommendation and the logging.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSizeChartVO
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SizeChartPresenter
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.rds.parts.TextButton

class SizeReviewChartView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : MvpFrameLayout<SizeChartInterface, SizeChartPresenter>(context, attrs, defStyleAttr), SizeChartInterface {

    private val sizeChartLayout: SizeReviewChartView
    private val sizeChartButton: TextButton

    init {
        val containerLayout = View.inflate(context, R.layout.sdp_size_chart_layout, this)
        sizeChartLayout = containerLayout.findViewById(R.id.size_chart_layout)
        sizeChartButton = containerLayout.findViewById(R.id.size_review_action)
    }

    override fun createPresenter(): SizeChartPresenter {
        // The presenter's instance id is the hash code of the hosting context.
        return SizeChartPresenter(context.hashCode())
    }

    // Logging fires only together with an action. A chart with neither a help URL nor a usable
    // request context logs nothing on click.
    private fun onSizeChartClicked(sdpSizeChartVO: SdpSizeChartVO, chartView: SizeReviewChartView, view: View) {
        val helpUrl = sdpSizeChartVO.title?.getOrNull(0)?.helpUrl
        if (helpUrl != null) {
            chartView.presenter.redirectByScheme(helpUrl)

            sdpSizeChartVO.logging?.let {
                chartView.presenter.logEvent(it)
            }

            return
        }

        // A request context without a URL counts as absent.
        val requestContext = sdpSizeChartVO.requestContext?.takeIf {
            it.url != null
        }
        if (requestContext != null) {
            chartView.presenter.showAttributeRecommendation(requestContext)

            sdpSizeChartVO.logging?.let {
                chartView.presenter.logEvent(it)
            }

            return
        }
    }

    fun setSizeChartButton(sdpSizeChartVO: SdpSizeChartVO) {
        // Runs once. The listener removes itself after the first layout pass, so later layouts
        // neither rebind the data nor log again.
        val onGlobalChangeListener = object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                setSizeChartButtonData(sdpSizeChartVO)
                sizeChartButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        sizeChartButton.viewTreeObserver.addOnGlobalLayoutListener(onGlobalChangeListener)
    }

    // With a null title the button keeps its current text and visibility, and nothing is logged.
    fun setSizeChartButtonData(sdpSizeChartVO: SdpSizeChartVO) {
        val title = sdpSizeChartVO.title
        if(title != null) {
            sizeChartButton.setText(SpannedUtil.getSpannedString(title))
            setSizeChartButtonVisible(true)
            sizeChartButton.setOnClickListener { view -> onSizeChartClicked(sdpSizeChartVO, this, view) }

            sdpSizeChartVO.logging?.let {
                presenter.logEventSecondary(it)
            }
        }
    }

    fun setSizeChartButtonVisible(isVisible: Boolean){
        sizeChartButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
