/*
 * Ties each login style to its lowercase string and finds styles by that string rather than by
 * constant name.
 */
package com.telvilia.mobile.platform.member.dto

enum class EasyLoginStyle(val value: String) {

    SINGLE_AUTO_LOGIN_V2("single_auto_login_v2"),
    SWITCH_NEED_CONFIRM("switch_need_confirm"),
    SWITCH_WHEN_CLICKED("switch_when_clicked"),
    SWITCH_WITH_DELETE("switch_with_delete"),
    ONE_ACCOUNT_ADD("one_account_add"),
    SWITCH_AUTO_LOGIN_WHEN_CLICKED("switch_auto_login_when_clicked"),
    ;

    companion object {
        @JvmStatic
        fun valueOf(name: String?, default: EasyLoginStyle): EasyLoginStyle {
            return valueOrNullOf(name) ?: default
        }

        @JvmStatic
        fun valueOrNullOf(name: String?): EasyLoginStyle? {
            // Matches on value, so "switch_with_delete" finds a style but "SWITCH_WITH_DELETE" or
            // null gives null.
            return entries.firstOrNull { it.value == name }
        }
    }
}
