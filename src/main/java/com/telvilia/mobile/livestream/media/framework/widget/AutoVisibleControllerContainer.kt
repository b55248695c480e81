/*
 * Drives this container's visibility from the attached media view, in a mode fixed by the anim
 * attribute read once in init. Without anim, controllerVisible calls show() or hide() directly.
 * With anim, controllerAnimation yields a LiveData<Float> source; sourceObserver subscribes
 * animationObserver to each new source, and its values go through applyAnimation.
 */
package com.telvilia.mobile.livestream.media.framework.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.telvilia.mobile.livestream.media.framework.R
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.livestream.media.framework.utils.hide
import com.telvilia.mobile.livestream.media.framework.utils.show

/**
 * show/hide를 자동으로 컨트롤하는 UI Container
 */
open class AutoVisibleControllerContainer(context: Context, attrs: AttributeSet?) : ControllerContainer(context, attrs) {

    private var animate = false
    private var animModel = 0
    private var opposite = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AutoVisibleControllerContainer)
        for (i in 0 until array.indexCount) {
            when {
                array.getIndex(i) == R.styleable.AutoVisibleControllerContainer_anim -> {
                    animate = array.getBoolean(i, animate)
                }
                array.getIndex(i) == R.styleable.AutoVisibleControllerContainer_anim_model -> {
                    animModel = array.getInt(i, animModel)
                }
                array.getIndex(i) == R.styleable.AutoVisibleControllerContainer_opposite -> {
                    opposite = array.getBoolean(i, opposite)
                }
            }
        }
        array.recycle()
    }

    /**
     * Registered in both modes, but does nothing when anim is true.
     */
    private val visibilityObserver = Observer<Boolean> {
        if (!animate) {
            if (it) {
                show()
            } else {
                hide()
            }
        }
    }

    private val sourceObserver = Observer<MutableLiveData<Float>> {
        // A null source registers nothing.
        it?.let { source -> getMediaView()?.observeWhenAttached(source, animationObserver) }
    }

    private val animationObserver = Observer<Float> {
        // opposite reverses the fraction, e.g. 0.25 becomes 0.75.
        applyAnimation(if (opposite) (1.0f - it) else it)
    }

    /**
     * anim is a 0..1 fraction: model 0 fades, model 1 slides in from below (height 200 and anim
     * 0.25 give translationY 150), and model 2 slides in from above (-150); other models change no
     * property.
     */
    open fun applyAnimation(anim: Float) {
        when (animModel) {
            0 -> {
                alpha = anim
            }
            1 -> {
                translationY = height * (1 - anim)
            }
            2 -> {
                translationY = height * (anim - 1)
            }
        }

        // Only an exact 0 hides; any other value, however small, shows.
        if (anim == 0.0f) {
            hide()
        } else {
            show()
        }
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        // The base attach runs first, so the screenModel observer is registered before these.
        super<ControllerContainer>.onAttachMediaView(widgetMediaView)
        widgetMediaView.observeWhenAttached(widgetMediaView.model.viewInfo.controllerVisible, visibilityObserver)
        // controllerAnimation is observed only when anim is set, while detach removes both
        // observers either way.
        if (animate) {
            widgetMediaView.observeWhenAttached(widgetMediaView.model.viewInfo.controllerAnimation, sourceObserver)
        }
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super<ControllerContainer>.onDetachMediaView(widgetMediaView)
        widgetMediaView.model.viewInfo.controllerVisible.removeObserver(visibilityObserver)
        widgetMediaView.model.viewInfo.controllerAnimation.removeObserver(sourceObserver)
    }
}
