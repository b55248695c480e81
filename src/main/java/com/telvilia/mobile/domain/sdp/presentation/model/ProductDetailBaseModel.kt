/*
 * Base for product detail screen models. It keeps the BaseEntity items of a raw list and sorts
 * them by sectionGroup into scrolling, fixed, fixed-top, fixed-bottom and other lists.
 * loadEntities joins those lists in that order into orderedEntities and allEntities, picks the
 * current bottom item, and finally calls the subclass's bindEntities. updateCurrentItem prepares a
 * bottom button DTO with price, sign-up event, search-rank logging and ghost logging.
 */
package com.telvilia.mobile.domain.sdp.presentation.model

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.sdp.dto.BaseEntity
import com.telvilia.mobile.domain.sdp.dto.BaseItemDTO
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.util.applyPriceToBottomButtons
import com.telvilia.mobile.domain.sdp.util.setupGhostLogging
import com.telvilia.mobile.domain.sdp.util.updateWowSignUpEvent
import java.util.concurrent.ConcurrentHashMap

abstract class ProductDetailBaseModel(val sharedViewModel: ProductDetailSharedViewModel?) {

    // scrolling, fixed, fixed top, fixed bottom, others 순서
    val allEntities: MutableList<BaseEntity> = ArrayList()

    // for checking view type
    val orderedEntities: MutableList<BaseEntity> = ArrayList()

    /**
     * clearEntities does not empty the five group lists, so a later setEntities keeps earlier
     * entries and only replaces those with the same section.
     */
    val scrollingEntities: MutableList<BaseEntity> = ArrayList()
    private val fixedEntities: MutableList<BaseEntity> = ArrayList()
    val fixedTopEntities: MutableList<BaseEntity> = ArrayList()
    val fixedBottomEntities: MutableList<BaseEntity> = ArrayList()
    private val otherEntities: MutableList<BaseEntity> = ArrayList()

    val entityCache = ConcurrentHashMap<String, Any>()

    /**
     * Set by updateCurrentItem; its section is the first key resolveBottomItem tries on the next
     * load.
     */
    var currentItem: BaseItemDTO? = null
        private set

    fun setEntities(value: List<Any>) {
        loadEntities(value)
    }

    abstract fun bindEntities()

    /**
     * Reached only through the feature callback in updateCurrentItem, where model is this.
     */
    private fun applyBottomButtons(dto: BaseItemDTO?, model: ProductDetailBaseModel) {
        if (dto is BottomButtonItemDTO) {
            model.putSearchRankInLogs(dto)
        }
    }

    /**
     * Adds the landing search rank, parsed as an integer, to the mandatory map of click schemas
     * with id 10 or 11 on every bottom button. A missing or non-numeric rank, e.g. "abc", leaves
     * the logs unchanged.
     */
    private fun putSearchRankInLogs(dto: BottomButtonItemDTO) {
        val landingParam = sharedViewModel?.dataStore?.landingParam
        val searchRankValue = landingParam?.searchRank?.toIntOrNull()
        if (searchRankValue != null) {
            dto.bottomButtonList?.forEach { button ->
                button?.action?.logging?.clickSchemas
                    ?.filter {
                        it.id == "10" || it.id == "11"
                    }
                    ?.forEach {
                        it.mandatory["searchRank"] = searchRankValue
                    }
            }
        }
    }

    /**
     * Order matters: the groups are filled before orderedEntities is assembled, and bindEntities
     * runs last so subclasses see the final lists and currentItem.
     */
    private fun loadEntities(list: List<Any>) {

        clearEntities()

        // Elements that are not BaseEntity are dropped without notice.
        list.filterIsInstance<BaseEntity>().forEach {

            classifyEntity(it)
        }

        orderedEntities.addAll(scrollingEntities)//1
        orderedEntities.addAll(fixedEntities)//2
        orderedEntities.addAll(fixedTopEntities)//3
        orderedEntities.addAll(fixedBottomEntities)//4
        orderedEntities.addAll(otherEntities)//5

        allEntities.addAll(orderedEntities)

        resolveBottomItem()

        bindEntities()
    }

