/*
 * Caches plugin widget groups by entity type and lets a lookup fall back to other live managers.
 * createManager registers each new manager in a shared list of weak references, and findPlugin
 * walks it from newest to oldest, asking each manager only its own cache. Floating plugin types
 * are not cached; onNewPlugin publishes them as UpdateSpecialWidget through the delegated view
 * state.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.WidgetGroupEntity
import com.telvilia.mobile.domain.mlp.entity.local.FloatingPluginEntity
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.extension.getViewTypeName
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import java.lang.ref.WeakReference

/**
 * Pops plugin either self hold or pass from ancestors
 */
class MlpPluginManagerImpl : MlpPluginManager,ViewStateHolder by ViewStateHolderImpl() {

    private val pluginCache by lazy {
        hashMapOf<String, WidgetGroupEntity>()
    }

    companion object {
        /**
         * Managers built with the constructor directly are not in this list; entries whose manager
         * was collected are skipped, not removed.
         */
        private val managers = arrayListOf<WeakReference<MlpPluginManager>>()
        fun findPlugin(key: String): WidgetGroupEntity? {
            var i = managers.size - 1 // lifo,, weak references should automatically nulled-out
            while (i >= 0) {
                val manager = managers[i].get()
                manager?.let {
                    // Passing false keeps the search from recursing back into findPlugin.
                    val p = it.getPlugin(key, false)
                    if (p != null) {
                        return p
                    }
                }
                i--
            }
            return null
        }

        fun createManager(): MlpPluginManager {
            val manager = MlpPluginManagerImpl()
            managers.add(WeakReference(manager as MlpPluginManager))
            return manager
        }
    }

    override fun getPlugin(key: String?, searchManagers: Boolean): WidgetGroupEntity? {
        key?.let {
            if (it.isNotEmpty()) {
                // A local hit wins; on a miss with searchManagers true, every registered manager
                // is searched, this one included.
                return pluginCache.getOrElse(it){
                    if (searchManagers) {
                        findPlugin(it)
                    } else {
                        null
                    }
                }
            }
        }
        return null
    }

    override fun onNewPlugin(plugin: WidgetGroupEntity?) {
        plugin ?: return

        // The two floating types go to the view state instead of the cache, so getPlugin never
        // finds them.
        if (plugin.getViewTypeName() == CommonViewType.MLP_BOTTOM_FLOATING.value() ||
                plugin.getViewTypeName() == CommonViewType.MLP_FLOATING_CONTAINER.value()) {
            plugin.run {
                mutableState.value = WidgetListContract.ViewState.UpdateSpecialWidget(FloatingPluginEntity(
                        entityType = type,
                        viewType = viewType,
                        style = style,
                        logging = logging,
                        entityList = entityList,
                        appearanceMode = appearanceMode,
                        align = align,
                        durationMillis = durationMs
                ))
            }
            return
        }
        // Other plugins are stored under their non-empty entity type; a later plugin with the same
        // type replaces the earlier one.
        plugin.getEntityType()?.let {
            it.nullIfEmpty()?.let { key ->
                pluginCache[key] = plugin
            }
        }
    }

}
