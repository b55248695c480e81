/*
 * Resolves a string to an AccountType by exact, case-sensitive name, giving null instead of
 * throwing.
 */
package com.telvilia.mobile.common.dto.member

enum class AccountType {
    PERSONAL, CORPORATE;

    companion object {
        @JvmStatic
        fun valueOrNullOf(name: String?): AccountType? {
            return this.findByName(name)
        }

        fun findByName(name: String?): AccountType? {
            for (e in values()) {
                // Null or "personal" matches no constant, so null is returned.
                if (e.name == name) return e
            }
            return null
        }
    }
}
