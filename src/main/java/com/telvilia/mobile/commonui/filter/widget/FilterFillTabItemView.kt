/*
 * Renders one chip-like tab of a filter shortcut bar: a label with optional left and right icons
 * on a rounded, colour-filled background. bind runs the setup in a fixed order. applyStyleFromVo
 * fills the size and colour fields from the VO first, because updatePadding, setLabel and
 * loadIcons read those fields. Icons arrive asynchronously from the image loader and are sized and
 * shown only when a bitmap comes back. Selection changes only the colours and bold weight on one
 * shared background drawable.
 */
package com.telvilia.mobile.commonui.filter.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.ViewCompat
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.filter.widget.shortcut.FilterFillTabShortcutBar
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.foundation.RdsImageLoaderService
import com.telvilia.mobile.rds.foundation.RdsService
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSize
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.FillTabItem

/**
 * Acts as a FillTab item view, and getView returns the view itself, so the bar can add it
 * directly.
 */
class FilterFillTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FillTab.FillTabItemView {

    private val textView: TextView
    private val leftIconView: ImageView
    private val rightIconView: ImageView

    /**
     * Pixel size for non-image icons. It is set only for the "SMALL" or "MEDIUM" sizes; otherwise
     * it keeps its previous value, which is 0 before the first bind.
     */
    private var iconWidth: Int = 0

    private var iconHeight: Int = 0

    /**
     * Horizontal padding in px. Text and icon tabs use it on both ends, while image tabs use it as
     * end padding in the CIRCULAR case.
     */
    private var paddingStart: Int = 0

    /**
     * Forced onto the text view's height in setLabel, so it sets the tab's row height.
     */
    private var itemHeight: Int = 0

    private var textAppearance: Int = 0

    /**
     * A null or negative value makes loadRoundedIcon fall back to the shape chosen by type.
     */
    private var cornerRadius: Float? = null

    private val imageLoader: RdsImageLoaderService = RdsServiceProvider.getService(RdsService.SERVICE_IMAGE_LOADER) as RdsImageLoaderService

    /**
     * A single drawable is reused for every colour change: applyColors recolours it and reattaches
     * it as the background. Its radius stays fixed at 24dp.
     */
    private var backgroundDrawable: GradientDrawable = GradientDrawable().apply {
        cornerRadius = context.dpToPxFloat(24)
    }

    /**
     * Selects the image padding resources in updatePadding and the default image shape in
     * loadRoundedIcon.
     */
    private var type: FillTab.Type = FillTab.Type.CIRCULAR

    /**
     * Kept as raw strings and parsed only when a selection state is applied. A null or unparseable
     * value falls back to a colour resource.
     */
    private var selectedBackgroundColor: String? = null
    private var unselectedBackgroundColor: String? = null
    private var selectedTextColor: String? = null
    private var unselectedTextColor: String? = null

    override var fillTabItem: FilterFillTabShortcutBar.FilterFillTabItem? = null

    /**
     * Inflating attaches the layout to this view, so the child lookups below find their views
     * before any other method runs.
     */
    init {
        inflate(context, R.layout.rds_fill_tab_item_view, this)
        textView = findViewById(R.id.text_view)
        leftIconView = findViewById(R.id.left_icon)
        rightIconView = findViewById(R.id.right_icon)
    }

    override fun getView(): View = this

    /**
     * An image-type left icon gets start padding from dimension resources. Any other tab gets
     * paddingStart on both sides; for example, MEDIUM gives 12dp left and right.
     */
    private fun updatePadding(item: FillTabItem) {
        if (item.leftIconType.isImageType) {
            ViewCompat.setPaddingRelative(this, getDimensionPixelSize(context, R.dimen.fill_tab_circular_image_padding_start), 0, paddingStart, 0)

            when (type) {
                FillTab.Type.CIRCULAR -> {
                    ViewCompat.setPaddingRelative(this, getDimensionPixelSize(context, R.dimen.fill_tab_circular_image_padding_start), 0, paddingStart, 0)
                }
                FillTab.Type.RECTANGULAR -> {
                    ViewCompat.setPaddingRelative(this, getDimensionPixelSize(context, R.dimen.fill_tab_rectangular_image_padding_start), 0, getDimensionPixelSize(context, R.dimen.fill_tab_rectangular_image_padding_end), 0)
                }
            }
        } else {
            ViewCompat.setPaddingRelative(this, paddingStart, 0, paddingStart, 0)
        }
    }

    /**
     * 사이저 Small / Medium 에 따른 타이포, 이미지 사이즈, 패딩 적용
     */
    private fun applyStyleFromVo(vo: FillTabVO?) {
        // An unmatched or null size leaves every sizing field unchanged. For example, "SMALL"
        // gives 12×12dp icons, 10dp padding and a 26dp height.
        val size = vo?.component?.size

        when (size) {
            "SMALL" -> {
                textAppearance = R.style.T5_Regular
                iconWidth = context.dpToPxRounded(12)
                iconHeight = context.dpToPxRounded(12)
                paddingStart = context.dpToPxRounded(10)
                itemHeight = context.dpToPxRounded(26)
            }
            "MEDIUM" -> {
                textAppearance = R.style.T4_Regular
                iconWidth = context.dpToPxRounded(14)
                iconHeight = context.dpToPxRounded(14)
                paddingStart = context.dpToPxRounded(12)
                itemHeight = context.dpToPxRounded(38)
            }
        }

        selectedBackgroundColor = vo?.selectedItemBackgroundColor
        selectedTextColor = vo?.selectedItemTextColor
        unselectedTextColor = vo?.itemTextColor
    }

