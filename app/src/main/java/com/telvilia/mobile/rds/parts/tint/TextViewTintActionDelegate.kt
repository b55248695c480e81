/*
 * Keeps the start and end compound drawables of a TextView, with a tint color and pixel size for
 * each, and pushes them to the view. applyAttributes reads the ALL tint and size first, then
 * passes them as fallbacks while parsing START and END, so attributes for one side override the
 * shared ones. Setting a drawable or a tint rebuilds both compound drawables through tintDrawable.
 * Setting an icon size only re-bounds the current drawable. Bounds are stored on the drawable
 * itself, so a size set before its drawable is applied when that drawable is later set.
 */
package com.telvilia.mobile.rds.parts.tint

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.telvilia.mobile.rds.parts.util.getColorForViewState

/**
 * attributes is the styleable array the TypedArray was obtained with; an attribute's index in it
 * is its index in that TypedArray.
 */
internal class TextViewTintActionDelegate(private val textView: TextView, private val attributes: IntArray, private val defaultIconSize: Int?) {
    private var startDrawable: Drawable? = null
    private var endDrawable: Drawable? = null
    private var startTintColor: ColorStateList? = null
    private var endTintColor: ColorStateList? = null
    /**
     * Both sizes start at defaultIconSize, or 0 when it is null; 0 makes setDrawableBounds use the
     * drawable's intrinsic size.
     */
    private var startIconSize = defaultIconSize ?: 0
    private var endIconSize = defaultIconSize ?: 0

    /**
     * Reads one side's tint and size. defaultTintColor and defaultIconSize come from the ALL
     * attributes, and the ALL branches below do nothing.
     */
    private fun parseIconAttributesFromAttribute(drawableAttribute: DrawableAttribute, a: TypedArray, defaultTintColor: ColorStateList?, defaultIconSize: Int) {
        // Applies the shared size only when it is positive, so the -1 from applyAttributes leaves
        // this side's current size as it is.
        val useDefaultIconSize = {
            if (defaultIconSize > 0) {
                when (drawableAttribute) {
                    DrawableAttribute.START -> setStartIconSize(defaultIconSize)

                    DrawableAttribute.END -> setEndIconSize(defaultIconSize)

                    DrawableAttribute.ALL -> null
                }
            }
        }

        // indexOf gives -1 when the styleable array lacks this attribute, and the TypedArray is
        // then not read.
        var attributeIndex = attributes.indexOf(drawableAttribute.tintColorAttribute)
        // Falls back to the shared tint when the side's attribute is absent or unset; with only
        // rds_tintColor set, both sides get that color.
        val getIconTintColor = {
            if (attributeIndex >= 0) a.getColorStateList(attributeIndex) ?: defaultTintColor else defaultTintColor
        }
        when (drawableAttribute) {
            DrawableAttribute.START -> setStartTintColor(getIconTintColor())

            DrawableAttribute.END -> setEndTintColor(getIconTintColor())

            DrawableAttribute.ALL -> null
        }

        attributeIndex = attributes.indexOf(drawableAttribute.iconSizeAttribute)
        if (attributeIndex >= 0) {
            // The shared size is the default; a result of 0 or less (e.g. shared -1 and no side
            // value) goes to useDefaultIconSize, which skips non-positive sizes.
            val iconSize = a.getDimensionPixelSize(attributeIndex, defaultIconSize)
            if (iconSize > 0) {
                // Only START or END reach here from applyAttributes, so the else branch handles
                // END.
                when (drawableAttribute) {
                    DrawableAttribute.START -> setStartIconSize(iconSize)

                    else -> setEndIconSize(iconSize)
                }
            } else useDefaultIconSize()
        } else useDefaultIconSize()
    }

    private fun setDrawableBounds(drawable: Drawable?, iconSize: Int) {
        if (drawable == null) {
            return
        }
        // An iconSize of 24 gives bounds 0,0,24,24; 0 or less falls back to the intrinsic width
        // and height.
        if (iconSize > 0) drawable.setBounds(0, 0, iconSize, iconSize) else drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
    }

    private fun updateCompoundDrawables() {
        // setCompoundDrawables uses the bounds already on each drawable, which is why every setter
        // sets bounds first; top and bottom are always cleared.
        textView.setCompoundDrawables(
            tintDrawable(startDrawable, startTintColor), null,
            tintDrawable(endDrawable, endTintColor), null
        )
    }

    private fun tintDrawable(drawable: Drawable?, colorStateList: ColorStateList?): Drawable? {
        var tintedDrawable: Drawable? = null
        if (drawable != null) {
            val tintColor = textView.getColorForViewState(colorStateList)
            // A resolved color of 0 counts as no tint, and the drawable is only mutated.
            tintedDrawable = if (tintColor != 0) {
                // mutate gives the drawable its own state, so the tint does not reach other
                // drawables that share the same constant state.
                val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
                DrawableCompat.setTint(wrappedDrawable, tintColor)
                DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
                wrappedDrawable
            } else {
                drawable.mutate()
            }
        }

        return tintedDrawable
    }

    fun getEndDrawable(): Drawable? = endDrawable

    fun getEndIconSize(): Int = endIconSize

    fun getEndTintColor(): ColorStateList? = endTintColor

    fun getStartDrawable(): Drawable? = startDrawable

    fun getStartIconSize(): Int = startIconSize

    fun getStartTintColor(): ColorStateList? = startTintColor

    fun setEndDrawable(value: Drawable?) {
        endDrawable = value
        setDrawableBounds(endDrawable, endIconSize)
        updateCompoundDrawables()
    }

    /**
     * Updates the stored size and the drawable's bounds only; setCompoundDrawables is not called
     * here.
     */
    fun setEndIconSize(value: Int) {
        endIconSize = value
        setDrawableBounds(endDrawable, endIconSize)
    }

    fun setEndTintColor(value: ColorStateList?) {
        // An equal value returns before updateCompoundDrawables, so re-setting the same tint
        // causes no rebuild.
        endTintColor = if (endTintColor != value) {
            value
        } else {
            return
        }
        updateCompoundDrawables()
    }

    fun setStartDrawable(value: Drawable?) {
        startDrawable = value
        setDrawableBounds(startDrawable, startIconSize)
        updateCompoundDrawables()
    }

    fun setStartIconSize(value: Int) {
        startIconSize = value
        setDrawableBounds(startDrawable, startIconSize)
    }

    fun setStartTintColor(value: ColorStateList?) {
        startTintColor = if (startTintColor != value) {
            value
        } else {
            return
        }
        updateCompoundDrawables()
    }

    /**
     * Expects a TypedArray obtained with the same attributes array; a is not recycled here.
     */
    fun applyAttributes(a: TypedArray) {
        // An exception stops parsing, so START values may already be applied while END values are
        // not.
        try {
            var attributeIndex = attributes.indexOf(DrawableAttribute.ALL.tintColorAttribute)
            val tintColor = if (attributeIndex >= 0) a.getColorStateList(attributeIndex) else null
            attributeIndex = attributes.indexOf(DrawableAttribute.ALL.iconSizeAttribute)
            // -1 marks a missing shared size, which the per-side parsing treats as having no
            // default.
            val iconSize = if (attributeIndex >= 0) a.getDimensionPixelSize(attributeIndex, -1) else -1
            parseIconAttributesFromAttribute(DrawableAttribute.START, a, tintColor, iconSize)
            parseIconAttributesFromAttribute(DrawableAttribute.END, a, tintColor, iconSize)
        } catch (e: Exception) {
            // Errors while reading attributes are ignored.
        }
    }
}
