/*
 * Wraps Android and Material UI listeners so that `ClickHookDispatcher` gets an `onBeforeClick`
 * and an `onAfterClick` call around each user event, then forwards the event and its return value
 * unchanged. Each `wrapXxx` function maps null to null and returns a listener that is already its
 * own wrapper type as is. Otherwise it builds a private wrapper that keeps the original as
 * `delegate`, and falls back to the original if that construction throws. The wrappers implement
 * `WrappedListener`, so `unwrap` and `isWrapped` can reach the original through
 * `getOriginalListener`. Hook calls sit in `runCatching`, so a failing hook never blocks the
 * delegate, but exceptions from the delegate still reach the caller.
 */
package com.telvilia.mobile.common.clickhook

import android.app.Dialog
import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.PopupMenu
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.JvmStatic

object ListenerWrappers {

    @JvmStatic
    fun isWrapped(listener: Any?): Boolean {
        // Checks only for the `WrappedListener` interface, so any class implementing it counts
        // here, not just the wrappers declared below.
        return listener is WrappedListener<*>
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> unwrap(listener: T?): T? {
        // Peels off wrapper layers by following `originalListener`. For example, wrapper A around
        // wrapper B around listener L takes two steps and returns L. If the chain is deeper than
        // the cap, the object reached after ten steps is returned even though it is still a
        // wrapper. Any exception during the walk returns the input unchanged. The cast to `T` is
        // unchecked, so a mismatched type surfaces only at the caller's use site.
        return runCatching {
            var current: Any? = listener
            var depth = 0
            // Follow at most 10 levels of wrapping
            while (current is WrappedListener<*> && depth < 10) {
                // If a wrapper reports a null original, `current` becomes null, the loop ends, and
                // the fallback below returns the input listener instead of null.
                current = (current as WrappedListener<*>).originalListener
                depth++
            }
            (current ?: listener) as T?
        }.getOrElse { listener }
    }

    @JvmStatic
    fun wrapClick(listener: View.OnClickListener?): View.OnClickListener? {
        // The same three-step pattern repeats for every view and menu wrapper below: null passes
        // through, an existing wrapper of this exact class is returned as is so wrapping twice
        // adds one layer only, and the delegate is wrapped otherwise.
        listener ?: return null
        if (listener is WrappedClickListener) return listener
        // If building the wrapper throws, the raw listener is returned, so the listener is still
        // installed, just without hooks.
        return runCatching { WrappedClickListener(listener) }.getOrElse { listener }
    }

    @JvmStatic
    fun unwrapOnClickListener(listener: View.OnClickListener?): View.OnClickListener? {
        listener ?: return null
        // While the hook manager is not initialized, the listener is returned untouched, even if
        // it is a wrapper. Unwrapping happens only once `isHookEnabled` reports true.
        if (!isHookEnabled()) return listener
        return unwrap(listener)
    }

    @JvmStatic
    fun wrapLongClick(listener: View.OnLongClickListener?): View.OnLongClickListener? {
        listener ?: return null
        // A listener that is a `WrappedClickListener` but not a long-click wrapper is wrapped
        // again, because the check matches this wrapper class only.
        if (listener is WrappedLongClickListener) return listener
        return runCatching { WrappedLongClickListener(listener) }.getOrElse { listener }
    }

    @JvmStatic
    fun unwrapOnTouchListener(listener: View.OnTouchListener?): View.OnTouchListener? {
        listener ?: return null
        // Uses the same initialization gate as `unwrapOnClickListener`, then the generic `unwrap`
        // walk.
        if (!isHookEnabled()) return listener
        return unwrap(listener)
    }

    @JvmStatic
    fun wrapCheckedChange(
        listener: CompoundButton.OnCheckedChangeListener?,
    ): CompoundButton.OnCheckedChangeListener? {
        listener ?: return null
        if (listener is WrappedCheckedChangeListener) return listener
        return runCatching { WrappedCheckedChangeListener(listener) }.getOrElse { listener }
    }

    @JvmStatic
    fun wrapItemClick(
        listener: AdapterView.OnItemClickListener?,
    ): AdapterView.OnItemClickListener? {
        listener ?: return null
        if (listener is WrappedItemClickListener) return listener
        return runCatching { WrappedItemClickListener(listener) }.getOrElse { listener }
    }

    @JvmStatic
    fun wrapItemLongClick(
        listener: AdapterView.OnItemLongClickListener?,
    ): AdapterView.OnItemLongClickListener? {
        listener ?: return null
        if (listener is WrappedItemLongClickListener) return listener
        return runCatching { WrappedItemLongClickListener(listener) }.getOrElse { listener }
    }

    @JvmStatic
    fun wrapRadioGroupCheckedChange(
        listener: RadioGroup.OnCheckedChangeListener?,
    ): RadioGroup.OnCheckedChangeListener? {
        listener ?: return null
        if (listener is WrappedRadioGroupCheckedChangeListener) return listener
        return runCatching { WrappedRadioGroupCheckedChangeListener(listener) }.getOrElse { listener }
    }

    @JvmStatic
    fun wrapBottomNavigationItemSelected(
        listener: BottomNavigationView.OnNavigationItemSelectedListener?,
    ): BottomNavigationView.OnNavigationItemSelectedListener? {
        listener ?: return null
        if (listener is WrappedBottomNavigationItemSelectedListener) return listener
        return runCatching { WrappedBottomNavigationItemSelectedListener(listener) }.getOrElse { listener }
    }

    @JvmStatic
    fun wrapToolbarMenuItemClick(
        listener: Toolbar.OnMenuItemClickListener?,
    ): Toolbar.OnMenuItemClickListener? {
        listener ?: return null
        if (listener is WrappedToolbarMenuItemClickListener) return listener
        return runCatching { WrappedToolbarMenuItemClickListener(listener) }.getOrElse { listener }
    }

    @JvmStatic
    fun wrapPopupMenuItemClick(
        listener: PopupMenu.OnMenuItemClickListener?,
    ): PopupMenu.OnMenuItemClickListener? {
        listener ?: return null
        if (listener is WrappedPopupMenuItemClickListener) return listener
        return runCatching { WrappedPopupMenuItemClickListener(listener) }.getOrElse { listener }
    }

    @JvmStatic
    fun wrapNavigationItemSelected(
        listener: NavigationView.OnNavigationItemSelectedListener?,
    ): NavigationView.OnNavigationItemSelectedListener? {
        listener ?: return null
        if (listener is WrappedNavigationItemSelectedListener) return listener
        return runCatching { WrappedNavigationItemSelectedListener(listener) }.getOrElse { listener }
    }

    @JvmStatic
    fun wrapTabSelected(
        listener: TabLayout.OnTabSelectedListener?,
    ): TabLayout.OnTabSelectedListener? {
        listener ?: return null
        if (listener is WrappedTabSelectedListener) return listener
        return runCatching { WrappedTabSelectedListener(listener) }.getOrElse { listener }
    }

    @JvmStatic
    fun wrapDialogClick(
        listener: DialogInterface.OnClickListener?,
    ): DialogInterface.OnClickListener? {
        listener ?: return null
        // Unlike the view and menu wrappers, the two dialog wrappers check initialization first. A
        // dialog listener set before the manager is initialized is therefore left unwrapped for
        // good and never reports hooks.
        if (!isHookEnabled()) return listener
        if (listener is WrappedDialogClickListener) return listener
        return runCatching { WrappedDialogClickListener(listener) }.getOrElse { listener }
    }

    @JvmStatic
    fun wrapDialogMultiChoiceClick(
        listener: DialogInterface.OnMultiChoiceClickListener?,
    ): DialogInterface.OnMultiChoiceClickListener? {
        listener ?: return null
        if (!isHookEnabled()) return listener
        if (listener is WrappedDialogMultiChoiceClickListener) return listener
        return runCatching { WrappedDialogMultiChoiceClickListener(listener) }.getOrElse { listener }
    }

    private fun isHookEnabled(): Boolean {
        // Any exception from `getInstance` or the property read is treated the same as not
        // initialized, via `getOrDefault(false)`.
        return runCatching { ClickHookManager.getInstance().isInitialized }.getOrDefault(false)
    }

    /**
     * Reports plain view clicks, using the clicked view itself as the hook target.
     */
    private class WrappedClickListener(
        private val delegate: View.OnClickListener,
    ) : View.OnClickListener, WrappedListener<View.OnClickListener> {

        override fun getOriginalListener(): View.OnClickListener = delegate

        override fun onClick(v: View?) {
            // The class name comes from the delegate's runtime class on every call, so a lambda
            // delegate reports its generated class. If reflection throws, "Unknown" is used.
            val className = runCatching { delegate::class.java.name }.getOrDefault("Unknown")

            // The dispatcher needs a non-null `View`, so a null view still reaches the delegate
            // but skips both hooks.
            if (v == null) {
                delegate.onClick(null)
                return
            }

            // Order is before hook, delegate, after hook. If the delegate throws, `onAfterClick`
            // is not called and the exception propagates to the view.
            runCatching { ClickHookDispatcher.onBeforeClick(v, className) }
            delegate.onClick(v)
            runCatching { ClickHookDispatcher.onAfterClick(v, className) }
        }
    }

    private class WrappedLongClickListener(
        private val delegate: View.OnLongClickListener,
    ) : View.OnLongClickListener, WrappedListener<View.OnLongClickListener> {

        override fun getOriginalListener(): View.OnLongClickListener = delegate

        override fun onLongClick(v: View?): Boolean {
            val className = runCatching { delegate::class.java.name }.getOrDefault("Unknown")

            if (v == null) {
                return delegate.onLongClick(null)
            }

            runCatching { ClickHookDispatcher.onBeforeClick(v, className) }
            // The delegate's consumed flag is returned untouched, so the view's handling of a
            // consumed or unconsumed long press behaves as it would without the wrapper.
            val consumed = delegate.onLongClick(v)
            runCatching { ClickHookDispatcher.onAfterClick(v, className) }
            return consumed
        }
    }

    private class WrappedCheckedChangeListener(
        private val delegate: CompoundButton.OnCheckedChangeListener,
    ) : CompoundButton.OnCheckedChangeListener, WrappedListener<CompoundButton.OnCheckedChangeListener> {

        override fun getOriginalListener(): CompoundButton.OnCheckedChangeListener = delegate

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            val className = runCatching { delegate::class.java.name }.getOrDefault("Unknown")
            // Android also calls this listener for programmatic `setChecked` calls, so the hooks
            // fire for those changes too, not only for taps. A null button skips both hooks but
            // still runs the delegate.
            if (buttonView != null) {
                runCatching { ClickHookDispatcher.onBeforeClick(buttonView, className) }
            }
            delegate.onCheckedChanged(buttonView, isChecked)
            if (buttonView != null) {
                runCatching { ClickHookDispatcher.onAfterClick(buttonView, className) }
            }
        }
    }