    /**
     * Tries the entity whose DTO section equals the current item's section first, so a reload
     * keeps the same bottom item. Otherwise it falls back to the first bottom buttons entity, used
     * only when its DTO is a BottomButtonItemDTO.
     */
    private fun resolveBottomItem() {

        findEntityBySection(orderedEntities, currentItem?.section)?.let { entity ->
            entity.entity?.let {
                updateCurrentItem(it)
                return
            }
        }

        findEntityByViewType(orderedEntities, CommonViewType.PRODUCT_DETAIL_BOTTOM_BUTTONS.value())?.let { entity ->
            if (entity.entity is BottomButtonItemDTO) {
                updateCurrentItem(entity.entity as BottomButtonItemDTO)
            }
            // When neither lookup succeeds, or the DTO has another type, currentItem keeps its
            // previous value.
            return
        }
    }

    open fun clearEntities() {
        allEntities.clear()
        orderedEntities.clear()
        entityCache.clear()
    }

    /**
     * Returns null for a null or blank view type, and an empty list when nothing matches.
     */
    protected fun filterByViewType(list: List<Any>, viewType: String?): List<BaseEntity>? {
        if (viewType.isNullOrBlank()) return null
        return list.filterIsInstance<BaseEntity>()
            .filter { entity -> entity.entity?.viewType == viewType }
    }

    /**
     * Both arguments must be non-blank; the result is true only when both equal the wrapped DTO's
     * view type and section.
     */
    protected fun matchesViewTypeAndSection(entity: BaseEntity, viewType: String?, section: String?): Boolean {
        if (viewType.isNullOrBlank()) return false
        if (section.isNullOrBlank()) return false
        val viewTypeMatch = entity.entity?.viewType == viewType
        val sectionId = entity.entity?.section

        if (viewTypeMatch && sectionId == section) return true
        return false
    }

    /**
     * Returns the first match in list order; with orderedEntities, scrolling entries win over
     * fixed, fixed-top, fixed-bottom and other ones.
     */
    protected fun findEntityByViewType(list: List<Any>, viewType: String?): BaseEntity? {
        if (viewType.isNullOrBlank()) return null

        return list.filterIsInstance<BaseEntity>()
            .find { it.entity?.viewType == viewType }
    }

    /**
     * Matches on the wrapped DTO's section; updateEntity passes BaseEntity.section as the key.
     */
    private fun findEntityBySection(list: List<Any>, section: String?): BaseEntity? {
        if (section.isNullOrBlank()) return null

        return list.filterIsInstance<BaseEntity>()
            .find { it.entity?.section == section }
    }

    /**
     * A null entity, a null sectionGroup, or any other string lands in the other list; matching is
     * case-sensitive.
     */
    protected fun classifyEntity(source: BaseEntity) {

        when (source.entity?.sectionGroup) {
            "SCROLLING" -> {
                updateEntity(scrollingEntities, source)
            }

            "FIXED" -> {
                updateEntity(fixedEntities, source)
            }

            "FIXED_TOP" -> {
                updateEntity(fixedTopEntities, source)
            }

            "FIXED_BOTTOM" -> {
                updateEntity(fixedBottomEntities, source)
            }

            else -> updateEntity(otherEntities, source)
        }
    }

    /**
     * Keeps one entry per section: list [s1, s2] plus a new s2 gives [s1, new s2] in place, while
     * a new s3 is appended. A null or blank section never matches, so such entities are always
     * appended.
     */
    private fun updateEntity(list: MutableList<BaseEntity>, newEntity: BaseEntity) {
        if (list.isEmpty()) {
            list.add(newEntity)
        }else {
            val oldEntity = findEntityBySection(list, newEntity.section)
            if (oldEntity != null) {
                val index = list.indexOf(oldEntity)
                list[index] = newEntity
            }else {
                list.add(newEntity)
            }
        }
    }

    /**
     * currentItem is set for any DTO, but price, sign-up event and ghost logging apply only to a
     * BottomButtonItemDTO. The search-rank step is passed as a callback to
     * FeatureControl.createFeature.
     */
    fun updateCurrentItem(dto: BaseItemDTO?) {
        currentItem = dto
        if (dto is BottomButtonItemDTO) {
            // The price may be null when the shared model, data store or item detail is missing.
            val currency = sharedViewModel?.dataStore?.property?.itemDetail?.i18nFinalPrice
            dto.applyPriceToBottomButtons(currency)
        }
        if (dto is BottomButtonItemDTO)
            dto.updateWowSignUpEvent(sharedViewModel)
        FeatureControl.createFeature(CommonFeatureControl.PASS_SEARCH_RANK_TO_KEY_LOGS.featureId) { applyBottomButtons(dto, this) }
        if (dto is BottomButtonItemDTO)
            dto.setupGhostLogging()
    }
}
