/*
 * Extension helpers over MLP list entities: type checks and accessors, copy helpers used when a
 * widget changes, and transforms of whole widget lists. Page data is unwrapped into real entities,
 * groups are flattened by pulling children out of a WidgetListOperator, and refresh descriptions
 * become per-source update and remove sets. WidgetListOperator instances are the shared state:
 * flattening and refresh building call lazyRemoveWidget on them, so the caller owns when those
 * removals are applied. The copy helpers create instances by reflection and fall back to returning
 * the receiver when that fails. For carousels, replaceOriginItem produces an updated copy,
 * updateCarouselWidget moves selectedIndex to the replaced slot, and applyCarouselSelection
 * rebuilds items from originItems.
 */
package com.telvilia.mobile.domain.mlp.extension

import android.content.Context
import android.util.DisplayMetrics

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.mlp.AdditionalInfoProvider
import com.telvilia.mobile.common.dto.mlp.WidgetAdditionalInfo
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.AsyncWidgetEntity
import com.telvilia.mobile.common.dto.widget.ButtonWidgetEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LapsedCouponEntity
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.MlpDynamicBannerEntity
import com.telvilia.mobile.common.dto.widget.MlpSchemeInfoEntity
import com.telvilia.mobile.common.dto.widget.MlpWidgetV2
import com.telvilia.mobile.common.dto.widget.ProductWidgetEntity
import com.telvilia.mobile.common.dto.widget.PromotionTimerEntity
import com.telvilia.mobile.common.dto.widget.StyleMessageBoxEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.dto.widget.WidgetGroupEntity
import com.telvilia.mobile.common.dto.widget.WidgetRefreshEntity
import com.telvilia.mobile.common.dto.widget.WidgetUpdateInfo
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.dto.MlpPageData
import com.telvilia.mobile.domain.mlp.entity.AlienEntity
import com.telvilia.mobile.domain.mlp.entity.MlpPushOptInEntity
import com.telvilia.mobile.domain.mlp.entity.WrappedCommonListEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpBaseLocalWidgetEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouseDataV2Entity
import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouselSelectableItem
import com.telvilia.mobile.domain.mlp.entity.local.MlpGenericLocalWidgetEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpLocalWidgetEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpLocalWidgetV2Entity
import com.telvilia.mobile.domain.mlp.entity.local.MlpSchemeEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpWidgetRefreshInfoEntity
import com.telvilia.mobile.domain.mlp.entity.local.WidgetHiddenEntity
import com.telvilia.mobile.domain.mlp.main.model.CarouselSelectType
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpSchemaLogger
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

/**
 * A null argument is never the same item and equal entities always are; otherwise only an
 * UpdatableItem receiver can match, through its own isItemSameWith.
 */
fun CommonListEntity.isSameItem(entity: CommonListEntity?): Boolean {
    if (entity == null) {
        return false
    }
    if (this == entity) {
        return true
    }
    return if (this is UpdatableItem) this.isItemSameWith(entity) else false
}

/**
 * Button widgets get a data class copy and local widgets a reflective copy, so both return a new
 * instance.
 */
fun CommonListEntity.cloneForUpdate(): CommonListEntity {
    return when (this) {
        is ButtonWidgetEntity -> this.copy()
        is MlpBaseLocalWidgetEntity -> this.copyLocalWidget()
        else -> {
            // Other types are not copied: the same instance is flagged dirty and returned, so the
            // caller keeps the original reference.
            this.dirtyFlag = true
            this
        }
    }
}

/**
 * Local widgets report their sub view type, and MlpWidgetV2 prefers its string viewType over the
 * common view type.
 */
fun CommonListEntity.getViewTypeName(): String {
    return when (this) {
        is MlpLocalWidgetEntity -> subViewType.viewTypeName()
        is MlpWidgetV2 -> viewType ?: commonViewType.value()
        else -> commonViewType.value()
    }
}

