/*
 * Binds the pinned group of a product unit into a PinVerticalLinearLayout. bindData passes a
 * non-null vo to bindPinnedGroup, which removes any previously pinned child and resolves the
 * pinned group type. It then takes a holder from the Activity's shared pool or builds one through
 * the type's factory, and adds its view with margins and a corner position before binding it. The
 * style is kept in a ProductUnitStyleChangeableImpl and read whenever a holder is obtained.
 */
package com.telvilia.mobile.commonui.rds.productunit.base

import android.content.Context
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.dto.rds.productunit.PinItemInfoVO
import com.telvilia.mobile.common.dto.rds.productunit.PinItemPosition
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.RDSGroupTypeManager
import com.telvilia.mobile.commonui.rds.productunit.pinnablelayout.PinVerticalLinearLayout
import com.telvilia.mobile.commonui.rds.productunit.pinnablelayout.PinnablePosition
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

open class PinnableGroupDataBinder(
    private var context: Context,
    private val groupsContainer: ViewGroup,
    private var listener: BindGroupDataListener?,
) : GroupDataBinder, ProductUnitStyleChangeable {

    private val styleChangeable: ProductUnitStyleChangeable = ProductUnitStyleChangeableImpl()

    /**
     * Resolves to null when the context has no Activity, in which case every holder comes from the
     * factory.
     */
    private val groupPoolLazy = lazy {
        createGroupPool(this)
    }

    private val groupTypeManagerLazy = lazy {
        createGroupTypeManager(this)
    }

    private val groupPool: RDSGroupPool? get() = groupPoolLazy.value

    private val groupTypeManager: RDSGroupTypeManager get() = groupTypeManagerLazy.value

    private fun bindPinnedGroup(
        vo: ProductUnitVO,
        entity: ProductBaseEntity,
        store: ProductScopedModuleStore?,
        rank: Int,
    ) {
        // Any other container type makes the whole bind a no-op, and any existing pinned child
        // stays in place.
        val pinLayout = groupsContainer as? PinVerticalLinearLayout ?: return
        // Detaching happens before the data checks, so a unit without pin info still clears the
        // pin left by the previous bind.
        pinLayout.detachPinnedChild()
        val itemData = vo.data ?: return
        val pinItemInfoVO = vo.layoutInfo?.pinItemInfoVO ?: return
        val groupType = pinItemInfoVO?.groupType ?: return
        val holder = getOrCreateGroupHolder(groupType) ?: return
        // An invalid holder is neither added nor bound, so nothing is pinned for this unit.
        if (holder.isDataValid(itemData)) {
            pinLayout.addView(
                holder.view,
                createLayoutParams(pinItemInfoVO, holder)
            )
            bindGroupData(holder, itemData, entity, store, rank)
        }
    }

    private fun bindGroupData(
        holder: ProductUnitGroupHolder<*>,
        vo: ProductUnitDataVO,
        entity: ProductBaseEntity,
        store: ProductScopedModuleStore?,
        rank: Int,
    ): Boolean {
        // The listener hears about the group before its data is bound and before the view is made
        // visible.
        listener?.onReadyToBindPinnableGroupData(holder, vo, entity, store, rank)
        holder.view.setVisible()
        try {
            // Writes rank into the data object itself before the holder reads it. A failure inside
            // bindGroupData is reported with the group type and swallowed. The view stays added
            // and visible, and the method returns true either way.
            vo.rank = rank
            holder.bindGroupData(vo)
        } catch (exception: Exception) {
            exception.reportProductUnitException(
                "bindData",
                holder.groupType
            )
        }

        return true
    }

    private fun getOrCreateGroupHolder(type: RdsGroupType): ProductUnitGroupHolder<*>? {
        // The pool lookup is keyed by both type and current style. Without a pool hit the factory
        // creates the holder. A factory exception is reported and leaves holder null, and a
        // missing factory also yields null.
        val poolHolder = groupPool?.acquire(type, productUnitStyle) as ProductUnitGroupHolder<*>?
        var holder: ProductUnitGroupHolder<*>? = poolHolder
        if (poolHolder == null) {
            try {
                holder = groupTypeManager.getGroupFactory(type)?.onCreateGroupHolder(context, productUnitStyle, type)
            } catch (exception: Exception) {
                exception.reportProductUnitException(
                    "onCreateGroupHolder",
                    type
                )
            }
        }

        // Applied to both pooled and new holders, so each matches the binder's current style.
        holder?.apply {
            applyProductUnitStyle(productUnitStyle)
        }

        return holder
    }

    private fun createLayoutParams(
        vo: PinItemInfoVO,
        holder: ProductUnitGroupHolder<*>,
    ): PinVerticalLinearLayout.LayoutParams {
        return PinVerticalLinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            // Margins come only from a PinnedGroupHolder; any other holder gets 0 on all four
            // sides.
            topMargin = (holder as? PinnedGroupHolder)?.pinnedTopMargin() ?: 0
            bottomMargin = (holder as? PinnedGroupHolder)?.pinnedBottomMargin() ?: 0
            marginStart = (holder as? PinnedGroupHolder)?.pinnedMarginStart() ?: 0
            marginEnd = (holder as? PinnedGroupHolder)?.pinnedMarginEnd() ?: 0
            // Maps the DTO position to the layout's own enum; any other value, including null,
            // becomes NONE.
            val position = when (vo.position) {
                PinItemPosition.TOP_START -> PinnablePosition.TOP_START
                PinItemPosition.TOP_END -> PinnablePosition.TOP_END
                PinItemPosition.BOTTOM_START -> PinnablePosition.BOTTOM_START
                PinItemPosition.BOTTOM_END -> PinnablePosition.BOTTOM_END
                else -> PinnablePosition.NONE
            }
            this.position = position
        }
    }

    interface BindGroupDataListener {
        fun onReadyToBindPinnableGroupData(
            groupHolder: ProductUnitGroupHolder<*>,
            data: ProductUnitDataVO,
            entity: ProductBaseEntity,
            store: ProductScopedModuleStore?,
            rank: Int,
        )
    }

    companion object {

        /**
         * Companion helpers take the binder to reach its context, and run only when the matching
         * lazy value is first read.
         */
        private fun createGroupTypeManager(binder: PinnableGroupDataBinder): RDSGroupTypeManager {
            return EntryPointAccessors
                .fromApplication(binder.context, CommonUiModuleEntryPoint::class.java)
                .rdsGroupTypeManager
        }

        private fun createGroupPool(
            binder: PinnableGroupDataBinder,
        ): RDSGroupPool? {
            return ActivityUtil.findActivity(binder.context)?.let {
                EntryPointAccessors
                    .fromApplication(binder.context, CommonUiModuleEntryPoint::class.java)
                    .rdsViewPool.getGroupPool(it)
            }
        }
    }

    override fun bindData(
        entity: ProductBaseEntity,
        vo: ProductUnitVO?,
        store: ProductScopedModuleStore?,
        rank: Int,
        chronometer: Chronometer?,
    ) {
        vo ?: return
        bindPinnedGroup(vo, entity, store, rank)
    }

    override fun applyProductUnitStyle(productUnitStyle: ProductUnitStyle) {
        styleChangeable.applyProductUnitStyle(productUnitStyle)
    }

    override fun getProductUnitStyle(): ProductUnitStyle =
        styleChangeable.productUnitStyle
}
