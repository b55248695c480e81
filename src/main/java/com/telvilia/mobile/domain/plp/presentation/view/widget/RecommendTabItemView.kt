/*
 * One selectable label tab, a remote image plus a title, styled from the selected or deselected
 * entry of LabelStylesVO. bind stores the listener, position and label, loads the image and title,
 * and passes item.selected to updateStyle. updateStyle sets border, colour and font, and makes a
 * tab clickable only while it is deselected. A click reports the stored position to the listener.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.LabelStylesVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.rds.openplatform.image.applyRemoteImage
import com.telvilia.mobile.domain.plp.databinding.RecommendTabItemViewBinding
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.image.updateStyle
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.openplatform.adapter.createImageState
import kotlin.jvm.JvmOverloads

class RecommendTabItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = RecommendTabItemViewBinding.inflate(LayoutInflater.from(context), this)

    private var listener: OnRecommendTabItemSelectedListener? = null

    private var position: Int = 0
    private var label: LabelVO? = null
    private var selected: Boolean = false

    /**
     * With itemCount 5, position 0 gets 10 dp on the left, position 4 gets it on the right, and
     * positions 1 to 3 get none. Each branch sets all four sides, which clears padding left from a
     * recycled view.
     */
    fun setItemPadding(position: Int, itemCount: Int) {
        @Px val padding = dpToPx(10)
        if (position == 0) {
            setPadding(padding, 0, 0, 0)
        } else if (position == itemCount - 1) {
            setPadding(0, 0, padding, 0)
        } else {
            setPadding(0, 0, 0, 0)
        }
    }

    fun bind(styles: LabelStylesVO?, item: LabelVO?, listener: OnRecommendTabItemSelectedListener?, position: Int) {
        this.listener = listener
        this.position = position
        this.label = item

        // A null label changes only the stored fields; the views keep whatever they last showed.
        if (item == null) return

        val imageState = item.image.createImageState(context, binding.image.component.state)
        binding.image.applyRemoteImage(
            remoteImageUrl = item.image?.url,
            imageState = imageState,
        )
        binding.nameText.text = item.title
        updateStyle(item.selected, styles)
    }

    private fun updateTextStyle(textView: TextView, labelStyles: LabelStylesVO?, isSelected: Boolean) {
        val style = if (isSelected) {
            labelStyles?.selected?.let { Pair(it.fontWeight, it.textSize) }
        } else {
            labelStyles?.deselected?.let { Pair(it.fontWeight, it.textSize) }
        }
        // Only "REGULAR" and "BOLD" change the typeface; any other or missing weight keeps the
        // default that updateStyle already set.
        when (style?.first) {
            "REGULAR" -> {
                textView.setTypeface(null, Typeface.NORMAL)
            }
            "BOLD" -> {
                textView.setTypeface(null, Typeface.BOLD)
            }
        }
        style?.second?.let { textSize ->
            textView.textSize = textSize.toFloat()
        }
    }

    private fun updateStyle(isSelected: Boolean, labelStyles: LabelStylesVO?) {
        // A missing state style gives three nulls, so the border and text colour are left as they
        // were.
        val (border, borderThickness, textColor) = if (isSelected) {
            labelStyles?.selected?.let {
                Triple(it.borderColor?.parseColorOrNull(), it.borderThickness, it.textColor?.parseColorOrNull())
            }
        } else {
            labelStyles?.deselected?.let {
                Triple(it.borderColor?.parseColorOrNull(), it.borderThickness, it.textColor?.parseColorOrNull())
            }
        } ?: Triple(null, null, null)

        binding.image.updateStyle {
            borderThickness?.let {
                borderWidth = Dp(it)
            }
            border?.let {
                borderColor = it
            }
        }

        textColor?.let { binding.nameText.setTextColor(it) }
        // Defaults are applied first and updateTextStyle overrides them after. For example, a
        // selected label styled "REGULAR" at size 15 ends up normal weight at 15 sp.
        binding.nameText.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        binding.nameText.textSize = if (isSelected) 14f else 13f

        updateTextStyle(binding.nameText, labelStyles, isSelected)

        // The handler reads listener and position when clicked, so it reports what the latest bind
        // stored. Tapping the current tab does nothing.
        if (!isSelected) {
            ClickHookDispatcher.setOnClickListener(this) { clickedView ->
                FeatureControl.runFeatureOrDefault(
                    "FIX_DOUBLE_CLICKLOGGING_SENDING",
                    { },
                    { ComponentLogFacade.sendClickLogs(this.label?.logging) },
                )
                listener?.onItemSelected(position)
            }
        } else {
            // The handler is cleared because a recycled view may still hold one from an earlier
            // deselected bind.
            ClickHookDispatcher.setOnClickListener(this, null)
        }
        selected = isSelected
    }
}
