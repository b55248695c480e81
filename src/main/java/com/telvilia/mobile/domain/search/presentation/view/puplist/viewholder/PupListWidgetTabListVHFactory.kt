/*
 * Builds list view holders that show a DynamicTextTabEntity as a PupListDynamicTextTab and send
 * tab taps to navigation. createViewHolder sizes the tab view and wraps it in a holder. bindItem
 * logs an impression and then binds the entity with a callback that hands each selected or
 * reselected tab's wrapper to the navigator. The tracking logger and the navigator are both looked
 * up from the module container found for this holder, and only on first use, so neither is
 * resolved before the first bind or tap.
 */
package com.telvilia.mobile.domain.search.presentation.view.puplist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.dto.TextTabItemWrapper
import com.telvilia.mobile.domain.search.presentation.scopedmodule.TextTabMatchingEntityNavigator

class PupListWidgetTabListVHFactory : CommonViewHolderFactory<DynamicTextTabEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<DynamicTextTabEntity> {
        val context = parent.context

        val view = PupListDynamicTextTab(context).apply {
            // These plain ViewGroup params replace the ConstraintLayout params the view set for
            // itself, keeping the same full-width, content-height size.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return WidgetTabListViewHolder(view)
    }

    class WidgetTabListViewHolder(
        private val tabListView: PupListDynamicTextTab,
    ) :
        CommonViewHolder<DynamicTextTabEntity>(tabListView) {

        // Resolved lazily from the view holder's scoped module container
        private val trackingLogger by lazy {
            createLazy(
                TrackingLogger::class,
                qualifier = null,
                moduleContainerProvider = { findModuleContainer() },
                parameters = null
            )
        }


        /**
         * This value can be null; in that case a tap does nothing, but the callback still reports
         * it as handled.
         */
        private val navigator by lazy {
            createLazy(
                TextTabMatchingEntityNavigator::class,
                qualifier = null,
                moduleContainerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        /**
         * The impression is logged even for a null entity; only the tab binding is skipped.
         */
        override fun bindItem(entity: DynamicTextTabEntity?) {
            // Marking Tracking
            ViewEventLogHelper.logImpressionMarking(trackingLogger.value, itemView, entity)

            entity?.let {
                tabListView.bindEntity(
                    it,
                    object : PupListDynamicTextTab.TextTabSelectedCallback {
                        override fun onTabSelected(wrapper: TextTabItemWrapper): Boolean {
                            navigator.value?.navigate(wrapper)
                            // This returns true whether or not a navigator was found.
                            return true
                        }
                    }
                )
            }
        }
    }
}
