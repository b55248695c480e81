/*
 * Holds the visible or hidden state of one attached view and fans changes out to
 * ViewVisibleListeners kept in a delegated ViewVisibleRegister. attachView records the view and
 * registers its owner as a listener. detachView drops the view but keeps a weak reference, so the
 * owner still resolves afterward, and it can also clear every listener. A visibility hint acts
 * only when the state flips, and listeners hear of it only while calculation is enabled and an
 * owner resolves.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision

import android.view.View

import com.telvilia.mobile.commonui.domainadapter.livestream.ViewBoundsOwnerAtCommonUi

import java.lang.ref.WeakReference

internal open class ViewVisibleOwnerDelegate(
    private val visibleRegister: ViewVisibleRegister = ViewVisibleRegisterDelegate()
) : ViewVisibleOwner, ViewVisibleRegister {
    private var currentView: View? = null
    private var detachedViewRef: WeakReference<View?>? = null

    private var visibleToUser: Boolean = false
    private var calculateVisible = true

    // Falls back to the last detached view so the owner stays resolvable after detach.
    protected val resolveViewOwner: ViewOwner?
        get() {
            // Once the detached view is garbage-collected, this resolves to null and dispatches
            // reach no listener.
            val view = currentView ?: detachedViewRef?.get()
            return view as? ViewOwner
                ?: (view as? ViewBoundsOwnerAtCommonUi.View)?.asViewBoundsOwner()
        }

    override fun dispatchViewHintVisibleChanged(isVisible: Boolean, sideEffect: (() -> Unit)?): Boolean {
        // Returns true only on a flip: false then true stores true, runs sideEffect and notifies,
        // while a second true returns false and does nothing. State and sideEffect update even
        // when calculation is disabled.
        return (visibleToUser != isVisible).also {
            if (it) {
                visibleToUser = isVisible
                sideEffect?.invoke()
                if (enableCalculateVisible) (resolveViewOwner as? ViewVisibleOwner)?.let { vo ->
                    visibleListeners.toTypedArray().forEach { listener ->
                        listener.onViewVisibleChanged(vo, isVisible)
                    }
                }
            }
        }
    }

    override fun attachView(view: View) {
        // Throws IllegalArgumentException when the view offers neither owner form, before any
        // state changes.
        val visibleOwner =
            (view as? ViewVisibleOwner)
                ?: (view as? ViewBoundsOwnerAtCommonUi.View)?.asViewBoundsOwner()
                ?: throw IllegalArgumentException(
                    "view should implement ViewVisibleOwner or ViewBoundsOwnerAtCommonUi.View as ViewVisibleOwnerDelegate requires."
                )

        currentView = view
        registerViewVisibleListener(visibleOwner)
    }

    override fun detachView(clearAllListener: Boolean) {
        currentView?.let { vo ->
            vo.takeIf { it is ViewVisibleOwner }?.let {
                unregisterViewVisibleListener(it as ViewVisibleOwner)
            }
            // A weak reference lets the owner keep resolving without holding the view in memory.
            detachedViewRef = WeakReference(vo)
            currentView = null
        }
        if (clearAllListener) clearAllVisibleListener()
    }

    /**
     * Resolved through the owner, so this can be non-null after detach while isAttached is false.
     */
    override val attachedView: View? get() = resolveViewOwner?.attachedView

    override var enableCalculateVisible: Boolean
        get() = calculateVisible
        set(value) {
            calculateVisible = value
        }

    override val isAttached: Boolean
        get() = currentView != null

    override val isVisibleToUser: Boolean
        get() = visibleToUser

    override fun clearAllVisibleListener() {
        visibleRegister.clearAllVisibleListener()
    }

    override val visibleListeners: Collection<ViewVisibleListener>
        get() = visibleRegister.visibleListeners

    override fun onViewVisibleChanged(viewOwner: ViewVisibleOwner, isVisible: Boolean) {
        // The delegate itself does not react to visibility changes of other owners.
    }

    override fun registerViewVisibleListener(listener: ViewVisibleListener?) {
        visibleRegister.registerViewVisibleListener(listener)
    }

    override fun unregisterViewVisibleListener(listener: ViewVisibleListener?) {
        visibleRegister.unregisterViewVisibleListener(listener)
    }
}
