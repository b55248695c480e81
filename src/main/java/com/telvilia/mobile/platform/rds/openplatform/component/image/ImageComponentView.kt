/*
 * Turns an image component into an Android view: at inflation it reads the XML attributes into an
 * ImageState, which holds an optional local image resource and a list of styles, and gives that
 * state to the component. Layout, margin, padding, alpha and content description attributes go
 * through a shared layout parser. Radius and border attributes go through the decorated-attribute
 * parser. Scale type and tint are appended after both, so they come last in the style list. The
 * view exposes the delegate's drawable, and when the default token is bound it assigns the
 * component the state held by the default component.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.image

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Trace
import android.util.AttributeSet
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentAttributes
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.DecoratedComponentAttributes
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.applyCommonAttributes
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.parseLayoutAttributes
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.ImageScaleType
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import com.telvilia.mobile.platform.rds.token.foundation.Themeable
import com.telvilia.mobile.platform.rds.token.foundation.TokenDelegateForForceRebindChildren

/**
 * View that displays an image component.
 */
class ImageComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComponentView<ImageState>(context, attrs, defStyleAttr), Themeable {

    companion object {

        /**
         * Maps each common layout attribute to its index in the ImageComponentView styleable, so
         * the shared parser can read width, margins, padding, alpha and content description from
         * this view's typed array.
         */
        private val viewAttributes =
            ComponentAttributes(
                width = R.styleable.ImageComponentView_android_layout_width,
                height = R.styleable.ImageComponentView_android_layout_height,
                visibility = R.styleable.ImageComponentView_android_visibility,
                margin = R.styleable.ImageComponentView_android_layout_margin,
                marginLeft = R.styleable.ImageComponentView_android_layout_marginLeft,
                marginTop = R.styleable.ImageComponentView_android_layout_marginTop,
                marginRight = R.styleable.ImageComponentView_android_layout_marginRight,
                marginBottom = R.styleable.ImageComponentView_android_layout_marginBottom,
                padding = R.styleable.ImageComponentView_android_padding,
                paddingLeft = R.styleable.ImageComponentView_android_paddingLeft,
                paddingTop = R.styleable.ImageComponentView_android_paddingTop,
                paddingRight = R.styleable.ImageComponentView_android_paddingRight,
                paddingBottom = R.styleable.ImageComponentView_android_paddingBottom,
                marginStart = R.styleable.ImageComponentView_android_layout_marginStart,
                marginEnd = R.styleable.ImageComponentView_android_layout_marginEnd,
                paddingStart = R.styleable.ImageComponentView_android_paddingStart,
                paddingEnd = R.styleable.ImageComponentView_android_paddingEnd,
                alpha = R.styleable.ImageComponentView_android_alpha,
                contentDescription = R.styleable.ImageComponentView_android_contentDescription,
            )
        /**
         * The indices are passed by position: overall radius, the four corner radii, then border
         * width and border color, in the constructor's parameter order.
         */
        private val decoratedAttributes = DecoratedComponentAttributes(
            R.styleable.ImageComponentView_imageRadius,
            R.styleable.ImageComponentView_imageRadiusTopStart,
            R.styleable.ImageComponentView_imageRadiusTopEnd,
            R.styleable.ImageComponentView_imageRadiusBottomStart,
            R.styleable.ImageComponentView_imageRadiusBottomEnd,
            R.styleable.ImageComponentView_imageBorderWidth,
            R.styleable.ImageComponentView_imageBorderColor
        )
    }

    /**
     * The lazy holder defers building the token delegate until tokenDelegate is first read.
     */
    private val tokenDelegateLazy = lazy { TokenDelegateForForceRebindChildren(this, true) }

    override val tokenDelegate: TokenDelegateForForceRebindChildren<ImageComponentView> by tokenDelegateLazy

    /**
     * Property initializers run top to bottom, so the delegate exists before it is handed to the
     * component on the next line.
     */
    override val delegate = ImageComponentDelegate(this)

    private val defaultComponent = ImageComponent(delegate)

    /**
     * component is the same instance as defaultComponent.
     */
    override val component: ImageComponent = defaultComponent

    /**
     * Read through the delegate on every access; nothing is cached in the view.
     */
    val drawable: Drawable?
        get() = delegate.getDrawable()

    /**
     * The init block runs after the property initializers above, so component is ready when
     * initView assigns its state; when the view is built in code without attrs, no state is
     * assigned here.
     */
    init {
        if (attrs != null) {
            initView(attrs)
        }
    }

    private fun initView(attrs: AttributeSet) {
        try {
            // The outer try/finally ends the trace section even when reading attributes throws.
            if (isTracingEnabled()) {
                Trace.beginSection("ImageComponentView#initView")
            }
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageComponentView)
            try {
                // A result of 0 means no imageSource attribute, and the state then gets a null
                // image.
                val imageSourceId = typedArray.getResourceId(R.styleable.ImageComponentView_imageSource, 0)
                // -1 marks an unset attribute; any other value is used directly as an index into
                // ImageScaleType.values(), so 0 picks the first declared constant.
                val scaleTypeIndex = typedArray.getInt(R.styleable.ImageComponentView_imageScaleType, -1)
                val scaleType =
                    if (scaleTypeIndex >= 0) ImageScaleType.values()[scaleTypeIndex] else null
                val tintColor: ColorStateList? =
                    typedArray.getColorStateList(R.styleable.ImageComponentView_imageTintColor)

                // parseLayoutAttributes and applyCommonAttributes return a base builder type, so
                // the result is cast back to ImageStyleBuilder to reach addScaleType and
                // addTintColor.
                val styleBuilder = ImageStyleBuilder()
                    .parseLayoutAttributes(context, typedArray, viewAttributes)
                    .applyCommonAttributes(context, typedArray, decoratedAttributes) as ImageStyleBuilder
                scaleType?.let { styleBuilder.addScaleType(it) }
                tintColor?.let { styleBuilder.addTintColor(it) }

                component.state = ImageState(
                    image = if (imageSourceId != 0) LocalImage(imageSourceId) else null,
                    styles = styleBuilder.build()
                )
            } finally {
                // Recycling in finally returns the typed array even when parsing throws.
                typedArray.recycle()
            }
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }

    /**
     * Assigns the component the state held by defaultComponent whenever default tokens are bound.
     */
    override fun onBindDefaultToken() {
        component?.state = defaultComponent.state
    }
}
