/*
 * Launch origins; only SCHEME and SCHEME_SELF count as scheme starts, and a null or unmatched name
 * never does.
 */
package com.telvilia.mobile.domain.home.presentation.model

enum class StartType {
    ORGANIC,
    SCHEME_SELF,
    SCHEME,
    RELOAD;

    companion object {
        fun isKnownName(nullableName: String?) = StartType.entries.find { it.name == nullableName }.isScheme()
    }
}

fun StartType?.isScheme() = this == StartType.SCHEME || this == StartType.SCHEME_SELF
