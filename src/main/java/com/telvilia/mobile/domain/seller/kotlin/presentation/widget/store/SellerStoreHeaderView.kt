/*
 * Shows the header row of a seller store list from a SellerStoreHeaderEntity. The init block
 * inflates the layout and lets ButterKnife fill the child views. bindData then sets the seller
 * name and wires the search button, plus the share row only when a share entry exists. Each click
 * sends a CLICK event to the entity's itemEventListener, then sends that entry's logging through
 * ComponentLogFacade.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerStoreHeaderEntity

class SellerStoreHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<SellerStoreHeaderEntity> {

    init {
        inflateLayout()
    }

    @BindView(R.id.seller_name)
    lateinit var sellerName: TextView

    @BindView(R.id.seller_desc)
    lateinit var sellerDesc: TextView

    @BindView(R.id.favorite)
    lateinit var favoriteButton: Button

    @BindView(R.id.search)
    lateinit var sellerStoreSearch: Button

    @BindView(R.id.share)
    lateinit var share: LinearLayout

    private fun inflateLayout() {
        // Passing this as the root attaches the layout's children directly to this LinearLayout.
        View.inflate(context, R.layout.seller_store_home_header, this)

        // This must run after the inflate, because ButterKnife looks up each R.id among the
        // children just added.
        ButterKnife.bind(this, this)
    }

    /**
     * With null data, the listener call is skipped and sendLog receives null.
     */
    private fun onSearchClick(data: SellerStoreHeaderEntity?, view: View) {
        data?.itemEventListener?.onEvent(ListItemEntity.ItemEvent.CLICK, view, data)
        ComponentLogFacade.sendLog(data?.search?.logging)
    }

    private fun onShareClick(data: SellerStoreHeaderEntity?, view: View) {
        data?.itemEventListener?.onEvent(ListItemEntity.ItemEvent.CLICK, view, data)
        ComponentLogFacade.sendLog(data?.share?.logging)
    }

    override fun bindData(data: SellerStoreHeaderEntity?, viewEventSender: ViewEventSender?) {
        val isSomething = data != null
        // When data is null, the whole view is hidden and the method returns before touching the
        // children, so listeners from an earlier bind stay set.
        WidgetUtil.setVisible(this, isSomething)

        if (!isSomething) {
            return
        }

        WidgetUtil.setText(sellerName, data?.sellerName)
        // Each bind replaces the listener with one that captures the current entity.
        sellerStoreSearch.setOnClickListener { onSearchClick(data, it) }

        val isShare = data?.share != null
        // When share is null, the row is hidden and any earlier listener is left in place.
        WidgetUtil.setVisible(share, isShare)
        if (isShare) {
            share.setOnClickListener { onShareClick(data, it) }
        }
    }

    override fun unbindItem(data: SellerStoreHeaderEntity?) {

    }
}
