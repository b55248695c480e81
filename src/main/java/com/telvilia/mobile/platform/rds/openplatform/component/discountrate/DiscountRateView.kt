/*
 * Inflates a layout holding an image component and a label component, and gives the label a solid
 * red background. Callers push changes through bind, which pulls the new tail image state and the
 * new label state out of a Diff and hands each to its child component. When no new label state
 * comes back, both children get states whose style hides them.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.discountrate

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.newValue
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Density
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.image.imageStyle
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.foundation.Themeable
import com.telvilia.mobile.platform.rds.token.foundation.TokenDelegateForForceRebindChildren

class DiscountRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), Themeable {

    /**
     * Lazy, so the lookup first runs in init, after the layout is inflated; both ids must exist in
     * that layout.
     */
    private val imageView by lazy { findViewById<ImageComponentView>(R.id.background_tail_view) }
    private val labelView by lazy { findViewById<LabelComponentView>(R.id.label_view) }
    /**
     * Built once per view with the resolved colour, then set as the label background in init.
     */
    private val labelBackground = GradientDrawable().apply {
        val redColor = ContextCompat.getColor(context, R.color.rds_red_700)
        setColor(ColorStateList.valueOf(redColor))
    }
    override val tokenDelegate: TokenDelegateForForceRebindChildren<DiscountRateView> =
        TokenDelegateForForceRebindChildren(this, true)


    init {
        // Attaching to this view makes the inflated children findable by the lazy lookups, so this
        // must come before labelView is touched.
        LayoutInflater.from(context).inflate(R.layout.discount_rate, this, true)
        labelView.background = labelBackground
    }

    // Themeable 구현
    override fun onBindDefaultToken() {}

    fun bind(diff: Diff<DiscountRateState>, density: Density) {
        // A null result leaves the image state as it is, unless the branch below hides it.
        diff.newValue { tailImageState }?.let {
            imageView.component.state = it
        }
        val labelState = diff.newValue { this.labelState }
        if (labelState != null) {
            labelView.component.state = labelState
        } else {
            labelView.component.state = LabelState(
                styles = buildLabelStyles {
                    setVisibility(VisibilityOption.GONE)
                }
            )
            imageView.component.state = ImageState(
                styles = imageStyle {
                    setVisibility(VisibilityOption.GONE)
                }
            )
        }
    }
}
