/*
 * An AutoCompleteVO holding optional text and a list of menu options; each option pairs optional
 * text with one of three action types and an enabled flag.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO

data class AutocompleteRecentKeywordMenuVO(
    val text: String? = null,
    val options: List<MenuOption>
) : AutoCompleteVO() {

    enum class MenuActionType {
        DELETE_ALL,
        TURN_ON_AUTO_SAVE,
        TURN_OFF_AUTO_SAVE,
    }

    /**
     * A plain class, so value equality comes only from the overrides below, which compare all
     * three fields.
     */
    class MenuOption(
        val text: String? = null,
        val menuActionType: MenuActionType,
        val enabled: Boolean

    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MenuOption) return false

            if (text != other.text) return false
            if (menuActionType != other.menuActionType) return false
            return enabled == other.enabled
        }

        override fun hashCode(): Int {
            // Null text hashes to 0, keeping hashCode consistent with equals, which treats two
            // null texts as equal.
            var result = text?.hashCode() ?: 0
            result = 31 * result + menuActionType.hashCode()
            result = 31 * result + enabled.hashCode()
            return result
        }

        override fun toString(): String {
            return "MenuOption(text=$text, menuActionType=$menuActionType, isEnabled=$enabled)"
        }
    }
}
