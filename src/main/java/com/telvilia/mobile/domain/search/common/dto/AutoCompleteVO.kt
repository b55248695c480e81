/*
 * Defines an autocomplete value object whose only state is an optional type, which alone drives
 * equality, hashing and text form.
 */
package com.telvilia.mobile.domain.search.common.dto

import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable
import java.util.Objects

open class AutoCompleteVO(override val type: AutoComplete.Type? = null) : Serializable, VO, AutoComplete {

    /**
     * Two instances with null type are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is AutoCompleteVO && type == other.type
    }

    override fun hashCode(): Int {
        return Objects.hash(type)
    }

    override fun toString(): String {
        return "AutoCompleteVO [type=$type]"
    }
}
