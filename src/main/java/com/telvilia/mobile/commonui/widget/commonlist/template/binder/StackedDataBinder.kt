/*
 * Binds a stacked group of views from a LegoData, hiding the group when its component data key is
 * missing from the data map and otherwise applying the stack's own data before binding its
 * children, events and impressions. Under the unified protocol, a one-to-many child node is
 * expanded in place: the nodes between it and its matching tail node are replaced by freshly
 * generated view holders. Impression tracking hangs a StackedScrollListener on the view as a tag.
 * That listener is wired to the nearest scrollable ancestor while the view is attached and removed
 * on detach. Lifecycle resume and pause events also drive it.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import java.io.Serializable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.module.Fallbackable
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.renderengine.event.UEventBinder
import com.telvilia.mobile.commonui.rds.renderengine.event.UEventBinderImpl
import com.telvilia.mobile.commonui.rds.renderengine.logging.ULoggingBinder
import com.telvilia.mobile.commonui.rds.renderengine.logging.ULoggingBinderImpl
import com.telvilia.mobile.commonui.rds.renderengine.view.stacked.StackedScrollListener
import com.telvilia.mobile.commonui.template.Binder
import com.telvilia.mobile.commonui.template.IndexBasedBinder
import com.telvilia.mobile.commonui.template.OneToManyTemplateNode
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewParentHolderGroup
import com.telvilia.mobile.commonui.template.createLegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.bindDirtyViews
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.keyfetcher.TemplateNodeKeyFetcher
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.keyfetcher.TemplateNodeKeyFetcherImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.MultiUDynamicViewNode
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.StackHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy.TailTemplateNode
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.platform.rds.openplatform.internal.util.getOrCreateViewLifecycleOwner

/**
 * Subclasses fix the concrete holder type VH and may override applyComponentData to push
 * stack-level data into that holder; event, logging and implicit-log behaviour come from the
 * delegated implementations.
 */
