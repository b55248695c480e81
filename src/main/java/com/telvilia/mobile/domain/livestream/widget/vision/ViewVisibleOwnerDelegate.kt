/*
 * Holds a boolean visibility state for an attached view and notifies registered visible listeners
 * when it changes. attachView registers the view itself as a listener. detachView unregisters it
 * and keeps only a weak reference, so getViewOwner can still reach the view while it is alive.
 * Listener dispatch is skipped while the delegate is disabled.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

import android.view.View

import java.lang.ref.WeakReference

open class ViewVisibleOwnerDelegate(
    private val visibleRegister: ViewVisibleRegister = ViewVisibleRegisterDelegate()
) : ViewVisibleOwner,
    ViewVisibleRegister by visibleRegister {
    private var attachedView: View? = null
    private var attachedViewRef: WeakReference<View>? = null

    private var enabled: Boolean = true
    private var visible: Boolean = false

    override fun dispatchViewHintVisibleChanged(visible: Boolean, modifyBlock: (() -> Unit)?): Boolean {
        // The state is updated even when disabled, so re-enabling does not replay a missed change;
        // modifyBlock runs after the new state is set and before any listener.
        val changed = this.visible != visible
        if (changed) {
            this.visible = visible
            modifyBlock?.invoke()
            if (isEnabled()) {
                (getViewOwner() as? ViewVisibleOwner)?.let { viewOwner ->
                    getVisibleListeners().toTypedArray().forEach { listener ->
                        listener.onVisibleChanged(viewOwner, visible)
                    }
                }
            }
        }
        return changed
    }

    override fun onVisibleChanged(viewOwner: ViewVisibleOwner, visible: Boolean) {
        // do nothing
    }

    open fun attachView(view: View) {
        if (view !is ViewVisibleOwner) {
            throw IllegalArgumentException("view should implements ViewVisibleOwner as ViewHintVisibleOwnerDelegate required")
        }
        attachedView = view
        addVisibleListener(view)
    }

    open fun detachView(clean: Boolean) {
        attachedView?.let { view ->
            (view as? ViewVisibleOwner)?.let { viewVisibleOwner ->
                removeVisibleListener(viewVisibleOwner)
            }
            // The weak reference lets getViewOwner and getAttachedView keep resolving the view
            // after detach without keeping it alive.
            attachedViewRef = WeakReference(view)
            attachedView = null
        }
        if (clean) clearVisibleListeners()
    }

    override fun hasAttachedView(): Boolean {
        return attachedView != null
    }

    /**
     * Asks the view owner for its own attached view instead of returning attachedView.
     */
    override fun getAttachedView(): View? {
        return getViewOwner()?.getAttachedView()
    }

    open fun isEnabled() = enabled

    open fun setEnabled(value: Boolean) {
        enabled = value
    }

    protected fun getViewOwner(): ViewOwner? {
        // Prefers the strong reference held while attached and falls back to the weak one kept
        // after detach.
        return (attachedView ?: attachedViewRef?.get()) as? ViewOwner
    }
}
