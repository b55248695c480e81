/*
 * Adapts a TextViewTintActionDelegate into Kotlin property delegates, so a view can declare e.g.
 * var startIcon by delegate.startDrawableProperty(). Each returned object ignores thisRef and
 * property, sending reads to a delegate getter and writes to the matching setter. Every assignment
 * therefore carries that setter's effects: bounds, rebuild, or the early return on an equal tint.
 * Each call builds a new object, but all objects made from one delegate share its state.
 */
package com.telvilia.mobile.rds.parts.tint

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Assigning null clears the start icon at once, since setStartDrawable rebuilds both sides.
 */
internal fun TextViewTintActionDelegate.startDrawableProperty(): ReadWriteProperty<Any, Drawable?> =
    object : ReadWriteProperty<Any, Drawable?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Drawable? {
            return getStartDrawable()
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Drawable?) {
            setStartDrawable(value)
        }
    }

internal fun TextViewTintActionDelegate.startTintColorProperty(): ReadWriteProperty<Any, ColorStateList?> =
    object : ReadWriteProperty<Any, ColorStateList?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): ColorStateList? {
            return getStartTintColor()
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: ColorStateList?) {
            setStartTintColor(value)
        }
    }

/**
 * Writes go through setEndDrawable, which applies the stored end size as bounds and rebuilds both
 * compound drawables.
 */
internal fun TextViewTintActionDelegate.endDrawable(): ReadWriteProperty<Any, Drawable?> =
    object : ReadWriteProperty<Any, Drawable?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Drawable? {
            return getEndDrawable()
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Drawable?) {
            setEndDrawable(value)
        }
    }

/**
 * A write equal to the current end tint returns without a rebuild.
 */
internal fun TextViewTintActionDelegate.endDrawableTintColor(): ReadWriteProperty<Any, ColorStateList?> =
    object : ReadWriteProperty<Any, ColorStateList?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): ColorStateList? {
            return getEndTintColor()
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: ColorStateList?) {
            setEndTintColor(value)
        }
    }

/**
 * Writes only change the end drawable's bounds; they do not call setCompoundDrawables.
 */
internal fun TextViewTintActionDelegate.endIconSize(): ReadWriteProperty<Any, Int> =
    object : ReadWriteProperty<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Int {
            return getEndIconSize()
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
            setEndIconSize(value)
        }
    }

/**
 * Like endIconSize, writes resize the start drawable's bounds without a rebuild.
 */
internal fun TextViewTintActionDelegate.startIconSize(): ReadWriteProperty<Any, Int> =
    object : ReadWriteProperty<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Int {
            return getStartIconSize()
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
            setStartIconSize(value)
        }
    }
