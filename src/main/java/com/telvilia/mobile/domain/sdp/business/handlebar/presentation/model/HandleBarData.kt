/*
 * HandleBarData holds the live state of one handlebar: entity lists go into a per-instance
 * HandleBarListData, and the processed widget list and the regular, fixed-top and fixed-bottom
 * entity lists are copied back out of it. updateIfChanged or updateEntities runs applyEntities,
 * which replaces widgets, picks the bottom button and then binds known widget types by view type,
 * keeping references to them and filling requestParams. The apply and select methods change those
 * DTOs in place and write them back through saveEntity. The companion merge uses one shared
 * HandleBarListData, filling it and emptying it within a single call.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.sdp.business.handlebar.util.containsSameItems
import com.telvilia.mobile.domain.sdp.business.handlebar.util.nonEmptyOr
import com.telvilia.mobile.domain.sdp.dto.BaseEntity
import com.telvilia.mobile.domain.sdp.dto.BaseItemDTO
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.dto.HandlebarBenefitEntity
import com.telvilia.mobile.domain.sdp.dto.HandlebarBenefitItem
import com.telvilia.mobile.domain.sdp.dto.HandlebarEgiftEntity
import com.telvilia.mobile.domain.sdp.dto.HandlebarEgiftItemDTO
import com.telvilia.mobile.domain.sdp.dto.HandlebarGiftWrappingEntity
import com.telvilia.mobile.domain.sdp.dto.HandlebarGiftWrappingItemDTO
import com.telvilia.mobile.domain.sdp.dto.HandlebarQuantityEntity
import com.telvilia.mobile.domain.sdp.dto.HandlebarQuantityItemDTO
import com.telvilia.mobile.domain.sdp.dto.OptionPickerEntity
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.dto.PeriodInfoEntity
import com.telvilia.mobile.domain.sdp.dto.PeriodInfoItemDTO
import com.telvilia.mobile.domain.sdp.dto.SnackBarDTO
import com.telvilia.mobile.domain.sdp.dto.SubscribeBaseInfoEntity
import com.telvilia.mobile.domain.sdp.dto.SubscribeBaseInfoItemDTO

import java.util.concurrent.ConcurrentHashMap

/**
 * 핸들바 현재 상태 담당 객체
 */
class HandleBarData {

    // 정적인 모델만 선언
    companion object {
        // 공유 ListData 인스턴스
        private val defaultHolder: Lazy<HandleBarListData> = lazy { HandleBarListData() }

        /**
         * 정적 ListData 인스턴스 접근자
         */
        private fun listData(): HandleBarListData = defaultHolder.value

        /**
         * Entity 리스트를 ListData 로 add
         */
        private fun addToListData(list: List<BaseEntity>) {
            // Adds to the shared companion instance, never to any HandleBarData's own ListData.
            listData().addEntities(list)
        }

        /**
         * 두 Entity 리스트를 병합
         * 1) 각 리스트를 ListData 에 add
         * 2) ListData 내부적으로 mergeLists() 수행
         * 3) 병합된 위젯 리스트를 복사해 반환하고 ListData 초기화
         */
        fun merge(optionEntities: List<BaseEntity>?, allEntities: List<BaseEntity>?): List<BaseEntity> {
            // A null list is skipped; option entities are added before all entities, so they reach
            // mergeLists in that order.
            optionEntities?.let { addToListData(it) }
            allEntities?.let { addToListData(it) }
            listData().mergeLists()
            // The copy is taken before clearAll, so the returned list survives the clear and the
            // shared instance is left empty for the next merge.
            val result = arrayListOf<BaseEntity>().apply { addAll(listData().processedWidgetList) }
            listData().clearAll()
            return result
        }
    }

    var currentSection: String? = null
    private var quantityEntity: HandlebarQuantityEntity? = null
    var egiftEntity: HandlebarEgiftEntity? = null
        private set
    private var giftWrappingEntity: HandlebarGiftWrappingEntity? = null
    private var benefitEntity: HandlebarBenefitEntity? = null
    private var optionPickerEntity: OptionPickerEntity? = null
    var periodInfoEntity: PeriodInfoEntity? = null
        private set
    private var subscribeBaseEntity: SubscribeBaseInfoEntity? = null
    var bottomItem: BaseItemDTO? = null
        private set
    var forceSelectedBenefit: HandlebarBenefitItem? = null
        private set
    private var snackBarInfo: SnackbarVO? = null

    /**
     * applyEntities appends to this list without emptying it first; only clear() empties it.
     */
    val widgetList = mutableListOf<BaseEntity>() // widget 리스트

