/*
 * Builds and refreshes the group views of one product unit inside a container, in the order given
 * by a resolved list of group types. Each bind resolves that list from the layout info and adjusts
 * it for the ad mark and the my-shop link. If it equals the last list, the existing holders are
 * rebound; otherwise holders are reused, taken from a pool or created by a factory. Each group is
 * bound only when its data is valid, and hidden otherwise. The last visible holder before each
 * group is passed to the listener.
 */
package com.telvilia.mobile.commonui.rds.productunit.base

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.chronometer.ChronometerGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.RDSGroupTypeManager
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

/**
 * Binds product unit data into a vertical list of groups, reusing group holders while the list of group types
 * stays the same.
 */
internal open class RecycleGroupDataBinder(
    private val context: Context,
    private val groupsContainer: ViewGroup,
    private var productUnitStyle: ProductUnitStyle,
    private var bindGroupDataListener: BindGroupDataListener?
) : GroupDataBinder {
    /**
     * Current list of groupType.
     *
     * This is used to prevent unnecessary rebuild of Groups. If the current build is identical, just update data of
     * holders.
     */
    private var groupTypes: List<RdsGroupType>? = null
    /**
     * Theme applied to themeable holders on each bind; null means no theme is applied.
     */
    private var theme: Theme? = null
    /**
     * Lazily looks up the activity-scoped pool once; when the context has no activity, there is no
     * pool, so holders are neither acquired from nor released to one.
     */
    private val groupPool: RDSGroupPool? by lazy {
        val activity: Activity? = ActivityUtil.findActivity(context)
        if (activity != null) {
            EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
                .rdsViewPool.getGroupPool(activity)
        } else {
            null
        }
    }
    /**
     * Source of the per-type factories used when neither the reuse map nor the pool supplies a
     * holder.
     */
    private val groupTypeManager: RDSGroupTypeManager by lazy {
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).rdsGroupTypeManager
    }
    /**
     * Holders currently attached to the container, in display order, which matches groupTypes
     * after a rebuild.
     */
    private val groupHolders: MutableList<ProductUnitGroupHolder<*>> by lazy { mutableListOf<ProductUnitGroupHolder<*>>() }
    /**
     * Holders taken out of the previous build and kept for reuse by type during the current
     * rebuild; obtainGroupHolder removes each entry as it takes it.
     */
    private val removedGroupHolders: HashMap<RdsGroupType, ProductUnitGroupHolder<*>> = HashMap()

    /**
     * Chooses between a cheap rebind and a full rebuild by comparing the newly resolved type list
     * with the stored one using list equality, so order and duplicates both count.
     */
    override fun bindData(
        entity: ProductBaseEntity,
        vo: ProductUnitVO?,
        store: ProductScopedModuleStore?,
        index: Int,
        chronometer: Chronometer?
    ) {
        // Without a view object there is nothing to resolve or bind, so the current views are left
        // as they are.
        vo ?: return

        val newGroupTypes = resolveGroupTypes(entity, vo) ?: emptyList()
        if (newGroupTypes == groupTypes) {
            // No need to rebuild groups.
            bindWithExistingHolders(vo, entity, store, index, chronometer)
        } else {
            rebuildGroups(vo, entity, store, index, chronometer)
        }
    }

    /**
     * Only stores the style; it reaches holders when they are next obtained, released or created.
     */
    override fun applyProductUnitStyle(productUnitStyle: ProductUnitStyle) {
        this.productUnitStyle = productUnitStyle
    }

    override fun getProductUnitStyle(): ProductUnitStyle = this.productUnitStyle

    fun setTheme(theme: Theme?) {
        this.theme = theme
    }

    /**
     * Rebinds every holder in place, keeping the container's views and their order.
     */
    private fun bindWithExistingHolders(
        vo: ProductUnitVO,
        entity: ProductBaseEntity,
        store: ProductScopedModuleStore?,
        index: Int,
        chronometer: Chronometer?
    ) {
        // An empty container means no holders were attached, for example when a rebuild returned
        // early on null data, so a full rebuild is done instead.
        if(groupsContainer.childCount == 0) {
            this.rebuildGroups(vo, entity, store, index, chronometer)
            return
        }

        val dataList = vo.data ?: return
        // Only groups that turn out visible become the previous holder; for types A, B, C with B
        // invalid, C receives A.
        var previousGroupHolder: ProductUnitGroupHolder<*>? = null

        groupHolders.forEach { groupHolder ->
            val isGroupExposed = bindGroupHolder(groupHolder, dataList, previousGroupHolder, entity, store, index)

            if (isGroupExposed) {
                previousGroupHolder = groupHolder
            }
        }
    }

    /**
     * Tears down the current views and builds one holder per resolved type, reusing matching
     * holders where it can.
     */
    private fun rebuildGroups(
        vo: ProductUnitVO,
        entity: ProductBaseEntity,
        store: ProductScopedModuleStore?,
        index: Int,
        chronometer: Chronometer?
    ) {
        val newGroupTypes = resolveGroupTypes(entity, vo) ?: emptyList()
        // Keep holders whose type is still used for reuse, release the others to the pool
        groupTypes?.let {
            // A holder counts as matching only when it sits at the same index its type had in the
            // old list; holders at shifted positions are neither kept nor released here.
            for (i in it.indices) {
                val type: RdsGroupType = it[i]
                val group: ProductUnitGroupHolder<*>? = groupHolders.getOrNull(i)
                if (group != null && group.getGroupType() == type) {
                    // Types still present in the new list keep their holder for reuse; if a type
                    // appeared twice, the later holder replaces the earlier one in the map.
                    if (newGroupTypes.indexOf(type) >= 0) {
                        removedGroupHolders[type] = group
                    } else {
                        groupPool?.release(type, productUnitStyle, group)
                    }
                }
            }
        }

        // Stored before building so that bindGroupHolder passes the new list to onDataListBound.
        groupTypes = newGroupTypes

        groupHolders.clear()
        if (groupsContainer.childCount > 0) {
            groupsContainer.removeAllViews()
        }

        // After the removal above the container is always empty, so this block always runs.
        if (groupsContainer.childCount == 0) {
            // If there is no data, the type list stays stored with no holders attached; the next
            // bind with the same types then reaches the empty-container check and rebuilds.
            val dataList = vo.data ?: return
            var previousGroupHolder: ProductUnitGroupHolder<*>? = null
            val removedGroupTypeList = mutableListOf<RdsGroupType>()
            groupTypes?.forEach { groupType ->
                val groupHolder: ProductUnitGroupHolder<*>? = obtainGroupHolder(groupType)
                groupHolder?.let {
                    // Chronometer holders get the clock before binding, and only on a rebuild.
                    if (groupHolder is ChronometerGroupHolder) {
                        groupHolder.setChronometer(chronometer)
                    }

                    val isGroupExposed = bindGroupHolder(it, dataList, previousGroupHolder, entity, store, index)
                    if (isGroupExposed) {
                        previousGroupHolder = it
                    }

                    // Keeps the view's own layout params if it has any; otherwise it fills the
                    // width and wraps its height.
                    val layoutParams = groupHolder.getView().layoutParams
                        ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    groupsContainer.addView(it.getView(), layoutParams)
                    groupHolders.add(it)
                } ?: run {
                    val exception = IllegalStateException("Group $groupType cannot be built from the list")
                    EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
                        .crashlytics.logException(exception)
                    removedGroupTypeList += groupType
                }
            }

            // Drop the groups that could not be built from the current list
            if (removedGroupTypeList.isNotEmpty()) {
                // Removing the unbuildable types keeps groupTypes aligned one-to-one with
                // groupHolders.
                groupTypes = groupTypes!!.toMutableList().also { it.removeAll(removedGroupTypeList) }
            }
        }
    }

    /**
     * Looks in three places in order: the reuse map from the previous build, then the activity
     * pool, then the type's factory.
     */
    private fun obtainGroupHolder(groupType: RdsGroupType): ProductUnitGroupHolder<*>? {
        val obtainedHolder = removedGroupHolders.remove(groupType)
        if (obtainedHolder != null) {
            return obtainedHolder
        }

        val viewPool = groupPool
        val groupHolder = viewPool?.acquire(groupType, productUnitStyle)
            ?: try {
                groupTypeManager.getGroupFactory(groupType)?.onCreateGroupHolder(context, productUnitStyle, groupType)
            } catch (e: Exception) {
                e.reportProductUnitException("onCreateGroupHolder", groupType)
                null
            }
        // Every obtained holder, including reused ones, gets the current style applied again.
        return groupHolder?.also {
            it.applyProductUnitStyle(productUnitStyle)
        }
    }

    /**
     * @return true if the group is exposed.
     */
    private fun bindGroupHolder(
        groupHolder: ProductUnitGroupHolder<*>,
        dataList: ProductUnitDataVO,
        previousGroupHolder: ProductUnitGroupHolder<*>?,
        entity: ProductBaseEntity,
        store: ProductScopedModuleStore?,
        index: Int
    ): Boolean {
        // Passes the list style config only when the experiment flag is on and the holder supports
        // it; a null store yields a null config.
        if (CommonABTest.isRluxW49Enabled() && groupHolder is ProductListStyleConfigAware) {
            groupHolder.setProductListStyleConfig(store?.listStyleConfig)
        }
        groupHolder.onDataListBound(groupTypes)

        // The holder's own validity check decides visibility, and a throwing check counts as
        // invalid.
        if (
            try {
                groupHolder.isDataValid(dataList)
            } catch (e: Exception) {
                e.reportProductUnitException("shouldBeVisible", groupHolder.getGroupType())
                false
            }
        ) {
            // The listener runs before the view is shown and before data is bound, so it can
            // prepare the holder using the previous visible holder.
            bindGroupDataListener?.onReadyToBindLinearGroupData(groupHolder, dataList, previousGroupHolder, entity, store, index)
            groupHolder.getView().setVisible()

            // The theme is applied before the data; an exception in either is reported and the
            // group still counts as exposed.
            try {
                val currentTheme = theme
                if (currentTheme != null && groupHolder is ProductUnitThemeChangeableGroupHolder) {
                    groupHolder.applyTheme(currentTheme)
                }
                groupHolder.bindGroupData(dataList)
            } catch (e: Exception) {
                e.reportProductUnitException("bindData", groupHolder.getGroupType())
            }

            return true
        } else {
            // Hidden groups also clear their child tags and are not used as the previous holder.
            groupHolder.getView().setGone()
            groupHolder.clearChildTags()
            return false
        }
    }

    /**
     * Applies the ad mark rule first and then the my-shop rule, so the my-shop insert index counts
     * the ad mark when it is present.
     */
    private fun resolveGroupTypes(entity: ProductBaseEntity, vo: ProductUnitVO?): List<RdsGroupType>?{
        var dynamicGroupList: List<RdsGroupType>? = vo?.layoutInfo?.getDynamicGroupList(entity.commonViewType)
        dynamicGroupList = appendAdMarkGroup(dynamicGroupList)
        // A my-shop info on the display item adds the my-shop link; otherwise any such link from
        // the layout is removed.
        dynamicGroupList = if (vo?.data?.displayItemVO?.myShopInfo != null) {
            addMyShopLinkToTop(dynamicGroupList)
        } else {
            removeMyShopLink(dynamicGroupList)
        }

        return dynamicGroupList
    }

    /**
     * For A, B the result is A, B, AD_MARK; lists that already hold AD_MARK anywhere come back
     * unchanged, and null stays null.
     */
    private fun appendAdMarkGroup(dynamicGroupList: List<RdsGroupType>?): List<RdsGroupType>?{
        // AD_MARK가 맨 앞에 없고 목록에도 없으면 맨 뒤에 추가한다.
        return if (dynamicGroupList?.firstOrNull() != RdsGroupType.AD_MARK) {
            dynamicGroupList?.toMutableList().also {
                if (it != null && it.indexOf(RdsGroupType.AD_MARK) == -1) {
                    it.add(RdsGroupType.AD_MARK)
                }
            }
        } else {
            dynamicGroupList
        }
    }

    /**
     * Removes only the first MY_SHOP_LINK, on a copy of the list.
     */
    private fun removeMyShopLink(dynamicGroupList: List<RdsGroupType>?): List<RdsGroupType>?{
        return dynamicGroupList?.toMutableList().apply {
            this?.remove(RdsGroupType.MY_SHOP_LINK)
        }
    }

    /**
     * For A, BRAND_LINK, C the result is A, MY_SHOP_LINK, C.
     */
    private fun addMyShopLinkToTop(dynamicGroupList: List<RdsGroupType>?): List<RdsGroupType>?{
        UnusedChecking.logCheckingUnused("21603", "addMyShopLinkToTop")
        val result = dynamicGroupList?.toMutableList()

        if (result != null) {
            // BRAND_LINK가 이미 존재하면, 인덱스를 찾아서 MY_SHOP_LINK로 교체합니다.
            val index = result.indexOf(RdsGroupType.BRAND_LINK)
            if (index != -1) {
                result[index] = RdsGroupType.MY_SHOP_LINK
            } else {
                // 없다면 추가합니다.
                if (result.indexOf(RdsGroupType.MY_SHOP_LINK) == -1) {
                    // With no brand link, the link goes to the second slot, so A, B becomes A,
                    // MY_SHOP_LINK, B.
                    result.add(1, RdsGroupType.MY_SHOP_LINK)
                }
            }
        }

        return result
    }

    /**
     * Called for each group about to be bound as visible, during both rebinds and rebuilds.
     */
    interface BindGroupDataListener {
        fun onReadyToBindLinearGroupData(
            groupHolder: ProductUnitGroupHolder<*>, productUnitDataVO: ProductUnitDataVO, previousGroupHolder: ProductUnitGroupHolder<*>?,
            entity: ProductBaseEntity,
            store: ProductScopedModuleStore?,
            index: Int
        )
    }
}