/** 하위 위젯을 operator 에서 꺼내(제거 예약) entityList 로 펼침 */
fun WidgetGroupEntity.flattenWidgetGroup(widgetListOperator: WidgetListOperator, skipTypedGroup: Boolean): WidgetGroupEntity {
    // A group whose entityList is already set is returned unchanged, so its children are not
    // fetched or scheduled for removal a second time.
    if (entityList != null) {
        return this
    }

    // Each child id is looked up in the operator and the found widget is scheduled for removal
    // there, so it survives only inside the group; lookups that yield null are dropped.
    val entity = widgetList?.mapNotNull { info ->
        info.widgetId?.let {
            widgetListOperator.getWidget(it).also { widget ->
                widgetListOperator.lazyRemoveWidget(widget)
            }
        }
    }?.flatMap { child ->
        mutableListOf(child).apply {
            // Nested groups are recursed into when skipTypedGroup is set or when the child is a
            // plain MLP_WIDGET_GROUP; the nested group stays followed by its descendants, so group
            // B holding C and D yields [B, C, D].
            if (child is WidgetGroupEntity &&
                (skipTypedGroup || child.getViewTypeName() == CommonViewType.MLP_WIDGET_GROUP.value())
            ) {
                child.flattenWidgetGroup(widgetListOperator = widgetListOperator, skipTypedGroup = skipTypedGroup)
                    .entityList
                    ?.let { addAll(it) }
            }
        }
    }?.toList() ?: emptyList()

    // The result is a copy; the receiver's entityList stays null.
    return copy(entityList = entity)
}

/**
 * Prefetch logging entries send their exposure and click logs as a side effect of filtering and
 * are removed, so each call on the same list sends those logs again.
 */
fun List<CommonListEntity>?.filterPrefetchLogging(): List<CommonListEntity>? {
    return this?.filter { entity ->
        if (entity is MlpSchemeInfoEntity && entity.commonViewType == CommonViewType.MLP_PREFETCH_LOGGING) {
            // 사전 로깅 데이터 즉시 호출
            ComponentLogFacade.sendExposureLogs(entity.loggingVO)
            ComponentLogFacade.sendClickLogs(entity.loggingVO)
            false
        } else {
            true
        }
    }
}

/**
 * When replaceOriginItem finds a matching item, the copy's selectedIndex is moved to the replaced
 * position; otherwise null is returned.
 */
fun MlpCarouseDataV2Entity.updateCarouselWidget(widget: CommonListEntity): MlpCarouseDataV2Entity? {
    val selected = replaceOriginItem(widget)
    selected?.let { it.selectedIndex = it.updatedIndex }
    return selected
}

/**
 * True for either placeholder view type, or for a DONE widget that has loaded at least one child
 * widget.
 */
fun DynamicTextTabEntity.isPlaceholderOrLoaded(asyncWidgetEntity: AsyncWidgetEntity): Boolean {
    return asyncWidgetEntity.run {
        viewType == "MLP_WIDGET_PLACE_HOLDER"
        || viewType == "MLP_WIDGET_BATCH_PLACE_HOLDER"
        || (status == "DONE" && loadedWidgetNum > 0)
    }
}

/** Wrapped 위젯은 실제 entity 로 풀고, 설정에 따라 null / AlienEntity 를 제거 */
fun MlpPageData.unwrapEntityList(): MlpPageData {
    // The flag decides whether a copy is built; when removal is disabled and nothing is wrapped,
    // the original list is returned, null entries included.
    var unwrapped = false
    val unwrappedEntities = entityList?.mapNotNull {
        if (it == null && MlpConfig.isRemoveInvalidEntityEnabled()) {
            unwrapped = true
        }
        if (it is WrappedCommonListEntity) {
            unwrapped = true
            // A wrapper with a null realEntity falls through to the checks below and is kept as
            // the wrapper.
            it.realEntity?.let { realEntity -> return@mapNotNull realEntity }
        }
        if (MlpConfig.isRemoveInvalidEntityEnabled() && it is AlienEntity) {
            unwrapped = true
            null
        } else {
            it
        }
    }
    return if (unwrapped) this.copy(entityList = unwrappedEntities) else this
}

/** 데이터 없이 파싱된 AlienEntity 의 type 을 모아서 로깅 */
fun MlpPageData.logAlienEntityErrors() {
    // Only AlienEntity items without parsed data are reported, as one comma-joined string of their
    // types such as "A,B"; nothing is logged when there are none.
    entityList
        ?.filter { it is AlienEntity && it.entity == null }
        ?.joinToString(separator = ",") { (it as? AlienEntity)?.type.toString() }
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            MlpSchemaLogger.instance.logLandingEvent(
                tag = "mlp_parse_error",
                message = it,
                landingConfig = MlpContext.landingConfig
            )
        }
}

