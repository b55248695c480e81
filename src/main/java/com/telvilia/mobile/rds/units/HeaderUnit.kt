/*
 * A ConstraintLayout header that inflates rds_header and exposes a title, two subtitles, two title
 * icons, a divider and an end action area as properties whose setters update text, drawables and
 * visibility directly. Styled values flow through applyStyleAttributes, which the constructor
 * calls with the XML attrs and the style setter calls with a Style's resource; it records the
 * matching Style in appliedStyle. applyTheme later reads appliedStyle to pick paddings. The
 * padding setters move two guidelines and the action area's padding rather than keeping the view's
 * own padding.
 */
package com.telvilia.mobile.rds.units

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.tint

class HeaderUnit @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Frame hosting the end action. endButtonView adds and removes its child, and actionIcon,
     * endButtonView and setActionAreaVisible all change its visibility, so the last call wins.
     */
    private val actionAreaView: FrameLayout

    @Deprecated(message = "Please set endButtonView as a container button to change the view inside or get it from endButtonView")
    private val actionContainerButtonView: ContainerButton

    @Deprecated(message = "Please set endButtonView as an image view to change the view inside or get it from endButtonView")
    private val actionIconView: ImageView

    @Deprecated(message = "Please set endButtonView as a text button to change the view inside or get it from endButtonView")
    private val actionTextButtonView: TextButton
    private val dividerView: Divider
    private val titleEndIconView: ImageView
    private val titleStartIconView: ImageView
    private val titleTextView: TextView
    private val topSubtitleTextView: TextView
    private val bottomSubtitleTextView: TextView
    /**
     * The guidelines mark the inner top and bottom spacing; setTopPadding and setBottomPadding
     * move them instead of padding this view.
     */
    private val topGuideline: Guideline
    private val bottomGuideline: Guideline

    @Deprecated(message = "Please set endButtonView as an image view to change the view inside or get it from endButtonView")
    var actionImageView: ImageView

    /**
     * 특정 작업에 대한 아이콘 드로어블을 가져오거나 설정 합니다.
     */
    @Deprecated(message = "Please set endButtonView with image view")
    var actionIcon: Drawable? = null
        set(value) {
            field = value
            actionIconView.setImageDrawable(value)
            actionIconView.setVisibility(if (value == null) View.GONE else View.VISIBLE)
            // A null drawable hides only the icon and leaves the action area's visibility as it
            // was; a non-null drawable forces the area visible.
            if (value != null) {
                actionAreaView.setVisibility(View.VISIBLE)
            }
        }

    @Deprecated(message = "Please set endButtonView as a container button to change the view inside or get it from endButtonView")
    var actionContainerButton: ContainerButton

    @Deprecated(message = "Please set endButtonView as a text button to change the view inside or get it from endButtonView")
    var actionTextButton: TextButton

    /**
     * 하단 서브 타이틀로 지정된 [TextView] 뷰를 반환합니다.
     */
    val bottomSubtitleView: TextView
        get() = bottomSubtitleTextView

    /**
     * 하단 서브 타이틀의 텍스트를 가져오거나 지정 합니다.
     */
    var bottomSubtitle: CharSequence?
        get() = bottomSubtitleTextView.getText()
        set(value) {
            bottomSubtitleTextView.setText(value)
            // Both null and empty text hide the subtitle with GONE, so it takes no space.
            bottomSubtitleTextView.setVisibility(if (value.isNullOrEmpty()) View.GONE else View.VISIBLE)
        }

    /**
     * Sets end action button to a [View].
     */
    var endButtonView: View? = null
        set(value: View?) {
            // Assigning the view already held does nothing, so it is not removed and re-added.
            // Otherwise the old view leaves the frame before the new one is placed.
            if (value != field) {
                field?.let { actionAreaView.removeView(it) }
                field = value
                value?.let {
                    if (actionAreaView.visibility != View.VISIBLE) actionAreaView.visibility = View.VISIBLE
                    // Centred FrameLayout params are set before addView so the frame lays the new
                    // view out in its middle.
                    centerInFrameLayout(it)
                    actionAreaView.addView(it)
                } ?: run {
                    // Clearing the end view hides the whole action area.
                    actionAreaView.visibility = View.GONE
                }
            }
        }

    /**
     * Returns true if the HeaderUnit should show divider line below the entire view.
     */
    /**
     * Enable or disable the divider line below the entire view.
     */
    var hasDivider: Boolean = false
        set(value) {
            // The initial false does not run this setter, so until the first assignment the
            // divider keeps the visibility given in the layout.
            field = value
            dividerView.visibility = if (field) View.VISIBLE else View.GONE
        }

    // Style matching the style resource last applied through the styled attributes
    private var appliedStyle: Style? = null

    /**
     * 전체 헤더의 스타일을 반환하거나 설정합니다.
     */
    var style: Style = Style.MEDIUM
        set(value) {
            field = value
            // Only the style resource is passed, with null attrs. Any title, subtitle or icon the
            // style leaves out is read as null and clears what was shown before.
            applyStyleAttributes(null, 0, value.styleRes)
            if (value == Style.TRANSPARENT) {
                setBackgroundColor(getColorSafely(context, R.color.rds_transparent))
            } else {
                setBackgroundColor(getColorSafely(context, R.color.rds_white))
            }
            requestLayout()
        }

    /**
     * 헤더 상단 타이틀의 텍스트를 가져오거나 지정 합니다.
     */
    var title: CharSequence?
        get() = titleTextView.getText()
        set(value) {
            titleTextView.setText(value)
            // Empty or null titles are GONE rather than blank, which changes the header's measured
            // height.
            titleTextView.setVisibility(if (value.isNullOrEmpty()) View.GONE else View.VISIBLE)
        }

    /**
     * 헤더의 타이틀 텍스트의 뒤에 배치될 아이콘 드로어블을 가져오거나 설정 합니다.
     */
    var titleEndIcon: Drawable? = null
        set(value) {
            field = value
            titleEndIconView.setImageDrawable(value)
            titleEndIconView.setVisibility(if (value == null) View.GONE else View.VISIBLE)
        }

    /**
     * [titleEndIcon] 의 틴트 컬러를 가져오거나 설정합니다.
     */
    var titleEndIconTintColor: Int = 0
        set(value) {
            field = value
            // Only the displayed drawable is tinted; the titleEndIcon field is left as given, so
            // setting titleEndIcon later shows it without this tint. A null icon clears the image
            // but does not change visibility.
            titleEndIcon?.let { titleEndIconView.setImageDrawable(tint(it, value)) } ?: titleEndIconView.setImageDrawable(null)
        }

    /**
     * 헤더의 타이틀 텍스트 앞에 배치될 아이콘 드로어블을 가져오거나 설정 합니다.
     */
    var titleStartIcon: Drawable? = null
        set(value) {
            field = value
            titleStartIconView.setImageDrawable(value)
            titleStartIconView.setVisibility(if (value == null) View.GONE else View.VISIBLE)
        }

    /**
     * [titleStartIcon] 의 틴트 컬러를 가져오거나 설정합니다.
     */
    var titleStartIconTintColor: Int = 0
        set(value) {
            field = value
            // Same handling as the end icon tint: the tint is not re-applied when titleStartIcon
            // changes afterwards, and visibility is untouched.
            titleStartIcon?.let { titleStartIconView.setImageDrawable(tint(it, value)) } ?: titleStartIconView.setImageDrawable(null)
        }

    /**
     * 헤더 상단 타이틀로 지정된 [TextView] 뷰를 반환합니다.
     *
     * @return [TextView] object for the title of the header unit.
     */
    @Suppress("unused")
    val titleView: TextView
        get() = titleTextView

    /**
     * 상단 서브 타이틀의 텍스트를 가져오거나 지정 합니다.
     *
     * @see .setBottomSubtitle
     */
    var topSubtitle: CharSequence?
        get() = topSubtitleTextView.getText()
        set(value) {
            topSubtitleTextView.setText(value)
            // Null and empty text both hide the top subtitle.
            topSubtitleTextView.setVisibility(if (value.isNullOrEmpty()) View.GONE else View.VISIBLE)
        }

    /**
     * 상단 서브 타이틀로 지정된 [TextView] 뷰를 반환합니다.
     */
    @Suppress("unused")
    val topSubtitleView: TextView
        get() = topSubtitleTextView

    init {
        // The layout is attached to this view so that the findViewById calls below find its views;
        // every non-null view field must be assigned before applyStyleAttributes, whose setters
        // use them.
        LayoutInflater.from(context).inflate(R.layout.rds_header, this, true)

        actionAreaView = findViewById(R.id.action_area_view)
        actionContainerButtonView = findViewById(R.id.action_container_button_view)
        actionIconView = findViewById(R.id.action_icon_view)
        actionTextButtonView = findViewById(R.id.action_text_button_view)
        dividerView = findViewById(R.id.divider_view)
        titleEndIconView = findViewById(R.id.title_endIcon_view)
        titleStartIconView = findViewById(R.id.title_startIcon_view)
        titleTextView = findViewById(R.id.title_view)
        topSubtitleTextView = findViewById(R.id.top_subtitle_view)
        bottomSubtitleTextView = findViewById(R.id.bottom_subtitle_view)
        topGuideline = findViewById(R.id.guide_top)
        bottomGuideline = findViewById(R.id.guide_bottom)

        // Style resource 0 here, so only the XML attrs and the default style attribute supply
        // values.
        applyStyleAttributes(attrs, defStyleAttr, 0)

        // 기본값 지정
        actionImageView = actionIconView
        // The deprecated aliases start out pointing at the inflated views and stay so unless
        // reassigned.
        actionContainerButton = actionContainerButtonView
        actionTextButton = actionTextButtonView
    }

    /**
     * Gives the view FrameLayout params with CENTER gravity. Missing params become WRAP_CONTENT;
     * params of another type are converted keeping width and height; any existing gravity is
     * replaced.
     */
    private fun centerInFrameLayout(view: View) {
        if (view.layoutParams == null) {
            view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        if ( view.layoutParams !is FrameLayout.LayoutParams) {
            view.layoutParams = FrameLayout.LayoutParams(view.layoutParams)
        }

        view.layoutParams?.let {
            if ( it is FrameLayout.LayoutParams) {
                it.gravity = Gravity.CENTER
            }
        }
    }

    private fun applyStyleAttributes(attrs: AttributeSet?, defStyleAttr: Int, styleRes: Int) {
        // With no attrs, no default style attribute and no style resource there is nothing to
        // read, so appliedStyle keeps its previous value.
        if (attrs == null && defStyleAttr == 0 && styleRes == 0) {
            return
        }
        // appliedStyle becomes null when styleRes matches no Style, as with the constructor's 0,
        // which is not a valid resource id.
        appliedStyle = findStyleByRes(styleRes)
        // Values resolve from attrs first, then the default style attribute, then the style
        // resource.
        val a = getContext().obtainStyledAttributes(attrs, R.styleable.HeaderUnit, defStyleAttr, styleRes)

        try {
            val title = a.getString(R.styleable.HeaderUnit_rds_title)
            val topSubtitle = a.getString(R.styleable.HeaderUnit_rds_topSubtitle)
            val bottomSubtitle = a.getString(R.styleable.HeaderUnit_rds_bottomSubtitle)
            val titleAppearance = a.getResourceId(R.styleable.HeaderUnit_rds_titleAppearance, 0)
            val subtitleAppearance = a.getResourceId(R.styleable.HeaderUnit_rds_subtitleAppearance, 0)
            val startIcon = a.getDrawable(R.styleable.HeaderUnit_rds_startIcon)
            val endIcon = a.getDrawable(R.styleable.HeaderUnit_rds_endIcon)
            val startIconTintColor = a.getColor(R.styleable.HeaderUnit_rds_startIconTintColor, 0)
            val endIconTintColor = a.getColor(R.styleable.HeaderUnit_rds_endIconTintColor, 0)
            val actionIcon = a.getDrawable(R.styleable.HeaderUnit_rds_actionIcon)
            val subtitleMargin = a.getDimensionPixelSize(R.styleable.HeaderUnit_rds_subtitle_margin, 0)
            // Read in pixels. It is applied after setTextAppearance because the appearance would
            // otherwise replace it, and only positive sizes override.
            val titleSize = a.getDimension(R.styleable.HeaderUnit_rds_titleTextSize, 0f)
            val topPadding = a.getDimensionPixelSize(R.styleable.HeaderUnit_rds_top_padding, 0)
            val bottomPadding = a.getDimensionPixelSize(R.styleable.HeaderUnit_rds_bottom_padding, 0)

            // The locals shadow the properties, so this. routes through the setters, which also
            // hide empty text.
            this.title = title
            this.topSubtitle = topSubtitle
            this.bottomSubtitle = bottomSubtitle
            TextViewCompat.setTextAppearance(titleTextView, titleAppearance)
            TextViewCompat.setTextAppearance(topSubtitleTextView, subtitleAppearance)
            TextViewCompat.setTextAppearance(bottomSubtitleTextView, subtitleAppearance)
            if (titleSize > 0f) {
                titleTextView.setTextSize(COMPLEX_UNIT_PX, titleSize)
            }
            // Icons are set before their tints because the tint setters read titleStartIcon and
            // titleEndIcon; the reverse order would tint the previous drawables.
            titleStartIcon = startIcon
            titleEndIcon = endIcon
            titleStartIconTintColor = startIconTintColor
            titleEndIconTintColor = endIconTintColor
            this.actionIcon = actionIcon

            (titleTextView.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                layoutParams.topMargin = subtitleMargin
            }
            (bottomSubtitleTextView.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                layoutParams.topMargin = subtitleMargin
            }
            // A zero or missing padding leaves the guideline where it was, whereas setTopPadding
            // and setBottomPadding accept 0.
            if (topPadding > 0) topGuideline.setGuidelineBegin(topPadding)
            if (bottomPadding > 0) bottomGuideline.setGuidelineEnd(bottomPadding)
        } finally {
            // Recycled in finally so the TypedArray is released even when a lookup throws.
            a.recycle()
        }
    }

    /**
     * Linear search over the Style constants; the first with an equal resource wins, and null
     * means none matched.
     */
    private fun findStyleByRes(styleRes: Int): Style? {
        for (currentStyle in Style.values()) {
            if (currentStyle.styleRes == styleRes) {
                return currentStyle
            }
        }
        return null
    }

    /**
     * Any non-null theme makes the background transparent, overriding the colour chosen by the
     * style setter. RLUX themes use fixed dp paddings (30/16 for XLARGE, 16/16 otherwise) and
     * bluegray_1000 text. Every other theme, null included, gets bluegray_900 text and restores
     * paddings from the applied style.
     */
    fun applyTheme(theme: Theme?) {
        if (theme != null) {
            setBackgroundColor(Color.TRANSPARENT)
        }
        if (theme == Theme.RLUX || theme == Theme.RLUX_DARK) {
            if (appliedStyle == Style.XLARGE) {
                setTopPadding(context.dpToPxRounded(30))
                setBottomPadding(context.dpToPxRounded(16))
            } else {
                setTopPadding(context.dpToPxRounded(16))
                setBottomPadding(context.dpToPxRounded(16))
            }
            titleTextView.setTextColor(getColorSafely(context, R.color.rds_bluegray_1000))
            topSubtitleTextView.setTextColor(getColorSafely(context, R.color.rds_bluegray_1000))
            bottomSubtitleTextView.setTextColor(getColorSafely(context, R.color.rds_bluegray_1000))
        } else {
            val workingStyle = appliedStyle
            // With no recorded Style, for example after XML-only setup, the paddings are left
            // unchanged.
            if (workingStyle != null) {
                val styleRes = workingStyle.styleRes
                val a = context.obtainStyledAttributes(styleRes, R.styleable.HeaderUnit)

                try {
                    // A padding absent from the style reads as 0, which the setters accept, moving
                    // the guideline to the edge.
                    setTopPadding(a.getDimensionPixelSize(R.styleable.HeaderUnit_rds_top_padding, 0))
                    setBottomPadding(a.getDimensionPixelSize(R.styleable.HeaderUnit_rds_bottom_padding, 0))
                } catch (ignore: Exception) {
                    // Do nothing
                } finally {
                    a.recycle()
                }
            }
            titleTextView.setTextColor(getColorSafely(context, R.color.rds_bluegray_900))
            topSubtitleTextView.setTextColor(getColorSafely(context, R.color.rds_bluegray_900))
            bottomSubtitleTextView.setTextColor(getColorSafely(context, R.color.rds_bluegray_900))
        }
    }

    /**
     * Shows or hides the action area.
     */
    @Suppress("unused")
    fun setActionAreaVisible(visible: Boolean) {
        // Later calls to actionIcon or endButtonView can change this visibility again.
        actionAreaView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Set Header unit bottom space to [padding].
     * @param padding bottom padding
     */
    fun setBottomPadding(@Px padding: Int) {
        // Negative values are ignored. The view's own bottom padding is zeroed and the space goes
        // to the bottom guideline and the action area's bottom padding; clipToPadding false lets
        // action content draw into that padding.
        if (padding >= 0) {
            setPadding(paddingStart, paddingTop, paddingEnd, 0)
            bottomGuideline.setGuidelineEnd(padding)
            actionAreaView.setPadding(actionAreaView.paddingStart, actionAreaView.paddingTop, actionAreaView.paddingEnd, padding)
            actionAreaView.clipToPadding = false
        }
    }

    /**
     * 특정 작업에 대한 클릭 리스너를 설정합니다.
     */
    @Suppress("unused")
    fun setOnActionClickListener(listener: View.OnClickListener?) {
        // The listener goes on the whole action area, not on whichever view endButtonView holds.
        ClickHookDispatcher.setOnClickListener(actionAreaView, listener)

        // Setting a click listener normally makes a view clickable, so a null listener also marks
        // the area non-clickable explicitly.
        if (listener == null) {
            actionAreaView.setClickable(false)
        }
    }

    /**
     * Set Header unit top space to [padding].
     * @param padding upper padding
     */
    fun setTopPadding(@Px padding: Int) {
        if (padding >= 0) {
            // Example: setTopPadding(48) zeroes this view's top padding, begins the top guideline
            // 48 px down and gives the action area 48 px of top padding.
            setPadding(paddingStart, 0, paddingEnd, paddingBottom)
            topGuideline.setGuidelineBegin(padding)
            actionAreaView.setPadding(actionAreaView.paddingStart, padding, actionAreaView.paddingEnd, actionAreaView.paddingBottom)
            actionAreaView.clipToPadding = false
        }
    }

    /**
     * Defines the styling options for the Header Unit component.
     */
    enum class Style constructor(@param:StyleRes val styleRes: Int) {
        /**
         * Defines default styling options for HeaderUnit.
         */
        MEDIUM(R.style.HeaderUnit_Medium),

        /**
         * Defines default styling options for large size HeaderUnit.
         */
        LARGE(R.style.HeaderUnit_Large),

        /**
         * Defines default styling options for extra large size HeaderUnit.
         */
        XLARGE(R.style.HeaderUnit_XLarge),

        /**
         * Defines default styling options for transparent HeaderUnit.
         */
        TRANSPARENT(R.style.HeaderUnit_Transparent)
    }


    /**
     * Factory for code-built headers.
     */
    companion object {

        /**
         * HeaderUnit을 코드에서 생성하는 대신 XML을 팽창으로 설정하는 방법도 가능하지만 스타일된 인터페이스를 갖춘 새로운 인스턴스를 작성하는 정적 팩토리 메서드를 제공합니다.
         * It's a good alternative to create a new instance with styled attributes in a programmatic way
         * instead of inflating XML.
         *
         * @param inContext The current [Context].
         * @param style     HeaderUnit의 스타일을 지정합니다.
         * @return A new instance of [HeaderUnit].
         * @see .setStyle
         */
        @Suppress("unused")
        fun create(inContext: Context, style: Style): HeaderUnit {
            val unit = HeaderUnit(inContext)
            // The setter runs on every assignment, even for MEDIUM, so the instance gets its style
            // attributes, appliedStyle and background, unlike one inflated from XML.
            unit.style = style
            return unit
        }
    }
}
