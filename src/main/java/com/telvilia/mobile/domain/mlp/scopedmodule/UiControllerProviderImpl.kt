/*
 * Routes item selection and update events from a view to its enclosing widget container, then
 * reports the resulting item through an optional callback, and also keeps a key-value tag store.
 */
package com.telvilia.mobile.domain.mlp.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.findWidgetContainer
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider

class UiControllerProviderImpl(
    override val tooltipManager: TooltipManager?,
    override val navigator: CommonListEntityNavigator?,
    private val itemCallback: ((item: CommonListEntity, view: View) -> Unit)?
) : UIControllerProvider {
    companion object {
        private fun createTagMap() = hashMapOf<String, Any?>()
    }

    /**
     * The map is created on the first getTag or setTag call.
     */
    private val tagMapLazy = lazy { createTagMap() }

    private val tagMap by tagMapLazy

    override fun getTag(key: String): Any? = tagMap[key]

    override fun setTag(key: String, tagValue: Any?) {
        tagMap[key] = tagValue
    }

    /**
     * The callback gets the item the container returns. With no container, or a null result, the
     * original item is reported only when the fallback setting is on.
     */
    override fun onSelectedItem(item: CommonListEntity, view: View) {
        val newItem =
            view.findWidgetContainer()?.onSelectedItem(item)?.also {
                itemCallback?.invoke(it, view)
            }
        if (MlpConfig.isSelectedItemFallbackEnabled() && newItem == null) {
            itemCallback?.invoke(item, view)
        }
    }

    override fun updateItem(item: CommonListEntity, view: View) {
        // Unlike selection, this always reports to a set callback, using the original item when no
        // updated one comes back.
        itemCallback?.invoke(view.findWidgetContainer()?.updateWidget(item, view) ?: item, view)
    }
}
