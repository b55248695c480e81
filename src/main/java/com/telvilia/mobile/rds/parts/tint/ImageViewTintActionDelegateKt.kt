/*
 * Exposes an ImageViewTintActionDelegate's drawable and tint color as Kotlin property delegates
 * that ignore thisRef and property and forward to its getters and setters. Every assignment sets
 * the image on the ImageView again, even when the value is unchanged, because these setters have
 * no equality check.
 */
package com.telvilia.mobile.rds.parts.tint

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal fun ImageViewTintActionDelegate.drawable(): ReadWriteProperty<Any, Drawable?> =
    object : ReadWriteProperty<Any, Drawable?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Drawable? {
            return getDrawable()
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Drawable?) {
            setDrawable(value)
        }
    }

/**
 * A new tint is applied together with the stored drawable.
 */
internal fun ImageViewTintActionDelegate.tintColor(): ReadWriteProperty<Any, ColorStateList?> =
    object : ReadWriteProperty<Any, ColorStateList?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): ColorStateList? {
            return getTintColor()
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: ColorStateList?) {
            setTintColor(value)
        }
    }
