/*
 * Rebuilds a wrapped image widget as an MlpImageButtonEntity by serializing it to JSON and parsing
 * that back into the button type.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.mlp.entity.MlpWrappedRebuildWidgetEntity
import com.telvilia.mobile.domain.mlp.interfaces.entity.MlpImageButtonEntity
import com.telvilia.mobile.domain.mlp.parser.MlpPageDataParser

class WrappedImageWidgetEntity : MlpWrappedRebuildWidgetEntity<MlpImageWidgetEntity>() {
    override fun rebuild(): MlpImageButtonEntity? {
        // A null entity gives a null viewType, so it falls to the else branch and null is
        // returned.
        return when (entity?.viewType) {
            CommonViewType.MLP_IMAGE_WIDGET.value(), CommonViewType.MLP_SCROLL_BUTTON.value() -> {
                // Writes with lazySharedGson and reads with sharedGson; if either is null the
                // chain stops and null is returned.
                MlpPageDataParser.lazySharedGson?.toJson(entity)?.let { json ->
                    MlpPageDataParser.sharedGson?.fromJson(
                        json,
                        MlpImageButtonEntity::class.java
                    )
                }
            }
            else -> null
        }
    }
}
