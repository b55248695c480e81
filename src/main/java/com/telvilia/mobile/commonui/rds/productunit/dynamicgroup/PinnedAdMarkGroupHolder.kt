/*
 * Pins a sponsored ad mark onto a product unit, and a click on it opens the sponsored badge popup
 * through the scoped module helper's data store. isDataValid shows the mark only when a sponsored
 * icon URL or sponsored text exists and the item is neither improved-sold-out nor
 * pre-order-without-text. The marker must also not be hidden, and needMoveAdMarkToBottom must be
 * exactly false. bindGroupData reads nothing from the data; it only sets gravity, the click
 * listener and a logging tag on the view.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.view.Gravity
import android.view.View
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.PinnedGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut
import com.telvilia.mobile.commonui.rds.productunit.extension.isPreOrderWithoutText
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class PinnedAdMarkGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : PinnedGroupHolder<AdMarkGroupView>(context, productUnitStyle, groupType) {

    companion object : RdsGroupHolderFactory<PinnedAdMarkGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType
        ): PinnedAdMarkGroupHolder {
            return PinnedAdMarkGroupHolder(context, productUnitStyle, groupType)
        }
    }

    /**
     * The 12 dp value is converted once, at construction, with rounding. For example, at density
     * 2.5 it becomes 30 px.
     */
    private val markMarginPx = context.dpToPxRounded(12)
    override val marginPx: Int
        get() = markMarginPx

    private fun hasSponsoredMark(vo: DisplayItemVO): Boolean {
        return (vo.sponsoredIcon?.url.isNullOrEmpty().not() || vo.sponsoredText.isNullOrEmpty().not())
                && vo.isImprovedSoldOut().not() && vo.isPreOrderWithoutText().not()
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        with(getView()) {
            gravity = Gravity.RIGHT
            setOnAdMarkClickListener(::onMarkClicked)
            // The tag stored under logging_key marks this view as "adIcon" for logging.
            setTag(R.id.logging_key,"adIcon")
        }
    }

    private fun onMarkClicked(view: View?) {
        // The click does nothing if the helper or data store is missing, or if the entity is not a
        // ProductVitaminEntity.
        scopedModuleHelper?.let { helper ->
            val store = helper.dataStore ?: return@let
            val entity = helper.entity as? ProductVitaminEntity ?: return@let
            // The popup appears only when both the controller and its value are present.
            store.sponsoredBadgeUIController?.value?.showPopup(entity)
        }
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.displayItem?.let {
            // A null hideSponsoredMarker counts as not hidden. A null needMoveAdMarkToBottom fails
            // the check, so the group is hidden.
            hasSponsoredMark(it) && it.hideSponsoredMarker != true && it.needMoveAdMarkToBottom == false
        } ?: false
    }

    override fun createGroupView(): AdMarkGroupView {
        return AdMarkGroupView(context)
    }
}
