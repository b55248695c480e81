/*
 * Maps approval status names to constants by exact, case-sensitive match, returning null for null
 * or unknown names.
 */
package com.telvilia.mobile.platform.member.dto

enum class ApprovalStatus {
    PENDING,
    PASS,
    REJECT,
    INVALID
    ;

    companion object {

        @JvmStatic
        fun valueOrNullOf(name: String?): ApprovalStatus? = entries.find { it.name == name }
    }
}
