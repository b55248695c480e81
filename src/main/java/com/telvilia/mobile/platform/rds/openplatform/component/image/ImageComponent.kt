/*
 * Adds nothing beyond fixing the state type to ImageState and passing the delegate to
 * AbstractComponent.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.image

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.AbstractComponent
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate

class ImageComponent(
    delegate: ComponentDelegate<ImageState>,
) : AbstractComponent<ImageState>(
    delegate = delegate,
)
