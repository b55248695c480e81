/*
 * Pairs per-state text lists with background colors taken from a StateColor, and hands out one
 * ByState view each for the default, disabled and selected states. The default view takes the
 * deselected color. Each getter builds a new ByState on every read, so callers should compare
 * views by value through ByState's equals rather than by identity.
 */
package com.telvilia.mobile.common.dto.search.filter.filteritem

class AttributedTextContent(
        val defaultTexts: List<*>,
        val selectedTexts: List<*>,
        private val disabledTexts: List<*>,
        private val backgroundColors: StateColor){

    // region getter
    val default: ByState
        get() = ByState(defaultTexts, backgroundColors.deselected)
    /**
     * The disabled texts field is private, but this getter still exposes it, paired with the
     * disabled background color.
     */
    val disabled: ByState
        get() = ByState(disabledTexts, backgroundColors.disabled)
    val selected: ByState
        get() = ByState(selectedTexts, backgroundColors.selected)
    // endregion

    class ByState internal constructor(val text: List<*>, val backgroundColor: String?) {

        // Two ByState views are equal when both the text list and the color match; the lists
        // compare element by element.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ByState) return false
            if (text != other.text) return false
            if (backgroundColor != other.backgroundColor) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + (backgroundColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ByState(text=$text, backgroundColor=$backgroundColor)"
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributedTextContent) return false
        if (defaultTexts != other.defaultTexts) return false
        if (selectedTexts != other.selectedTexts) return false
        if (disabledTexts != other.disabledTexts) return false
        if (backgroundColors != other.backgroundColors) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares with the multiply-by-31 scheme, so equal
     * instances always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = defaultTexts.hashCode()
        result = 31 * result + selectedTexts.hashCode()
        result = 31 * result + disabledTexts.hashCode()
        result = 31 * result + backgroundColors.hashCode()
        return result
    }

    override fun toString(): String {
        return "AttributedTextContent(default=$defaultTexts, selected=$selectedTexts, disabled=$disabledTexts, backgroundColor=$backgroundColors)"
    }
}
