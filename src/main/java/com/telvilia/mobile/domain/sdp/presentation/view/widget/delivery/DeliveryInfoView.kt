/*
 * Renders the delivery block of a product detail screen as a vertical list. setData sends the
 * entity's exposure logs, then rebuilds one DeliveryItemView child for each non-null entry of
 * entity.pddList, and registers each child for impression tracking with its list position as a
 * string.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.dto.DeliveryEntity
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitManager

@CommonViewTypeInList(type = "PRODUCT_DETAIL_DELIVERY_INFO")
class DeliveryInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle), IViewHolder<DeliveryEntity?>, ProductDetailScopedModuleStoreBinder {

    /**
     * Assigned only by bindScopedModuleStore; as a lateinit property, reading it before that call
     * throws.
     */
    private lateinit var scopedModuleStore: ProductDetailScopedModuleStore

    init {
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The 16dp value converted to pixels is applied to the left and right only; top and bottom
        // padding stay zero.
        val padding = dpToPixels(16, context)

        setPadding(padding, 0, padding, 0)
        layoutParams = lp

        orientation = LinearLayout.VERTICAL
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    /**
     * DeliveryEntity 의 아이템들을 화면에 만들어낸다
     */
    private fun addDeliveryItems(deliveryEntity: DeliveryEntity) {
        // Old children are cleared first, so rebinding replaces rows rather than appending them;
        // if pddList is null, the view is left empty.
        removeAllViews()

        val items = deliveryEntity.entity?.pddList ?: return

        for ((index, item) in items.withIndex()) {
            // Null entries are skipped but still use up an index. For [a, null, b], item b is
            // bound and logged with position 2.
            val itemInfo = item ?: continue

            val itemView = DeliveryItemView(context)
            itemView.bind(itemInfo, index)
            addView(itemView)

            // 노출 로깅 체크
            val position = index.toString()
            ImplicitManager.getInstance().trackImpression(itemView, deliveryEntity, "LIST_ITEM", position)
        }
    }

    override fun adjustStyle(entity: DeliveryEntity?) {

    }

    override fun setData(entity: DeliveryEntity?) {
        // A null entity leaves the current children untouched. The same happens when entity.entity
        // is null, because neither logging nor rebuilding runs.
        entity ?: return

        // 노출 로깅
        entity.entity?.run {
            logging?.run {
                ComponentLogFacade.sendExposureLogs(this)
            }
            addDeliveryItems(entity)
        }
    }
}
