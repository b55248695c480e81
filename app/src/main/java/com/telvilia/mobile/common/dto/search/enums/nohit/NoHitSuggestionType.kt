/*
 * Maps the string names of no-hit search suggestion kinds to enum constants and splits the kinds
 * into strong and weak.
 */
package com.telvilia.mobile.common.dto.search.enums.nohit

enum class NoHitSuggestionType(val typeName: String) {
    SPELL("spell"),
    SUB_PHRASE("sub-phrase"),
    SUGGESTION_STRONG("suggest-strong"),
    SUGGESTION_WEAK("suggest-weak"),
    SUGGESTION_LLM("llm-suggest");

    /**
     * True for SPELL, SUB_PHRASE and SUGGESTION_STRONG; false only for SUGGESTION_WEAK and
     * SUGGESTION_LLM.
     */
    fun isStrongSuggestion() = this !in listOf(SUGGESTION_WEAK, SUGGESTION_LLM)

    companion object {
        @JvmStatic
        fun fromString(value: String?): NoHitSuggestionType? {
            return findByTypeName(value)
        }

        fun findByTypeName(typeName: String?): NoHitSuggestionType? {
            // Exact, case-sensitive match on typeName, so "Spell" or null yields null.
            return values().find { it.typeName == typeName }
        }
    }
}
