/*
 * Holds a list item that pairs a video and thumbnail with an optional product, a header, a display
 * map and logging data. The view type is looked up from the viewType string. The entity type is
 * fixed and the action mode is intent. A per-instance EnumMap serves as the state store.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.ProductVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import java.util.EnumMap

class ProductWithVideoEntity(
        val viewType: String = "",
        val header: HeaderVO = HeaderVO(),
        val videoUrl: String = "",
        val thumbnailUrl: String = "",
        val canShowingProductInfo: Boolean = false,
        val displayItem: HashMap<String, Any> = HashMap(),
        val product: ProductVO? = null,
        val searchId: String = "",
        var logging: LoggingVO = LoggingVO()
) : CommonListEntity, ActionVO, EntityState {

    /**
     * getStateMap returns this same map, so callers change state by mutating it directly.
     */
    private val store: EnumMap<StateKey, Any> = EnumMap(StateKey::class.java)

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getEntityType(): EntityType {
        return EntityType.PRODUCT_WITH_VIDEO
    }

    override fun getActionMode(): ActionVO.ActionMode {
        return ActionVO.ActionMode.INTENT
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    override fun getStateMap(): EnumMap<StateKey, Any> {
        return store
    }

    /**
     * With a product present it returns PRODUCT_WITH_VIDEO, and with a null product it returns
     * NONE.
     */
    override fun getDealType(): EntityType {
        product?.let {
            return EntityType.PRODUCT_WITH_VIDEO
        } ?: run {
            return EntityType.NONE
        }
    }
}
