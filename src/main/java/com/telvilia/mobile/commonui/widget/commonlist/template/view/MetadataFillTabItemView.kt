/*
 * Renders one tab of a fill-tab strip: a layout with a text view and a left icon, styled from a
 * style map and from the parent tab's color strings. bind copies those colors and flags into
 * fields, then sets the base shape and padding, the text, the optional icon, the typeface, the
 * text colors and the outer padding, and ends in the unselected state. setTabSelectState then
 * switches between two appliers. Each applier picks colors by matching the style map's "type"
 * string against Type names, and all of them share one GradientDrawable. Until bind runs, styleMap
 * is null, so both states fall to their else branch.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.view

import com.telvilia.mobile.rds.extension.disableFontPadding
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.view.MetadataFillTabItemView.Type.CUSTOM_FILL
import com.telvilia.mobile.commonui.widget.commonlist.template.view.MetadataFillTabItemView.Type.FASHION_BRAND_OUTLINE
import com.telvilia.mobile.commonui.widget.commonlist.template.view.MetadataFillTabItemView.Type.FRESH_FILL
import com.telvilia.mobile.commonui.widget.commonlist.template.view.MetadataFillTabItemView.Type.NO_RESTRICT_WIDTH_FILL
import com.telvilia.mobile.commonui.widget.commonlist.template.view.MetadataFillTabItemView.Type.OUTLINE
import com.telvilia.mobile.commonui.widget.commonlist.template.view.MetadataFillTabItemView.Type.PREMIUM_FRESH_OUTLINE
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.parts.util.toColorStateList
import com.telvilia.mobile.rds.units.FillTab

/**
 * Implements FillTab.FillTabItemView so the tab strip can toggle selection, replace the text and
 * get this view.
 */
class MetadataFillTabItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttrs: Int = 0
) :
    ConstraintLayout(context, attr, defStyleAttrs), FillTab.FillTabItemView {

    companion object {}

    /**
     * Matched by name against the "type" entry of the style map. DEFAULT has no branch of its own,
     * so it and any unknown or missing type take the else branches.
     */
    enum class Type {
        DEFAULT,
        OUTLINE,
        CUSTOM_FILL,
        FRESH_FILL,
        PREMIUM_FRESH_OUTLINE,
        NO_RESTRICT_WIDTH_FILL,
        FASHION_BRAND_OUTLINE
    }

    init {
        // Must stay above the textView and leftIcon properties: Kotlin runs init blocks and
        // property initializers in declaration order, so findViewById would find nothing if the
        // layout were not inflated yet.
        inflate(context, R.layout.rds_fill_tab_item_view, this)
    }

    /**
     * Raw color string from the parent data. It is the fill color for most selected types and the
     * stroke color for selected OUTLINE.
     */
    private var selectedBackgroundColor: String? = null
    private var unselectedBackgroundColor: String? = null
    private var unselectedStrokeColor: String? = null
    private var selectedTextColor: String? = null
    private var itemTextColor: String? = null
    /**
     * When true, applyDefaultTextSize leaves the layout's text size alone.
     */
    private var applyFontScale = false
    private var styleMap: Map<String, Any?>? = null
    /**
     * One drawable reused by every style and every bind. A stroke set by an earlier call stays
     * until another setStroke call replaces it, because setColor does not touch the stroke.
     */
    private var backgroundDrawable = GradientDrawable()

    private val textView: TextView = findViewById(R.id.text_view)
    private val leftIcon: ImageView = findViewById(R.id.left_icon)

    /**
     * Gives the shared drawable a fill color, a corner radius and the text view's padding. The
     * fill color is the parsed selectedBackgroundColor, or rds_blue_600 when that string is null,
     * blank or unparseable.
     */
    private fun applyBaseStyle() {
        backgroundDrawable.setColor(
            when {
                // Blank strings are caught first, so they never reach parseColorOrNull.
                selectedBackgroundColor?.isBlank() == true -> context.getColorSafely(
                    R.color.rds_blue_600
                )
                selectedBackgroundColor != null -> selectedBackgroundColor?.parseColorOrNull()
                    ?: context.getColorSafely(R.color.rds_blue_600)
                else -> {
                    context.getColorSafely(R.color.rds_blue_600)
                }
            }
        )

        backgroundDrawable.cornerRadius = context.dpToPxFloat(24)

        // NO_RESTRICT_WIDTH_FILL uses 12dp horizontal padding where every other type uses 16dp.
        // Top and bottom are 11dp and 10dp for all types.
        if (styleMap?.get("type") == "NO_RESTRICT_WIDTH_FILL") {
            ViewCompat.setPaddingRelative(
                textView,
                context.dpToPxRounded(12),
                context.dpToPxRounded(11),
                context.dpToPxRounded(12),
                context.dpToPxRounded(10)
            )
        } else {
            ViewCompat.setPaddingRelative(
                textView,
                context.dpToPxRounded(16),
                context.dpToPxRounded(11),
                context.dpToPxRounded(16),
                context.dpToPxRounded(10)
            )
        }
        textView.disableFontPadding()
    }

    /**
     * Puts the drawable on the whole item and changes only its fill and the text color.
     */
    private fun applySolidStyle(backgroundColor: Int, fontColor: Int) {
        backgroundDrawable.setColor(backgroundColor)
        textView.setTextColor(fontColor)
        ViewCompat.setBackground(this, backgroundDrawable)
    }

    /**
     * Adds a 1dp stroke and puts the drawable on the whole item, not on the text view.
     */
    private fun applyOutlineStyle(backgroundColor: Int, strokeColor: Int, fontColor: Int) {
        backgroundDrawable.setColor(backgroundColor)
        backgroundDrawable.setStroke(Dp.toPixels(1, context), strokeColor)
        textView.setTextColor(fontColor)
        ViewCompat.setBackground(this, backgroundDrawable)
    }

    /**
     * Inside apply, this refers to textView, so the stroked drawable becomes the text view's
     * background. The context is qualified to reach the outer view's context.
     */
    private fun applyStrokedStyle(backgroundColor: Int, strokeColor: Int, fontColor: Int) {
        textView.apply {
            backgroundDrawable.setColor(backgroundColor)
            backgroundDrawable.setStroke(Dp.toPixels(1, this@MetadataFillTabItemView.context), strokeColor)
            setTextColor(fontColor)
            ViewCompat.setBackground(this, backgroundDrawable)
        }
    }

    /**
     * Each typed branch falls back to a resource color when its string is null or does not parse.
     * For example, a null unselectedStrokeColor gives a bluegray_300 stroke for FRESH_FILL but a
     * transparent stroke for NO_RESTRICT_WIDTH_FILL.
     */
    private fun applyUnselectedState() {
        when (styleMap?.get("type")) {
            OUTLINE.name -> {
                applyOutlineStyle(
                    context.getColorSafely(R.color.rds_white),
                    context.getColorSafely(R.color.rds_bluegray_300),
                    context.getColorSafely(R.color.rds_black)
                )

                // Resets to regular because the selected state of this type sets bold.
                textView.typeface = Typeface.DEFAULT
            }

            // Leaves the typeface untouched, so the textStyle from bind stays in effect in both
            // states.
            CUSTOM_FILL.name -> {
                applySolidStyle(
                    unselectedBackgroundColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_transparent),
                    itemTextColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_black)
                )
            }

            FRESH_FILL.name -> {
                applyStrokedStyle(
                    context.getColorSafely(R.color.rds_white),
                    unselectedStrokeColor?.parseColorOrNull()
                        ?: context.getColorSafely(R.color.rds_bluegray_300),
                    context.getColorSafely(R.color.rds_black)
                )

                // The selected branch applies the same margin, so the text does not shift when
                // selection toggles.
                WidgetUtil.setMargins(textView, 0, 0, context.dpToPxRounded(4), 0)
                textView.typeface = Typeface.DEFAULT
            }

            PREMIUM_FRESH_OUTLINE.name -> {
                applyStrokedStyle(
                    context.getColorSafely(R.color.rds_white),
                    unselectedStrokeColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_bluegray_300),
                    itemTextColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_black)
                )

                WidgetUtil.setMargins(textView, 0, 0, context.dpToPxRounded(4), 0)
                textView.typeface = Typeface.DEFAULT
            }

            NO_RESTRICT_WIDTH_FILL.name -> {
                applyStrokedStyle(
                    context.getColorSafely(R.color.rds_white),
                    unselectedStrokeColor?.parseColorOrNull()
                        ?: context.getColorSafely(R.color.rds_transparent),
                    context.getColorSafely(R.color.rds_bluegray_800)
                )

                textView.typeface = Typeface.DEFAULT
            }

            // Uses an 8dp margin in both states, where the FRESH types use 4dp.
            FASHION_BRAND_OUTLINE.name -> {
                applyStrokedStyle(
                        context.getColorSafely(R.color.rds_white),
                        unselectedStrokeColor?.parseColorOrNull()
                                ?: context.getColorSafely(R.color.rds_bluegray_300),
                        itemTextColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_black)
                )

                WidgetUtil.setMargins(textView, 0, 0, context.dpToPxRounded(8), 0)
                textView.typeface = Typeface.DEFAULT
            }

            else -> {
                // Only a Boolean true matches, so a string "true" takes the transparent branch.
                // This puts a drawable resource on the text view in place of the shared drawable,
                // and the selected branch puts the shared drawable back.
                if (styleMap?.get("outlineOnUnSelected") == true) {
                    textView.typeface = Typeface.DEFAULT
                    textView.setBackgroundResource(R.drawable.bg_rds_tab_outline)
                    WidgetUtil.setMargins(textView, 0, 0, context.dpToPxRounded(8), 0)
                } else {
                    // Replaces the whole item's background with a plain color, which drops the
                    // shared drawable from it until the selected state sets it again.
                    setBackgroundColor(context.getColorSafely(R.color.rds_transparent))
                }
            }
        }
    }

    /**
     * Same type dispatch as applyUnselectedState, with selected colors. Fills default to
     * rds_blue_600 and text defaults to white, except OUTLINE, whose text defaults to blue.
     */
    private fun applySelectedState() {
        when (styleMap?.get("type")) {
            OUTLINE.name -> {
                // OUTLINE keeps a white fill and reuses the selected background color as its
                // stroke.
                applyOutlineStyle(
                    context.getColorSafely(R.color.rds_white),
                    selectedBackgroundColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_blue_600),
                    selectedTextColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_blue_600)
                )

                textView.typeface = Typeface.DEFAULT_BOLD
            }

            FRESH_FILL.name -> {
                // A transparent stroke keeps the stroke width from the unselected state but hides
                // it.
                applyStrokedStyle(
                    selectedBackgroundColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_blue_600),
                    context.getColorSafely(R.color.rds_transparent),
                    selectedTextColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_white)
                )

                WidgetUtil.setMargins(textView, 0, 0, context.dpToPxRounded(4), 0)
                textView.typeface = Typeface.DEFAULT_BOLD
            }

            // No typeface change here, so the regular typeface set by the unselected branch stays.
            PREMIUM_FRESH_OUTLINE.name -> {
                applyStrokedStyle(
                        selectedBackgroundColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_blue_600),
                        context.getColorSafely(R.color.rds_transparent),
                        selectedTextColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_white)
                )

                WidgetUtil.setMargins(textView, 0, 0, context.dpToPxRounded(4), 0)
            }

            NO_RESTRICT_WIDTH_FILL.name -> {
                applyStrokedStyle(
                    selectedBackgroundColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_blue_600),
                    context.getColorSafely(R.color.rds_transparent),
                    selectedTextColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_white)
                )

                textView.typeface = Typeface.DEFAULT_BOLD
            }

            FASHION_BRAND_OUTLINE.name -> {
                applyStrokedStyle(
                        selectedBackgroundColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_blue_600),
                        context.getColorSafely(R.color.rds_transparent),
                        selectedTextColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_white)
                )

                textView.typeface = Typeface.DEFAULT_BOLD
                WidgetUtil.setMargins(textView, 0, 0, context.dpToPxRounded(8), 0)
            }

            CUSTOM_FILL.name -> {
                applySolidStyle(
                    selectedBackgroundColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_blue_600),
                    selectedTextColor?.parseColorOrNull() ?: context.getColorSafely(R.color.rds_white)
                )
            }

            else -> {
                // Mirrors the unselected else branch. With outlineOnUnSelected, the drawable
                // colored by applyBaseStyle goes on the text view; otherwise it goes on the whole
                // item.
                if (styleMap?.get("outlineOnUnSelected") == true) {
                    ViewCompat.setBackground(textView, backgroundDrawable)
                    textView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    ViewCompat.setBackground(this, backgroundDrawable)
                }
            }
        }
    }

    /**
     * Sets black text for unselected and white for selected, following the view's Android selected
     * state rather than setTabSelectState. Every typed branch later sets a plain text color over
     * it, so only the else branches keep this list.
     */
    private fun applyTextColorState() {
        val colorStateList = toColorStateList(
            intArrayOf(-android.R.attr.state_selected) to context.getColorSafely(R.color.rds_black),
            intArrayOf(android.R.attr.state_selected) to context.getColorSafely(R.color.rds_white)
        )

        textView.setTextColor(colorStateList)
    }

    /**
     * Null keeps the text view padding from applyBaseStyle. Otherwise that padding is cleared and
     * the given values, turned to int and then from dp to px, go on the whole item instead.
     */
    private fun setPadding(padding: MarginVO?) {
        padding ?: return
        val leftPadding = context.dpToPxRounded(padding.left.toInt())
        val topPadding = context.dpToPxRounded(padding.top.toInt())
        val rightPadding = context.dpToPxRounded(padding.right.toInt())
        val bottomPadding = context.dpToPxRounded(padding.bottom.toInt())
        ViewCompat.setPaddingRelative(textView, 0, 0, 0, 0)
        ViewCompat.setPaddingRelative(this, leftPadding, topPadding, rightPadding, bottomPadding)
    }

    private fun setTextType(textStyle: String?) {
        // Only the exact string "BOLD" gives bold. Null, "bold" or anything else gives regular.
        textView.typeface = if (textStyle == "BOLD") Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    private fun applyDefaultTextSize() {
        if (!applyFontScale) {
            // DIP units ignore the user's font scale, so 14 stays fixed unless applyFontScale is
            // set.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
        }
    }

    /**
     * The fields are assigned before applyBaseStyle because it reads styleMap and
     * selectedBackgroundColor.
     */
    fun bind(
        itemData: DefaultFillTabItemDataVO?,
        styleMap: Map<String, Any?>?,
        parentItemData: FillTabVO?,
        padding: MarginVO?
    ) {
        this.styleMap = styleMap
        selectedBackgroundColor = parentItemData?.selectedItemBackgroundColor
        // as? turns a non-string value into null, so the state methods use their default colors.
        unselectedBackgroundColor = styleMap?.get("unselectedBackgroundColor") as? String
        unselectedStrokeColor = styleMap?.get("unselectedStrokeColor") as? String
        applyFontScale = styleMap?.get("applyFontScale") as? Boolean ?: false
        selectedTextColor = parentItemData?.selectedItemTextColor
        itemTextColor = parentItemData?.itemTextColor
        applyBaseStyle()
        textView.text = itemData?.text
        FeatureControl.createFeature("PEQA-61735") {
            applyDefaultTextSize()
        }
        if (itemData?.startImage != null) {
            // A missing width or height is passed to size as 0.
            ImageLoader.requesterFromContext(context).load(itemData.startImage?.url)
                .size(
                    Dp.viewToPixels(this, itemData.startImage?.width ?: 0),
                    Dp.viewToPixels(this, itemData.startImage?.height ?: 0)
                )
                .into(leftIcon)
            leftIcon.setVisible()
        }
        // Type branches that set their own typeface override this when the state is applied below.
        setTextType(styleMap?.get("textStyle") as? String)
        applyTextColorState()
        setPadding(padding)
        // Every bind ends in the unselected look; the strip must call setTabSelectState(true) to
        // highlight a tab.
        setTabSelectState(false)
    }

    override fun setTabSelectState(selected: Boolean) {
        if (selected) applySelectedState() else applyUnselectedState()
    }

    override fun getView(): View {
        return this
    }

    /**
     * Changes only the text; styling and icon stay as bind left them.
     */
    override fun setText(text: CharSequence?) {
        textView.text = text
    }

    /**
     * Text colors are set by bind and the state appliers instead.
     */
    override fun applyTextColor() {
        // do nothing
    }
}
