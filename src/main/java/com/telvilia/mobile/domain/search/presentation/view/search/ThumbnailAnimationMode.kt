/*
 * Turns a config string into an animation mode, ignoring case and falling back to SEQUENTIAL for
 * null, blank or unknown text.
 */
package com.telvilia.mobile.domain.search.presentation.view.search

enum class ThumbnailAnimationMode {
    SEQUENTIAL,
    SIMULTANEOUS;

    companion object {
        fun fromString(value: String?): ThumbnailAnimationMode {
            return when {
                value.isNullOrBlank() -> SEQUENTIAL
                value.lowercase() == "sequential" -> SEQUENTIAL
                value.lowercase() == "simultaneous" -> SIMULTANEOUS
                else -> SEQUENTIAL
            }
        }
    }
}
