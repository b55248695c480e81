/*
 * Maps account type names to constants, returning null for null, unknown or differently cased
 * names instead of throwing.
 */
package com.telvilia.mobile.platform.member.dto

enum class AccountType {
    PERSONAL,
    CORPORATE
    ;
    companion object {
        @JvmStatic
        fun valueOrNullOf(name: String?): AccountType? = entries.find { it.name == name }
    }
}
