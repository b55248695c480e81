/*
 * Text notification part whose type tag defaults to the TEXT constant but can be overridden.
 */
package com.telvilia.mobile.domain.notification.push.custom.model

open class TextComponent(
    type: String? = NotificationComponentType.TEXT.value,
    data: TextComponentData? = null,
    id: String? = null
) : NotificationComponent<TextComponentData>(type, data, id)