fun MlpCarouseDataV2Entity.replaceOriginItem(widget: CommonListEntity): MlpCarouseDataV2Entity? {
    // Matching relies on isItemSameWith, so widgets that are not UpdatableItem can never replace
    // an item.
    if (widget !is UpdatableItem) return null

    // 데이터가 없을 때 무시
    val originItems = originItems?.takeIf { it.isNotEmpty() } ?: return null

    // index 없는 경우 무시
    val index = originItems.indexOfFirst { widget.isItemSameWith(it) }.takeIf { it >= 0 } ?: return null

    // The replacement is written into a copy; if extCopy fails it returns the receiver, and the
    // writes below then land on the receiver itself.
    val data = this.extCopy<MlpGenericLocalWidgetEntity>() as MlpCarouseDataV2Entity

    // A new list is built for the replacement: with originItems [a, b, c] and a widget matching b,
    // the copy gets [a, widget, c] and updatedIndex 1.
    data.originItems = ArrayList(originItems).apply { set(index, widget) }
    data.dirty = true
    data.updatedIndex = index

    return data
}

fun MlpCarouseDataV2Entity.applyCarouselSelection(selectType: CarouselSelectType?) {
    // The entity's own selectType wins over the argument; any value other than SINGLE returns
    // early and leaves items untouched.
    val selectType = this.selectType ?: selectType?.value

    if (selectType != CarouselSelectType.SINGLE.value) {
        return
    }

    // With a known selectedIndex each selectable item is told whether it is the selected one;
    // without one, the first pre-selected item claims the index and later ones are deselected,
    // e.g. pre-selected items at 1 and 3 give selectedIndex 1 and item 3 off.
    items = originItems?.mapIndexed { index, item ->
        if (item is MlpCarouselSelectableItem) {
            if (selectedIndex != null) {
                item.onSelected(selectedIndex == index)
            } else if (item.isSelected) {
                // 아무것도 선택되지 않을 경우를 대비
                selectedIndex = index
            }
        }
        item
    }
}

/**
 * Checks that the source widgets sit at adjacent positions in the operator's list, in any order of
 * ids.
 */
private fun WidgetUpdateInfo.areSourceIdsConsecutive(operator: WidgetListOperator): Boolean {
    val ids = sourceIds.takeIf { !it.isNullOrEmpty() }

    if (ids == null) {
        L.warn("WidgetUpdateInfo", "empty sourceIds")
        return false
    }

    // Positions are sorted; an unknown id gives -1, which sorts first and fails the check below.
    val list = ids.map { operator.indexOf(it) }.sorted()
    val first = list.firstOrNull() ?: -1
    if (first < 0) {
        L.warn("WidgetUpdateInfo", "invalid source, $list")
        return false
    }

    // Each sorted position must equal first plus its index: [4, 5, 6] passes, while [4, 6] and a
    // duplicate such as [4, 4] fail.
    list.forEachIndexed { index, i ->
        if (index + first != i) {
            L.warn("WidgetUpdateInfo", "Not consecutive, $list")
            return false
        }
    }

    return true
}

/**
 * Divides baseWidth by the density scale (densityDpi / 160) and compares it with the image width;
 * baseWidth 1080 at 480 dpi gives 360, so a 720-wide image gets ratio 0.5.
 */
fun MlpDynamicBannerEntity.scaleBannerToWidth(context: Context, baseWidth: Int): MlpDynamicBannerEntity {
    val oriWidth = image?.width ?: return this
    val oriHeight = image?.height ?: return this

    val baseDensity = baseWidth / (DeviceInfoUtil.getDensityDpi(context) / DisplayMetrics.DENSITY_DEFAULT.toFloat())
    val ratio = baseDensity / oriWidth.toFloat()

    // Banners are only ever shrunk; a ratio of 1 or more keeps the original.
    if (ratio >= 1) {
        return this
    }

    // Without both text offsets the banner is returned unscaled, even when the image would shrink.
    val origTextToImgOffsetX = textToImgOffsetX ?: return this
    val origTextToImgOffsetY = textToImgOffsetY ?: return this

    return this.copy(
        textToImgOffsetX = (origTextToImgOffsetX * ratio).toInt(),
        textToImgOffsetY = (origTextToImgOffsetY * ratio).toInt(),
        image = ImageVO().apply {
            // The new ImageVO is given only the url and the scaled width and height.
            url = this@scaleBannerToWidth.image?.url
            width = (oriWidth * ratio).toInt()
            height = (oriHeight * ratio).toInt()
        }
    )
}

fun AsyncWidgetEntity.isPendingLoad(): Boolean {
    // A null status counts as pending, like INIT and READY.
    return status == null || status == "INIT" || status == "READY"
}

fun CommonListEntity.withWidgetId(widgetId: String): CommonListEntity? {
    // Only product widgets are copied, with widgetId as the first argument of copy; other types
    // give null.
    return if (this is ProductWidgetEntity) copy(widgetId) else null
}

