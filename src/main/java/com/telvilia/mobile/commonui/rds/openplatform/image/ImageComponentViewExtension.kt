package com.telvilia.mobile.commonui.rds.openplatform.image

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState

/**
 * Shows [image] in this view. The view's current state is kept with only its image replaced; a
 * view with no state yet starts from a default one.
 */
fun ImageComponentView.applyImageStateOrDefault(image: Image) {
    component.state = (component.state ?: ImageState()).copy(image = image)
}
