/*
 * Renders a white, full-width row that holds a small checkbox and a rich-text label, both driven
 * by an OOSFilterVO. The property initializers build the two views, and init nests them in a
 * padded horizontal inner LinearLayout. bind sets the text, may restore the checked state under
 * the IMPROVE_OOS_EXPERIENCE feature, puts a click handler on the whole row and sends exposure
 * logs. A click toggles the box and passes the vo and the state to checkListener, and reset hides
 * the row and unchecks the box.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.OOSFilterVO
import com.telvilia.mobile.domain.plp.featurecontrol.PlpFeatureControl
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.util.setGone

class OOSFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), CustomHeaderFilterView {

    /**
     * These are declared above init so both views already exist when init adds them, and moving
     * them below init would hand uninitialized values to addView.
     */
    private val label: TextView = createLabel()
    private val checkBox: RdsCheckBoxV2 = createCheckBox()
    /**
     * Stays null until a caller sets it, and while it is null a click only toggles the box.
     */
    var checkListener: OOSFilterCheckChangeListener? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))

        addView(
            LinearLayout(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                orientation = HORIZONTAL
                setPadding(
                    16.dpToPixels(context),
                    12.dpToPixels(context),
                    16.dpToPixels(context),
                    12.dpToPixels(context)
                )

                addView(checkBox)
                addView(label)
            }
        )
    }

    private fun createLabel(): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun createCheckBox(): RdsCheckBoxV2 {
        return RdsCheckBoxV2(context).also { checkBox ->
            checkBox.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).also { params ->
                checkBox.style = RdsCheckBoxV2.Style.SMALL
                // Only the end margin is set, which puts 8dp between the checkbox and the label
                // added after it.
                params.setMargins(0, 0, 8.dpToPixels(checkBox.context), 0)
                checkBox.isChecked = false
            }
        }
    }

    private fun resetCheckBox() {
        checkBox.isChecked = false
    }

    /**
     * A null vo gives the label null text and, when the feature block runs, an unchecked box, and
     * every call sends exposure logs again.
     */
    fun bind(vo: OOSFilterVO?) {
        label.renderRichTextWithFlag(vo?.text)

        FeatureControl.createFeature(PlpFeatureControl.IMPROVE_OOS_EXPERIENCE.getFeatureId()) {
            checkBox.isChecked = vo?.checked ?: false
        }

        ClickHookDispatcher.setOnClickListener(this) {
            checkBox.setCheckedAnimated(!checkBox.isChecked, true)
            // This runs after the toggle request, so it reads isChecked once the flip has been
            // asked for, and swapping the two lines would report the earlier state.
            checkListener?.onOOSCheckChanged(vo, checkBox.isChecked)

            // The click logs sit only in the second block, and the first block is empty.
            FeatureControl.runFeatureOrDefault(
                PlpFeatureControl.IMPROVE_OOS_EXPERIENCE.getFeatureId(),
                {},
                { ComponentLogFacade.sendClickLogs(vo?.logging) }
            )
        }

        ComponentLogFacade.sendExposureLogs(vo?.logging)
    }

    fun getCheckState(): Boolean {
        return checkBox.isChecked
    }

    /**
     * It only hides the row and unchecks the box, so checkListener, the label text and the click
     * handler stay as they were.
     */
    override fun reset() {
        setGone()
        resetCheckBox()
    }
}