/** 기본 생성자로 새 인스턴스를 만들어 copyFrom 으로 복사, 실패 시 원본 반환 */
fun MlpBaseLocalWidgetEntity.copyLocalWidget(): MlpBaseLocalWidgetEntity =
    runCatching {
        // Needs a no-argument constructor and a member named copyFrom, called with the new
        // instance as receiver and this as source; any exception, including a missing member from
        // first, returns the receiver.
        this::class.java.getDeclaredConstructor().newInstance().also { copied ->
            this::class.members.first { it.name == "copyFrom" }.call(copied, this)
        }
    }.getOrNull() ?: run {
        L.d("extCopy", "Fail to copy $this")
        this
    }

/**
 * AdditionalInfoProvider is checked first; product entities use the filter of their dynamic data.
 */
fun CommonListEntity.getAdditionalInfo(): WidgetAdditionalInfo? {
    return if (this is AdditionalInfoProvider) {
        provideAdditionalInfo()
    } else if (this is ProductVitaminEntity) {
        getProductDynamicData()?.filter
    } else {
        null
    }
}

/**
 * Creates the margin once from the resource style, using 0 for each missing side, and stores it on
 * the resource so later getMargin calls see it; null when there is no resource.
 */
fun CommonListEntity.getOrCreateMargin(): MarginVO? {
    return (this as? ProductVitaminEntity)?.run {
        resource?.let {
            if (it.margin == null) {
                it.margin = MarginVO(
                    it.style?.marginLeft ?: 0,
                    it.style?.marginTop ?: 0,
                    it.style?.marginRight ?: 0,
                    it.style?.marginBottom ?: 0,
                )
            }
            it.margin
        }
    }
}

fun CommonListEntity.getWidgetUniqueId(): String? {
    return (this as? MlpLocalWidgetV2Entity)?.uniqueId
}

fun CommonListEntity.getWidgetStyle(): StyleVO? {
    return when (this) {
        is MlpWidgetV2 -> this.style
        is StyleMessageBoxEntity -> style
        is MlpPushOptInEntity -> style
        is MlpDynamicBannerEntity -> style
        is LapsedCouponEntity -> style
        is PromotionTimerEntity -> style
        is ProductVitaminEntity -> {
            // Product entities give their resource style, falling back to their own style, only
            // while the config flag is on; otherwise null even if a style exists.
            if (MlpConfig.isResourceStyleEnabled()) {
                resource?.style ?: style
            } else {
                null
            }
        }
        else -> null
    }
}

fun DynamicTextTabEntity.isLoaded(): Boolean {
    return status == "LOADED"
}

/**
 * Only the two product types take an override; the call does nothing for other types.
 */
fun CommonListEntity.applyViewType(type: CommonViewType) {
    if (this is ProductVitaminEntity) {
        viewTypeOverride = type
    } else if (this is MixedProductGroupEntity) {
        viewType = type.value()
    }
}

/** 선택 가능한 아이템을 가진 캐러셀이면 복사본에 선택 대기 index 를 지정 */
fun CommonListEntity.withPendingSelectedIndex(index: Int, adjustPosition: Boolean = true): CommonListEntity {
    if (this !is MlpCarouseDataV2Entity) {
        return this
    }

    // Only the first item is checked for being selectable.
    if (items?.firstOrNull() !is MlpCarouselSelectableItem) {
        return this
    }

    // The pending index is set on the copy; if extCopy fails the receiver itself is changed and
    // returned.
    val copied = this.extCopy<MlpGenericLocalWidgetEntity>()
    (copied as MlpCarouseDataV2Entity).apply {
        pendingSelectedIndex = index
        this.adjustPosition = adjustPosition
    }
    return copied
}

fun CommonListEntity.hasMedia(): Boolean {
    val medias = (this as? ProductVitaminEntity)
        ?.displayItemVO?.fullThumbnailInfo?.medias

    // A non-product entity or any null along the chain counts as having no media.
    return !medias.isNullOrEmpty()
}

fun CommonListEntity.hideWidget(): CommonListEntity {
    // Already hidden entities are returned as they are, so wrappers never nest.
    if (this is WidgetHiddenEntity) {
        return this
    }
    return WidgetHiddenEntity(this)
}

