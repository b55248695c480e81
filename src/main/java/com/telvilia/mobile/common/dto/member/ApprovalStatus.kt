/*
 * Resolves a string to one of four approval states by exact, case-sensitive name; null or unknown
 * names give null rather than an exception.
 */
package com.telvilia.mobile.common.dto.member

enum class ApprovalStatus {
    PENDING, PASS, REJECT, INVALID;

    companion object {
        @JvmStatic
        fun valueOrNullOf(name: String?): ApprovalStatus? {
            return this.findByName(name)
        }

        fun findByName(name: String?): ApprovalStatus? {
            for (e in values()) {
                if (e.name == name) return e
            }
            return null
        }
    }
}
