/*
 * Replaces a window's callback with a wrapper that forwards every callback to the one it replaced.
 * It also reports each non-null touch event, tagged with a window type, to a touch-hook
 * dispatcher. Wrapping and unwrapping go through companion functions that swallow exceptions and
 * return false. The window is held only through a weak reference, so the wrapper's own reference
 * does not keep it alive.
 */
package com.telvilia.mobile.common.clickhook.internal

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.clickhook.callback.NoListenerClickContext
import java.lang.ref.WeakReference

/**
 * Window.Callback 래퍼 (Composition-based)
 *
 * Window 수준에서 터치 이벤트를 캡처할 수 있음
 */
internal class WindowCallbackWrapper(
    private val originalCallback: Window.Callback?,
    private val windowRef: java.lang.ref.WeakReference<Window>,
    private val windowType: NoListenerClickContext.WindowType
) : Window.Callback {

    companion object {
        /**
         * Any exception thrown while reading the callback counts as not wrapped.
         */
        private fun isWrapped(window: Window): Boolean {
            return runCatching { window.callback is WindowCallbackWrapper }.getOrDefault(false)
        }

        /**
         * Window에 WindowCallbackWrapper 적용
         */
        fun wrapIfNeeded(window: Window, windowType: NoListenerClickContext.WindowType): Boolean {
            // The return false inside runCatching exits wrapIfNeeded directly. An already wrapped
            // window is therefore left alone, which keeps wrappers from stacking and reporting
            // each touch twice.
            return runCatching {
                if (isWrapped(window)) {
                    return false
                }

                // The current callback may be null; the wrapper then forwards nothing and answers
                // false or null, though touches are still reported.
                val originalCallback = window.callback
                window.callback = WindowCallbackWrapper(
                    originalCallback,
                    WeakReference(window),
                    windowType
                )
                true
            }.getOrDefault(false)
        }

        /**
         * Window의 WindowCallbackWrapper 제거
         */
        fun unwrapIfNeeded(window: Window): Boolean {
            // Only the outermost callback is inspected, so a wrapper buried under a callback set
            // later stays in place. A wrapper around a null original is also kept, and false is
            // returned.
            return runCatching {
                val currentCallback = window.callback
                if (currentCallback is WindowCallbackWrapper) {
                    val originalCallback = currentCallback.originalCallback
                    if (originalCallback != null) {
                        window.callback = originalCallback
                        return true
                    }
                }
                false
            }.getOrDefault(false)
        }
    }

    /**
     * Null events are forwarded to the original callback but never reported to the dispatcher.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return originalCallback?.dispatchTouchEvent(event) ?: false
        }

        // The original callback runs first, so the view hierarchy handles the touch before the
        // hook sees it. The hook never changes the returned handled value.
        var handled = originalCallback?.dispatchTouchEvent(event) ?: false

        // TouchHookDispatcher에 전달
        runCatching {
            // If the window has been collected the report is skipped, and dispatcher exceptions
            // are swallowed so hook failures cannot interrupt touch delivery.
            val window = windowRef.get()
            if (window != null) {
                TouchHookDispatcher.onWindowDispatchTouchEvent(window, event, windowType)
            }
        }

        return handled
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        originalCallback?.onWindowFocusChanged(hasFocus)
    }

    override fun onAttachedToWindow() {
        originalCallback?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        originalCallback?.onDetachedFromWindow()
    }

    /**
     * These return the original's ActionMode, or null when there is no original callback.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?) =
        originalCallback?.onWindowStartingActionMode(callback)

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int) =
        originalCallback?.onWindowStartingActionMode(callback, type)

    // 나머지 Window.Callback 메서드는 모두 original로 위임
    override fun dispatchKeyEvent(event: KeyEvent?) = originalCallback?.dispatchKeyEvent(event) ?: false
    override fun dispatchKeyShortcutEvent(event: KeyEvent?) = originalCallback?.dispatchKeyShortcutEvent(event) ?: false
    override fun dispatchTrackballEvent(event: MotionEvent?) = originalCallback?.dispatchTrackballEvent(event) ?: false
    override fun dispatchGenericMotionEvent(event: MotionEvent?) = originalCallback?.dispatchGenericMotionEvent(event) ?: false
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?) =
        originalCallback?.dispatchPopulateAccessibilityEvent(event) ?: false
    /**
     * onCreatePanelView is deprecated, so its warning is suppressed while the call is still
     * forwarded.
     */
    @Suppress("DEPRECATION")
    override fun onCreatePanelView(featureId: Int) = originalCallback?.onCreatePanelView(featureId)
    /**
     * With no original callback, the menu and panel callbacks report false, meaning not handled.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu) = originalCallback?.onCreatePanelMenu(featureId, menu) ?: false
    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu) =
        originalCallback?.onPreparePanel(featureId, view, menu) ?: false
    override fun onMenuOpened(featureId: Int, menu: Menu) = originalCallback?.onMenuOpened(featureId, menu) ?: false
    override fun onMenuItemSelected(featureId: Int, item: MenuItem) = originalCallback?.onMenuItemSelected(featureId, item) ?: false
    /**
     * Callbacks with no return value are simply dropped when there is no original callback.
     */
    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) { originalCallback?.onWindowAttributesChanged(attrs) }
    override fun onContentChanged() { originalCallback?.onContentChanged() }
    override fun onPanelClosed(featureId: Int, menu: Menu) { originalCallback?.onPanelClosed(featureId, menu) }
    override fun onSearchRequested() = originalCallback?.onSearchRequested() ?: false
    override fun onSearchRequested(searchEvent: SearchEvent?) = originalCallback?.onSearchRequested(searchEvent) ?: false
    override fun onActionModeStarted(mode: ActionMode?) { originalCallback?.onActionModeStarted(mode) }
    override fun onActionModeFinished(mode: ActionMode?) { originalCallback?.onActionModeFinished(mode) }
}