    // 인스턴스별 ListData (지연 생성)
    private val listDataHolder: Lazy<HandleBarListData> = lazy { HandleBarListData() }

    /**
     * 인스턴스 ListData 접근자
     */
    private fun listData(): HandleBarListData = listDataHolder.value

    var pageType: String = "PAGE_FASHION_HANDLEBAR"

    var sourcePage: String = ""

    val entities = mutableListOf<BaseEntity>()

    val fixedTopEntities = mutableListOf<BaseEntity>()

    val fixedBottomEntities = mutableListOf<BaseEntity>()

    /**
     * Keys written in this class are quantity, egiftSelect, giftWrappingSelect and benefitType;
     * ConcurrentHashMap rejects null values, which is why every write falls back to a non-null
     * string.
     */
    val requestParams = ConcurrentHashMap<String, String>()

    /**
     * ViewType 값이 일치하는 entity 를 찾아서 리턴
     */
    private fun findEntityByViewType(list: List<BaseEntity>, viewTypeValue: String?): BaseEntity? {
        // When viewTypeValue is null, the first entity whose entity or viewType is null matches.
        return list.filterIsInstance<BaseEntity>().firstOrNull { it.entity?.viewType == viewTypeValue }
    }

    private fun applyEntities(entities: List<BaseEntity>) {
        // replaceWidgets must run first, because updateBottomItem, bindEntities and the list
        // copies below all read the ListData it has just refreshed.
        widgetList.addAll(listData().replaceWidgets(entities).processedWidgetList)
        // 하단 버튼 아이템 갱신
        updateBottomItem()
        // widget_list 에서 필요한 아이템 저장
        bindEntities()
        // 핸들바 전용 리스트
        this.entities.clear()
        this.entities.addAll(listData().entityList)
        fixedTopEntities.clear()
        fixedTopEntities.addAll(listData().fixedTopEntityList)
        fixedBottomEntities.clear()
        fixedBottomEntities.addAll(listData().fixedBottomEntityList)
    }

    /**
     * The section lookup uses the previous bottomItem's section, so on the first call it searches
     * with null; if neither lookup finds an item, the old bottomItem is kept.
     */
    private fun updateBottomItem() {
        // 현재 섹션에 해당하는 bottomButtons 가 있으면 사용
        // 현재 섹션에 해당하는 bottomButtons 가 없으면 위젯 리스트 bottomButtons 사용
        var newBottomItem: BaseItemDTO? = null
        // 현재 섹션에 해당하는 bottomButtons
        findEntityBySection(listData().processedWidgetList, bottomItem?.section)?.entity?.let {
            newBottomItem = it
        }
        if (newBottomItem == null) {
            // 위젯 리스트 bottomButtons 사용
            (findEntityByViewType(listData().processedWidgetList, CommonViewType.PRODUCT_DETAIL_BOTTOM_BUTTONS.value())?.entity as? BottomButtonItemDTO)?.let {
                newBottomItem = it
            }
        }
        newBottomItem?.let {
            // bottom item 이 새롭게 설정되지 않아도 이전 item 유지
            bottomItem = it
        }
    }

    /**
     * Writes an edited entity back into the instance ListData; widgetList and the copied entity
     * lists are not refreshed here.
     */
    private fun saveEntity(entity: BaseEntity) {
        listData().addOrReplaceEntity(entity)
    }

