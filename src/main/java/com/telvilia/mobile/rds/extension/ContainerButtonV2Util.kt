/*
 * Provides ContainerButtonV2 a findTextView lookup by id text_view, returning null when absent.
 */
@file:JvmName("ContainerButtonV2Util")

package com.telvilia.mobile.rds.extension

import android.widget.TextView
import com.telvilia.mobile.rds.parts.ContainerButtonV2

public fun ContainerButtonV2.findTextView(): TextView? = findViewById(R.id.text_view)
