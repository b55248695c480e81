package com.telvilia.mobile.domain.search.domain.impl.viewtype

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ViewToggleable
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.search.data.repository.contract.viewtype.ViewTypeRepository
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ConvertEntityViewTypeUseCase

/**
 * parsing time entity에 viewType 설정
 *
 */
class ConvertEntityViewTypeUseCaseImpl(
    private val viewTypeRepository: ViewTypeRepository,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : ConvertEntityViewTypeUseCase {

    /**
     * Entities are changed in place and the same list is returned. The first matching branch wins,
     * and entities of other types are left untouched.
     */
    override operator fun invoke(entityList: List<CommonListEntity>): List<CommonListEntity> {
        val invalidEntityList = arrayListOf<ProductVitaminEntity>()

        entityList.forEach { entity ->
            when (entity) {
                is ProductEntity -> entity.viewType = viewTypeRepository.currentViewType
                is ProductVitaminEntity -> {
                    // isFallback is true when no toggle mapping was found and
                    // resolveFallbackViewType chose the type.
                    val (viewType, isFallback) =
                        resolveViewTypeWithFlag(entity, viewTypeRepository.currentViewType)
                    entity.commonViewType = viewType

                    // 거미줄 view type
                    if (entity is LegoProductEntity && CommonViewType.isViewToggleType(viewType)) {
                        // The lookup uses the current view type's value, not the resolved one. It
                        // is null when the resource, the map or the entry is missing.
                        entity.subViewTypeValue =
                            entity.resource?.viewToggleToViewTypeMap?.get(viewTypeRepository.currentViewType.value())
                    }

                    // fallback 처리된 아이템 수집
                    if (isFallback) {
                        invalidEntityList.add(entity)
                    }
                }
                is ViewToggleable -> entity.toggleViewType(viewTypeRepository.currentViewType)
            }
        }

        // 수집된 fallback item에 대해 한 번에 로깅
        logFallbackUsage(invalidEntityList)
        return entityList
    }

    /**
     * CommonViewType에 해당하는 대체(fallback) ViewType을 내부 로직만으로 도출한다.
     *
     * @param entity ProductVitaminEntity
     * @param type   매칭되는 CommonViewType이 존재하지 않을 경우 대체 type 매칭에 사용
     * @return 매칭되는 ViewType 혹은 대체 ViewType, null일 경우는 없음
     */
    private fun resolveFallbackViewType(
        entity: ProductVitaminEntity,
        type: CommonViewType
    ): CommonViewType {
        // A missing resource or collection gives an empty list, so the result falls through to the
        // grid/list match and then to type itself.
        val types = collectViewTypesFromResource(entity) ?: emptyList()

        return when {
            // If type is a grid type and types has no exact match, the first grid type in types is
            // used. If types has none, type is kept.
            types.contains(type) -> type    // 매칭되는 타입이 fallback 타입 리스트에 존재함
            else -> CommonViewType.isGridType(type).let { isGridType ->     // gridType -> gridType, listType -> listType 순으로 매칭
                types.find { isGridType == CommonViewType.isGridType(it) }
            } ?: type   // fallback 타입 리스트 중 매칭되는 타입이 없다면 ViewToggle 뷰 타입을 그대로 사용
        }
    }

    /**
     * ViewType을 결정하고, 필요한 경우 fallback 사용 여부를 함께 반환한다.
     *
     * @param entity     ProductVitaminEntity
     * @param type       현재 ViewType에 해당하는 CommonViewType
     * @return Pair<CommonViewType, Boolean> (결정된 ViewType, fallback 사용 여부)
     */
    private fun resolveViewTypeWithFlag(
        entity: ProductVitaminEntity,
        type: CommonViewType
    ): Pair<CommonViewType, Boolean> {
        var viewToggleType: CommonViewType? = null

        // A non-toggle type skips the mapping, so the result is always flagged as fallback.
        if (CommonViewType.isViewToggleType(type)) {
            viewToggleType = when {
                // For these items the resource map is never read. LIST, FULL and GRID_3 are kept,
                // and any other toggle type becomes GRID_2.
                entity is LegoProductEntity && entity.parentViewType != null -> { // 거미줄 아이템
                    when(type) {
                        CommonViewType.LIST -> CommonViewType.LIST
                        CommonViewType.FULL -> CommonViewType.FULL
                        CommonViewType.GRID_3 -> CommonViewType.GRID_3
                        else -> CommonViewType.GRID_2
                    }
                }
                else ->
                    entity.resource?.viewToggleToViewTypeMap?.get(type.value())
                        ?.let { CommonViewType.findCommonViewType(it) }
            }
        }

        // A map value that findCommonViewType cannot resolve counts the same as a missing entry.
        val finalViewType = viewToggleType
            ?: resolveFallbackViewType(entity, type)

        // Fallback is flagged even when resolveFallbackViewType returns type unchanged.
        val isFallback = viewToggleType == null

        return finalViewType to isFallback
    }

    /**
     * Strings that findCommonViewType cannot resolve are dropped. Null is returned when the
     * resource or its collection is absent.
     */
    private fun collectViewTypesFromResource(entity: ProductVitaminEntity): ArrayList<CommonViewType>? {
        return when (entity) {
            is LegoProductEntity -> {
                // viewToggleToViewTypeMap의 value
                entity.resource?.viewToggleToViewTypeMap?.values?.mapNotNullTo(ArrayList()) { string ->
                    CommonViewType.findCommonViewType(string)
                }
            }
            else -> {
                // dynamicGroupList의 key
                entity.resource?.dynamicGroupList?.keys?.mapNotNullTo(ArrayList()) { string ->
                    CommonViewType.findCommonViewType(string)
                }
            }
        }
    }

    /**
     * 일괄적으로 fallback 사용 로깅 처리
     *
     * @param invalidEntityList fallback 처리된 엔티티 목록
     */
    private fun logFallbackUsage(invalidEntityList: List<ProductVitaminEntity>) {
        // Errors while building the message are caught and reported, so they don't escape invoke.
        try {
            if (invalidEntityList.isNotEmpty()) {
                val viewTypeString = invalidEntityList.map {
                    val viewTypeString = it.commonViewTypeKt.value()
                    val vendorItemId = it.displayItem?.get("vendorItemId")
                    "viewType: $viewTypeString : vendorItemId: ${vendorItemId ?: null}"
                }.joinToString(", ")
                // Entities without a searchId are left out, so this list can be shorter than the
                // view type list.
                val productIdString = invalidEntityList.mapNotNull { it.searchId }.joinToString(", ")
                val message =
                    "Using fallback mechanism to get viewType for $productIdString ::: {$viewTypeString}"

                // The Throwable only carries the message to Crashlytics; it is never thrown.
                crashlyticsWrapper.logException(Throwable(message))
            }
        } catch (e: Exception) {
            crashlyticsWrapper.logException(e)
        }
    }
}
