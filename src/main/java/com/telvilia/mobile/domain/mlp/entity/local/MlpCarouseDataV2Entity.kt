/*
 * Keeps a carousel widget's items along with its selection, layout and pending state. copyFrom
 * copies the base fields first and then the carousel fields from another instance. reInit unwraps
 * wrapped items and saves a snapshot of the result in originItems.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.entity.ReInitEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedCommonListEntity
import com.telvilia.mobile.foundation.dto.VO

class MlpCarouseDataV2Entity(
    override var items: List<CommonListEntity>? = null,
    override var listFooter: HeaderVO? = null,
    var relayout: RelayoutUiData? = null,
    var spreadColumns: Int? = null,
    var selectType: String? = null,
    var selectedIndex: Int? = null,
    var pendingSelectedIndex: Int? = null,
    var adjustPosition: Boolean? = null,
    var updatedIndex: Int? = null,
    var originItems: List<CommonListEntity>? = null,
    var pendingItems: List<CommonListEntity>? = null,
    var extra: Any? = null,
    var dirty: Boolean = false,
) : MlpGenericLocalWidgetEntity<VO>(), MlpCarouselEntity, ReInitEntity {

    override fun copyFrom(other: MlpGenericLocalWidgetEntity<VO>) {
        super.copyFrom(other)
        // Only another carousel data entity supplies the carousel fields; from any other source,
        // only the base fields are copied.
        if (other is MlpCarouseDataV2Entity) {
            items = other.items
            listFooter = other.listFooter
            originItems = other.originItems
            extra = other.extra
            pendingItems = other.pendingItems
            dirty = other.dirty
            selectType = other.selectType
            selectedIndex = other.selectedIndex
            spreadColumns = other.spreadColumns
            relayout = other.relayout
            pendingSelectedIndex = other.pendingSelectedIndex
            adjustPosition = other.adjustPosition
        }
    }

    /**
     * Example: items [Wrapped(A), B] become [A, B], and originItems gets its own list holding the
     * same two elements.
     */
    override fun reInit() {
        // Replace wrapped entities with the entity they wrap
        if (MlpConfig.isCarouselNullItemFilterEnabled()) {
            items = items?.mapNotNull {
                (it as? WrappedCommonListEntity)?.realEntity ?: it
            }
        } else {
            items = items?.map {
                (it as? WrappedCommonListEntity)?.realEntity ?: it
            }
        }

        // With the fallback on, a null list becomes empty, so originItems ends up as an empty list
        // rather than null.
        if (items == null && MlpConfig.isCarouselEmptyItemsFallbackEnabled()) {
            items = arrayListOf()
        }
        originItems = items?.let { ArrayList(it) }
    }
}