fun WidgetRefreshEntity.buildRefreshInfo(
    sourceListOperator: WidgetListOperator,
    targetListOperator: WidgetListOperator,
): MlpWidgetRefreshInfoEntity? {
    // Without update entries there is nothing to build and null is returned.
    val widgetUpdatesLazy = update ?: return null

    val widgetToUpdate = hashMapOf<String, Collection<CommonListEntity>?>()
    val widgetToRemove = mutableListOf<String>()
    // source 위치가 연속하지 않아 처리하지 못한 target 위젯
    val invalidWidgets = mutableListOf<CommonListEntity>()

    widgetUpdatesLazy.forEach { info ->
        val fallbackInvalid = MlpConfig.isInvalidWidgetFallbackEnabled()
        if (!fallbackInvalid && !info.areSourceIdsConsecutive(sourceListOperator)) {
            return@forEach
        }

        val targetList = info.targetIds?.mapNotNull { id ->
            targetListOperator.getWidget(id)?.also {
                // When source and target lists are the same, a target that is also a source keeps
                // its place in the list.
                if (sourceListOperator == targetListOperator && info.sourceIds?.contains(id) == true) {
                    // source 로도 쓰이는 위젯은 제거하지 않음
                } else {
                    targetListOperator.lazyRemoveWidget(it)
                }
            }
        }

        if (fallbackInvalid && !info.areSourceIdsConsecutive(sourceListOperator)) {
            targetList?.let { invalidWidgets.addAll(it) }
            return@forEach
        }

        // Sources [s1, s2, s3] with targets [t1, t2] map s1 to [t1, t2] and remove s2 and s3; with
        // no targets every source is removed.
        info.sourceIds?.forEachIndexed { index, entryPoint ->
            // 첫 번째 source 위치에 target 위젯을 넣고 나머지 source 는 제거
            if (index == 0 && !targetList.isNullOrEmpty()) {
                widgetToUpdate[entryPoint] = targetList
            } else {
                widgetToRemove += entryPoint
            }
        }
    }

    // The invalid widgets, the update map and the removal list are returned with the receiver's
    // mode and logging.
    return MlpWidgetRefreshInfoEntity(
        invalidWidgets,
        widgetToUpdate,
        widgetToRemove,
        mode,
        logging
    )
}

fun CommonListEntity.toSchemeEntity() = MlpSchemeEntity(null, this)

fun CommonListEntity.unhideWidget(): CommonListEntity {
    // The hide flag is cleared on the receiver's info first; a hidden wrapper is then unwrapped,
    // and anything else goes through cloneForUpdate.
    getAdditionalInfo()?.hide = false
    return if (this is WidgetHiddenEntity) {
        this.realEntity
    } else {
        cloneForUpdate()
    }
}

fun CommonListEntity.isSliderProduct(): Boolean {
    // Compared by string value, so any entity reporting one of these three view types counts.
    return when (this.commonViewType.value()) {
        CommonViewType.MLP_MAIN_PRODUCT_SPRING_SLIDER.value(),
        CommonViewType.MLP_PRODUCT_UNIT_VERTICAL.value(),
        CommonViewType.MLP_MAIN_PRODUCT.value()
        -> true
        else -> false
    }
}

fun CommonListEntity.getMargin(): MarginVO? {
    return (this as? ProductVitaminEntity)?.resource?.margin
}

/**
 * A null entity counts as hidden, as does one whose additional info sets hide.
 */
fun CommonListEntity?.isHidden(): Boolean {
    if (this == null) {
        return true
    }
    return getAdditionalInfo()?.hide == true
}

fun AsyncWidgetEntity.isNotLazy(): Boolean {
    // Any mode other than LAZY counts, null included.
    return mode != "LAZY"
}

fun CommonListEntity.isDoubleGrid(): Boolean {
    return if (this is ProductVitaminEntity) {
        // The product's groupType string is compared with the double grid view type value.
        this.groupType == CommonViewType.MLP_DOUBLE_GRID.value()
    } else {
        false
    }
}

fun CommonListEntity.isStaggeredGridProduct(): Boolean {
    return if (this is ProductWidgetEntity) {
        // Uses getViewTypeName, so a string viewType on the widget decides.
        getViewTypeName() == CommonViewType.MLP_STAGGERED_GRID_PRODUCT_WIDGET.value()
    } else {
        false
    }
}

/** data class 는 copy, 아니면 기본 생성자로 만든 뒤 copyFrom 으로 복사, 실패 시 원본 반환 */
@Suppress("UNCHECKED_CAST")
private inline fun <T : MlpGenericLocalWidgetEntity> T.extCopy(): T =
    runCatching {
        val copied: T = if (this::class.isData) {
            this::class.members.first { it.name == "copy" }.call() as T
        } else {
            this::class.java.getDeclaredConstructor().newInstance() as T
        }
        // copyFrom fills the new instance from the receiver in both branches.
        copied.copyFrom(this)
        copied
    }.getOrElse {
        // Every failure returns the receiver, so callers that change the result then change the
        // original.
        L.d("extCopy", "Fail to copy $this")
        this
    }
