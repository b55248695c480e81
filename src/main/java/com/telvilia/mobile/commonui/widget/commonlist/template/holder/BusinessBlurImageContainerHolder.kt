/*
 * Extends StackHolder to host a BlurContainerLayout and to remember the data key and id of the
 * most recently bound lego piece. getDataKey and getId return those cached values, and both are
 * null until the first onBindLegoPiece. The companion factory builds the container at wrap-content
 * size and passes the requested view type through unchanged.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.view.BlurContainerLayout

open class BusinessBlurImageContainerHolder(
    contentViewType: ViewType,
    contentView: ViewGroup
) : StackHolder(contentViewType, contentView) {

    private var legoPiece: LegoPieceVO<*>? = null
    private var cachedId: String? = null
    private var cachedDataKey: String? = null

    /**
     * Returns the data key captured from the last bound lego piece.
     */
    override fun getDataKey(): String? = cachedDataKey

    override fun getId(): String? = cachedId

    /**
     * Returns the type given at construction, which the factory takes straight from its viewType
     * argument.
     */
    override fun getViewType(): ViewType = contentViewType

    override fun getView(): ViewGroup = contentView

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        // The parent's binding runs before the cache is updated, so during that call getDataKey
        // and getId still report the previous piece, or null.
        super.onBindLegoPiece(legoTemplate)
        this.legoPiece = legoTemplate
        this.cachedDataKey = legoTemplate.dataKey
        this.cachedId = legoTemplate.id
    }

    companion object : ViewHolderFactory<ViewGroup> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            url: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ViewGroup> {
            return BusinessBlurImageContainerHolder(
                contentViewType = viewType,
                contentView = BlurContainerLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            )
        }
    }
}
