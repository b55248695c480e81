/*
 * Forwards every list edit to a wrapped WidgetListUpdater by posting it to the main looper. Edits
 * therefore run later on the main thread, in the order they were posted, even when the call itself
 * comes from the main thread. replaceWidgetChecked adds a guard that re-checks the target widget
 * at the moment the posted edit runs.
 */
package com.telvilia.mobile.domain.mlp.main.model

import android.os.Handler
import android.os.Looper
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.extension.isSameItem

class AsyncWidgetListUpdater(origUpdater: WidgetListUpdater) :
    WidgetListUpdater {
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val delegate = origUpdater

    override fun replaceWidget(targetWidget: String, widgets: List<CommonListEntity>) {
        handler.post {
            delegate.replaceWidget(targetWidget, widgets)
        }
    }

    /**
     * The key is taken from the widget's entity type when the posted block runs; with no type,
     * nothing happens. When the delegate can also read the list, the replace runs only if the
     * widget now under that key is the same item as widget, so a widget changed in the meantime is
     * not overwritten. Other delegates are replaced without that check.
     */
    fun replaceWidgetChecked(widget: CommonListEntity, widgets: List<CommonListEntity>) {
        handler.post {
            widget.getEntityType()?.let {
                if (delegate is WidgetListReader) {
                    val currentEntity = delegate.getWidget(it)
                    if (currentEntity?.isSameItem(widget) == true) {
                        delegate.replaceWidget(it, widgets)
                    }
                } else {
                    delegate.replaceWidget(it, widgets)
                }
            }
        }
    }

    override fun updateItem(item: CommonListEntity) {
        handler.post {
            delegate.updateItem(item)
        }
    }

    override fun removeWidget(widget: CommonListEntity) {
        handler.post {
            delegate.removeWidget(widget)
        }
    }

    override fun removeWidget(widgetId: String) {
        handler.post {
            delegate.removeWidget(widgetId)
        }
    }

    override fun addWidgets(widgets: List<CommonListEntity>) {
        handler.post {
            delegate.addWidgets(widgets)
        }
    }

    override fun clearWidgets() {
        handler.post {
            delegate.clearWidgets()
        }
    }
}
