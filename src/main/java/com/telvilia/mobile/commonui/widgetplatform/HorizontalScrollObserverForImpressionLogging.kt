/*
 * Ties impression logging to the horizontal scrolling of a RecyclerView. startMonitoring first
 * removes any listener it stored earlier on the same view under a tag key. It then installs a
 * listener that logs when scrolling comes to rest, and posts a first pass that logs both
 * scroll-state and section impressions. Each logging step goes to the section when it has an
 * exposure schema and to the widget entity otherwise. Implementing types can override the tag key.
 */
package com.telvilia.mobile.commonui.widgetplatform

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity

open interface HorizontalScrollObserverForImpressionLogging {

    // Tag key under which the scroll listener is stored on the RecyclerView
    fun scrollListenerIdentifier(): Int {
        return 1988386821
    }

    /**
     * The callback fires only on the idle state, so a drag or fling logs once when it settles
     * rather than on every scroll step.
     */
    private fun createScrollListener(callback: () -> Unit): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    callback()
                }
            }
        }
    }

    fun startMonitoring(recyclerView: RecyclerView, modularWidget: ModularWidget, modularWidgetEntity : ModularWidgetEntity, modularSectionVO: ModularSectionVO<*>) {
        // Looking up the previous listener by this key keeps repeated calls on a reused view from
        // stacking listeners that this interface added.
        val identifier = scrollListenerIdentifier()

        (recyclerView.getTag(identifier) as? RecyclerView.OnScrollListener)?.let {
            recyclerView.removeOnScrollListener(it)
        }

        val scrollListener = createScrollListener {
            logImpressions(recyclerView, modularWidget, modularWidgetEntity, modularSectionVO, false)
        }

        recyclerView.addOnScrollListener(scrollListener)
        // Storing the listener under the key is what lets the next call find and remove it.
        recyclerView.setTag(identifier, scrollListener)
        // Posted to the view's message queue so it runs after the current pass. This initial pass
        // logs with withDuration true, while scroll-idle passes use false.
        recyclerView.post {
            logImpressions(recyclerView, modularWidget, modularWidgetEntity, modularSectionVO, true)
            logSectionImpressions(recyclerView, modularWidgetEntity, modularSectionVO)
        }
    }

    private fun logImpressions(recyclerView: RecyclerView,
                               modularWidget: ModularWidget,
                               entity : ModularWidgetEntity,
                               modularSectionVO: ModularSectionVO<*>,
                               withDuration: Boolean) {
        if(modularSectionVO.hasExposureSchema()){
            modularSectionVO.updateSectionScrollState(recyclerView, modularWidget.getWidgetTagInt(), withDuration)
        } else {
            // Both branches update the entity and differ only in the widget tag. One passes the
            // tag only when the entity has a fill tab or image text tab section, and null
            // otherwise. The other always passes the tag. FeatureControl decides which one runs
            // for this key.
            FeatureControl.runFeature("SPE-9588", {
                entity.updateEntityScrollState(recyclerView, if(entity.hasFillTabSection() || entity.hasImageTextTabSection()) modularWidget.getWidgetTagInt() else null, withDuration)
            }, {
                entity.updateEntityScrollState(recyclerView, modularWidget.getWidgetTagInt(), withDuration)
            })
        }

    }

    /**
     * Runs only in the initial posted pass, not on scroll idle.
     */
    private fun logSectionImpressions(recyclerView : RecyclerView, entity : ModularWidgetEntity, modularSectionVO: ModularSectionVO<*>) {
        if(modularSectionVO.hasExposureSchema()){
            modularSectionVO.updateSectionFromRecycler(recyclerView)
        } else {
            entity.updateEntityFromRecycler(recyclerView)
        }
    }

}
