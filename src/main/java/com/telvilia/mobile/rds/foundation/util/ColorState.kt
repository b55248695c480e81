package com.telvilia.mobile.rds.foundation.util

/**
 * A view state that a colour of a state list stands for, as the state attribute that
 * [toAttributeArray] puts in the state set; a negative attribute means the state is off.
 */
enum class ColorState(val attr: Int) {
    ENABLED(android.R.attr.state_enabled),
    DISABLED(-android.R.attr.state_enabled),
    CHECKED(android.R.attr.state_checked),
    UNCHECKED(-android.R.attr.state_checked),
}