    private class WrappedItemClickListener(
        private val delegate: AdapterView.OnItemClickListener,
    ) : AdapterView.OnItemClickListener, WrappedListener<AdapterView.OnItemClickListener> {

        override fun getOriginalListener(): AdapterView.OnItemClickListener = delegate

        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val className = runCatching { delegate::class.java.name }.getOrDefault("Unknown")
            // The hook target is the clicked row view. It falls back to the `AdapterView` itself
            // when the row view is null, and skips both hooks only when both are null.
            val target = view ?: parent
            if (target != null) {
                runCatching { ClickHookDispatcher.onBeforeClick(target, className) }
            }
            delegate.onItemClick(parent, view, position, id)
            if (target != null) {
                runCatching { ClickHookDispatcher.onAfterClick(target, className) }
            }
        }
    }

    private class WrappedItemLongClickListener(
        private val delegate: AdapterView.OnItemLongClickListener,
    ) : AdapterView.OnItemLongClickListener, WrappedListener<AdapterView.OnItemLongClickListener> {

        override fun getOriginalListener(): AdapterView.OnItemLongClickListener = delegate

        override fun onItemLongClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long): Boolean {
            val className = runCatching { delegate::class.java.name }.getOrDefault("Unknown")
            // Uses the same target rule as item clicks. The consumed flag from the delegate is
            // returned as is.
            val target = view ?: parent
            if (target != null) {
                runCatching { ClickHookDispatcher.onBeforeClick(target, className) }
            }
            val consumed = delegate.onItemLongClick(parent, view, position, id)
            if (target != null) {
                runCatching { ClickHookDispatcher.onAfterClick(target, className) }
            }
            return consumed
        }
    }

    private class WrappedRadioGroupCheckedChangeListener(
        private val delegate: RadioGroup.OnCheckedChangeListener,
    ) : RadioGroup.OnCheckedChangeListener, WrappedListener<RadioGroup.OnCheckedChangeListener> {

        override fun getOriginalListener(): RadioGroup.OnCheckedChangeListener = delegate

        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            val className = runCatching { delegate::class.java.name }.getOrDefault("Unknown")
            runCatching {
                // The checked button is found by id within the group. After `clearCheck` the id is
                // `View.NO_ID`, the lookup finds nothing, and the hooks are skipped. A throwing
                // lookup is swallowed along with the hook.
                val target = group?.findViewById<View>(checkedId)
                if (target != null) {
                    ClickHookDispatcher.onBeforeClick(target, className)
                }
            }
            delegate.onCheckedChanged(group, checkedId)
            runCatching {
                // The lookup is repeated after the delegate rather than reusing the first result.
                // If the delegate changed the group's children, the after hook can get a different
                // view, or none at all.
                val target = group?.findViewById<View>(checkedId)
                if (target != null) {
                    ClickHookDispatcher.onAfterClick(target, className)
                }
            }
        }
    }

    private class WrappedBottomNavigationItemSelectedListener(
        private val delegate: BottomNavigationView.OnNavigationItemSelectedListener,
    ) : BottomNavigationView.OnNavigationItemSelectedListener,
        WrappedListener<BottomNavigationView.OnNavigationItemSelectedListener> {

        override fun getOriginalListener(): BottomNavigationView.OnNavigationItemSelectedListener = delegate

        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            val className = runCatching { delegate::class.java.name }.getOrDefault("Unknown")
            // A `MenuItem` carries no view, so the hooks get the current activity's decor view
            // instead. It is read once before the delegate and reused afterward, so both hooks see
            // the same view even if the delegate navigates away.
            val target = getCurrentDecorView()
            if (target != null) {
                runCatching { ClickHookDispatcher.onBeforeClick(target, className) }
            }
            val consumed = delegate.onNavigationItemSelected(item)
            if (target != null) {
                runCatching { ClickHookDispatcher.onAfterClick(target, className) }
            }
            return consumed
        }
    }

    private class WrappedToolbarMenuItemClickListener(
        private val delegate: Toolbar.OnMenuItemClickListener,
    ) : Toolbar.OnMenuItemClickListener, WrappedListener<Toolbar.OnMenuItemClickListener> {

        override fun getOriginalListener(): Toolbar.OnMenuItemClickListener = delegate

        override fun onMenuItemClick(item: MenuItem?): Boolean {
            val className = runCatching { delegate::class.java.name }.getOrDefault("Unknown")
            // Uses the same decor-view target as bottom navigation. If the page info provider has
            // no current activity, the hooks are skipped and only the delegate runs.
            val target = getCurrentDecorView()
            if (target != null) {
                runCatching { ClickHookDispatcher.onBeforeClick(target, className) }
            }
            val consumed = delegate.onMenuItemClick(item)
            if (target != null) {
                runCatching { ClickHookDispatcher.onAfterClick(target, className) }
            }
            return consumed
        }
    }

    private class WrappedPopupMenuItemClickListener(
        private val delegate: PopupMenu.OnMenuItemClickListener,
    ) : PopupMenu.OnMenuItemClickListener, WrappedListener<PopupMenu.OnMenuItemClickListener> {

        override fun getOriginalListener(): PopupMenu.OnMenuItemClickListener = delegate

        override fun onMenuItemClick(item: MenuItem?): Boolean {
            val className = runCatching { delegate::class.java.name }.getOrDefault("Unknown")
            // Popup menu items are handled exactly like toolbar items: decor-view target, and the
            // delegate's return value is passed through.
            val target = getCurrentDecorView()
            if (target != null) {
                runCatching { ClickHookDispatcher.onBeforeClick(target, className) }
            }
            val consumed = delegate.onMenuItemClick(item)
            if (target != null) {
                runCatching { ClickHookDispatcher.onAfterClick(target, className) }
            }
            return consumed
        }
    }

    private class WrappedNavigationItemSelectedListener(
        private val delegate: NavigationView.OnNavigationItemSelectedListener,
    ) : NavigationView.OnNavigationItemSelectedListener,
        WrappedListener<NavigationView.OnNavigationItemSelectedListener> {

        override fun getOriginalListener(): NavigationView.OnNavigationItemSelectedListener = delegate

        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            val className = runCatching { delegate::class.java.name }.getOrDefault("Unknown")
            // Drawer navigation items use the same decor-view target, read once per event and
            // shared by both hooks.
            val target = getCurrentDecorView()
            if (target != null) {
                runCatching { ClickHookDispatcher.onBeforeClick(target, className) }
            }
            val consumed = delegate.onNavigationItemSelected(item)
            if (target != null) {
                runCatching { ClickHookDispatcher.onAfterClick(target, className) }
            }
            return consumed
        }
    }

    private class WrappedTabSelectedListener(
        private val delegate: TabLayout.OnTabSelectedListener,
    ) : TabLayout.OnTabSelectedListener, WrappedListener<TabLayout.OnTabSelectedListener> {

        override fun getOriginalListener(): TabLayout.OnTabSelectedListener = delegate

        /**
         * Only `onTabSelected` reports hooks. Reselect and unselect events are forwarded without
         * any dispatcher calls.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            delegate.onTabReselected(tab)
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            val className = runCatching { delegate::class.java.name }.getOrDefault("Unknown")
            // The target is the tab's own view. A null tab or a tab without a view skips the hooks
            // but still forwards to the delegate.
            val target = tab?.view
            if (target != null) {
                runCatching { ClickHookDispatcher.onBeforeClick(target, className) }
            }
            delegate.onTabSelected(tab)
            if (target != null) {
                runCatching { ClickHookDispatcher.onAfterClick(target, className) }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            delegate.onTabUnselected(tab)
        }
    }

    private class WrappedDialogClickListener(
        private val delegate: DialogInterface.OnClickListener,
    ) : DialogInterface.OnClickListener, WrappedListener<DialogInterface.OnClickListener> {

        override fun getOriginalListener(): DialogInterface.OnClickListener = delegate

        override fun onClick(dialog: DialogInterface?, which: Int) {
            val className = runCatching { delegate::class.java.name }.getOrDefault("Unknown")
            // The target is the decor view of the dialog's window. A `DialogInterface` that is not
            // a `Dialog`, or a dialog without a window, yields null, and the hooks are skipped.
            val target = runCatching {
                (dialog as? Dialog)?.window?.decorView
            }.getOrNull()

            if (target != null) {
                runCatching { ClickHookDispatcher.onBeforeClick(target, className) }
            }
            // `which` is forwarded unchanged, whether it holds a button constant or a list
            // position.
            delegate.onClick(dialog, which)
            if (target != null) {
                runCatching { ClickHookDispatcher.onAfterClick(target, className) }
            }
        }
    }

    private class WrappedDialogMultiChoiceClickListener(
        private val delegate: DialogInterface.OnMultiChoiceClickListener,
    ) : DialogInterface.OnMultiChoiceClickListener,
        WrappedListener<DialogInterface.OnMultiChoiceClickListener> {

        override fun getOriginalListener(): DialogInterface.OnMultiChoiceClickListener = delegate

        override fun onClick(dialog: DialogInterface?, which: Int, isChecked: Boolean) {
            val className = runCatching { delegate::class.java.name }.getOrDefault("Unknown")
            // Resolves the target the same way as `WrappedDialogClickListener`. The position and
            // checked state go to the delegate untouched.
            val target = runCatching {
                (dialog as? Dialog)?.window?.decorView
            }.getOrNull()

            if (target != null) {
                runCatching { ClickHookDispatcher.onBeforeClick(target, className) }
            }
            delegate.onClick(dialog, which, isChecked)
            if (target != null) {
                runCatching { ClickHookDispatcher.onAfterClick(target, className) }
            }
        }
    }

    /**
     * Walks manager, page info provider, current activity, window and decor view. Any null link or
     * any exception gives null, which makes callers skip their hooks.
     */
    private fun getCurrentDecorView(): View? {
        return runCatching {
            ClickHookManager.getInstance().pageInfoProvider?.currentActivity?.window?.decorView
        }.getOrNull()
    }
}
