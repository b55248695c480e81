/*
 * A product card entry for a list that holds the product, its item resource, a display-item map
 * and SDUI widgets, and answers list-diffing, ranking, logging and view-type queries. Most getters
 * read this entity's own fields first and fall back to the attached resource, then to empty
 * strings, -1 or null. The common view type is computed on every read by commonTypeGetter, so
 * later changes to viewTypeOverride, viewType or resource change what is returned. The dirty flag,
 * rank, impression rank and event listener are mutable state set by callers; the listener and
 * productUnitData are marked transient, so Java serialization skips them.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.ModelStatus
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.implicitlogging.ImplicitLogData

import java.io.Serializable
import java.util.EnumMap
import java.util.UUID

/**
 * uniqueId defaults to a random UUID, so two entities built without one never count as the same
 * item; store defaults to an empty EnumMap keyed by StateKey.
 */
open class ProductVitaminEntity(val uniqueId: String = UUID.randomUUID().toString(), var product: ProductVitaminVO? = null,
                                private var resource: ItemResourceVO? = null, private var displayItem: Map<String, Any?>? = null, var displayItemVO: DisplayItemVO? = null,
                                var sduiPrice: UWidgetVO? = null, var sdui: ProductUnitSduiVO? = null,
                                private val store: Map<StateKey, Any> = EnumMap(StateKey::class.java),
                                private var rank: Int = 0, open var isSmallHit: Boolean = false, private var viewType: String? = null,
                                var viewTypeOverride: CommonViewType? = null, var header: HeaderVO? = null, var footer: HeaderVO? = null,
                                var showItemProductReview: Boolean = false, private var style: StyleVO? = null,
                                var dynamicGroupList: List<RdsGroupType>? = null, var contentType: String = "NONE",
                                var implicitLog: ImplicitLogData? = null, var sduiDeliveryBadge: UWidgetVO? = null) :
        ProductBaseEntity, EntityType.EntityAction, Serializable, ModelStatus, ItemResourceProvider, EntityState,
        UpdatableItem, Rankable, StyledWidgetEntity {

    /**
     * The JVM getter is renamed so it does not clash with the explicit getCommonViewType()
     * override below, which reads this property.
     */
    @get:JvmName("getCommonViewTypeKt")
    var commonViewType: CommonViewType
        get() = commonTypeGetter()
        set(commonViewType) {
            // Storing the value as the override makes every later read return it, whatever
            // viewType or resource hold.
            viewTypeOverride = commonViewType
            onCommonViewTypeSet(commonViewType)
        }

    /**
     * No-op hook for subclasses, called after the override has been stored.
     */
    open fun onCommonViewTypeSet(newCommonViewType: CommonViewType){}

    /**
     * Identity rests only on uniqueId, so a copy with changed content still counts as the same
     * list item.
     */
    override fun isItemSameWith(entity: CommonListEntity?): Boolean {
        return entity is ProductVitaminEntity && uniqueId == entity.uniqueId
    }

    private var flag: Boolean = false

    /**
     * Uses equals, which this class does not define, so unless a subclass does, only the same
     * instance matches.
     */
    override fun isContentSameWith(entity: CommonListEntity?): Boolean {
        return this == entity
    }

    override fun setDirtyFlag(flag: Boolean) {
        this.flag = flag
    }

    override fun hasDirtyFlag(): Boolean {
        return flag
    }

    @Transient
    private var itemEventListener: ListItemEntity.ItemEventListener<*>? = null

    @Transient
    var productUnitData: ProductUnitVO? = null

    var recommendProduct: MixedProductGroupEntity? = null

    /**
     * Stays -1 until setImpressionRank is called.
     */
    private var impressionRank = -1

    /**
     * Captured once at construction and returned by getCreateTime.
     */
    private val createTime: Long = SystemClockProvider.now()

    private var divider: DividerVO? = null

    override fun getStateMap(): Map<StateKey, Any> = store

    override fun getResource(): ItemResourceVO? = resource

    fun setResource(resource: ItemResourceVO?) {
        this.resource = resource
    }

    override fun getDisplayItem(): Map<String, Any?>? = displayItem

    open fun setDisplayItem(item: Map<String, Any?>?) {
        displayItem = item
    }

    override fun getRank(): Int = rank

    override fun setRank(rank: Int) {
        this.rank = rank
    }

    override fun getStyle(): StyleVO? = style

    fun setStyle(style: StyleVO?) {
        this.style = style
    }

    override fun getItemEventListener(): ListItemEntity.ItemEventListener<*>? = itemEventListener

    override fun setItemEventListener(listener: ListItemEntity.ItemEventListener<*>?) {
        itemEventListener = listener
    }

    override fun getImpressionRank(): Int = impressionRank

    override fun setImpressionRank(rank: Int) {
        impressionRank = rank
    }

    override fun provideImplicitLog(): ImplicitLogData? {
        return implicitLog
    }

    override fun getEntityType(): EntityType {
        return EntityType.PRODUCT_VITAMIN
    }

    override fun getCommonViewType(): CommonViewType {
        return commonViewType
    }

    // Explicit override first, then the own view type, then the resource's view type, else LIST_DEFAULT.
    open fun commonTypeGetter(): CommonViewType {
        if (viewTypeOverride != null) {
            // The explicit cast is needed because a mutable property cannot be smart-cast after
            // the null check.
            return viewTypeOverride as CommonViewType
        }
        var type: CommonViewType = CommonViewType.findCommonViewType(viewType)
        if (type == CommonViewType.NONE) {
            // When the own view type maps to NONE and there is no resource, LIST_DEFAULT is
            // returned without further lookup.
            if (resource == null) {
                return CommonViewType.LIST_DEFAULT
            }
            type = CommonViewType.findCommonViewType(resource?.viewType)
        }
        return if (type == CommonViewType.NONE) CommonViewType.LIST_DEFAULT else type
    }

    fun setViewType(type: CommonViewType?) {
        // Stores the type's string value, so passing null clears it and commonTypeGetter falls
        // back to the resource.
        viewType = type?.value()
    }

    fun setItemProductReview(hasReviewItem: Boolean) {
        showItemProductReview = hasReviewItem
    }

    override fun getDividerVO(): DividerVO? {
        // The resource's divider takes precedence over this entity's own divider.
        return resource?.divider ?: divider
    }

    override fun getGroupId(): String {
        return resource?.groupId ?: ""
    }

    override fun getGroupName(): String {
        return resource?.groupName ?: ""
    }

    override fun getGroupType(): String {
        return resource?.groupType ?: ""
    }

    override fun getLayoutType(): String {
        return resource?.layoutViewType ?: ""
    }

    override fun getSearchId(): String {
        // A non-null value under "searchId" that is not a String makes this cast throw
        // ClassCastException.
        return displayItem?.get("searchId") as String? ?: ""
    }

    override fun getLoggingVO(): LoggingVO? {
        return resource?.logging
    }

    fun getItemId(): Long {
        // The value is converted through its string form: an Int 42 gives "42" and then 42L; a
        // missing map or key gives -1, while text that is not a whole number throws
        // NumberFormatException.
        return displayItem?.get("itemId")?.toString()?.toLong() ?: -1
    }

    fun getVendorItemId(): Long {
        return displayItem?.get("vendorItemId")?.toString()?.toLong() ?: -1
    }

    open fun getSearchKeyword(): String {
        return displayItem?.get("searchKeyword") as String? ?: ""
    }

    fun getProductStyle(): StyleVO? {
        // Unlike getStyle, which returns only the own style, this falls back to the resource's
        // style.
        return this.style ?: this.resource?.style
    }

    fun getDivisionType(): String? {
        return displayItem?.get("divisionType") as String?
    }

    open fun getAsyncRequestInfo(): AsyncRequestInfoVO? {
        return this.resource?.asyncRequestInfo
    }

    open fun getAdLog(): LoggingItemVO? {
        // The display item's ad log wins; the resource's logging ad log is used only when that is
        // null.
        return DisplayItemData(this.displayItem).let {
            it.logging.adLog ?: this.resource?.logging?.adLog
        }
    }

    fun isMultiVI(): Boolean? {
        // A null map returns null, and so does a missing or non-Boolean "isMultiVI" value through
        // the safe cast; true or false come only from a stored Boolean.
        if (this.displayItem == null) {
            return null
        }
        return (this.displayItem?.get("isMultiVI") as? Boolean)
    }

    fun getCreateTime(): Long {
        return createTime
    }
}
