/*
 * A pill-shaped tab for a FillTab that switches between an outline background and a filled,
 * rounded selected background. init inflates the layout and prepares the fill drawable with a
 * default color and a 24dp corner radius. bindItem stores the item, sets the name and a text color
 * list keyed on the view's selected state, forces the unselected look, and then applies the style.
 * The style can replace the fill color and sets the padding. setTabSelectState swaps the
 * background and, for BOLD_ON_SELECTED, the typeface, so setItemType must be called before
 * selection changes for it to take effect.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.toColorStateList
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.FillTabItem

class OutLineFillTabItemView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FillTab.FillTabItemView {
  enum class ItemType {
    DEFAULT,
    BOLD_ON_SELECTED
  }

  private val textView: TextView
  /**
   * Read only in setTabSelectState.
   */
  private var itemType = ItemType.DEFAULT

  override var fillTabItem: FillTabItem? = null
  private var selectedTabColor = 0
  /**
   * One drawable is kept for the view's life. setSelectedTabColor changes it in place, so a new
   * color also shows while it is already the background.
   */
  private var selectedBackground = GradientDrawable()

  init {
    View.inflate(context, R.layout.rds_fill_tab_item_view, this)
    textView = findViewById(R.id.text_view)

    selectedBackground.setColor(getColorSafely(context, R.color.rds_blue_600))
    selectedBackground.cornerRadius = dpToPxFloat(context, 24)
  }

  private fun setSelectedTabColor(@ColorInt color: Int) {
    selectedTabColor = color
    selectedBackground.setColor(color)
  }

  fun setItemType(itemType: ItemType) {
    this.itemType = itemType
  }

    /**
     * A null item returns early, so the text, stored item and style all keep their previous
     * values.
     */
    fun bindItem(item: FillTabItem?, style: StyleVO) {
        if (item == null) {
            return
        }
        fillTabItem = item
        textView.text = item.name
        // The negated attribute matches the not-selected state, giving dark text then and white
        // text when selected.
        textView.setTextColor(
            toColorStateList(
                intArrayOf(-android.R.attr.state_selected) to getColorSafely(context, R.color.rds_bluegray_900),
                intArrayOf(android.R.attr.state_selected) to getColorSafely(context, R.color.rds_white),
            )
        )
        // 초기 상태에서만 강제적으로 selected false 로 지정해준다.
        setTabSelectState(false)
        applyStyle(style)
    }

  /**
   * This changes only the background and typeface, not the view's selected state, which the text
   * color list reads.
   */
  override fun setTabSelectState(isSelected: Boolean) {
    if (isSelected) {
      @Suppress("DEPRECATION")
      ViewCompat.setBackground(this, selectedBackground)

        if (itemType == ItemType.BOLD_ON_SELECTED) {
            textView.setTypeface(null, Typeface.BOLD)
        }
    } else {
      setBackgroundResource(R.drawable.bg_rds_tab_outline)

        if (itemType == ItemType.BOLD_ON_SELECTED) {
            textView.setTypeface(null, Typeface.NORMAL)
        }
    }
  }

    override fun setText(text: CharSequence?) {
        textView.text = text
    }

  /**
   * Empty because the text colors come from the state list set in bindItem.
   */
  override fun applyTextColor() {}

  override fun getView(): View {
    return this
  }

    /**
     * The fill color changes only when a selected background color is present, while the padding
     * is always passed on.
     */
    private fun applyStyle(vo: StyleVO) {
        vo.colorSet?.selected?.backgroundColor?.let {
            setSelectedTabColor(
                WidgetUtil.parseColor(it)
            )
        }
        WidgetUtil.setPaddingFromVo(this, vo.padding)
    }
}
