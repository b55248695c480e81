package com.telvilia.mobile.rds.units.popup

/**
 *  Enum to indicate why the popup was dismissed
 *
 */
enum class DismissReason {
    /**
     *  Unknown reason
     */
    DISMISS_REASON_UNKNOWN,

    /**
     * User pressed the close button
     */
    DISMISS_REASON_CLOSE_BUTTON,

    /**
     * User pressed the positive button
     */
    DISMISS_REASON_POSITIVE_BUTTON,

    /**
     * User pressed the negative button
     */
    DISMISS_REASON_NEGATIVE_BUTTON,

    /**
     * User pressed the popup blanket
     */
    DISMISS_REASON_BLANKET,

    /**
     *  Dismissed by code
     */
    DISMISS_REASON_CODE
}
