/*
 * Holds the parent, cover views and log string tracked for one item view, and schedules one
 * delayed callback on that view. weakDelay keeps only a weak reference to the action, so the
 * callback runs only if the action is still reachable when the delay ends.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable

import android.view.View
import java.lang.ref.WeakReference

internal class VisibleItemInfoImpl(
    parent: View,
    override val view: View,
    coverViewList: List<View>?,
    viewedLog: String,
) : VisibleItemInfo
{
    override var parent: View = parent
        private set;
    override var coverViewList: List<View>? = coverViewList
        private set;
    override var viewedLog: String = viewedLog
        private set;

    private var actionRef: WeakReference<VisibleItemAction>? = null;

    private val delayedAction = Runnable {
        notifyAction(this);
    };
    private fun notifyAction(impl: VisibleItemInfoImpl) {
        impl.actionRef?.get()?.onAction(impl);
    }

    override fun updateCoverViewList(list: List<View>?) {
        coverViewList = list;
    }
    override fun updateParent(parent: View) {
        this.parent = parent;
    }
    override fun updateViewedLog(viewedLog: String) {
        this.viewedLog = viewedLog;
    }
    override fun weakDelay(action: VisibleItemAction, delayMillis: Long) {
        actionRef = WeakReference(action);
        // Cancels any pending post of the same runnable, so calling weakDelay again restarts the
        // delay instead of queueing a second run.
        view.removeCallbacks(delayedAction);
        view.postDelayed(delayedAction, delayMillis);
    }
}
