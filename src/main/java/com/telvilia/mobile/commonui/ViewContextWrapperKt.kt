/*
 * Adds a Context check for ViewContextWrapper, exposed to Java as ViewContextWrapperKt.
 */
@file:JvmName("ViewContextWrapperKt")

package com.telvilia.mobile.commonui

import android.content.Context

fun Context.isViewContextWrapper(): Boolean = this is ViewContextWrapper
