/*
 * Shows a row of up to three text columns, each made of a clickable placeholder, a text view and
 * an optional arrow icon, bound together by a ConstraintLayout Group. The first init block
 * inflates the layout; the view fields below then look up its children, and the second init block
 * registers click handling and applies XML or style attributes through the property setters.
 * columnCount decides which column groups are shown and which margins they get, and the text
 * setters read columnCount to pick visible, invisible or gone. Clicks on a placeholder go to
 * onClick, which calls either that column's own listener or the shared index-based listener.
 */
package com.telvilia.mobile.rds.parts.list

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.R
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeOrDefault
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setTextColor
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.parts.util.tintList

class ListColumnItem
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        /**
         * Used as the default for columnCount, both as the property's initial value and as the
         * attribute fallback.
         */
        const val MAX_COLUMN_COUNT = 3
    }

    // Stored margins used again when the arrow is toggled; both are set after readAttributes in
    // the second init block, and setItemPadding can replace them.
    private var marginStart = 0
    private var marginEnd = 0

    fun interface OnItemClickListener {
        fun onClick(index: Int, v: View?)
    }

    enum class Size {
        SMALL,
        MEDIUM,
        LARGE
    }

    enum class ColumnCount {
        TWO,
        THREE
    }

    // Each entry names a style resource that setStyle hands to readAttributes as the default
    // style.
    enum class Style(@StyleRes var style: Int) {
        SMALL_TWO(R.style.ListColumn_Small_Two),
        SMALL_THREE(R.style.ListColumn_Small_Three),
        MEDIUM_TWO(R.style.ListColumn_Medium_Two),
        MEDIUM_THREE(R.style.ListColumn_Medium_Three),
        LARGE_TWO(R.style.ListColumn_Large_Two),
        LARGE_THREE(R.style.ListColumn_Large_Three);

        companion object
    }

    // Kotlin runs init blocks and property initializers in the order written, so this inflate must
    // come before the findViewById fields below or they would find no children.
    init {
        LayoutInflater.from(context).inflate(R.layout.rds_list_column_item, this, true)
    }

    private val horizontalDivider: Divider = findViewById(R.id.h_divider)
    private val text1View: TextView = findViewById(R.id.item1_tv)
    private val text2View: TextView = findViewById(R.id.item2_tv)
    private val text3View: TextView = findViewById(R.id.item3_tv)
    private val placeholder1: View = findViewById(R.id.item1_placeholder)
    private val placeholder2: View = findViewById(R.id.item2_placeholder)
    private val placeholder3: View = findViewById(R.id.item3_placeholder)
    private val icon1: ImageView = findViewById(R.id.iv1)
    private val icon2: ImageView = findViewById(R.id.iv2)
    private val icon3: ImageView = findViewById(R.id.iv3)
    private val text1Group: Group = findViewById(R.id.text1_group)
    private val text2Group: Group = findViewById(R.id.text2_group)
    private val text3Group: Group = findViewById(R.id.text3_group)
    private val verticalDivider1: Divider = findViewById(R.id.v_divider1)
    private val verticalDivider2: Divider = findViewById(R.id.v_divider2)

    var text1: CharSequence? = null
        set(value) {
            field = value
            // Index 0 is compared with columnCount inside updateTextItem to decide between
            // showing, hiding or removing the column.
            updateTextItem(0, text1View, text1Group, value)
        }

    var text2: CharSequence? = null
        set(value) {
            field = value
            updateTextItem(1, text2View, text2Group, value)
        }

    var text3: CharSequence? = null
        set(value) {
            field = value
            updateTextItem(2, text3View, text3Group, value)
        }

    var onItemClickListener: OnItemClickListener? = null
    var onItem1ClickListener: OnClickListener? = null
    var onItem2ClickListener: OnClickListener? = null
    var onItem3ClickListener: OnClickListener? = null

    var textColor: ColorStateList? = null
        set(value) {
            field = value
            setTextColor(text1View, value)
            setTextColor(text2View, value)
            setTextColor(text3View, value)
        }

    // Each icon's current drawable is wrapped with the new tint; an icon with no drawable gets
    // null set again and stays empty.
    var iconColor: ColorStateList? = null
        set(value) {
            field = value
            icon1.setImageDrawable(icon1.drawable?.tintList(value))
            icon2.setImageDrawable(icon2.drawable?.tintList(value))
            icon3.setImageDrawable(icon3.drawable?.tintList(value))
        }

    @StyleRes
    var textAppearance: Int? = 0
        set(value) {
            field = value
            if (value == 0 || value == null) return
            TextViewCompat.setTextAppearance(text1View, value)
            TextViewCompat.setTextAppearance(text2View, value)
            TextViewCompat.setTextAppearance(text3View, value)
        }

    var showHorizontalDivider: Boolean = true
        set(value) {
            field = value
            horizontalDivider.isVisible = value
        }

    var showVerticalDivider: Boolean = true
        set(value) {
            field = value
            // With one column or fewer the dividers are left as they are. During readAttributes
            // this check sees the columnCount value from before the count attribute is read.
            if (columnCount <= 1) return
            verticalDivider1.isVisible = value
            verticalDivider2.isVisible = value
        }

    var columnCount: Int = MAX_COLUMN_COUNT
        set(value) {
            field = value
            // Only 1, 2 and 3 change the views; any other value is stored but has no visible
            // effect. For example, 2 hides group 3, shows groups 1 and 2, and gives both the
            // "of_two" margins. The local marginStart and marginEnd vals hide the stored fields of
            // the same name.
            when (value) {
                1 -> {
                    setGone(text3Group)
                    setGone(text2Group)
                    setVisible(text1Group)
                    val marginStart = resources.getDimensionPixelSize(R.dimen.rds_list_column_item_margin_start_of_two)
                    val marginEnd = resources.getDimensionPixelSize(R.dimen.rds_list_column_item_margin_end_of_two)
                    applyMargins(
                        text1View,
                        icon1,
                        marginStart,
                        marginEnd
                    )
                }
                2 -> {
                    setGone(text3Group)
                    setVisible(text2Group)
                    setVisible(text1Group)
                    val marginStart = resources.getDimensionPixelSize(R.dimen.rds_list_column_item_margin_start_of_two)
                    val marginEnd = resources.getDimensionPixelSize(R.dimen.rds_list_column_item_margin_end_of_two)
                    applyMargins(
                        text1View,
                        icon1,
                        marginStart,
                        marginEnd
                    )
                    applyMargins(
                        text2View,
                        icon2,
                        marginStart,
                        marginEnd
                    )
                }
                3 -> {
                    setVisible(text3Group)
                    setVisible(text2Group)
                    setVisible(text1Group)
                    val marginStart = resources.getDimensionPixelSize(R.dimen.rds_list_column_item_margin_start_of_three)
                    val marginEnd = resources.getDimensionPixelSize(R.dimen.rds_list_column_item_margin_end_of_three)
                    applyMargins(
                        text1View,
                        icon1,
                        marginStart,
                        marginEnd
                    )
                    applyMargins(
                        text2View,
                        icon2,
                        marginStart,
                        marginEnd
                    )
                    applyMargins(
                        text3View,
                        icon3,
                        marginStart,
                        marginEnd
                    )
                }
            }
        }

    var contents: List<CharSequence>? = null
        set(value) {
            field = value
            // Only lists of 1 to 3 items update the texts; null, empty or longer lists are stored
            // and nothing else happens. Unused slots get "", which makes their group invisible if
            // the slot is below columnCount, or gone if not. For example, two items with three
            // columns leave column 3 invisible but still taking space.
            when (value?.size) {
                1 -> {
                    text1 = field?.get(0) ?: ""
                    text2 = ""
                    text3 = ""
                }
                2 -> {
                    text1 = field?.get(0) ?: ""
                    text2 = field?.get(1) ?: ""
                    text3 = ""
                }
                3 -> {
                    text1 = field?.get(0) ?: ""
                    text2 = field?.get(1) ?: ""
                    text3 = field?.get(2) ?: ""
                }
            }
        }

    // A positive value makes onMeasure measure that exact height; WRAP_CONTENT and MATCH_PARENT
    // are negative and leave the parent's spec as it is.
    var layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        set(value) {
            // Setting the same value again skips a needless layout pass.
            if (field == value) return
            field = value
            requestLayout()
        }

    init {
        registerClickListeners()
        // The white background is set before readAttributes, so nothing read from attributes
        // replaces it here.
        setBackgroundColor(context.getColorSafely(R.color.rds_white))

        readAttributes(attrs, defStyleAttr, 0)
        marginStart = context.getDimensionPixelSizeOrDefault(R.dimen.rds_list_column_item_margin_start_of_three)
        marginEnd = context.getDimensionPixelSizeOrDefault(R.dimen.rds_list_column_item_margin_end_of_three)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int, styleRes: Int) {
        // With no attributes and no styles there is nothing to read, so a view built in code keeps
        // the property defaults: null colors, no min height and three columns.
        if (attrs == null && defStyleAttr == 0 && styleRes == 0) return
        val attr = context.obtainStyledAttributes(
            attrs,
            R.styleable.ListColumnItem,
            defStyleAttr,
            styleRes
        )
        try {
            textAppearance = attr.getResourceId(R.styleable.ListColumnItem_android_textAppearance, 0)
            textColor = attr.getColorStateList(R.styleable.ListColumnItem_rds_list_column_text_color)
                ?: context.getColorStateListSafely(R.color.rds_list_column_text)
            iconColor = attr.getColorStateList(R.styleable.ListColumnItem_android_iconTint)
                ?: ColorStateList.valueOf(context.getColorSafely(R.color.rds_bluegray_600))
            showHorizontalDivider = attr.getBoolean(R.styleable.ListColumnItem_rds_list_column_show_horizontal_divider, true)
            showVerticalDivider = attr.getBoolean(R.styleable.ListColumnItem_rds_list_column_show_vertical_divider, true)
            columnCount = attr.getInt(R.styleable.ListColumnItem_rds_list_column_count, MAX_COLUMN_COUNT)
            // When an attribute is missing, the current text is assigned again, so setStyle, which
            // passes no attrs, keeps texts that were already set.
            text1 = attr.getText(R.styleable.ListColumnItem_rds_list_column_text_1)
                ?: text1
            text2 = attr.getText(R.styleable.ListColumnItem_rds_list_column_text_2)
                ?: text2
            text3 = attr.getText(R.styleable.ListColumnItem_rds_list_column_text_3)
                ?: text3
            val minHeight = context.getDimensionPixelSizeOrDefault(R.dimen.rds_list_column_height_small)
            // getLayoutDimension returns the layout_height value, or the small-height dimension if
            // the attribute is missing. That value then drives onMeasure through the layoutHeight
            // setter, and the same dimension becomes the view's minimum height.
            layoutHeight = attr.getLayoutDimension(R.styleable.ListColumnItem_android_layout_height, minHeight)
            this@ListColumnItem.minHeight = minHeight
        } finally {
            // Runs even if a setter throws, so the TypedArray is always recycled.
            attr.recycle()
        }
    }

    // Only the text's left margin and the icon's right margin are touched. If the layout params
    // are not ConstraintLayout params, the safe call yields null, which counts as a change, so a
    // layout pass is requested without setting anything.
    private fun applyMargins(title: TextView, iv: ImageView, marginLeft: Int, marginRight: Int) {
        var layoutChanged = false

        val lp = title.layoutParams as? LayoutParams
        if (lp?.leftMargin != marginLeft) {
            layoutChanged = true
            lp?.leftMargin = marginLeft
        }

        val ivLp = iv.layoutParams as? LayoutParams
        if (ivLp?.rightMargin != marginRight) {
            layoutChanged = true
            ivLp?.rightMargin = marginRight
        }

        if (layoutChanged) requestLayout()
    }

    private fun updateItemVisibility(iv: ImageView, tv: TextView, placeholder: View, itemGroup: Group, visibility: Int) {
        // Leaves early when the icon already has this visibility, so the group ids and margins are
        // not rewritten.
        if (iv.visibility == visibility) return

        // the arrow only belongs to the item group while it is shown
        if (visibility == View.GONE) {
            // A Group forces its visibility onto every view it references. Removing the icon while
            // it is hidden stops later setVisible calls on the group from showing it again.
            itemGroup.referencedIds = intArrayOf(placeholder.id, tv.id)
        } else {
            itemGroup.referencedIds = intArrayOf(placeholder.id, tv.id, iv.id)
        }
        iv.visibility = visibility

        // Margins are applied again after the visibility change, because applyItemPadding places
        // the end margin on the icon or on the text depending on whether the icon is visible.
        applyItemPadding(tv, iv, marginStart, -1, marginEnd, -1)
    }

    fun setArrowVisible(visible: Boolean) {
        // One flag drives all three icons, including those of columns hidden by columnCount.
        val visibility = if (visible) View.VISIBLE else View.GONE
        updateItemVisibility(icon1, text1View, placeholder1, text1Group, visibility)
        updateItemVisibility(icon2, text2View, placeholder2, text2Group, visibility)
        updateItemVisibility(icon3, text3View, placeholder3, text3Group, visibility)
    }

    private fun registerClickListeners() {
        // Only the placeholders receive clicks, and this view is their listener, so each one ends
        // up in onClick below.
        ClickHookDispatcher.setOnClickListener(placeholder1, this)
        ClickHookDispatcher.setOnClickListener(placeholder2, this)
        ClickHookDispatcher.setOnClickListener(placeholder3, this)
    }

    private fun updateTextItem(index: Int, title: TextView, group: Group, content: CharSequence?) {
        // Non-empty text above the column count also shows the group. Text for a column at or
        // beyond the count is stored in the TextView, but the group's visibility is left alone.
        if (!TextUtils.isEmpty(content)) {
            title.text = content
            if (index < columnCount) {
                setVisible(group)
            }
        } else {
            // Empty text does not clear the TextView; it only hides the group. INVISIBLE keeps the
            // space for a counted column, and GONE removes a column outside the count. For
            // example, with columnCount 2, text3 = "" makes group 3 gone.
            if (index < columnCount) {
                setInvisible(group)
            } else {
                setGone(group)
            }
        }
    }

    private fun setViewMargins(view: View, startPadding: Int, topPadding: Int, endPadding: Int, bottomPadding: Int) {
        // A negative value means that side is left unchanged. This is why callers pass -1 for
        // sides they do not touch.
        if (startPadding >= 0) (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = startPadding
        if (topPadding >= 0) (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topPadding
        if (endPadding >= 0) (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = endPadding
        if (bottomPadding >= 0) (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = bottomPadding
        view.requestLayout()
    }

    private fun applyItemPadding(tv: TextView, iv: ImageView, startPadding: Int, topPadding: Int, bottomPadding: Int, endPadding: Int) {
        // With a visible arrow, the end margin goes on the icon so the arrow sits at the column's
        // end; otherwise it goes on the text. For example, end 16 with the arrow shown sets icon
        // rightMargin 16 and leaves the text's right margin as it was.
        if (iv.visibility == View.VISIBLE) {
            setViewMargins(tv, startPadding, topPadding, -1, bottomPadding)
            setViewMargins(iv, -1, -1, endPadding, -1)
        } else {
            setViewMargins(tv, startPadding, topPadding, endPadding, bottomPadding)
        }
    }

    fun setItemPadding(startPadding: Int, topPadding: Int, endPadding: Int, bottomPadding: Int) {
        if (startPadding >= 0) marginStart = startPadding
        if (startPadding >= 0) marginEnd = startPadding
        // The arguments are reordered here because applyItemPadding takes bottom before end, while
        // this method takes end before bottom.
        applyItemPadding(text1View, icon1, startPadding, topPadding, bottomPadding, endPadding)
        applyItemPadding(text2View, icon2, startPadding, topPadding, bottomPadding, endPadding)
        applyItemPadding(text3View, icon3, startPadding, topPadding, bottomPadding, endPadding)
    }

    // a per-item listener takes precedence over onItemClickListener
    override fun onClick(v: View?) {
        val index = when (v?.id) {
            R.id.item1_placeholder -> {
                // The return inside apply is a non-local return from onClick, so a set per-item
                // listener stops the shared listener from being called.
                onItem1ClickListener?.apply {
                    onClick(v)
                    return
                }
                0
            }
            R.id.item2_placeholder -> {
                onItem2ClickListener?.apply {
                    onClick(v)
                    return
                }
                1
            }
            R.id.item3_placeholder -> {
                onItem3ClickListener?.apply {
                    onClick(v)
                    return
                }
                2
            }
            else -> -1
        }

        onItemClickListener?.onClick(index, v)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, layoutHeight 120 becomes an EXACTLY spec of 120 px, whatever the parent
        // asked for.
        val height = if (layoutHeight > 0) {
            MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, height)
    }

    fun setStyle(style: Style) {
        // Only the style's values are read. Attributes missing from the style fall back to the
        // defaults in readAttributes: default colors, both dividers shown and three columns. Texts
        // are kept.
        readAttributes(null, 0, style.style)
        postInvalidate()
    }
}
