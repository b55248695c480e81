/*
 * Shows a centered loading spinner in place of an async widget until that widget's entity reports
 * it is done. The spinner is added hidden when the view is built, and bindData decides on each
 * bind whether to hide it or to size and show it. Visibility checks and needDecorate go to the
 * MlpWidget defaults.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.AsyncWidgetEntity
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels

class PlaceHolderWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MlpWidget<AsyncWidgetEntity> {

    companion object {
        const val TAG = "PlaceHolderWidget"
        const val DEFAULT_PROGRESS_BAR_SIZE = 20
        const val DEFAULT_VERTICAL_MARGIN = 10
    }

    override val needDecorate: Boolean
        get() = super.needDecorate

    override val view: View
        get() = this

    private val progressBar = CoupangProgressBar(context)

    init {
        // Full width, but height wraps content, so the placeholder takes only the spinner plus its
        // margins: 20 + 10 + 10 = 40dp.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Stays hidden until bindData picks a state.
        progressBar.visibility = View.GONE
        addView(progressBar)
    }

    override fun shouldBeVisible(
        entity: AsyncWidgetEntity?,
        navigator: CommonListEntityNavigator?
    ): Boolean {
        return super.shouldBeVisible(entity, navigator)
    }

    override fun bindData(entity: AsyncWidgetEntity?, navigator: CommonListEntityNavigator?) {
        L.debug(TAG, "bindData $entity")
        // Hide the spinner once the async widget has finished loading
        if (MlpConfig.isHidePlaceHolderOnDoneEnabled() && entity?.status == "DONE") {
            progressBar.visibility = View.GONE
            // Returns early so a finished widget hides the spinner without touching its layout
            // params. Both conditions must hold: with the config flag off, a "DONE" entity still
            // gets a visible spinner.
            return
        }

        // The spinner was added through addView without params, so FrameLayout gives it its
        // default FrameLayout.LayoutParams. If the cast ever failed, the sizing below is skipped
        // but the spinner is still shown.
        val lp =
            progressBar.layoutParams as? LayoutParams
        lp?.apply {
            gravity = Gravity.CENTER
            width = DEFAULT_PROGRESS_BAR_SIZE.dpToPixels(context)
            height = DEFAULT_PROGRESS_BAR_SIZE.dpToPixels(context)
            setMargins(
                0,
                DEFAULT_VERTICAL_MARGIN.dpToPixels(context),
                0,
                DEFAULT_VERTICAL_MARGIN.dpToPixels(context)
            )
        }
        // Reached for every entity that is not in the done case, including a null entity.
        progressBar.visibility = View.VISIBLE
    }
}
