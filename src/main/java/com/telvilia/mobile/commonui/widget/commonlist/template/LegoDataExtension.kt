/*
 * Extension functions that keep per-item view state inside LegoData's metadata map and use it to
 * rebind only the views that changed. Dirty view ids are appended to a list under a reserved key.
 * bindDirtyViews then resolves each id against the template tree, runs the matching binder,
 * refreshes the nearest adapter layout and empties the list. A second map under another key
 * remembers one current state string per view id. Each writer returns without effect when metadata
 * is not a mutable map, so these calls only change data whose metadata is mutable.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template

import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.getRootNode
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.LegoDataBinderFactory
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.AdapterLayoutViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.MultiUDynamicViewNode
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView

private const val METADATA_KEY_DIRTY_VIEWS = "#androidReservedNativeValueDirtyViews"
private const val METADATA_KEY_CURRENT_STATES = "currentStates"
private const val METADATA_KEY_IGNORE_ADZERK_VIEW_IMPRESSION_LOGGING = "ignoreAdzerkViewImpressionLogging"

/**
 * Creates the list when it is missing and then clears it, so afterwards the key holds an empty
 * list whenever metadata is mutable.
 */
private fun LegoData.clearDirtyViews() {
    val metadataMap = metadata as? MutableMap<String, Any> ?: return
    @Suppress("UNCHECKED_CAST")
    val dirtyViews = metadataMap[METADATA_KEY_DIRTY_VIEWS] as? ArrayList<String>
            ?: arrayListOf<String>().also { metadataMap[METADATA_KEY_DIRTY_VIEWS] = it }

    dirtyViews.clear()
}

/**
 * Stores currentState only when id has no entry yet, then returns whatever is stored. For example,
 * with "open" stored, a call with "closed" still returns "open". Returns null when metadata is not
 * a mutable map or when the key holds something other than a map.
 */
fun LegoData.getOrSetCurrentState(id: String, currentState: String?): String? {
    if (currentState != null) {
        putCurrentState(id, currentState)
    }

    @Suppress("UNCHECKED_CAST")
    val currentStates = (metadata as? MutableMap<String, Any>)
            ?.getOrPut(METADATA_KEY_CURRENT_STATES) { HashMap<String, String>() }
            as? MutableMap<String, String> ?: return null

    return currentStates[id]
}

fun LegoData.isAdzerkViewImpressionLoggingEnabled(): Boolean {
    val ignore = metadata?.get(METADATA_KEY_IGNORE_ADZERK_VIEW_IMPRESSION_LOGGING)
    // Only a stored Boolean true disables logging. A missing key, null metadata or the string
    // "true" all count as enabled.
    return ignore != true // java.lang.Boolean
}

fun LegoData.addDirtyView(id: String) {
    val metadataMap = metadata as? MutableMap<String, Any> ?: return
    @Suppress("UNCHECKED_CAST")
    val dirtyViews = metadataMap[METADATA_KEY_DIRTY_VIEWS] as? ArrayList<String>
            ?: arrayListOf<String>().also { metadataMap[METADATA_KEY_DIRTY_VIEWS] = it }

    // Duplicates are kept, so an id added twice is bound twice by bindDirtyViews.
    dirtyViews.add(id)
}

fun LegoData.bindDirtyViews(templateNode: TemplateNode, provider: DependenciesProvider?) {
    val root = templateNode.getRootNode()
    @Suppress("UNCHECKED_CAST")
    val dirtyViews = metadata?.get(METADATA_KEY_DIRTY_VIEWS) as? ArrayList<String> ?: return
    // With no dirty list or no provider, this returns before clearDirtyViews, so the pending ids
    // stay stored for a later call.
    if (provider == null) {
        return
    }

    // Iterates over a copy, so binders can add ids to the same list during the loop. Those ids are
    // dropped by the final clearDirtyViews without being bound.
    dirtyViews.toList().forEach { id ->
        var target = root?.findTemplateNodeById(id)
        if (target == null && provider.legoFeatures?.isCommonTestFlagM() == true) {
            // 현재 node 에서 찾을 수 없는 dirty view: root container 나 root data 가 아니면 root data 부터 rebind
            val rootLegoData = provider.rootLegoData
            val rootViewHolder = provider.rootLegoContainerView?.viewHolder
            val rootProvider = provider.rootLegoContainerView?.dependenciesProvider
            // Because && binds tighter than ||, this rebinds from the root in two cases: the root
            // data exists and the root holder differs from templateNode, or the root data is not
            // this data. The id is then skipped here but still cleared at the end.
            if (rootViewHolder != null
                    && (rootLegoData != null && rootViewHolder != templateNode || rootLegoData != this)
            ) {
                rootLegoData?.bindDirtyViews(rootViewHolder, rootProvider)
                return@forEach
            }
        }

        // A ViewHolder target falls through to the adapter walk below after binding. A
        // MultiUDynamicViewNode falls through only while the flag is off. A null target leads to
        // nothing further, because its parent is null.
        when (target) {
            is ViewHolder<*> -> {
                LegoDataBinderFactory
                        .getBinder(target.viewType, provider)
                        .bind(this, target)
            }
            is MultiUDynamicViewNode -> {
                if (provider.legoFeatures?.isCommonTestFlagM() == true) {
                    (target.parent as? ViewHolder<*>)?.let {
                        LegoDataBinderFactory
                                .getBinder(it.viewType, provider)
                                .bind(this, it)
                    }
                    return@forEach
                }
            }
        }

        // needs bind layout
        var parent = target?.parent
        // Walks up to the nearest AdapterLayoutViewHolder ancestor and refreshes only that one.
        while (parent != null) {
            if (parent is AdapterLayoutViewHolder) {
                parent.notifyDataSetChanged()
                break
            } else {
                parent = parent.parent
            }
        }
    }

    clearDirtyViews()
}

/**
 * Does nothing when the container or its view holder is null.
 */
fun LegoData.bindDataToContainer(containerView: LegoContainerView?) {
    val viewHolder = containerView?.viewHolder
    val provider = containerView?.dependenciesProvider
    viewHolder?.let {
        bindDirtyViews(it, provider)
    }
}

private fun LegoData.putCurrentState(key: String, currentState: String) {
    val metadataMap = metadata as? MutableMap<String, Any> ?: return
    @Suppress("UNCHECKED_CAST")
    val currentStates = metadataMap[METADATA_KEY_CURRENT_STATES] as? MutableMap<String, String>
            ?: HashMap<String, String>().also { metadataMap[METADATA_KEY_CURRENT_STATES] = it }

    if (currentStates.containsKey(key).not()) {
        currentStates[key] = currentState
    }
}


/**
 * Any non-null state is written, but the result is true only when id already had a value, so the
 * first write returns false.
 */
fun LegoData.replaceCurrentState(id: String, currentState: String?): Boolean {
    if (currentState == null) {
        return false
    }

    @Suppress("UNCHECKED_CAST")
    val currentStates = (metadata as? MutableMap<String, Any>)
            ?.getOrPut(METADATA_KEY_CURRENT_STATES) { HashMap<String, String>() }
            as? MutableMap<String, String>
            ?: return false

    return currentStates.put(id, currentState) != null
}
