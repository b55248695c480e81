/*
 * Wraps ImageButtonWidget so that each non-null entity is copied with a default shadow and a
 * default end icon filled in before the parent's bindData sees it. Values the entity's UI already
 * carries are kept. The default end icon is a lazily built ImageVO that is shared by every bind of
 * one widget. If building that ImageVO fails, no default end icon is added.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.interfaces.entity.MlpImageButtonEntity
import com.telvilia.mobile.domain.mlp.interfaces.entity.ShadowVO
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ScrollButtonWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageButtonWidget(context, attrs, defStyleAttr) {

    /**
     * Fallbacks used by applyStyle: the shadow colour string, the shadow radius used when the
     * style has no border radius, and the arrow icon size.
     */
    companion object {
        const val BUTTON_BG_COLOR = "#33212b36"
        const val BUTTON_BG_BORDER_RADIUS = 46
        const val ICON_ARROW_WIDTH = 14
        const val ICON_ARROW_HEIGHT = 14
    }

    /**
     * Built once per widget by turning a one-key map into JSON and parsing it as ImageVO, so only
     * doAnimate comes from the JSON. Any Throwable yields null.
     */
    private val initAnimateImage: ImageVO? by lazy {
        val initAnimateImageMap = mapOf(
            "doAnimate" to true
        )
        val gson = Gson()
        try {
            gson.fromJson<ImageVO>(
                gson.toJson(initAnimateImageMap),
                object : TypeToken<ImageVO>(){}.type
            )
        } catch (ignored: Throwable) {
            null
        }
    }

    override fun bindData(
        entity: MlpImageButtonEntity?,
        parent: UIControllerProvider?
    ) {
        // Styling runs before super.bindData, so the parent only ever receives the styled copy.
        val shadowStyledEntity = applyStyle(imageButtonEntity = entity)
        super.bindData(
            entity = shadowStyledEntity,
            parent = parent
        )
    }

    /**
     * Fills in a default shadow and a scroll arrow end icon when the entity's UI doesn't provide them.
     */
    private fun applyStyle(
        imageButtonEntity: MlpImageButtonEntity?,
    ): MlpImageButtonEntity? {
        // A null entity is passed on to the parent as null.
        if (imageButtonEntity == null) return null

        // When ui is null, copy is never called and the returned entity has a null ui. Example: a
        // border radius of 8 gives a shadow radius of 8, and no border gives 46.
        val shadowStyledImageButtonUi= imageButtonEntity.ui?.copy(
            shadow = imageButtonEntity.ui?.shadow?: ShadowVO(
                color = BUTTON_BG_COLOR,
                radius = imageButtonEntity.ui?.style?.border?.radius?: BUTTON_BG_BORDER_RADIUS
            ),
            endIcon = imageButtonEntity.ui?.endIcon?: initAnimateImage?.apply {
                width = ICON_ARROW_WIDTH
                height = ICON_ARROW_HEIGHT
                url = "/local/api?resID=${R.drawable.ic_bottom_scroll_arrow}"
            }
        )

        // Returns a new entity copy with the styled ui in place of the original ui.
        return imageButtonEntity.copy(
            ui = shadowStyledImageButtonUi
        )
    }

}
