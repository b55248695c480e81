/*
 * A notification component holding ImageComponentData, whose type defaults to
 * NotificationComponentType.IMAGE's value. It is open for subclassing.
 */
package com.telvilia.mobile.domain.notification.push.custom.model

open class ImageComponent(
    type: String? = NotificationComponentType.IMAGE.value,
    data: ImageComponentData? = null,
    extra: String? = null
) : NotificationComponent<ImageComponentData>(type, data, extra)