    /**
     * Quantity is bound before e-gift and snackbar because both of those read quantityEntity from
     * this pass or from an earlier one.
     */
    private fun bindFashionEntities() {
        val entityList = listData().processedWidgetList

        // 옵션 피커
        (findEntityByViewType(entityList, CommonViewType.PRODUCT_DETAIL_FASHION_OPTION_PICKER.value()) as? OptionPickerEntity)?.let {
            optionPickerEntity = it
        }
        // 패션 전용 수량
        (findEntityByViewType(entityList, CommonViewType.PRODUCT_DETAIL_HANDLEBAR_QUANTITY.value()) as? HandlebarQuantityEntity)?.let {
            quantityEntity = it
            // A missing picker or quantity sends "1".
            val quantity = (it.entity as? HandlebarQuantityItemDTO)?.quantityPicker?.quantity ?: 1
            requestParams["quantity"] = quantity.toString()
        }

        // 이지프트 선택 여부
        (findEntityByViewType(entityList, CommonViewType.PRODUCT_DETAIL_HANDLEBAR_EGIFT.value()) as? HandlebarEgiftEntity)?.let { entity ->
            egiftEntity = entity
            val (isEgiftSelected, maxBuyableQuantity) = run {
                val egift = entity.entity as? HandlebarEgiftItemDTO
                val selected = egift?.selected ?: false
                // The limit is read from the quantity picker before it is overwritten below, so it
                // is the value currently held there.
                val maxQty = (quantityEntity?.entity as? HandlebarQuantityItemDTO)?.quantityPicker?.buyableQuantity ?: 1
                Pair(selected, maxQty)
            }

            requestParams["egiftSelect"] = isEgiftSelected.toString()
            quantityEntity?.let { quantityEntity ->
                (quantityEntity.entity as? HandlebarQuantityItemDTO)?.let { quantityEntityDto ->
                    quantityEntityDto.egiftSelect = isEgiftSelected
                    // For example, with buyableQuantity 5 on the picker, a selected e-gift sets it
                    // to 1, and an unselected one writes 5 back.
                    quantityEntityDto.quantityPicker?.buyableQuantity = if (isEgiftSelected) {
                        1
                    } else {
                        maxBuyableQuantity
                    }
                }
            }
        }

        // 선물 포장 선택여부
        (findEntityByViewType(entityList, CommonViewType.PRODUCT_DETAIL_HANDLEBAR_GIFT_WRAPPING.value()) as? HandlebarGiftWrappingEntity)?.let { giftWrapping ->
            giftWrappingEntity = giftWrapping
            val isGiftWrappingSelected = (giftWrapping.entity as? HandlebarGiftWrappingItemDTO)?.selected ?: false
            requestParams["giftWrappingSelect"] = isGiftWrappingSelected.toString()
        }

        // 혜택 선택
        (findEntityByViewType(entityList, CommonViewType.PRODUCT_DETAIL_HANDLEBAR_BENEFIT.value()) as? HandlebarBenefitEntity)?.let { benefit ->
            benefitEntity = benefit
            // If no benefit is marked selected, benefitType is sent as an empty string.
            val currentSelectedBenefitType =
                benefit.entity?.benefits?.firstOrNull { it?.selected == true }?.type ?: ""
            requestParams["benefitType"] = currentSelectedBenefitType
            // This is reset to null whenever a benefit widget is found but none of its items is
            // force-selected.
            forceSelectedBenefit = benefit.entity?.benefits?.firstOrNull { it?.forceSelected == true }
        }
        // 스낵바 정보
        (findEntityByViewType(entityList, CommonViewType.PRODUCT_DETAIL_SNACK_BAR.value())?.entity as? SnackBarDTO)?.let {
            // 현재 데이터 저장
            snackBarInfo = it.snackBarInfo
            // 수량 스낵바
            when (it.section) {
                "SECTION_HANDLE_BAR_OVER_QUANTITY_LIMIT_SNACK_BAR" -> {
                    // 수량 엔티티에 스낵바 설정
                    (quantityEntity?.entity as? HandlebarQuantityItemDTO)?.snackBar = snackBarInfo
                }
            }
        }
    }

    /**
     * Runs after the fashion binding, so when both kinds of widget are present, its quantity and
     * benefitType values overwrite the fashion ones.
     */
    private fun bindSubscribeEntities() {
        val entityList = listData().processedWidgetList

        // 혜택(와우) 선택
        (findEntityByViewType(entityList, CommonViewType.PRODUCT_DETAIL_SUBSCRIBE_WOW_BENEFIT.value()) as? HandlebarBenefitEntity)?.let { benefit ->
            val currentSelectedBenefitType =
                benefit.entity?.benefits?.firstOrNull { it?.selected == true }?.type ?: ""
            requestParams["benefitType"] = currentSelectedBenefitType
        }
        // 구독 상품 정보
        (findEntityByViewType(entityList, CommonViewType.PRODUCT_DETAIL_SUBSCRIBE_BASE_INFO.value()) as? SubscribeBaseInfoEntity)?.let {
            subscribeBaseEntity = it
            val quantity = (it.entity as? SubscribeBaseInfoItemDTO)?.quantityPicker?.quantity?.toString()
            requestParams["quantity"] = quantity.nonEmptyOr()
        }
        // 구독 주기 선택
        (findEntityByViewType(entityList, CommonViewType.PRODUCT_DETAIL_SUBSCRIBE_PERIOD_INFO.value()) as? PeriodInfoEntity)?.let { entity ->
            periodInfoEntity = entity
            (subscribeBaseEntity?.entity as? SubscribeBaseInfoItemDTO)?.let { info ->
                info.quantityPicker?.quantity?.toInt()?.let { quantity ->
                    (entity.entity as? PeriodInfoItemDTO)?.periods?.forEach { period ->
                        period?.cartPayload?.quantity = quantity
                    }
                }
            }
        }
    }

