package com.telvilia.mobile.common.dto.widget

import androidx.annotation.Keep

@Keep
enum class DividerType {
    NONE,
    SMALL,
    MEDIUM;

    companion object {
        // Unknown or null names fall back to NONE
        fun findByName(name: String?): DividerType {
            // Names match exactly and case-sensitively, so "small" yields NONE.
            return entries.find { it.name == name } ?: NONE
        }
    }
}
