/*
 * Lists the divider kinds; findByName returns the constant with exactly that name, or null.
 */
package com.telvilia.mobile.rds.extension.carousel

internal enum class DividerType {
    SIMPLE_DIVIDER;

    companion object {
        fun findByName(name: String?) = values().find { it.name == name }
    }
}
