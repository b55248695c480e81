/*
 * Converts a UWidgetVO into a LegoProductEntity once and caches it on the widget, so later calls
 * return the same instance; the UWidgetEntity overload returns null when it has no widget.
 * Creation uses double-checked locking on the widget itself.
 */
@file:JvmName("SearchLegoProductEntityConvertorUtil")

package com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getConvertedEntity
import com.telvilia.mobile.common.dto.uwidget.setConvertedEntity

fun UWidgetEntity.toLegoProductEntity(): LegoProductEntity? = widget?.toLegoProductEntity()

fun UWidgetVO.toLegoProductEntity(): LegoProductEntity {
    return getConvertedEntity() as? LegoProductEntity
        ?: synchronized(this) {
            // Checked again under the lock so that only the first thread builds and stores the
            // entity.
            return getConvertedEntity() as? LegoProductEntity
                ?: run {
                    // Drop null items and store the cleaned map back on the widget
                    val convertedData =
                        mutableMapOf<String, DynamicComponentItemVO>().apply {
                            // A null data map gives an empty one, and the widget's data is
                            // replaced with the filtered map, so {a=x, b=null} becomes {a=x}.
                            data?.forEach { (key, value) ->
                                if (value != null) {
                                    this[key] = value
                                }
                            }
                            data = this
                        }
                    LegoProductEntity(convertedData, widget = this)
                        .also {
                            setConvertedEntity(it)
                        }
                }
        }
}
