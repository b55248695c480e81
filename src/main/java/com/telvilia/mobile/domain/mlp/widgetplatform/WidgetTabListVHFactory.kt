/*
 * Builds list view holders that show a DynamicTextTab row and report the row's state back through
 * the injected UIControllerProvider. createViewHolder makes a full-width tab view, and bindItem
 * logs an impression and binds the entity with a selection callback that pushes a copy carrying
 * the chosen tab id. When the entity passes isLoaded, a copy with batchState "DONE" is sent once
 * the view has been laid out. When loading is enabled and a batch state is set, a main-thread task
 * clears the arrow and loading state 600 ms later, using the entity remembered in lastEntity.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.extension.isLoaded
import com.telvilia.mobile.domain.mlp.extension.runOnNextLayout
import com.telvilia.mobile.domain.mlp.interfaces.module.CommonListEntityFactory
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.EntryPointAccessors

class WidgetTabListVHFactory : CommonViewHolderFactory<DynamicTextTabEntity> {
    class WidgetTabListViewHolder(private val tabListView: DynamicTextTab) :
            CommonViewHolder<DynamicTextTabEntity>(tabListView) {

        companion object {
            private fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

            private fun notifyDone(holder: WidgetTabListViewHolder,
                                   entity: DynamicTextTabEntity, tabView: DynamicTextTab) {
                // Sends a copy marked "DONE" as the replacement item for this holder's itemView.
                holder.uiControllerProvider.value?.updateItem(
                        entity.copy(batchState = "DONE"),
                        holder.itemView)
            }

            /**
             * Does nothing if no entity has been bound yet; otherwise it hides the arrow and drops
             * the loading state on the most recently bound entity.
             */
            private fun clearLoadingState(holder: WidgetTabListViewHolder) {
                holder.lastEntity?.also { entity ->
                    holder.uiControllerProvider.value?.updateItem(
                            entity.copy(
                                    needArrow = false,
                                    loadingState = null
                            ),
                            holder.itemView
                    )
                }
            }

            /**
             * Looks up the factory through the application-level Hilt entry point, so it needs the
             * view's application context rather than an activity.
             */
            private fun createEntityFactory(holder: WidgetTabListViewHolder): CommonListEntityFactory {
                return EntryPointAccessors.fromApplication(
                        holder.tabListView.context.applicationContext,
                        MlpEntryPoint::class.java
                ).getMlpModelProvider().commonListEntityFactory
            }
        }

        private val commonListLogger: Lazy<TrackingLogger> by lazyInject()
        private val entityNavigator: Lazy<CommonListEntityNavigator> by lazyInject()
        private val uiControllerProvider: Lazy<UIControllerProvider> by lazyInject()
        /**
         * Resolved only on first access, not when the holder is built.
         */
        private val entityFactory by lazy { createEntityFactory(this) }
        /**
         * Tied to the main looper, so the delayed loading-state clear runs on the UI thread.
         */
        private val mainHandler by lazy(::createMainHandler)
        /**
         * Holds the last non-null entity so that subscribeChronometer and the delayed clear can
         * act on it after bindItem returns.
         */
        private var lastEntity: DynamicTextTabEntity? = null

        // Marks a loaded entity's batch as done once the tab view has been laid out.
        private fun bindTabs(entity: DynamicTextTabEntity?) {
            // Null entities and ones that fail isLoaded are skipped, so only loaded entities ever
            // get a "DONE" copy.
            entity
                    ?.takeIf { it.isLoaded }
                    ?.let { loaded -> tabListView.runOnNextLayout { tab -> notifyDone(this, loaded, tab) } }
        }

        override fun bindItem(entity: DynamicTextTabEntity?) {
            // The impression is logged even when the entity is null.
            ViewEventLogHelper.logImpressionMarking(commonListLogger.value, itemView, entity)
            entity?.let { entity ->
                tabListView.bindEntity(entity, object : TextTabSelectedCallback {
                    override fun onTabSelected(tabData: DynamicTextTabEntity, tab: TabLayout.Tab,
                                               position: Int, item: TextTabItemVO?): Boolean {
                        // Returns true only when a tab item was supplied and an update with its id
                        // was sent; a null item leaves the entity unchanged and returns false.
                        item?.also {
                            uiControllerProvider.value?.updateItem(
                                    entity.copy(selectedTabId = item.id), itemView)
                        }?.run { return true }
                        return false
                    }
                })
                bindTabs(entity)
                // Must be stored before the delayed clear is posted, because clearLoadingState
                // reads it when it fires.
                lastEntity = entity
                if (entity.enableLoading && entity.batchState != null) {
                    // Drops any pending clear first, so only the latest bind's task runs: binding
                    // twice 300 ms apart clears once, 600 ms after the second bind.
                    mainHandler.removeCallbacksAndMessages(null)
                    mainHandler.postDelayed({ clearLoadingState(this) }, 600)
                }
            }
        }

        override fun subscribeChronometer() {
            super.subscribeChronometer()
            // Resends the "DONE" update for the remembered entity, if it is loaded, whenever the
            // chronometer subscription is restored.
            bindTabs(lastEntity)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<DynamicTextTabEntity> {
        return WidgetTabListViewHolder(
                DynamicTextTab(parent.context).also {
                    // The width fills the list and the height wraps the tabs' content.
                    it.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
    }
}
