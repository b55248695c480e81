/*
 * Writes a new ImageState into an ImageComponentView's component so it shows a given image, a
 * local resource or a remote thumbnail. Each entry point returns without effect when the view is
 * null. When a state is passed (by default the view's current state cast to ImageState), it is
 * copied so its other fields carry over. Otherwise a fresh ImageState is built. setImage and
 * setRemoteImage only forward to applyImageState and applyRemoteImage with their defaults.
 */
package com.telvilia.mobile.commonui.rds.openplatform.image

import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.image.buildDefaultStyles
import com.telvilia.mobile.platform.rds.openplatform.component.image.buildStyles
import com.telvilia.mobile.rds.openplatform.adapter.visibilityFor

fun setImage(view: ImageComponentView?, image: Image) {
    applyImageState(view, image)
}

/**
 * A null placeholderResId sets placeholder to null, so an earlier placeholder is dropped even on
 * the copy path. The default state cast throws if the component holds a non-null state of another
 * type.
 */
fun applyImageState(
    view: ImageComponentView?,
    image: Image,
    placeholderResId: Int? = null,
    state: ImageState? = view?.component?.state as ImageState?
) {
    val componentView = view ?: return

    if (state != null) {
        componentView.component.state = state.copy(
            image = image,
            placeholder = placeholderResId?.let { LocalImage(it) },
        )
        // Returning here keeps the fresh-state branch below from overwriting the copied state.
        return
    }

    componentView.component.state = ImageState(
        image = image,
        placeholder = placeholderResId?.let { LocalImage(it) }
    )
}

fun setImageResource(
    view: ImageComponentView?,
    resourceId: Int,
    state: ImageState? = view?.component?.state as ImageState?
) {
    val componentView = view ?: return

    // Both branches leave no placeholder: the copy clears it, and the fresh state is built without
    // one. The empty style blocks only rebuild the styles without adding settings.
    componentView.component.state = state?.let {
        it.copy(
            image = LocalImage(resourceId),
            placeholder = null,
            styles = buildStyles(it.styles) {}
        )
    } ?: ImageState(
        image = LocalImage(resourceId),
        styles = buildDefaultStyles {}
    )
}

fun setRemoteImage(
    view: ImageComponentView?,
    thumbnailUrl: String?,
    placeholderResId: Int?,
    shouldShow: Boolean,
    state: ImageState?,
    listener: ImageDownLoadListener?
) {
    applyRemoteImage(
        view = view,
        thumbnailUrl = thumbnailUrl,
        placeholderResId = placeholderResId,
        shouldShow = shouldShow,
        state = state,
        listener = listener,
    )
}

fun applyRemoteImage(
    view: ImageComponentView?,
    thumbnailUrl: String?,
    placeholderResId: Int? = null,
    shouldShow: Boolean = false,
    state: ImageState? = view?.component?.state as ImageState?,
    listener: ImageDownLoadListener? = null,
    allowOriginalSize: Boolean = false,
    doAnimate: Boolean = false
) {
    val componentView = view ?: return
    // Depends on shouldShow and on whether thumbnailUrl is non-empty, where null and "" both count
    // as empty.
    val visibilityOption = shouldShow.visibilityFor { !thumbnailUrl.isNullOrEmpty() }
    val imageOption = CoupangImageOption(
        thumbnailUrl = thumbnailUrl,
        allowOriginalSize = allowOriginalSize,
        doAnimate = doAnimate,
    )

    if (state != null) {
        componentView.component.state = state.copy(
            image = CoupangRemoteImage(
                option = imageOption,
                listener = listener,
            ),
            placeholder = placeholderResId?.let { LocalImage(it) },
            styles = buildStyles(state.styles) {
                // Visibility is only written when shouldShow is true. Otherwise the styles built
                // from the existing or default ones are left as they are.
                if (shouldShow) {
                    setVisibility(visibilityOption)
                }
            }
        )
        return
    }

    componentView.component.state = ImageState(
        image = CoupangRemoteImage(
            option = imageOption,
        ),
        placeholder = placeholderResId?.let { LocalImage(it) },
        styles = buildDefaultStyles {
            if (shouldShow) {
                setVisibility(visibilityOption)
            }
        }
    )
}