    /**
     * The order matters because bindSubscribeEntities overwrites shared requestParams keys.
     */
    private fun bindEntities() {
        bindFashionEntities()
        bindSubscribeEntities()
    }

    fun updateEntities(entities: List<BaseEntity>) {
        applyEntities(entities)
    }

    /**
     * 동일 아이템 포함 여부 확인 후, 다르거나 항상 교체하는 경우 적용하고 위젯 리스트를 콜백으로 전달
     */
    fun updateIfChanged(
        baseEntities: List<BaseEntity>,
        replaceItemsAlways: Boolean,
        onChanged: ((MutableList<BaseEntity>) -> Unit)?
    ) {
        // When the items are the same and replaceItemsAlways is false, nothing is applied and
        // onChanged is not called.
        val contains = containsSameItems(widgetList, baseEntities)
        if (!contains || replaceItemsAlways) {
            updateEntities(baseEntities)
            // The callback gets the live widgetList, not a copy.
            onChanged?.invoke(widgetList)
        }
    }

    /**
     * 이지프트 선택 상태(수량/구매가능수량/상태) 적용 후 로컬 저장까지 수행
     */
    fun applyEgiftSelection(selected: Boolean) {
        // Does nothing to the quantity when no quantity widget has been bound.
        quantityEntity?.let {
            (it.entity as? HandlebarQuantityItemDTO)?.let { qx ->
                qx.quantityPicker?.let { picker ->
                    picker.quantity = 1
                    // When selected, the limit comes from the e-gift DTO; when deselected, the
                    // picker keeps its own current value, and 1 is used if either is missing.
                    picker.buyableQuantity = if (selected) {
                        (egiftEntity?.entity as? HandlebarEgiftItemDTO)?.buyableQuantity
                    } else {
                        (quantityEntity?.entity as? HandlebarQuantityItemDTO)?.quantityPicker?.buyableQuantity
                    } ?: 1
                }
                qx.egiftSelect = selected
            }
            saveEntity(it)
        }
        egiftEntity?.let {
            (it.entity as? HandlebarEgiftItemDTO)?.let { egift ->
                egift.selected = selected
                egift.local = true
            }
            saveEntity(it)
        }
        // Always set to "1", matching the picker reset, even when no quantity entity exists.
        requestParams["quantity"] = "1"
    }

    /**
     * requestParams is not touched here; giftWrappingSelect is refreshed only by the next bind.
     */
    fun applyGiftWrapping(selected: Boolean) {
        giftWrappingEntity?.let {
            (it.entity as? HandlebarGiftWrappingItemDTO)?.selected = selected
            saveEntity(it)
        }
    }

    fun selectOption(optionItem: OptionPickerItem) {
        var optionListIndex = -1
        var optionIndex = -1
        optionPickerEntity?.entity?.optionList?.let { optionList ->
            val matchedInfo = optionList.findLast { optionPickerItems ->
                null != optionPickerItems?.items?.findLast { it?.valueName == optionItem.valueName }
            }
            optionListIndex = optionList.indexOf(matchedInfo)
            // indexOf compares whole items by equality while the match above used only valueName,
            // so an unequal item gives -1.
            optionIndex = matchedInfo?.items?.indexOf(optionItem) ?: -1
        }
        optionPickerEntity?.let {
            // 기존 선택 제거 후 인덱스에 해당하는 아이템 선택
            val listDto = it.entity?.optionList
            // For example, with optionIndex -1, the previously selected item in the group is still
            // cleared, but getOrNull selects nothing.
            listDto?.getOrNull(optionListIndex)?.let { optSelected ->
                optSelected.items?.firstOrNull { item -> item?.selected == true }?.selected = false
                optSelected.items?.getOrNull(optionIndex)?.selected = true
            }
            // Saved even when no index matched.
            saveEntity(it)
        }
    }

    /**
     * currentSection, pageType, sourcePage and bottomItem are not reset, so the next
     * updateBottomItem searches with the old bottomItem's section.
     */
    fun clear() {
        widgetList.clear()
        entities.clear()
        fixedTopEntities.clear()
        fixedBottomEntities.clear()
        requestParams.clear()
        quantityEntity = null
        egiftEntity = null
        giftWrappingEntity = null
        benefitEntity = null
        optionPickerEntity = null
        periodInfoEntity = null
        subscribeBaseEntity = null
        forceSelectedBenefit = null
        snackBarInfo = null
        // ListData 초기화
        listData().clearAll()
    }
}
