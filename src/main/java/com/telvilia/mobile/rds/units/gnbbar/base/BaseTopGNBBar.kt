/*
 * Extends the top bar with a presenter that supplies the title bar layout, receives the title bar
 * view and holds a Config, and with setters that route background changes to a background layer.
 * The presenter is created on first access, which already happens during the superclass init when
 * it reads titleBarRes and calls onTitleBarChildAdded. Each background setter creates an ImageView
 * layer on demand, unless no layer exists yet and the value is transparent, null or not a positive
 * id.
 */
package com.telvilia.mobile.rds.units.gnbbar.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.telvilia.mobile.rds.units.gnbbar.base.presenter.BaseTopGNBBarPresenter

open class BaseTopGNBBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsTopGNBBar(context, attrs, defStyleAttr) {

    protected var mPresenter: BaseTopGNBBarPresenter? = null

    val presenter: BaseTopGNBBarPresenter?
        get() {
            if (mPresenter == null) {
                mPresenter = createPresenter()
            }
            return mPresenter
        }

    var config: Config? = null
        protected set

    /**
     * Always inserts a new ImageView at index 0, beneath the framework and any foreground layer,
     * and makes it the background layer.
     */
    private fun ensureBackgroundLayer() {
        val view = ImageView(context)
        super.backgroundLayer = view
        addViewInLayout(view, 0, createMatchParentParams(), true)
        view.scaleType = ImageView.ScaleType.FIT_XY
    }

    /**
     * The getter returns the presenter's layoutId, so a value set here, including one from
     * rds_titleBarLayout, does not change what inflateTitleBar inflates.
     */
    override var titleBarRes: Int
        get() = presenter!!.layoutId
        set(titleBarRes) {
            super.titleBarRes = titleBarRes
        }

    override fun onTitleBarChildAdded(view: View?) {
        // Hands the view to the presenter's bindViews; a null view throws.
        presenter!!.bindViews(view!!)
    }

    fun applyConfig(config: Config?) {
        // A null config is ignored, and the previous config is kept.
        if(config == null) return
        this.config = config
        presenter?.config = config
    }

    /**
     * creates the [BaseTopGNBBarPresenter] of this bar.
     */
    protected fun createPresenter(): BaseTopGNBBarPresenter {
        return BaseTopGNBBarPresenter(context, this)
    }

    fun setBackgroundAlpha(alpha: Float) {
        if (backgroundLayer == null) {
            ensureBackgroundLayer()
            if (backgroundLayer == null) {
                return
            }
        }
        backgroundLayer?.alpha = alpha
    }

    override fun setBackgroundColor(color: Int) {
        if (backgroundLayer == null) {
            // Overrides FrameLayout's own background: the color goes to the background layer, and
            // a transparent color with no layer returns without creating one.
            if (color == Color.TRANSPARENT) {
                return
            }
            ensureBackgroundLayer()
            if (backgroundLayer == null) {
                return
            }
        }
        backgroundLayer?.setBackgroundColor(color)
    }

    fun setBackgroundColorResId(colorResId: Int) {
        if (backgroundLayer == null) {
            if (colorResId <= 0) {
                return
            }
            ensureBackgroundLayer()
            if (backgroundLayer == null) {
                return
            }
        }
        // The color resource is resolved here; a non-positive id returns early only when no layer
        // exists yet.
        backgroundLayer?.setBackgroundColor(context.resources.getColor(colorResId))
    }

    fun setBackgroundImageDrawable(drawable: Drawable?) {
        if (backgroundLayer == null) {
            if (drawable == null) {
                return
            }
            ensureBackgroundLayer()
            if (backgroundLayer == null) {
                return
            }
        }
        val background = backgroundLayer
        // An ImageView layer shows the drawable as its image, while a layer inflated from a layout
        // gets it as its background.
        if (background is ImageView) {
            background.setImageDrawable(drawable)
        } else {
            background?.setBackgroundDrawable(drawable)
        }

    }

    fun setBackgroundImageResource(resId: Int) {
        if (backgroundLayer == null) {
            if (resId <= 0) {
                return
            }
            ensureBackgroundLayer()
            if (backgroundLayer == null) {
                return
            }
        }
        val background = backgroundLayer
        if (background is ImageView) {
            background.setImageResource(resId)
        } else {
            background?.setBackgroundResource(resId)
        }
    }
}
