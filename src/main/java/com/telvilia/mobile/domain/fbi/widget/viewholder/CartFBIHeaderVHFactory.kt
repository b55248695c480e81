/*
 * Makes list rows that show a header built in code, not inflated. Each bind sizes the row, paints
 * it white and draws the header the provider returns, ignoring the entity passed in.
 */
package com.telvilia.mobile.domain.fbi.widget.viewholder

import android.graphics.Color
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.units.HeaderUnit

class CartFBIHeaderVHFactory(private val cartFBIHeaderProvider: CartFBIHeaderProvider) : CommonViewHolderFactory<CommonListEntity> {

    /**
     * HeaderVO 를 리턴해주는 provider 인터페이스
     */
    interface CartFBIHeaderProvider {

        fun getCartFBIHeader(): HeaderVO?

    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        // The view has no layout params until the first bind sets them.
        val headerUnit = HeaderUnit(parent.context)
        return VH(headerUnit)
    }

    inner class VH(private val headerUnit: HeaderUnit) : CommonViewHolder<CommonListEntity>(headerUnit) {

        override fun bindItem(entity: CommonListEntity?) {
            // Set again on each bind: full parent width and a height that wraps the header.
            headerUnit.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            headerUnit.setBackgroundColor(Color.WHITE)

            // A null header from the provider is passed straight to bindHeader.
            headerUnit.bindHeader(cartFBIHeaderProvider.getCartFBIHeader())
        }


    }

}
