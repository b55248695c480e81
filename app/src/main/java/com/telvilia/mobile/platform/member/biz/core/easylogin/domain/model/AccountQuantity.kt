/*
 * Enum separating the single-account case from the multiple-account case; its companion has no
 * members.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model

enum class AccountQuantity {
    SINGLE,
    MULTIPLE,
    ;

    companion object
}
