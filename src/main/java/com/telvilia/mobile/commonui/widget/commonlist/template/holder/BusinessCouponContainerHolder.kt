/*
 * Wraps a CouponContainerLayout as a StackHolder and remembers the data key and id of the last
 * bound lego piece. The factory sizes the layout to wrap its content and keeps whatever view type
 * it was asked for. Until onBindLegoPiece runs, getDataKey and getId return null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.view.CouponContainerLayout

open class BusinessCouponContainerHolder(
    contentViewType: ViewType, contentView: ViewGroup
) : StackHolder(contentViewType, contentView) {

    private var legoPiece: LegoPieceVO<*>? = null
    private var legoDataKey: String? = null
    private var legoId: String? = null

    /**
     * These return the values cached by onBindLegoPiece. A later bind overwrites them.
     */
    override fun getDataKey(): String? = legoDataKey
    override fun getId(): String? = legoId

    companion object : ViewHolderFactory<ViewGroup> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            id: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ViewGroup> {
            // WRAP_CONTENT in both dimensions lets the container shrink to its coupons instead of
            // filling the parent.
            return BusinessCouponContainerHolder(
                contentView = CouponContainerLayout(context = context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                },
                contentViewType = viewType
            )
        }
    }

    /**
     * Reports the view type given to the factory, so one holder class can serve several view
     * types.
     */
    override fun getViewType(): ViewType = contentViewType

    override fun getView(): ViewGroup = contentView

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        // StackHolder's own binding runs first, and only after it are this holder's cached fields
        // updated from the same piece.
        super.onBindLegoPiece(legoTemplate)
        legoPiece = legoTemplate
        legoDataKey = legoTemplate.dataKey
        legoId = legoTemplate.id
    }
}
