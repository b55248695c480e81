/*
 * Lists the two login approaches and finds one by its exact constant name, else null.
 */
package com.telvilia.mobile.platform.member.dto

enum class LoginApproach {
    EMAIL,
    PHONE;

    companion object {

        @JvmStatic
        fun valueOrNullOf(name: String?): LoginApproach? {
            return values().firstOrNull { it.name == name }
        }
    }
}
