/*
 * Sets an item view's layout height from a per-component "maxHeight" entry in the lego client
 * data. The entry is looked up by the item's id, and the view falls back to WRAP_CONTENT when the
 * entry is absent or not positive.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.business.PreMeasureContainerDynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.Binder
import com.telvilia.mobile.commonui.template.ViewHolder
import java.io.Serializable

/**
 * item view의 layout params height를 clientData에서 읽은 max height로 설정하는 binder.
 *
 * - clientData 키: [CLIENT_DATA_KEY_MAX_HEIGHT] (Int).
 *   - 키가 없거나 0 이하면 WRAP_CONTENT.
 *   - component-level clientData는 item id로 조회한다.
 */
public class PreMeasureContainerItemDataBinder(
    private val legoData: LegoData?,
    private val dependenciesProvider: DependenciesProvider
) : Binder<PreMeasureContainerDynamicViewItemVO> {

    public companion object {
        public const val CLIENT_DATA_KEY_MAX_HEIGHT: String = "maxHeight"
    }

    override fun bind(data: PreMeasureContainerDynamicViewItemVO, viewHolder: ViewHolder<*>) {
        val view = viewHolder.view
        // With no legoData or no clientData the map is null, and a null item id is looked up
        // through orEmpty rather than skipped.
        val clientData: Map<String, Serializable>? =
            if (legoData == null) null else legoData.clientData?.getComponentLevelClientData(
                data.id.orEmpty()
            )
        // A value stored under the key as any type other than Int, such as a Long or a String,
        // fails the safe cast and counts as 0.
        val maxHeight: Int = (clientData?.get(CLIENT_DATA_KEY_MAX_HEIGHT) as? Int)
            ?: 0
        // For example, maxHeight 240 gives a height of 240 px, while 0, -5 or a missing key gives
        // WRAP_CONTENT.
        val targetHeight: Int = if (maxHeight > 0) maxHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        val layoutParams = view.layoutParams
        // A view that is not yet attached to a parent may have no layout params; in that case its
        // height is left untouched.
        if (layoutParams != null) {
            layoutParams.height = targetHeight
            // The params are assigned back because setLayoutParams requests a new layout, whereas
            // changing the height field alone would not.
            view.layoutParams = layoutParams
        }
    }
}
