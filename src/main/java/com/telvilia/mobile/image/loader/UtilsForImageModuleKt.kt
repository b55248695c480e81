/*
 * A device counts as low end when its Facebook YearClass is 2012 or earlier.
 */
package com.telvilia.mobile.image.loader

import android.content.Context
import com.facebook.device.yearclass.YearClass

fun isLowEndDevice(context: Context): Boolean {
    return YearClass.get(context.applicationContext) <= lowEndYearClass
}

private var lowEndYearClass = 2012
