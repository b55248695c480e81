/*
 * Tracks the handlebar entities (quantity, e-gift, benefit, option picker) and the subscription
 * entities (period info, base info) found in contentList. It copies their current choices into
 * valueCache under the keys quantity, egiftSelect and benefitType. onDataUpdated binds the
 * handlebar entities first and the subscription ones second, so a subscription benefit type or
 * base-info quantity overwrites the handlebar value. setEgiftSelect and selectOption change the
 * held entities in place and pass them to placeEntity. A view type missing from later content
 * keeps its earlier reference until clearAll.
 */
package com.telvilia.mobile.domain.sdp.redesign.model

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarBenefitEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarEgiftEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarQuantityEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.redesign.dto.PeriodInfoEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.SubscribeBaseInfoEntity
import com.telvilia.mobile.foundation.util.StringUtil

/**
 * holds handlebar & subscribe model entity objects
 */
class HandleBarModel(sharedViewModel: ProductDetailSharedViewModel? = null) : ProductDetailBaseModel(sharedViewModel) {
    /**
     * Read by setEgiftSelect and by the e-gift binding step, so bindHandlebarEntities binds it
     * before the e-gift entity in each pass.
     */
    private var quantityEntity: HandlebarQuantityEntity? = null
    private var egiftEntity: HandlebarEgiftEntity? = null
    private var benefitEntity: HandlebarBenefitEntity? = null

    private var optionPickerEntity: OptionPickerEntity? = null

    // subscribe
    private var periodInfoEntity: PeriodInfoEntity? = null
    /**
     * Bound only after the period-info step in bindSubscribeEntities, so that step sees the value
     * from an earlier update or setter call.
     */
    private var subscribeBaseInfoEntity: SubscribeBaseInfoEntity? = null

    /**
     * onDataUpdated only overwrites entities it finds, so without this reset, references from
     * earlier content would remain.
     */
    override fun clearAll() {
        super.clearAll()
        quantityEntity = null
        egiftEntity = null
        benefitEntity = null
        optionPickerEntity = null
        periodInfoEntity = null
        subscribeBaseInfoEntity = null
    }

    override fun onDataUpdated() {
        bindHandlebarEntities()
        bindSubscribeEntities()
    }

    fun getEgiftEntity(): HandlebarEgiftEntity? = egiftEntity

    fun getPeriodInfoEntity(): PeriodInfoEntity? = periodInfoEntity

    fun getSubscribeBaseInfoEntity(): SubscribeBaseInfoEntity? = subscribeBaseInfoEntity


    fun setBenefitEntity(benefitEntity: HandlebarBenefitEntity?) {
        this.benefitEntity = benefitEntity
    }

    fun setEgiftEntity(egiftEntity: HandlebarEgiftEntity?) {
        this.egiftEntity = egiftEntity
    }

    fun setOptionPickerEntity(optionPickerEntity: OptionPickerEntity?) {
        this.optionPickerEntity = optionPickerEntity
    }

    fun setPeriodInfoEntity(periodInfoEntity: PeriodInfoEntity?) {
        this.periodInfoEntity = periodInfoEntity
    }

    fun setSubscribeBaseInfoEntity(subscribeBaseInfoEntity: SubscribeBaseInfoEntity?) {
        this.subscribeBaseInfoEntity = subscribeBaseInfoEntity
    }

    /**
     * Resets the chosen quantity to 1 and sets the picker limit from the e-gift entity when eGift
     * is true; a limit of 5 gives quantity 1 of at most 5, and a missing limit falls back to 1.
     * The cached quantity becomes "1" even when no quantity entity is held.
     */
    fun setEgiftSelect(eGift: Boolean) {
        quantityEntity?.let {
            it.entity?.apply {
                quantityPicker?.apply {
                    quantity = 1
                    buyableQuantity = if (eGift) {
                        egiftEntity?.entity?.buyableQuantity ?: 1
                    } else {
                        quantityEntity?.entity?.quantityPicker?.buyableQuantity ?: 1
                    }
                }
                egiftSelect = eGift
            }
            placeEntity(it)
        }

        egiftEntity?.apply {
            entity?.let {
                it.selected = eGift
                it.local = true
            }
            placeEntity(this)
        }

        valueCache.put("quantity", "1")
    }

