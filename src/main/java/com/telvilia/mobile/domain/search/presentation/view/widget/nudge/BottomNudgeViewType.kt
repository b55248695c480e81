/*
 * Lists the bottom nudge view styles; containsName does a case-sensitive match of a possibly null
 * string against constant names, and null never matches.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.nudge

enum class BottomNudgeViewType {
    RDS_MESSAGE_BOX_WITH_CLOSE_BUTTON,
    RDS_MESSAGE_BOX_WITH_CONTAINER;

    companion object {
        fun containsName(name: String?): Boolean {
            return BottomNudgeViewType.values().any { it.name == name }
        }
    }
}
