/*
 * Defines a closed set of throwables for missing or defaulted layout maps when building list
 * items, and each case bakes its context into the message. One case is a singleton object. The
 * others carry the query, search id, widget id or view type, and one of them can build itself from
 * a lego product entity.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity

/**
 * Being sealed, the cases can be matched exhaustively with `when`.
 */
sealed class BrickEntityException(message: String) : Throwable(message) {

    object UsingDefaultLayoutMap : BrickEntityException("Using default Layout Map")

    class EmptyViewHolder(layoutMap: LegoPieceVO<*>?)
        : BrickEntityException("EmptyViewHolder using layoutMap= ${layoutMap}?.type")

    class NoLayoutMapInLegoEntityViewHolder
        : BrickEntityException("No Layout Map in LegoEntityViewHolder")

    class MissingLayoutMap(query: String, searchId: String, viewType: String)
        : BrickEntityException("Layout Map is missing for ViewType= $viewType :: Query= $query ::  SearchId= $searchId") {

        companion object {
            /**
             * Reads searchKeyword and searchId from the entity's displayItem map. A null map, a
             * missing key or a non-String value becomes an empty string, so building the exception
             * never fails on absent data.
             */
            fun fromLegoEntity(legoEntity: LegoProductEntity) = MissingLayoutMap(
                legoEntity.displayItem?.get("searchKeyword") as? String ?: "",
                legoEntity.displayItem?.get("searchId") as? String ?: "",
                legoEntity.commonViewType.value()
            )
        }
    }

    class WidgetMissingLayoutMap(query: String, searchId: String, widgetId: String, viewType: String)
        : BrickEntityException("Layout Map is missing for ViewType= $viewType :: Query= $query :: WidgetId= $widgetId :: SearchId= $searchId")
}
