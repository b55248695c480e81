/*
 * Builds one animation handler per animation description through a registry and forwards cancel,
 * draw and layout events to the handlers it keeps. Without an on-demand config each handler is
 * told to start immediately; with one, the handlers' animators are combined into a single set that
 * plays them together and is attached to the host view with that config. Only layout-sensitive
 * handlers receive draw and layout callbacks.
 */
package com.telvilia.mobile.commonui.rds.animation

import android.animation.AnimatorSet
import android.graphics.Canvas
import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO
import com.telvilia.mobile.commonui.rds.animation.handler.AnimationHandler
import com.telvilia.mobile.commonui.rds.animation.handler.AnimationHandlerRegistry
import com.telvilia.mobile.commonui.rds.animation.handler.LayoutSensitiveAnimationDelegate
import com.telvilia.mobile.rds.animation.OnDemandAnimationConfig
import com.telvilia.mobile.rds.animation.setOnDemandAnimator

class AnimationDelegateImpl(private val hostView: View) : ViewAnimationDelegate {

    /**
     * Ensures the layout-change listener is added at most once for this delegate, even across
     * repeated binds.
     */
    private var layoutListenerAttached = false
    private val handlers: MutableList<AnimationHandler> = mutableListOf()

    private fun notifyLayoutHandlers() = handlers.onEach {
        (it as? LayoutSensitiveAnimationDelegate)?.doOnLayout()
    }

    override fun bindAnimation(list: List<ViewAnimationVO<*>>?, config: OnDemandAnimationConfig?) {
        list ?: return

        // Previous handlers are cancelled and dropped before rebinding, so animations from an
        // earlier list do not keep running.
        cancelAnimations()
        handlers.clear()

        val startImmediately = config == null // no on-demand config means start immediately

        list.forEach {
            // Descriptions for which the registry returns no handler are skipped.
            AnimationHandlerRegistry.companion.registry.createAnimationHandler(hostView, it)?.let { handler ->
                handler.bindAnimation(it, startImmediately)
                handlers += handler
            }
        }

        if (config != null && !startImmediately) {
            handlers.map {
                it.animator
            }.toList().takeIf {
                it.isNotEmpty()
            }?.let {
                val animation = AnimatorSet().apply {
                    playTogether(it)
                }

                hostView.setOnDemandAnimator(animation, config)
            }
        }


        // The listener reads the handler list on each layout, so it also reaches handlers bound
        // after it was added.
        if (!layoutListenerAttached && handlers.firstOrNull { it is LayoutSensitiveAnimationDelegate } != null) {
            layoutListenerAttached = true
            hostView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> notifyLayoutHandlers() }
        }
    }

    /**
     * The trailing let discards the list, giving this override a Unit result.
     */
    override fun cancelAnimations() = handlers.onEach { it.cancel() }.let {}

    override fun doOnDraw(canvas: Canvas) = handlers.onEach {
        (it as? LayoutSensitiveAnimationDelegate)?.doOnDraw(canvas)
    }.let {}
}
