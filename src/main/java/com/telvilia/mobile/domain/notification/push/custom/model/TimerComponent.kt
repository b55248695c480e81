/*
 * Makes a notification component whose data is TimerComponentData, with its type defaulting to the
 * TIMER component type's value.
 */
package com.telvilia.mobile.domain.notification.push.custom.model

open class TimerComponent(
    type: String? = NotificationComponentType.TIMER.value,
    data: TimerComponentData? = null,
    label: String? = null
) : NotificationComponent<TimerComponentData>(type, data, label) {
}
