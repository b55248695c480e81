/*
 * Checks a deal list API response for abnormal content and reports each finding through the given
 * EcommerceAbnormalApiValidator. validate runs three checks in a fixed order: entity list counts,
 * then layout maps, then per-entity rules. Two repairs depend on an A/B test in group B: the count
 * check can replace a null entity list with an empty one, and the entity check can remove entities
 * whose rule throws a critical exception. Layout map checks run only when a LegoProductEntity is
 * present. They compare the response's view types with its own layoutMap and, on later pages, with
 * a lazily obtained LayoutMapConfigurationStore.
 */
package com.telvilia.mobile.common.malfunction

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoRectVO
import com.telvilia.front.datamodel.common.definition.lego.LegoSizeVO
import com.telvilia.mobile.abtest.extentions.interfaces.IABTestManager
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.network.HttpRequestVO

import dagger.Lazy

/**
 * The A/B test manager controls both repair paths. The layout configuration store is resolved only
 * inside logMissingRegisteredLayoutMap, so responses that never reach that path do not create it.
 */
class EcommerceDealListValidationEntry(
    private val abTestManager: IABTestManager,
    private val lazyLayoutMapConfigurationStore: Lazy<LayoutMapConfigurationStore>
) : EcommerceValidationEntry {
    companion object {
        /**
         * Prefixes the keys of the third map passed to AbnormalResponseException for layout
         * findings, so the no-layout case is keyed "pup_no_layout".
         */
        private const val LAYOUT_MAP_RESPONSE_ERROR_PREFIX = "pup_"
    }

    override fun getErrorType(errorCode: Int): String = super.getErrorType(errorCode)

    override fun validate(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        target: Any?,
        request: HttpRequestVO,
        isFirstPage: Boolean,
        tag: String?,
    ) {
        // A target that is not a DealListVO, or a request without a URL, ends validation without
        // any report, because every report needs the URL.
        val dealListVo = target as? DealListVO ?: return
        val url = request.url ?: return

        // The tag argument is not forwarded; all checks are logged without a tag.
        checkEntityListCounts(validator, domain, dealListVo, isFirstPage, url, null)
        // The layout checks run before checkEntities. They therefore see entities that a critical
        // rule failure will later remove from the list.
        checkLayoutMaps(validator, domain, dealListVo, url, null, isFirstPage)
        checkEntities(validator, domain, dealListVo, url, null)
    }

    /**
     * Flags a null list on any page. An empty list is flagged only on the first page, and only
     * when matchedCount, totalCount or a non-empty nextPageKey claims there are results. For
     * example, an empty first page with totalCount 5 gives errorType
     * "entityList_empty_isFirstPage_true". An empty later page is not flagged.
     */
    private fun checkEntityListCounts(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        dealListVo: DealListVO,
        isFirstPage: Boolean,
        url: String,
        tag: String?
    ) {
        try {
            val entityList = dealListVo.entityList

            if (entityList == null) {
                throw AbnormalResponseException(
                    "list",
                    buildErrorParams("nil", isFirstPage, dealListVo)
                )
            }

            if (entityList.isEmpty() && isFirstPage) {
                if (dealListVo.matchedCount > 0 ||
                    !dealListVo.nextPageKey.isNullOrEmpty() ||
                    dealListVo.totalCount > 0
                ) {
                    throw AbnormalResponseException(
                        "list",
                        buildErrorParams("empty", isFirstPage, dealListVo)
                    )
                }
            }
        } catch (e: AbnormalResponseException) {
            // The list is still null only in the "nil" case, so the "empty" case never changes the
            // list. The replacement also requires A/B group B.
            if (shouldRecoverNullEntityList(dealListVo)) {
                dealListVo.entityList = mutableListOf()
            }
            validator.logException(domain, url, tag, e)
        }

        // Runs outside the try block, so it can log even after a list error. A consistent empty
        // first page with totalCount 0 passes the check above but is still reported here as
        // "totalCount0", when that rule id is available.
        if (EcommerceRuleAvailableVersion.isIdAvailable("commonList-totalCount0")) {
            if (isFirstPage && dealListVo.totalCount == 0) {
                validator.logException(
                    domain,
                    url,
                    tag,
                    AbnormalResponseException.create("totalCount0")
                )
            }
        }
    }

    private fun checkLayoutMaps(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        dealListVo: DealListVO,
        url: String,
        tag: String?,
        isFirstPage: Boolean
    ) {
        // The comparison with true turns a null entity list into false, so no layout check runs.
        val hasLegoEntity = dealListVo.entityList?.any { it is LegoProductEntity } == true
        if (hasLegoEntity) {
            val layoutMap = dealListVo.layoutMap
            // A null or empty layoutMap is reported once as NULL_VALUE, and no other layout check
            // runs for this response.
            if (layoutMap.isNullOrEmpty()) {
                validator.logException(
                    domain,
                    url,
                    tag,
                    AbnormalResponseException(
                        "component",
                        mapOf("errorType" to "NULL_VALUE"),
                        mapOf("${LAYOUT_MAP_RESPONSE_ERROR_PREFIX}no_layout" to null)
                    )
                )
            } else {
                // Only the entity-to-layout comparison is wrapped in the FeatureControl block. The
                // margin and size validation on the next call runs whatever that block decides.
                FeatureControl.createFeature("SPE-9242") {
                    checkLayoutMapForEntities(validator, domain, url, tag, layoutMap, dealListVo, isFirstPage)
                }

                validateLayoutMap(dealListVo.layoutMap, validator, domain, url, tag)
            }
        }
    }

    /**
     * Looks up a rule for each entity's runtime class and skips entities that have no rule.
     * Iteration uses an explicit iterator so that entities can be removed from the live list while
     * it is being traversed.
     */
    private fun checkEntities(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        dealListVo: DealListVO,
        url: String,
        tag: String?
    ) {
        val iterator = dealListVo.entityList?.iterator()

        while (iterator != null && iterator.hasNext()) {
            val entity = iterator.next()
            try {
                validator.getEntityRule(entity::class.java)?.check(entity, dealListVo)
            } catch (throwable: AbnormalResponseException) {
                // Lazy-handling exceptions are not logged here. Their uuid is handed to the
                // validator for deferred checking.
                when (throwable) {
                    is AbnormalResponseLazyHandlingException -> validator.appendLazyCheckingEntity(domain, url, tag, throwable.uuid)
                    else -> {
                        if (isRecoverableCriticalError(throwable)) {
                            // Removes the entity from the response itself, only for critical
                            // exceptions in A/B group B. The exception is still logged afterwards.
                            iterator.remove()
                        }
                        validator.logException(domain, url, tag, throwable)
                    }
                }
            }
        }
    }

    /**
     * Collects the distinct view types of Lego entities; an entity without a resource contributes
     * null. Invalid layout entries are logged whatever the types are. Missing-layout reports
     * happen only when none of the types is a key in layoutMap. For example, types {"A","B"} with
     * keys {"B"} produce no report, even though "A" has no entry.
     */
    private fun checkLayoutMapForEntities(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        url: String,
        tag: String?,
        layoutMap: Map<String?, LegoPieceVO>,
        dealListVO: DealListVO,
        isFirstPage: Boolean
    ) {
        val responseTypes = dealListVO.entityList
            ?.filterIsInstance<LegoProductEntity>()
            ?.map { it.resource?.viewType }
            ?.toSet()
        logInvalidLayoutMap(validator, domain, url, tag, layoutMap)
        responseTypes?.let {
            if (it.isNotEmpty() && !isValidLayoutMap(layoutMap, it)) {
                // Pairs each raw type with the result of SubViewType.find, which can be null.
                val parsedTypes = it.map { type -> Pair(type, SubViewType.find(type)) }

                // The check against the registered configuration store is made only for pages
                // after the first.
                if (!isFirstPage) {
                    logMissingRegisteredLayoutMap(parsedTypes, validator, domain, url, tag)
                }
                logMissingLayoutMap(parsedTypes, layoutMap, validator, domain, url, tag)
            }
        }
    }


    private fun logMissingLayoutMap(
        parsedTypes: List<Pair<String?, SubViewType?>>,
        layoutMap: Map<String?, LegoPieceVO>,
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        url: String,
        tag: String?
    ) {
        // Keeps raw types whose parsed value is exactly SubViewType.NONE and that have no
        // layoutMap key, joined with ", ". A null parse result is excluded by this filter.
        val missingTypes = parsedTypes
            .filter { it.second == SubViewType.NONE }
            .map { it.first }
            .filterNot { layoutMap.containsKey(it) }
            .joinToString(", ")

        if (missingTypes.isNotEmpty()) {
            validator.logException(
                domain,
                url,
                tag,
                AbnormalResponseException(
                    "component",
                    mapOf(
                        "errorType" to "MISSING_LAYOUT_MAP",
                        "url" to url,
                        "missingType" to missingTypes
                    ),
                    mapOf("${LAYOUT_MAP_RESPONSE_ERROR_PREFIX}missing_layoutMap_in_response" to null)
                )
            )
        }
    }

    private fun logMissingRegisteredLayoutMap(
        parsedTypes: List<Pair<String?, SubViewType?>>,
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        url: String,
        tag: String?
    ) {
        // Keeps types whose parsed value is not NONE, including null, and for which the store has
        // no configuration. Each element calls get() on the dagger Lazy, which returns the same
        // instance after the first call.
        val missingTypes = parsedTypes
            .filter { it.second != SubViewType.NONE }
            .filter { lazyLayoutMapConfigurationStore.get().getConfiguration(it.second) == null }

        if (missingTypes.isNotEmpty()) {
            validator.logException(
                domain,
                url,
                tag,
                AbnormalResponseException(
                    "component",
                    mapOf(
                        "errorType" to "MISSING_LAYOUT_MAP",
                        "url" to url,
                        "missingType" to missingTypes.joinToString(", ") { it.first.orEmpty() }
                    ),
                    mapOf("${LAYOUT_MAP_RESPONSE_ERROR_PREFIX}missing_layoutMap_for_registered_type" to null)
                )
            )
        }
    }

    private fun logInvalidLayoutMap(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        url: String,
        tag: String?,
        layoutMap: Map<String?, LegoPieceVO>
    ) {
        if (layoutMap.isNotEmpty()) {
            // Flags entries whose piece has a null type. The report lists the keys of those
            // entries.
            val hasInvalidValue = layoutMap.any { (_, value) ->
                value.type == null
            }

            if (hasInvalidValue) {
                validator.logException(
                    domain,
                    url,
                    tag,
                    AbnormalResponseException(
                        "component",
                        mapOf(
                            "errorType" to "INVALID_LAYOUT_MAP",
                            "url" to url,
                            "missingType" to layoutMap.filter { it.value.type == null }.keys.joinToString(", ")
                        ),
                        mapOf("${LAYOUT_MAP_RESPONSE_ERROR_PREFIX}invalid_layoutMap" to null)
                    )
                )
            }
        }
    }

    /**
     * True when at least one response type is a key. A null type matches a null key, because the
     * keys are nullable.
     */
    private fun isValidLayoutMap(layoutMap: Map<String?, LegoPieceVO>, responseTypes: Set<String?>): Boolean =
        responseTypes.any { legoType -> layoutMap.containsKey(legoType) }

    private fun validateLayoutMap(
        layoutMap: Map<String?, LegoPieceVO>?,
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        url: String,
        tag: String?
    ) {
        // Visits only the top-level pieces; validateLayoutPiece recurses into their children.
        layoutMap?.forEach { (layoutType, legoPiece) ->
            validateLayoutPiece(layoutType, legoPiece, validator, domain, url, tag)
        }
    }

    /**
     * Walks the piece tree depth first and tags every report with the top-level layoutType. Null
     * children are skipped. A single piece can produce two reports, one for a negative margin and
     * one for a negative size.
     */
    private fun validateLayoutPiece(
        layoutType: String?,
        legoPiece: LegoPieceVO,
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        url: String,
        tag: String?
    ) {
        legoPiece.layoutParams?.let { layoutParams ->
            if (hasNegativeMargin(layoutParams.margin)) {
                validator.logException(
                    domain,
                    url,
                    tag,
                    AbnormalResponseException(
                        "component",
                        mapOf(
                            "layoutType" to layoutType,
                            "legopieceType" to (legoPiece.type?.toString() ?: "null"),
                            "values" to describeMargin(layoutParams.margin),
                            "errorType" to "NEGATIVE_VALUE"
                        ),
                        mapOf("${LAYOUT_MAP_RESPONSE_ERROR_PREFIX}margin_negative" to null)
                    )
                )
            }

            if (hasNegativeSize(layoutParams.size)) {
                validator.logException(
                    domain,
                    url,
                    tag,
                    AbnormalResponseException(
                        "component",
                        mapOf(
                            "layoutType" to layoutType,
                            "legopieceType" to (legoPiece.type?.toString() ?: "null"),
                            "values" to describeSize(layoutParams.size),
                            "errorType" to "NEGATIVE_VALUE"
                        ),
                        mapOf("${LAYOUT_MAP_RESPONSE_ERROR_PREFIX}size_negative" to null)
                    )
                )
            }
        }

        legoPiece.children?.forEach { child ->
            if (child != null) {
                validateLayoutPiece(layoutType, child, validator, domain, url, tag)
            }
        }
    }

    /**
     * For "nil" on a later page, errorType becomes "entityList_nil_isFirstPage_false". nextPageKey
     * is added only when it is non-empty.
     */
    private fun buildErrorParams(
        entityListState: String,
        isFirstPage: Boolean,
        dealListVO: DealListVO
    ): MutableMap<String, Any?> = mutableMapOf<String, Any?>(
        "entityList" to entityListState,
        "isFirstPage" to isFirstPage,
        "errorType" to "entityList_${entityListState}_isFirstPage_$isFirstPage",
        "totalCount" to dealListVO.totalCount,
        "matchedCount" to dealListVO.matchedCount
    ).also { params ->
        if (!dealListVO.nextPageKey.isNullOrEmpty()) {
            params["nextPageKey"] = dealListVO.nextPageKey
        }
    }

    /**
     * Only values strictly below zero count, so a margin of 0 on every side passes.
     */
    private fun hasNegativeMargin(margin: LegoRectVO?): Boolean {
        margin ?: return false
        return margin.top < 0.0F ||
            margin.bottom < 0.0F ||
            margin.start < 0.0F ||
            margin.end < 0.0F
    }

    // -1 is allowed as a special size value; anything below is invalid.
    private fun hasNegativeSize(size: LegoSizeVO?): Boolean {
        size ?: return false
        // For example, width -1 and height 10 pass, while width -2 is flagged.
        return size.width < -1.0F || size.height < -1.0F
    }

    /**
     * Uses the same A/B key as shouldRecoverNullEntityList, so entity removal and list replacement
     * are switched on together.
     */
    private fun isRecoverableCriticalError(exception: AbnormalResponseException): Boolean =
        abTestManager.isB(CommonABTest.Info.RECOVER_CRITICAL_ABNORMAL_ENTITY.value.key) &&
            exception is AbnormalResponseCriticalException

    private fun shouldRecoverNullEntityList(dealListVO: DealListVO): Boolean =
        abTestManager.isB(CommonABTest.Info.RECOVER_CRITICAL_ABNORMAL_ENTITY.value.key) &&
            dealListVO.entityList == null

    /**
     * Returns "null" for a missing margin. The caller reaches it only after hasNegativeMargin
     * returned true, which requires a non-null margin.
     */
    private fun describeMargin(margin: LegoRectVO?): String =
        margin?.let {
            "top=${it.top}, bottom=${it.bottom}, start=${it.start}, end=${it.end}"
        } ?: "null"

    private fun describeSize(size: LegoSizeVO?): String =
        size?.let {
            "width=${it.width}, height=${it.height}"
        } ?: "null"
}
