/*
 * Maps string values to launch modes by exact, case-sensitive match. For example, "newInstance"
 * gives NEW_INSTANCE, while "single", null or "NewInstance" gives SINGLE_TASK.
 */
package com.telvilia.mobile.payment.internal.view

enum class LaunchMode(val value: String) {
    SINGLE_TASK("single"), NEW_INSTANCE("newInstance");

    companion object {
        private val DEFAULT_MODE: LaunchMode = SINGLE_TASK

        fun fromValue(value: String?): LaunchMode {
            return entries.firstOrNull { it.value == value } ?: DEFAULT_MODE
        }
    }
}
