/*
 * Builds an expandable list row. An inflated layout supplies a header ListItem, an end icon and a
 * content container, and XML attributes set the title, label, colours, icons and two title
 * appearances. The expanded flag is the only state. expand(), shrink() and toggle() keep the
 * container's visibility, the end icon and the title appearance in step with it, and clicks on the
 * header call toggle(). After XML inflation, extra children declared inside this view are moved
 * into the content container, so they are what shows and hides.
 */
package com.telvilia.mobile.rds.parts.list

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.rds.foundation.view.RoundedImageView
import com.telvilia.mobile.rds.parts.R
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

/**
 * 펼치기/접기 형태의 List.
 */
class SpreadListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read straight from attributes without going through expand(), which is why applyAttributes
     * syncs the views itself at its end.
     */
    private var expanded: Boolean = false

    // 아래 View들을 찾기 전에 layout을 먼저 inflate 해야 한다.
    init {
        // Kotlin runs property initializers and init blocks from top to bottom, so this block must
        // stay above the findViewById initializers.
        LayoutInflater.from(context).inflate(R.layout.rds_list_spread_item, this)
    }

    private val endIcon: RoundedImageView = findViewById(R.id.end_icon_iv)
    private val listItem: ListItem = findViewById(R.id.list_item)
    /**
     * 펼쳐지는 아래쪽 내용
     */
    private val contentContainer: FrameLayout = findViewById(R.id.list_spread_content)

    /**
     * Both icons are read only when the state changes, so a replacement appears on the next expand
     * or shrink, not at once.
     */
    var expandDrawable: Drawable? = null
    var shrinkDrawable: Drawable? = null
    var title: CharSequence? = null
        set(value) {
            field = value
            listItem.title = value
        }
    var label: CharSequence? = null
        set(value) {
            field = value
            listItem.label = value
        }
    var labelColor: ColorStateList? = null
        set(value) {
            field = value
            listItem.labelColor = value
        }
    public var titleIconDrawableRight: Drawable? = null
        set(value) {
            field = value
            listItem.setTitleEndIcon(value)
        }
    public var endIconColor: ColorStateList? = null
        set(value) {
            field = value
            listItem.endIconColor = value
        }

    /**
     * Like the icons, these ids take effect only through textAppearance on the next state change.
     */
    var textAppearanceExpanded: Int = 0
    var textAppearanceShrunk: Int = 0

    var textAppearance: Int = 0
        set(value) {
            // Zero means no style and is ignored, as is an unchanged id, so the header's
            // appearance is set only when it really changes.
            if (value == 0 || field == value) {
                return
            }
            field = value
            listItem.titleAppearance = value
        }

    init {
        applyAttributes(attrs, defStyleAttr, 0)
    }

    // 속성 적용 이후에 필드만 true로 초기화된다 (setter는 호출되지 않는다).
    var showDivider: Boolean = true
        set(value) {
            field = value
            listItem.setDivider(value)
        }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // With no attributes and no default style, this returns before the click listener and the
        // first icon and appearance are set. The row then changes only through explicit expand,
        // shrink or toggle calls.
        if (attrs == null && defStyleAttr == 0 && defStyleRes == 0) {
            return
        }

        // The TypedArray is recycled in the finally block even if reading an attribute throws.
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SpreadListItem, defStyleAttr, defStyleRes)

        try {
            expanded = a.getBoolean(R.styleable.SpreadListItem_rds_isExpand, false)
            expandDrawable = a.getDrawable(R.styleable.SpreadListItem_rds_iconExpand)
            if (expandDrawable == null) {
                expandDrawable = getDrawableSafely(context, R.drawable.rds_ic_arrow_down_outline)
            }

            shrinkDrawable = a.getDrawable(R.styleable.SpreadListItem_rds_iconShrink)
            if (shrinkDrawable == null) {
                shrinkDrawable = getDrawableSafely(context, R.drawable.rds_ic_arrow_up_outline)
            }

            title = a.getString(R.styleable.SpreadListItem_android_text)
            label = a.getString(R.styleable.SpreadListItem_rds_labelText)

            // Without these attributes the title uses T4_Regular when shrunk and T4_Bold when
            // expanded.
            textAppearanceShrunk = a.getResourceId(R.styleable.SpreadListItem_android_textAppearance, R.style.T4_Regular)
            textAppearanceExpanded = a.getResourceId(R.styleable.SpreadListItem_rds_expandedTextAppearance, R.style.T4_Bold)

            titleIconDrawableRight = a.getDrawable(R.styleable.SpreadListItem_rds_titleIconRight)

            showDivider = a.getBoolean(R.styleable.SpreadListItem_rds_showDivider, true)

            labelColor = a.getColorStateList(R.styleable.SpreadListItem_rds_labelTextColor)
            endIconColor = a.getColorStateList(R.styleable.SpreadListItem_rds_endIconTintColor)
        } finally {
            a.recycle()
        }

        ClickHookDispatcher.setOnClickListener(listItem) {
            toggle()
        }

        contentContainer.visibility = if (expanded) View.VISIBLE else View.GONE
        endIcon.setImageDrawable(if (expanded) shrinkDrawable else expandDrawable)
        // Example: rds_isExpand true shows the container, sets the shrink icon and applies the
        // expanded appearance.
        textAppearance = if (expanded) textAppearanceExpanded else textAppearanceShrunk
    }

    /**
     * 펼치기
     */
    fun expand() {
        // The guard makes a repeated call a no-op, so the icon and appearance are not reapplied.
        if (expanded) {
            return
        }

        expanded = true

        contentContainer.visibility = View.VISIBLE
        endIcon.setImageDrawable(shrinkDrawable)
        textAppearance = textAppearanceExpanded
    }

    /**
     * 접기
     */
    fun shrink() {
        if (!expanded) {
            return
        }

        expanded = false

        contentContainer.visibility = View.GONE
        endIcon.setImageDrawable(expandDrawable)
        textAppearance = textAppearanceShrunk
    }

    fun toggle() {
        if (expanded) {
            shrink()
        } else {
            expand()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // 자식 중에, 이 View 또는 기본 layout에 들어간 View가 아닌 것들을 contentContainer에 대신 넣는다.
        // {@code index}를 0으로 하므로, 순서가 거꾸로 되는 걸 방지하기 위해 아래와 같은 loop를 돈다.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)

            if (child != listItem && child != contentContainer) {
                removeView(child)
                // Example: with extra children A then B, B is moved first and A is then inserted
                // before it, leaving A, B as declared. Walking downward also keeps the lower
                // indices valid after each removal.
                contentContainer.addView(child, 0)
            }
        }
    }
}