    private fun setLabel(label: String?) {
        // The appearance is set first, then font padding is disabled. The height is then forced to
        // itemHeight, so a MEDIUM tab gets a 38dp text row.
        textView.setTextAppearance(textAppearance)
        TextViewUtil.disableFontPadding(textView)
        textView.height = itemHeight
        textView.text = label
    }

    private fun loadIcons(item: FillTabItem) {
        // An image-type left icon is loaded rounded at the image dimension size rather than
        // iconWidth/iconHeight. In this branch the right icon is not loaded.
        if (item.leftIconType.isImageType) {
            loadRoundedIcon(
                iconUrl = item.leftIcon,
                iconView = leftIconView,
                width = getDimensionPixelSize(context, R.dimen.fill_tab_image_width),
                height = getDimensionPixelSize(context, R.dimen.fill_tab_image_height)
            )
        } else {
            loadIcon(item.leftIcon, leftIconView, iconWidth, iconHeight)
            loadIcon(item.rightIcon, rightIconView, iconWidth, iconHeight)
        }
    }

    /**
     * A null or empty URL, or a null bitmap in the callback, leaves the icon view untouched.
     */
    private fun loadIcon(iconUrl: String?, iconView: ImageView, width: Int, height: Int) {
        if (!iconUrl.isNullOrEmpty()) {
            imageLoader.loadBitmap(iconUrl) { bitmap ->
                bitmap?.let {
                    val drawable = BitmapDrawable(resources, it)
                    drawable.setBounds(0, 0, width, height)
                    setSizedImageDrawable(iconView, drawable, width, height)
                }
            }
        }
    }

    private fun loadRoundedIcon(iconUrl: String?, iconView: ImageView, width: Int, height: Int) {
        if (!iconUrl.isNullOrEmpty()) {
            imageLoader.loadBitmap(iconUrl) { bitmap ->
                bitmap?.let {
                    val drawable = RoundedBitmapDrawableFactory.create(resources, bitmap).apply {
                        setBounds(0, 0, width, height)
                        setAntiAlias(true)
                        // A usable radius here wins over the shape that type would choose.
                        val radius = this@FilterFillTabItemView.cornerRadius?.takeIf { it >= 0.0f }
                        if (radius != null) {
                            this.cornerRadius = radius
                        } else {
                            isCircular = true
                            // With no usable radius, CIRCULAR clips the bitmap to a circle.
                            // RECTANGULAR sets the radius to 6% of the shorter bitmap side, so a
                            // 200×100 bitmap gets 6px.
                            if (type == FillTab.Type.CIRCULAR) {
                                // 무조건 원형
                                isCircular = true
                            } else if (type == FillTab.Type.RECTANGULAR) {
                                // 기본 보더는 6% 로 설정
                                cornerRadius = Math.min(bitmap.width, bitmap.height) * 0.06f
                            }
                        }
                    }
                    setSizedImageDrawable(iconView, drawable, width, height)
                }
            }
        }
    }

    private fun applyColors(backgroundColor: Int, textColor: Int) {
        backgroundDrawable.setColor(backgroundColor)
        textView.setTextColor(textColor)
        ViewCompat.setBackground(this, backgroundDrawable)
    }

    /**
     * Shows the view, then reassigns the layout params so the new width and height take effect on
     * the next layout.
     */
    private fun setSizedImageDrawable(view: ImageView, drawable: Drawable, width: Int, height: Int) {
        view.setVisible()
        view.setImageDrawable(drawable)

        val layoutParams = view.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    /**
     * Colours are applied first, then the label becomes bold only while selected.
     */
    override fun setTabSelectState(isSelected: Boolean) {
        if (isSelected) {
            applySelectedColors()
        } else {
            applyUnselectedColors()
        }
        textView.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    override fun setText(text: CharSequence?) {
        textView.text = text
    }

    override fun applyTextColor() {
    }

    private fun applySelectedColors() {
        // The selected state defaults to blue 600 with white text when the VO gives no parseable
        // colour.
        val backgroundColor = selectedBackgroundColor?.parseColorOrNull()
            ?: context.getColorSafely(R.color.rds_blue_600)
        val textColor = selectedTextColor?.parseColorOrNull()
            ?: context.getColorSafely(R.color.rds_white)
        applyColors(backgroundColor, textColor)
    }

    private fun applyUnselectedColors() {
        // The unselected state defaults to a transparent background with bluegray 800 text.
        val backgroundColor = unselectedBackgroundColor?.parseColorOrNull()
            ?: context.getColorSafely(R.color.rds_transparent)
        val textColor = unselectedTextColor?.parseColorOrNull()
            ?: context.getColorSafely(R.color.rds_bluegray_800)
        applyColors(backgroundColor, textColor)
    }

    /**
     * Stores the item, derives sizes and colours from the VO, then draws the tab in its unselected
     * state. Icons may appear later, once their bitmaps load.
     */
    fun bind(vo: FillTabVO?, filterData: FilterFillTabShortcutBar.FilterFillTabItem) {
        this.fillTabItem = filterData

        applyStyleFromVo(vo)
        updatePadding(filterData)
        setTabSelectState(false)
        setLabel(filterData.name)
        loadIcons(filterData)
    }
}