    /**
     * The group is found by matching valueName, but the position comes from indexOf, which
     * compares whole items. With groups [[Red, Blue], [S, M]] and an item named M, groupPosition
     * is 1 and selectedIndex is 1. If indexOf gives -1, the group's old selection is still cleared
     * and nothing new is set.
     */
    fun selectOption(optionItem: OptionPickerItem) {
        var groupPosition = -1
        var selectedIndex = -1
        optionPickerEntity?.entity?.optionList?.let { optionList ->
            // find the last group holding an item with the same value name
            optionList.lastOrNull { list ->
                list?.items?.lastOrNull { it?.valueName == optionItem.valueName } != null
            }?.let {
                groupPosition = optionList.indexOf(it)
                selectedIndex = it.items?.indexOf(optionItem) ?: -1
            }
        }

        // true로 변경
        optionPickerEntity?.let {
            it.entity?.optionList?.let { optionList ->
                optionList.getOrNull(groupPosition)?.let { option ->
                    option.items?.find { it?.selected == true }?.selected = false
                    option.items?.getOrNull(selectedIndex)?.let {
                        it.selected = true
                    }
                }
            }
            placeEntity(it)
        }
    }

    private fun bindHandlebarEntities() {
        findEntityByViewType(contentList, CommonViewType.PRODUCT_DETAIL_FASHION_OPTION_PICKER.value())?.apply {
            if (this is OptionPickerEntity) {
                setOptionPickerEntity(this)
            }
        }
        findEntityByViewType(contentList, CommonViewType.PRODUCT_DETAIL_HANDLEBAR_QUANTITY.value())?.apply {
            if (this is HandlebarQuantityEntity) {
                quantityEntity = this
                // A missing quantity is cached as "1".
                val quantity = quantityEntity?.entity?.quantityPicker?.quantity ?: 1
                valueCache.put("quantity", quantity.toString())
            }
        }
        findEntityByViewType(contentList, CommonViewType.PRODUCT_DETAIL_HANDLEBAR_EGIFT.value())?.apply {
            if (this is HandlebarEgiftEntity) {
                setEgiftEntity(this)
                val isSelected: Boolean = this.entity?.selected ?: false
                valueCache.put("egiftSelect", isSelected.toString())

                // A selected e-gift caps buyableQuantity at 1, while an unselected one leaves the
                // current value, say 10, unchanged.
                val previousBuyableQty = quantityEntity?.entity?.quantityPicker?.buyableQuantity ?: 1
                quantityEntity?.entity?.apply {
                    egiftSelect = isSelected
                    quantityPicker?.buyableQuantity = if (isSelected) 1 else previousBuyableQty
                }
            }
        }
        findEntityByViewType(contentList, CommonViewType.PRODUCT_DETAIL_HANDLEBAR_BENEFIT.value())?.apply {
            if (this is HandlebarBenefitEntity) {
                setBenefitEntity(this)
                // Caches the type of the first selected benefit, or an empty string when none is
                // selected.
                val state = this.entity?.benefits?.find{it?.selected == true}?.type?:""
                valueCache.put("benefitType", state)
            }
        }
    }

    private fun bindSubscribeEntities() {
        findEntityByViewType(contentList, CommonViewType.PRODUCT_DETAIL_SUBSCRIBE_PERIOD_INFO.value())?.apply {
            if (this is PeriodInfoEntity) {
                setPeriodInfoEntity(this)
                // Copies the base-info picker quantity into every period's cart payload; with no
                // base-info entity held, the payloads are left as they are.
                subscribeBaseInfoEntity?.entity?.quantityPicker?.quantity?.toInt()?.let { quantity ->
                    periodInfoEntity?.entity?.periods?.forEach {
                        it?.cartPayload?.quantity = quantity
                    }
                }
            }
        }
        // This entity is not stored in benefitEntity; only its selected type is cached, replacing
        // any handlebar benefit type.
        findEntityByViewType(contentList, CommonViewType.PRODUCT_DETAIL_SUBSCRIBE_WOW_BENEFIT.value())?.apply {
            if (this is HandlebarBenefitEntity) {
                val state = this.entity?.benefits?.find{it?.selected == true}?.type?:""
                valueCache.put("benefitType", state)
            }
        }
        findEntityByViewType(contentList, CommonViewType.PRODUCT_DETAIL_SUBSCRIBE_BASE_INFO.value())?.apply {
            if (this is SubscribeBaseInfoEntity) {
                setSubscribeBaseInfoEntity(this)
                // When quantity is null, toString gives the text "null" before
                // StringUtil.checkEmpty sees it.
                valueCache.put("quantity", StringUtil.checkEmpty(this.entity?.quantityPicker?.quantity.toString()))
            }
        }
    }
}
