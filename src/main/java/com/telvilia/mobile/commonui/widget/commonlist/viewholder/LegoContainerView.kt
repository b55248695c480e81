/*
 * Frames a list item's content and reports its life cycle. Data status and attached status come
 * from delegated holder implementations, attach and detach are passed to a bounds owner, and
 * subscriptions in compositeDisposable are disposed on detach. Views added for an item can be
 * tracked weakly and later pulled out of their parents. dependenciesProvider is lateinit and must
 * be assigned before legoContainerDependenciesProvider is read.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.commonui.domainadapter.livestream.ViewBoundsOwnerAtCommonUi
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.viewstatus.ViewAttachedStatus
import com.telvilia.mobile.commonui.viewstatus.ViewAttachedStatusHolder
import com.telvilia.mobile.commonui.viewstatus.ViewAttachedStatusHolderImpl
import com.telvilia.mobile.commonui.viewstatus.ViewDataStatus
import com.telvilia.mobile.commonui.viewstatus.ViewDataStatusHolder
import com.telvilia.mobile.commonui.viewstatus.ViewDataStatusHolderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference

open class LegoContainerView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr),
    ViewDataStatusHolder by ViewDataStatusHolderImpl(),
    ViewAttachedStatusHolder by ViewAttachedStatusHolderImpl(),
    ViewBoundsOwnerAtCommonUi.View {

    override var viewBoundsOwnerAtCommonUi: ViewBoundsOwnerAtCommonUi = ViewBoundsOwnerAtCommonUi.Dummy

    internal lateinit var dependenciesProvider: DependenciesProvider
    val legoContainerDependenciesProvider: DependenciesProvider get() = dependenciesProvider
    var viewHolder: ViewHolder<*>? = null
        internal set
    internal var compositeDisposable: CompositeDisposable? = null

    // Weak references keep a tracked view from being held in memory by this list alone.
    private val trackedViews = mutableListOf<WeakReference<View>>()

    fun trackView(view: View) {
        trackedViews.add(WeakReference(view))
    }

    // Cleared references are skipped, and a view tracked twice is removed only once. Views without
    // a ViewGroup parent stay where they are, yet the list is emptied in every case.
    fun removeTrackedViews() {
        // remove tracked views from parent
        trackedViews.mapNotNull { it.get() }.toSet().forEach { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }

        // clear tracked views
        trackedViews.clear()
    }

    fun markPostBind() {
        updateViewDataStatus(ViewDataStatus.POST_BIND)
    }

    fun markPreBind() {
        updateViewDataStatus(ViewDataStatus.PRE_BIND)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewBoundsOwnerAtCommonUi.attachView(this)

        updateViewAttachedStatus(ViewAttachedStatus.ATTACHED)
    }

    override fun onDetachedFromWindow() {
        // The owner is told before the superclass detach, mirroring attach, which informs it after
        // the superclass.
        viewBoundsOwnerAtCommonUi.detachView(true)
        super.onDetachedFromWindow()
        // A disposed CompositeDisposable disposes anything added later, so a fresh one is needed
        // for subscriptions after reattaching.
        compositeDisposable?.dispose()

        updateViewAttachedStatus(ViewAttachedStatus.DETACHED)
    }
}
