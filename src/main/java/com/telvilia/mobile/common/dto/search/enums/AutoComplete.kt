/*
 * Gives autocomplete entries a nullable row type. It defines the type constants, two groupings of
 * them, and null-tolerant lookup by name. It also holds three string constants for recent-keyword
 * variants.
 */
package com.telvilia.mobile.common.dto.search.enums

interface AutoComplete {

    val type: Type?

    enum class Type {
        AUTO_COMPLETE_ATTRIBUTE, KEYWORD, EGIFT_LINK, RECENT_KEYWORD, RECENT_KEYWORD_SERVER_DRIVEN, TRAVEL, SECTION_HEADER, BRAND_SHOP_WITH_BUTTON, BRAND_SHOP_HORIZONTAL, BRAND_SHOP_VERTICAL, UNKNOWN, AUTO_COMPLETE_ATTRIBUTE_LARGE_FONT, AUTOCOMPLETE_RECENT_KEYWORD_MENU, PICK_UP_WHERE_YOU_LEFT, MODULAR_AUTO_COMPLETE, NO_RECENT_KEYWORDS, RECENT_KEYWORD_COLLAPSE_HANDLE, GHOST_LOG;

        // This is true only for KEYWORD and the two AUTO_COMPLETE_ATTRIBUTE variants.
        val isKeywordType: Boolean get() = KEYWORD_SET.contains(this)

        val isRecentKeywordType: Boolean get() = RECENT_KEYWORD_SET.contains(this)

        companion object {

            // This is a static alias of findByName for Java callers.
            @JvmStatic
            fun valueOrNullOf(name: String?) : Type? {
                return findByName(name)
            }

            fun findByName(name: String?) : Type? {
                // The match on the constant name is exact and case-sensitive. A null or unknown
                // name gives null instead of throwing, as valueOf would.
                return values().find { it.name == name }
            }

            private val KEYWORD_SET = setOf(KEYWORD, AUTO_COMPLETE_ATTRIBUTE, AUTO_COMPLETE_ATTRIBUTE_LARGE_FONT)

            private val RECENT_KEYWORD_SET = setOf(RECENT_KEYWORD, RECENT_KEYWORD_SERVER_DRIVEN)
        }
    }

    companion object {

        /**
         * These are plain strings, not Type members, so findByName returns null for them.
         */
        const val RECENT_KEYWORD_TYPE_LEGACY = "RECENT_KEYWORD_SMALL_FONT"

        const val RECENT_KEYWORD_LARGE_FONT = "RECENT_KEYWORD_LARGE_FONT"

        const val RECENT_KEYWORD_V2 = "RECENT_KEYWORD_V2"
    }

}
