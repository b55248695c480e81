/*
 * Turns a loaded chameleon group into a flat widget list. onWidgetLoaded picks out chameleon list
 * or rank-list groups that are still in the widget list. assembleWidgets builds a header followed
 * by the group's products, and the result goes to the asynchronous updater under the group's
 * entity type. Visibility callbacks and clear do nothing, so all work happens in the load
 * callback.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.HeaderWrapperEntity
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.foundation.util.L

/**
 * 동적 카멜레온 위젯을 일반 리스트형 위젯으로
 * 조합해서 넘겨주는 Proxy 객체
 */
class ChameleonListProxy (private val asyncUpdater: WidgetListUpdater) : WidgetObserverProxy {
    companion object {
        val TAG: String = ChameleonListProxy::class.java.simpleName
    }

    /**
     * Produces the header entry followed by every product, in group order. The header is added
     * even when headerSection, header and loggingVO are all null. Example: a group with three
     * products yields four entries.
     */
    private fun assembleWidgets(chameleon: MixedProductGroupEntity) : List<CommonListEntity> {
        L.d(TAG, "assembleChameleonListWidget ${chameleon.getEntityType()}")
        val widgets = mutableListOf<CommonListEntity>()

        widgets.add(HeaderWrapperEntity(
                chameleon.getEntityType(),
                CommonViewType.MLP_WIDGET_HEADER.toString(),
                chameleon.headerSection,
                chameleon.header,
                chameleon.loggingVO
        ))

        // Tags each product's resource with the group's entity type as groupId. Entries that are
        // null or not ProductVitaminEntity are left unchanged.
        chameleon.productEntities?.forEach { it?.apply {
            (it as? ProductVitaminEntity)?.resource?.groupId = chameleon.getEntityType()
        } }

        // Only the last product takes the group's bottom divider. This happens only when the group
        // has one and that product's resource already holds a divider object.
        chameleon.productEntities?.lastOrNull()?.apply {
            chameleon.dividerVO?.bottom?.let { bottom ->
                (this as? ProductVitaminEntity)?.resource?.apply {
                    divider?.bottom = bottom
                }
            }
        }
        widgets.addAll(chameleon.productEntities)

        return widgets
    }

    override fun clear() {}

    override fun onWidgetVisible(widgetList: MutableList<CommonListEntity>, visibleWidgets: List<CommonListEntity>, observer: CommonListEntity): CommonListEntity? {
        return null
    }

    override fun onWidgetLoaded(widgetList: MutableList<CommonListEntity>, observer: CommonListEntity): CommonListEntity? {
        // Observers without an entity type are ignored, since that type is the key passed to
        // replaceWidget.
        val chameleonId = observer.getEntityType() ?: return null
        return when {
            (observer.commonViewType == CommonViewType.CHAMELEON_LIST || observer.commonViewType == CommonViewType.CHAMELEON_RANK_LIST) && observer is MixedProductGroupEntity -> {
                // The observer must still be in the list, and indexOf compares by equality. If it
                // is no longer there, nothing is replaced and null is returned.
                val idx = widgetList.indexOf(observer)
                if (idx >= 0) {
                    // The replacement request is sent before viewType changes to MLP_NONE, and the
                    // observer itself is returned. Every other case returns null.
                    asyncUpdater.replaceWidget(chameleonId, assembleWidgets(observer))
                    observer.viewType = CommonViewType.MLP_NONE.toString()
                    observer
                } else null
            }
            else -> null
        }
    }
}
