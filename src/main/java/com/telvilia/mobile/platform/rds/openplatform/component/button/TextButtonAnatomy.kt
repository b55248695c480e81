/*
 * Assembles a TextButtonState from a type, size, optional image and text. createStyles derives the
 * style list from context, size and type. The type then decides whether the image becomes the
 * start image or the end image, or is dropped.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button

import android.content.Context
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size

interface TextButtonAnatomy {
    companion object {
        @JvmStatic
        fun build(
            context: Context,
            type: Type,
            size: Size,
            image: Image?,
            text: CharSequence,
            isEnabled: Boolean? = true,
        ): TextButtonState {
            val styles: List<ComponentStyle<*>> = createStyles(context, size, type)

            // A null isEnabled is treated as true, so only an explicit false disables the button.
            return TextButtonState(
                text = text,
                enabled = isEnabled ?: true,
                styles = styles,
            ).let {
                when (type) {
                    // TEXT_ONLY drops image even when one is passed.
                    Type.TEXT_ONLY -> it
                    Type.ICON_TEXT -> it.copy(startImage = image)
                    Type.TEXT_ICON -> it.copy(endImage = image)
                }
            }
        }
    }

    enum class Type {
        TEXT_ONLY,
        ICON_TEXT,
        TEXT_ICON,
    }
}