abstract class StackedDataBinder<VH : ViewParentHolderGroup>(
        val dependenciesProvider: DependenciesProvider,
        private val binderFactory: BinderFactory<LegoData>,
        protected val templateNodeKeyFetcher: TemplateNodeKeyFetcher = TemplateNodeKeyFetcherImpl.getInstance()
) : Binder<LegoData>, UEventBinder by UEventBinderImpl(), ULoggingBinder by ULoggingBinderImpl(), ImplicitLogBinder by ImplicitLogBinderImpl() {

    /**
     * Default no-op hook. bind calls it with the stack's own component data before any child is
     * bound, and only when that data's style does not set applyDataStyle to true.
     */
    open fun applyComponentData(componentData: DynamicComponentItemVO<*>, viewHolder: VH) {}

    /**
     * A holder that is not a VH is ignored and nothing is bound.
     */
    override fun bind(data: LegoData, viewHolder: ViewHolder<*>) {
        @Suppress("UNCHECKED_CAST")
        val groupViewHolder = viewHolder as? VH ?: return
        var isHidden = false

        // The key check runs through Fallbackable.runOrFallbackNamed with an empty fallback
        // lambda, and isHidden only turns true when one of the hide branches inside the block is
        // reached.
        Fallbackable.runOrFallbackNamed(true, "SPE-9238", {
            // The unified protocol resolves the data key through the key fetcher, the other
            // protocol reads dataKey off the holder; in both branches a null key never hides the
            // view.
            if (dependenciesProvider.protocol.isUnifiedProtocol()) {
                val componentDataKey = templateNodeKeyFetcher.getDataKey(data, viewHolder, dependenciesProvider)
                // Example: with key "a" and a dataMap holding only "b", the view is set invisible
                // and bind stops after this block.
                if (componentDataKey != null && !data.dataMap.containsKey(componentDataKey)) {
                    // 데이터키가 없는 경우 아예 렌더링을 하지 않도록 숨김.
                    groupViewHolder.view.setVisible(false)
                    isHidden = true
                }
            } else {
                val holder = viewHolder as ViewParentHolderGroup
                val componentDataKey = holder.dataKey
                if (componentDataKey != null && !data.dataMap.containsKey(componentDataKey)) {
                    // 데이터키가 없는 경우 아예 렌더링을 하지 않도록 숨김.
                    groupViewHolder.view.setVisible(false)
                    isHidden = true
                }
            }
        }, {})

        // A hidden stack skips children, events, impressions and post-bind events entirely.
        if (isHidden) return

        // An earlier bind of the same holder may have hidden this view, so it is made visible
        // again explicitly.
        groupViewHolder.view.setVisible(true)

        // The key is resolved again here with the same branch rule as the check above.
        val componentDataKey = if (dependenciesProvider.protocol.isUnifiedProtocol()) {
            templateNodeKeyFetcher.getDataKey(data, groupViewHolder, dependenciesProvider)
        } else {
            (viewHolder as ViewParentHolderGroup).dataKey
        }
        // stack은 자식뷰가 다양한 형태가 될 수 있기 때문에 우선 stack 데이터를 바인드한후 자식뷰를 바인드한다.
        (data.dataMap[componentDataKey] as DynamicComponentItemVO<*>?)?.let {
            // A null style counts as not true, so the data is applied; only an explicit
            // applyDataStyle of true skips it.
            if (it.style?.applyDataStyle != true) {
                this.applyComponentData(it, groupViewHolder)
            }
        }

        // Children are bound after the stack's own data and before the stack's events and
        // impressions.
        bindChildren(data, groupViewHolder)
        bindEvents(data, groupViewHolder)
        bindImpressions(data, groupViewHolder)

        // view.post queues the runnable, so post-bind events are processed after bind has
        // returned, using the event read at that later time.
        groupViewHolder.view.post {
            val vo = viewHolder.getEvent(data)
            processOnPostDataBindEvents((viewHolder as ViewParentHolderGroup).view, vo, data.eventMap, dependenciesProvider)
        }
    }

    /**
     * Under the unified protocol the children are walked with a manual index, because a
     * one-to-many node advances the index by the number of positions it occupies after expansion
     * rather than by one.
     */
    open fun bindChildren(data: LegoData, viewHolder: VH) {
        if (dependenciesProvider.protocol.isUnifiedProtocol()) {
            var i = 0
            // The size is reread on every pass, since expansion may add or remove nodes in the
            // list being walked.
            while (i < viewHolder.childrenTemplateNodes.size) {
                val node = viewHolder.childrenTemplateNodes[i]
                // A plain view holder child is bound with the binder for its view type and
                // occupies exactly one position.
                if (node is ViewHolder<*>) {
                    binderFactory.getBinder(node.viewType, dependenciesProvider).bind(data, node)
                    i++
                    continue
                }
                // 확장된 노드 수만큼 인덱스를 건너뛴다.
                i += expandOneToManyNode(data, viewHolder, node, i)
            }
        } else {
            // The non-unified path binds each child of the holder in order, with no expansion.
            viewHolder.children.forEach {
                binderFactory.getBinder(it.viewType, dependenciesProvider).bind(data, it)
            }
        }
    }

    /**
     * The exposure implicit log is sent before the eventMap check, so it goes out even when the
     * data carries no events.
     */
    open fun bindEvents(data: LegoData, viewHolder: VH) {
        sendImpressionImplicitLogs(data, viewHolder)

        if (data.eventMap == null) {
            return
        }

        // On click, the implicit click log is sent first, then dirty views are rebound, then the
        // optional click callback receives the view and holder id.
        viewHolder.getEvent(data)?.let { event ->
            bindEvent(viewHolder.view, event, data.eventMap, dependenciesProvider) {
                sendClickImplicitLogs(data, viewHolder)
                data.bindDirtyViews(viewHolder, dependenciesProvider)

                dependenciesProvider.uClickCallback?.onClicked(viewHolder.view, viewHolder.id)
            }
        }
    }

    /**
     * Impressions are not bound while preloading; otherwise component impression binding runs
     * before the scroll-based component logging.
     */
    protected fun bindImpressions(data: LegoData, viewHolder: VH) {
        if (dependenciesProvider.isPreload) return

        bindComponentImpression(data, getComponentClientData(data, viewHolder),
                templateNodeKeyFetcher.getComponentClientDataKey(data, viewHolder, dependenciesProvider),
                viewHolder, dependenciesProvider)

        bindComponentLogging(data, viewHolder)
    }

    /**
     * Sends only when a logging config exists with sendExposureLogging set and the holder has a
     * logging key; a missing key returns silently.
     */
    private fun sendImpressionImplicitLogs(data: LegoData, viewHolder: ViewParentHolderGroup) {
        val loggingConfig = dependenciesProvider.loggingConfig
        if (loggingConfig != null && loggingConfig.sendExposureLogging) {
            val loggingKey = viewHolder.loggingKey ?: return
            data.componentLoggingProvider?.provideImpressionImplicitLog(loggingKey)?.let {
                onBindComponentImpressionImplicitLog(viewHolder.view, it)
            }
        }
    }

    /**
     * Click implicit logs are gated on the same sendExposureLogging flag as impressions.
     */
    private fun sendClickImplicitLogs(data: LegoData, viewHolder: ViewParentHolderGroup) {
        val loggingConfig = dependenciesProvider.loggingConfig
        if (loggingConfig != null && loggingConfig.sendExposureLogging) {
            val loggingKey = viewHolder.loggingKey ?: return
            data.componentLoggingProvider?.provideClickImplicitLog(loggingKey)?.let {
                sendComponentClickImplicitLog(viewHolder.view, it)
            }
        }
    }

    /**
     * Returns how many child positions the caller should skip. A node that is not one-to-many, or
     * that has no tail after it, takes one position; an expanded node takes the head, the
     * generated views and the tail.
     */
    private fun expandOneToManyNode(data: LegoData, vh: ViewParentHolderGroup, node: TemplateNode, index: Int): Int {
        if (node is OneToManyTemplateNode) {
            val uniqueIdentifier = node.nodeIndexProperty

            // 현재 인덱스에서 노드테일 인덱스를 찾아 마지막 인덱스를 찾는 로직
            var tailIndex = -1
            // The scan covers the whole list and overwrites on each match, so tailIndex ends as
            // the last tail node with the same nodeIndexProperty, or -1 if none matches.
            vh.childrenTemplateNodes.forEachIndexed { i, it ->
                if (it is TailTemplateNode) {
                    if (uniqueIdentifier == it.nodeIndexProperty) {
                        tailIndex = i
                    }
                }
            }

            // No matching tail after this node (including -1): nothing is expanded and only this
            // node is skipped.
            if (tailIndex < index + 1) {
                return 1
            }
            // Nodes left between head and tail by a previous expansion are removed from the
            // highest index down, so each removal leaves the lower indexes still valid.
            if (index >= 0 && tailIndex > 0 && index < tailIndex) {
                (index + 1 until tailIndex).toList().reversed().forEach {
                    (vh as? StackHolder)?.removeTemplateNodeAt(it)
                }
            }

            // Only a MultiUDynamicViewNode reports a view count; anything else counts as 0,
            // nothing is generated and the return value is 2.
            val extraLayoutCount = (node as? MultiUDynamicViewNode)?.getViewCount(data, dependenciesProvider)?:0
            if (extraLayoutCount > 0) {
                // Generated holders get their own DOM config with a new type manager, and the
                // protocol is forced to unified for them.
                val binderMap = createLegoDOMConfig(ViewHolderTypeManagerImpl())
                binderMap.protocol = Protocol.UNIFIED_PROTOCOL.INSTANCE

                node.extractExtraLayoutData(data, dependenciesProvider, null) { extraLayoutInfo, componentsData, dataIndex ->
                    val associationVH = node.generateViewHolder(vh.view.context, data, binderMap, extraLayoutInfo)
                    if (associationVH != null) {
                        binderFactory.getBinder(associationVH.viewType, dependenciesProvider).let { binder ->
                            (binder as? IndexBasedBinder)?.applyDataIndex(dataIndex)
                            binder.bind(data, associationVH)

                            (vh as? StackHolder)?.addTemplateNodeAt(associationVH, index + dataIndex + 1)
                        }
                    }
                }
            }
            // Example: head at 3 and tail at 4 after clearing, with two extra views at data
            // indexes 0 and 1, inserted at 4 and 5; the tail moves to 6 and returning 4 sends the
            // caller to index 7.
            return extraLayoutCount+2
        }
        return 1
    }

    /**
     * Binds component logging
     */
    private fun bindComponentLogging(
            data: LegoData,
            viewHolder: VH
    ) {
        // Tracking is registered only when both an impression logging key and component client
        // data exist; the key itself serves only as this gate.
        val loggingOnImpressionKey = templateNodeKeyFetcher.getComponentLoggingOnImpressionKey(data, viewHolder, dependenciesProvider) ?: return
        val componentClientData = getComponentClientData(data, viewHolder) ?: return
        val holderView = viewHolder.view

        // Impression 체크를 위한 스크롤 리스너 등록
        val stackedScrollListener = StackedScrollListener(componentClientData)
        // The listener is stored as a view tag so removeScrollListeners can find it, stop its
        // timer and clear it on detach.
        holderView.setTag(StackedScrollListener.scrollListenerId, stackedScrollListener)

        // Scroll hooks exist only while the view is attached, because the scrollable ancestor is
        // looked up from the current parent chain.
        holderView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                setupScrollDetection(holderView, stackedScrollListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                removeScrollListeners(viewHolder)
            }
        })

        val view = viewHolder.view
        // Resume re-evaluates visibility from the view's current position, pause reports the view
        // as detached, and destroy unregisters this observer.
        val lifecycleOwner = view.getOrCreateViewLifecycleOwner()
        // Lifecycle에 따라 Impression 체크
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> stackedScrollListener.onViewScrolled(holderView)
                    Lifecycle.Event.ON_PAUSE -> stackedScrollListener.onViewDetached()
                    Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
                    else -> {
                    }
                }
            }
        })

        // Layout 위치 계산 후 Impression 체크를 위해 Scroll 위치 갱신
        if (ViewCompat.isLaidOut(holderView) && !holderView.isLayoutRequested) {
            // The view is already laid out with no pending layout request, so its position is
            // valid and can be reported at once.
            stackedScrollListener.onViewBound(holderView)
        } else {
            // Otherwise the listener waits for the next layout pass and removes itself first, so
            // onViewBound runs once per registration.
            holderView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, l: Int, t: Int, r: Int, b: Int, oldl: Int, oldt: Int, oldr: Int, oldb: Int) {
                    view.removeOnLayoutChangeListener(this)
                    stackedScrollListener.onViewBound(holderView)
                }
            })
        }
    }

    /**
     * viewHolder에서 componentClientDataKey로 Data를 가져온다.
     */
    private fun getComponentClientData(data: LegoData, viewHolder: VH): MutableMap<String, Serializable>? {
        // Get componentClientDataKey
        val componentClientDataKey = templateNodeKeyFetcher.getComponentClientDataKey(data, viewHolder, dependenciesProvider) ?: return null

        // Get clientData from LegoData
        val dataMap = data.clientData
                ?: return null

        // Get componentLevelClientData from clientData
        return dataMap.getComponentLevelClientData(componentClientDataKey)
    }

    /**
     * 뷰가 스크린과 AttachedWindow됐을때 호출되는 콜백
     */
    private fun setupScrollDetection(view: View, listener: StackedScrollListener) {
        // Each kind of scroll container has its own listener API. With no scrollable ancestor,
        // nothing is registered and visibility only changes through lifecycle and bind events.
        findScrollableParent(view)?.let { parent ->
            when (parent) {
                is RecyclerView -> {
                    // Visibility is updated on every scroll delta and once more when scrolling
                    // settles to idle.
                    val scrollListener = object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                listener.updateVisibility(view)
                            }
                        }

                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            listener.updateVisibility(view)
                        }
                    }
                    parent.addOnScrollListener(scrollListener)
                    // The tag keeps the exact listener instance, which removeOnScrollListener
                    // needs later.
                    view.setTag(R.id.lego_stack_recyclerview_scroll_listener, scrollListener)
                }
                is NestedScrollView -> {
                    // NestedScrollView keeps a single scroll-change listener set through this
                    // setter, so setting it replaces whatever listener was there and no tag is
                    // needed.
                    parent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { nestedView, scrollX, scrollY, oldScrollX, oldScrollY ->
                        listener.updateVisibility(view)
                    })
                }
                is ScrollView -> {
                    // ScrollView changes are observed through the view tree observer, so the
                    // listener instance is kept in a tag for removal.
                    val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
                        listener.updateVisibility(view)
                    }
                    parent.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
                    view.setTag(R.id.lego_stack_scrollview_scroll_listener, scrollChangedListener)
                }
            }
        }
    }

    /**
     * 뷰가 스크린에서 해제됐을때 호출되는 콜백
     */
    private fun removeScrollListeners(vh: ViewParentHolderGroup) {
        // The stack's tracking listener is stopped and untagged first, whether or not a scrollable
        // ancestor is still found.
        val view = vh.view as ViewGroup
        (view.getTag(StackedScrollListener.scrollListenerId) as? StackedScrollListener)?.let { listener->
            listener.stopTimer()
            view.setTag(StackedScrollListener.scrollListenerId, null)
        }

        findScrollableParent(view)?.let { parent ->
            when (parent) {
                is RecyclerView -> {
                    (view.getTag(R.id.lego_stack_recyclerview_scroll_listener) as? RecyclerView.OnScrollListener)?.let { listener ->
                        parent.removeOnScrollListener(listener)
                        view.setTag(R.id.lego_stack_recyclerview_scroll_listener, null)
                    }
                }
                is NestedScrollView -> {
                    // Setting null clears the one listener the NestedScrollView holds.
                    parent.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
                }
                is ScrollView -> {
                    (view.getTag(R.id.lego_stack_scrollview_scroll_listener) as? ViewTreeObserver.OnScrollChangedListener)?.let { listener ->
                        parent.viewTreeObserver.removeOnScrollChangedListener(listener)
                        view.setTag(R.id.lego_stack_scrollview_scroll_listener, null)
                    }
                }
            }
        }
    }

    /**
     * Walks up the parent chain and returns the nearest RecyclerView, ScrollView or
     * NestedScrollView.
     */
    private fun findScrollableParent(view: View): ViewGroup? {
        var parent = view.parent
        while (parent is ViewGroup) {
            when (parent) {
                is RecyclerView, is ScrollView, is NestedScrollView -> return parent
                else -> parent = parent.parent
            }
        }
        // Reached when the chain ends at a parent that is not a ViewGroup, or when the view has no
        // parent, before any scrollable container is found.
        return null
    }
}
