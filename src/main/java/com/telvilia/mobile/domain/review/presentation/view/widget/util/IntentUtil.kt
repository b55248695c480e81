package com.telvilia.mobile.domain.review.presentation.view.widget.util

import android.content.Intent
import android.os.Bundle

/**
 * Safely retrieves a Serializable extra from an Intent.
 */
fun Intent?.getSerializableExtraCompat(key: String): Any? =
    this?.getSerializableExtra(key)

/**
 * Safely retrieves a Serializable value from a Bundle.
 */
fun Bundle?.getSerializableCompat(key: String): Any? =
    this?.getSerializable(key)
