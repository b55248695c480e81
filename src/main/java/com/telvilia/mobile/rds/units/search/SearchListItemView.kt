/*
 * Shows one search-result row as a ConstraintLayout inflated from a layout resource: a title with
 * partial bold styling, an optional subtitle, a left area holding either an icon or text, and a
 * right side showing either text or an icon. Most text setters return early on equal content,
 * write to their child view, and switch visibility to GONE when the value is empty. Those on the
 * left side then recompute the container's visibility. The title is always rebuilt from text,
 * boldText and boldTextColor together, so changing any of the three restyles it. Setting style
 * reads the end-icon size, padding and the title's gone margin again from that style's resource.
 */
package com.telvilia.mobile.rds.units.search

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.units.R

class SearchListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Fallback dimensions, used when neither the XML attributes nor the style provide a value.
     */
    private val titleGoneMarginStart =
        resources.getDimensionPixelSize(R.dimen.search_list_item_title_gone_margin_start)
    private val defaultEndIconWidth =
        resources.getDimensionPixelSize(R.dimen.search_list_item_default_end_icon_width)
    private val defaultEndIconHeight =
        resources.getDimensionPixelSize(R.dimen.search_list_item_default_end_icon_Height)
    private val defaultEndIconPaddingLeft =
        resources.getDimensionPixelSize(R.dimen.search_list_item_default_end_icon_paddingLeft)
    private val defaultEndIconPaddingRight =
        resources.getDimensionPixelSize(R.dimen.search_list_item_default_end_icon_paddingRight)
    private val defaultEndIconPaddingTop =
        resources.getDimensionPixelSize(R.dimen.search_list_item_default_end_icon_paddingTop)
    private val defaultEndIconPaddingBottom =
        resources.getDimensionPixelSize(R.dimen.search_list_item_default_end_icon_paddingBottom)

    /**
     * Assigned in init right after inflation. Setters that touch these views depend on that order.
     */
    val titleView: TextView
    val subTitleView: TextView
    private val leftTextView: TextView
    private val rightTextView: TextView
    val leftIcon: ImageView
    val rightIcon: ImageView
    private val divider: Divider
    private val leftArea: FrameLayout

    /**
     * Assigning the default in the declaration does not run the setter. The RANKING style resource
     * is applied only by an explicit assignment, as in create.
     */
    var style: Style = Style.RANKING
        set(value) {
            field = value
            applyAttributes(null, 0, value.styleRes)
            requestLayout()
        }

    var text: CharSequence? = null
        set(value) {
            // TextUtils.equals compares content, so an equal String or Spannable does not restyle
            // the title.
            if (TextUtils.equals(field, value)) {
                return
            }
            field = value
            titleView.text = spannableText
        }
    var subText: CharSequence? = null
        set(value) {
            if (TextUtils.equals(field, value)) {
                return
            }
            field = value
            subTitleView.text = value
            subTitleView.visibility = if (TextUtils.isEmpty(value)) GONE else VISIBLE
        }
    /**
     * Left text and left icon are shown one at a time. A non-empty text hides a visible icon.
     */
    var leftText: CharSequence? = null
        set(value) {
            if (TextUtils.equals(field, value)) {
                return
            }
            field = value
            leftTextView.text = value
            leftTextView.visibility = if (TextUtils.isEmpty(value)) GONE else VISIBLE
            if (leftIcon.visibility == VISIBLE && leftTextView.visibility == VISIBLE) {
                leftIcon.visibility = GONE
            }
            updateLeftAreaVisibility()
        }
    var rightText: CharSequence? = null
        set(value) {
            if (TextUtils.equals(field, value)) {
                return
            }
            field = value
            rightTextView.text = value
            rightTextView.visibility = if (TextUtils.isEmpty(value)) GONE else VISIBLE
            // The right icon is shown exactly when the right text is hidden.
            rightIconVisible = rightTextView.visibility != VISIBLE
        }

    /**
     * Passed to highlightMatch as the string that is displayed and styled, with text as the part
     * to find inside it and leave plain.
     */
    var boldText : String? = null
        set(value) {
            if (TextUtils.equals(field, value)) {
                return
            }
            field = value
            titleView.text = spannableText
        }
    /**
     * 加粗字符的 textColor
     */
    var boldTextColor: Int = 0
        set(value) {
            if (field == value) {
                return
            }
            field = value
            titleView.text = spannableText
        }

    /**
     * Unlike leftText, here the icon wins: showing it hides the left text.
     */
    var leftIconVisible : Boolean = true
        set(value) {
            field = value
            leftIcon.visibility = if (value) VISIBLE else GONE
            if (leftIcon.visibility == VISIBLE && leftTextView.visibility == VISIBLE) {
                leftTextView.visibility = GONE
            }
            updateLeftAreaVisibility()
        }
    var rightIconVisible : Boolean = true
        set(value) {
            field = value
            rightIcon.visibility = if (value) VISIBLE else GONE
        }

    /**
     * When both values are non-empty, the title displays boldText's characters. For boldText
     * "returnString" and text "turn", "re" and "String" are styled and "turn" is plain; if text is
     * not found, all of boldText is styled. Otherwise the title is text as given.
     */
    private val spannableText: CharSequence?
        get() {
            return if (!TextUtils.isEmpty(boldText) && !TextUtils.isEmpty(text)) {
                boldText?.let { text?.let { it1 -> highlightMatch(it, it1.toString()) } }
            } else {
                text
            }
        }

    /**
     * The container stays visible while either of its two children is visible, and collapses only
     * when both are GONE.
     */
    private fun updateLeftAreaVisibility() {
        leftArea.visibility = when {
            leftIcon.visibility == VISIBLE || leftTextView.visibility == VISIBLE -> VISIBLE
            else -> GONE
        }
    }
    /**
     * The layout must be inflated before the lookups, and applyDefaults must run after them,
     * because setting boldTextColor writes to titleView.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.rds_item_search_suggestion, this)
        titleView = findViewById(R.id.title)
        subTitleView = findViewById(R.id.sub_title)
        leftTextView = findViewById(R.id.text_left)
        rightTextView = findViewById(R.id.text_right)
        leftIcon = findViewById(R.id.icon_left)
        rightIcon = findViewById(R.id.icon_right)
        divider = findViewById(R.id.divider)
        leftArea = findViewById(R.id.left_area)

        applyDefaults()

        applyAttributes(attrs, defStyleAttr, 0)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Skips obtainStyledAttributes when there is nothing to read from, which is the case for a
        // plain code-created view.
        if (attrs != null || defStyleAttr != 0 || defStyleRes != 0) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SearchListItemView, defStyleAttr, defStyleRes)

            try {
                run {
                    val goneMarginStart = a.getDimensionPixelSize(R.styleable.SearchListItemView_rds_titleGoneMarginStart, titleGoneMarginStart)
                    // Children of a ConstraintLayout carry ConstraintLayout.LayoutParams.
                    // goneLeftMargin is the margin used when the view the title is constrained to
                    // is GONE.
                    val titleLayoutParams = titleView.layoutParams as LayoutParams
                    titleLayoutParams.goneLeftMargin = goneMarginStart

                    val subTitleLayoutParams = subTitleView.layoutParams as LayoutParams
                    subTitleLayoutParams.goneLeftMargin = goneMarginStart
                }

                val endIconWidth = a.getDimensionPixelSize(R.styleable.SearchListItemView_rds_endIconWidth, defaultEndIconWidth)
                val endIconHeight = a.getDimensionPixelSize(R.styleable.SearchListItemView_rds_endIconHeight, defaultEndIconHeight)
                val endIconPaddingLeft = a.getDimensionPixelSize(R.styleable.SearchListItemView_rds_endIconPaddingLeft, defaultEndIconPaddingLeft)
                val endIconPaddingTop = a.getDimensionPixelSize(R.styleable.SearchListItemView_rds_endIconPaddingTop, defaultEndIconPaddingTop)
                val endIconPaddingRight = a.getDimensionPixelSize(R.styleable.SearchListItemView_rds_endIconPaddingRight, defaultEndIconPaddingRight)
                val endIconPaddingBottom = a.getDimensionPixelSize(R.styleable.SearchListItemView_rds_endIconPaddingBottom, defaultEndIconPaddingBottom)
                rightIcon.layoutParams.width = endIconWidth
                rightIcon.layoutParams.height = endIconHeight
                rightIcon.setPadding(endIconPaddingLeft, endIconPaddingTop, endIconPaddingRight, endIconPaddingBottom)
            } finally {
                // In finally, so the TypedArray is returned even if a lookup or cast throws.
                a.recycle()
            }
        }
    }

    /** Style이 추가되어 있는 SpannableString 반환  */
    private fun createStyledSpan(content: String): SpannableStringBuilder {
        val span = SpannableStringBuilder(content)
        // Styles the whole segment. An empty segment gets a zero-length span.
        span.setSpan(SearchStyleSpan(Typeface.BOLD, boldTextColor), 0, content.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * Input text에 부분문자열이 포함되어 있으면 매치되지 않는 앞뒤 부분을 Style 처리한다.
     * Ex)   내부 글자 : returnString
     *        input text : turn
     *       반환되는 값 : [Styling Start]re[Styling End]turn[Styling Start]String[Styling End]
     */
    private fun highlightMatch(contents: String, searchContents: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        // Finds only the first occurrence, and the match is case-sensitive. With "returnString"
        // and "turn", i is 2, so front is "re" and end is "String".
        val i = contents.indexOf(searchContents)
        if (i >= 0) {
            val front = contents.substring(0, i)
            val end = contents.substring(i + searchContents.length, contents.length)

            spannableStringBuilder.append(createStyledSpan(front))
            spannableStringBuilder.append(searchContents)
            spannableStringBuilder.append(createStyledSpan(end))
        } else {
            spannableStringBuilder.append(createStyledSpan(contents))
        }

        return spannableStringBuilder
    }

    /** 검색 리스트 아이템의 스타일  */
    enum class Style(@StyleRes val styleRes: Int) {
        AUTOCOMPLETE(R.style.SearchListItem_Autocomplete),
        RANKING(R.style.SearchListItem_Ranking)
    }

    private fun applyDefaults() {
        setMinHeight(resources.getDimensionPixelSize(R.dimen.search_bar_item_min_height))
        // Goes through the property setter, which sets the title from spannableText at
        // construction.
        boldTextColor = resources.getColor(R.color.rds_bluegray_900)
    }

    fun getDividerVisible(): Boolean = divider.visibility == VISIBLE

    fun setDividerVisible(visible: Boolean) {
        divider.visibility = if (visible) VISIBLE else GONE
    }

    fun setLeftIconImageDrawable(drawable: Drawable?) {
        leftIcon.setImageDrawable(drawable)
        // Unlike leftIconVisible, this does not hide the left text, so the icon and the text can
        // both be visible.
        leftIcon.visibility = if (drawable == null) GONE else VISIBLE
        updateLeftAreaVisibility()
    }

    fun setLeftIconImageResource(resourceId: Int) {
        // A value of 0 or below hides the icon and keeps the previously set image.
        if (resourceId > 0) {
            leftIcon.setImageResource(resourceId)
        }

        leftIcon.visibility = if (resourceId > 0) VISIBLE else GONE
        updateLeftAreaVisibility()
    }

    fun setRightIconImageDrawable(drawable: Drawable?) {
        rightIcon.setImageDrawable(drawable)
        rightIcon.visibility = if (drawable == null) GONE else VISIBLE
    }

    fun setRightIconImageResource(resourceId: Int) {
        if (resourceId > 0) {
            rightIcon.setImageResource(resourceId)
        }

        rightIcon.visibility = if (resourceId > 0) VISIBLE else GONE
    }

    /**
     * Writes to the view directly without going through subText, so the subText field keeps its
     * old value. An empty argument hides the view but leaves its old text.
     */
    fun setSubTitle(subTitle: String) {
        if (TextUtils.isEmpty(subTitle)) {
            subTitleView.visibility = GONE
        } else {
            subTitleView.visibility = VISIBLE
            subTitleView.text = subTitle
        }
    }

    /**
     * text first sets the styled title, then the plain title replaces it. Bold styling returns
     * only when text, boldText or boldTextColor changes again.
     */
    fun setTitle(title: String) {
        text = title
        titleView.text = title
    }

    fun getLeftTextView() = leftTextView

    fun getRightTextView() = rightTextView

    companion object {
        /**
         * Builds the view in code and assigns the style so that the style's attributes are
         * applied.
         */
        fun create(inContext: Context, style: Style): SearchListItemView {
            return SearchListItemView(inContext).also {
                it.style = style
            }
        }

        /**
         * Sets the color in both the draw and the measure pass before the bold typeface is
         * applied. A color of 0 leaves the paint's own color.
         */
        class SearchStyleSpan(style: Int, private val color: Int?) : StyleSpan(style) {
            override fun updateDrawState(ds: TextPaint) {
                if (color != 0) ds.color = color!!
                super.updateDrawState(ds)
            }

            override fun updateMeasureState(p: TextPaint) {
                if (color != 0) p.color = color!!
                super.updateMeasureState(p)
            }
        }
    }
}
