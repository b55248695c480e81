/*
 * Runs a block where 16.px() works, then truncates its result.
 */
package com.telvilia.mobile.foundation.util.view

import android.content.Context

inline fun withConversion(context: Context?, block: ConversionContext.() -> Number): Int {
    return ConversionContext(context).block().toInt()
}
