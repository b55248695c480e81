/*
 * Renders the seller store home header by inflating a fixed layout into this LinearLayout and
 * binding its name, search and share views. Each bindData call shows or hides the whole header
 * depending on whether an entity is given. For a non-null entity it fills the name, wires the
 * search button and shows the share container only when share data exists. Both buttons forward a
 * CLICK event with the entity to its listener, if one is set, and then send that button's logging
 * data.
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

/**
 *
 * 판매자스토어홈 일반 헤더
 *
 */
class SellerStoreDefaultCustomizationHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<SellerStoreHeaderEntity> {

    @BindView(R.id.seller_name)
    lateinit var sellerName: TextView

    @BindView(R.id.seller_search)
    lateinit var sellerStoreSearch: Button

    @BindView(R.id.share)
    lateinit var share: LinearLayout

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.seller_store_home_customization_default_header, this)
        // Binding runs after inflation so the R.id lookups find the inflated children; the
        // lateinit fields stay unset until this line.
        ButterKnife.bind(this, this)
    }

    /**
     * 판매자 이름 및 버튼 세팅, 데이터 없으면 숨김처리
     */
    override fun bindData(headerEntity: SellerStoreHeaderEntity?, viewEventSender: ViewEventSender?) {
        val isBind = headerEntity != null
        // A null entity hides the whole header, and the early return skips all child setup.
        WidgetUtil.setVisible(this, isBind)

        if (!isBind) {
            return
        }

        headerEntity?.also { taggedHeaderEntity ->
            setChildViews(taggedHeaderEntity)
        }
    }

    /**
     * Nothing is released on unbind; the click listeners stay attached until the next bindData
     * call.
     */
    override fun unbindItem(item: SellerStoreHeaderEntity?) {
    }

    /**
     * 판매자 이름 세팅, 검색, 공유 버튼에 리스너 세팅
     */
    private fun setChildViews(entity: SellerStoreHeaderEntity) {
        WidgetUtil.setText(sellerName, entity.sellerName)

        sellerStoreSearch.setOnClickListener {
            handleSearchClick(entity, it)
        }

        // 공유 없으면 숨김처리
        val hasShare = entity.share != null
        WidgetUtil.setVisible(share, hasShare)

        if (hasShare) {
            share.setOnClickListener {
                handleShareClick(entity, it)
            }
        }
    }

    /**
     * 검색 버튼 클릭시 이벤트
     */
    private fun handleSearchClick(entity: SellerStoreHeaderEntity, view: View) {
        entity.itemEventListener?.also {
            // Search and share send the same CLICK event with the same entity, so only the view
            // argument tells them apart.
            it.onEvent(ListItemEntity.ItemEvent.CLICK, view, entity)
        }

        // logging
        ComponentLogFacade.sendLog(entity.search?.logging)
    }

    /**
     * 공유 버튼 클릭시 이벤트
     */
    private fun handleShareClick(entity: SellerStoreHeaderEntity, view: View) {
        entity.itemEventListener?.also {
            it.onEvent(ListItemEntity.ItemEvent.CLICK, view, entity)
        }

        // logging
        ComponentLogFacade.sendLog(entity.share?.logging)
    }
}
