/*
 * Event values carried from a popup mediator to its observers.
 */
package com.telvilia.mobile.domain.plp.common.widget.popup

enum class Event {
    NOT_SEE_MORE
}
