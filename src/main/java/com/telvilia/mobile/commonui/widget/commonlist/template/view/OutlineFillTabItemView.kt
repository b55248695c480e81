/*
 * A pill-shaped tab item for FillTab that shows a filled rounded background with bold text when
 * selected, and an outline drawable with normal text otherwise. bindItem sets the text, a
 * selected/unselected color list and the size, then resets the tab to unselected. The text color
 * follows the view's selected state, which setTabSelectState itself does not change; that method
 * swaps only the typeface and the background.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.toColorStateList
import com.telvilia.mobile.rds.units.FillTab

class OutlineFillTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), FillTab.FillTabItemView {

    private val textView: TextView
    /**
     * Created once and reused for every selected state, rather than rebuilt on each toggle.
     */
    private var backgroundDrawable = GradientDrawable()

    init {
        inflate(context, R.layout.rds_fill_tab_item_view, this)
        textView = findViewById(R.id.text_view)
        with(context) {
            backgroundDrawable.apply {
                // A radius far larger than any tab height produces fully rounded ends.
                cornerRadius = dpToPxFloat(999)
                setColor(getColorSafely(R.color.rds_blue_600))
            }

            setPaddingRelative(
                dpToPxRounded(16),
                dpToPxRounded(11),
                dpToPxRounded(16),
                dpToPxRounded(10)
            )
        }
    }

    fun bindItem(
        vo: DefaultFillTabItemDataVO?,
    ) {
        // A null item leaves the previously bound text and styling in place.
        if (vo == null) {
            return
        }
        textView.text = vo.text
        val colorStateList = toColorStateList(
            intArrayOf(-android.R.attr.state_selected) to context.getColorSafely(R.color.rds_bluegray_900),
            intArrayOf(android.R.attr.state_selected) to context.getColorSafely(R.color.rds_white)
        )
        textView.setTextColor(colorStateList)
        // Every bind starts the tab out unselected, whatever state it had before.
        setTabSelectState(selected = false)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        WidgetUtil.setMargins(textView, 0, 0, 0, context.dpToPxRounded(2))
    }

    override fun setTabSelectState(selected: Boolean) {
        if (selected) {
            textView.typeface = Typeface.DEFAULT_BOLD
            ViewCompat.setBackground(this, backgroundDrawable)
        } else {
            textView.typeface = Typeface.DEFAULT
            setBackgroundResource(R.drawable.bg_rds_tab_outline_bluegray200)
        }
    }

    /**
     * Left empty because bindItem already installs the state-based text colors.
     */
    override fun applyTextColor() {}

    override fun setText(text: CharSequence?) {
        textView.text = text
    }

    override fun getView(): View {
        return this
    }
}
