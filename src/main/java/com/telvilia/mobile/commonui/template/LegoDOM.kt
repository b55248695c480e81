/*
 * Builds a tree of view holders from a lego piece template, depth first. For each piece it picks a
 * ViewType, gets a factory from the config's type manager, then creates and binds the holder. It
 * applies layout params according to the parent's type, then builds the children and attaches them
 * when the holder is a ViewParentHolderGroup. The config's protocol chooses between the unified
 * handler chain and the other chain. A missing factory, an unsupported child or an unknown child
 * is logged to crashlytics rather than thrown.
 */
package com.telvilia.mobile.commonui.template

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LeafLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.debug.SduiDebugInfoKey
import com.telvilia.mobile.commonui.rds.renderengine.debug.putDebugInfo
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.isUnifiedProtocol
import com.telvilia.mobile.rds.exception.RdsGenericException
import dagger.hilt.android.EntryPointAccessors

object LegoDOM {

    /**
     * The root has no real parent, so _ROOT is passed as its parent type. LayoutParamHandler then
     * falls to its else branch and gives the root wrap-content MarginLayoutParams.
     */
    fun createRootViewHolder(context: Context, legoTemplate: LegoPieceVO<*>, legoDOMConfig: LegoDOMConfig): ViewHolder<*> {
        return resolveViewHolder(context, legoTemplate, ViewType._ROOT, legoDOMConfig)
    }

    private fun resolveViewHolder(
        context: Context,
        vo: LegoPieceVO<*>,
        parentViewType: ViewType,
        legoDOMConfig: LegoDOMConfig
    ): ViewHolder<*> {
        // A LeafLegoPieceVO is always LEAF whatever its type string is, and for other pieces a
        // null type maps to EMPTY.
        val viewType = if (vo is LeafLegoPieceVO) {
            ViewType.LEAF
        } else {
            vo.type?.let { ViewType.fromViewTypeString(it) } ?: ViewType.EMPTY
        }
        return createViewHolderOrUnsupported(context, vo, parentViewType to viewType, legoDOMConfig)
    }

    private fun createViewHolderOrUnsupported(
        context: Context,
        vo: LegoPieceVO<*>,
        types: Pair<ViewType, ViewType>,
        legoDOMConfig: LegoDOMConfig
    ): ViewHolder<*> {
        val unsupportedViewType = types.second
        // When no holder can be made, because there is no factory or the factory returned null, an
        // UnsupportedViewHolder tagged with the piece's own type is returned, so callers always
        // get a non-null holder.
        val viewHolder = createViewHolder(context, vo, types, legoDOMConfig) ?: UnsupportedViewHolder(type = unsupportedViewType)
        return viewHolder
    }

    private fun createViewHolder(
        context: Context,
        vo: LegoPieceVO<*>,
        types: Pair<ViewType, ViewType>,
        legoDOMConfig: LegoDOMConfig
    ): ViewHolder<*>? {
        val (parentViewType, currentViewType) = types
        val viewHolderFactory = legoDOMConfig.viewHolderTypeManager.getFactory(currentViewType, context)

        // This only logs. Execution continues, and the null factory makes this method return null
        // below.
        if (viewHolderFactory == null) {
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).crashlytics.logException(
                    RdsGenericException("LegoDOM", "factory for the viewType $currentViewType is not found")
            )
        }

        // The config stored for this type is mutated with the current piece before creation, so
        // the factory sees this piece. The same object is reused for every piece of that type.
        val viewHolderFactoryConfig =
                legoDOMConfig.getFactoryConfig(currentViewType)
                        ?.apply {
                            setLegoPiece(vo)
                        }

        val viewHolder = viewHolderFactory
                ?.onCreateViewHolder(context, currentViewType, vo.dataKey, viewHolderFactoryConfig)
                ?.apply {
                    view.putDebugInfo(SduiDebugInfoKey.VIEW_HOLDER_CLASS, viewHolderFactory.javaClass.name)
                }
            ?: return null

        // Data is bound before layout params are applied and before children are built.
        viewHolder.onBindLegoPiece(vo)

        // Only a unified protocol goes through the View* handler chain. A null protocol or any
        // other protocol uses applyLayoutParams. The decision reads protocol, not the
        // unifiedProtocol flag.
        legoDOMConfig.protocol?.let {
            if (it.isUnifiedProtocol()) {
                applyViewLayoutParams(viewHolder, vo, parentViewType, legoDOMConfig)
            } else {
                applyLayoutParams(viewHolder, vo, parentViewType)
            }
        } ?: run {
            applyLayoutParams(viewHolder, vo, parentViewType)
        }


        // Children are built recursively with this piece's type as their parent type. Null entries
        // are dropped, and a null list gives no children. Every child holder is built even when
        // this holder cannot contain them.
        val childViewHolders = vo.children
                ?.mapNotNull { childTemplate ->
                    childTemplate
                            ?.run { resolveViewHolder(context, this, currentViewType, legoDOMConfig) }
                } ?: emptyList()

        // Children are attached only to group holders, in template order.
        if (viewHolder is ViewParentHolderGroup) {
            childViewHolders.forEach {
                addChildOrReportUnsupported(viewHolder, it, context)
            }
        }

        return viewHolder
    }

    private fun addChildOrReportUnsupported(
        parentViewHolder: ViewParentHolderGroup,
        childViewHolder: ViewHolder<*>,
        context: Context
    ) {
        // Unsupported and unknown children are reported and not added, so the parent renders
        // without them.
        when (childViewHolder) {
            is UnsupportedViewHolder -> {
                reportException(context, UnsupportedOperationException("${childViewHolder.viewType} is not supported."))
            }
            is UnknownViewHolder -> {
                reportException(context, IllegalArgumentException("${childViewHolder.viewTypeVal} is not supported."))
            }
            else -> {
                parentViewHolder.addChild(childViewHolder)
            }
        }
    }

    /**
     * LayoutParamHandler must run first, because it replaces the view's params and would wipe out
     * the work of the other handlers. The other handlers receive vo.layoutParams as it is, null
     * included.
     */
    private fun applyViewLayoutParams(viewHolder: ViewHolder<*>, vo: LegoPieceVO<*>, parentViewType: ViewType, legoDOMConfig: LegoDOMConfig) {
        LayoutParamHandler.invoke(parentViewType, viewHolder)
        ViewSizeHandler.invoke(vo.layoutParams, viewHolder)
        ViewFlexHandler.invoke(vo.layoutParams, viewHolder)
        ViewMarginHandler.invoke(vo.layoutParams, viewHolder)
        ViewAlignmentHandler.applyGravity(vo.layoutParams, viewHolder, legoDOMConfig)
        ViewAlignSelfHandler.invoke(vo.layoutParams, viewHolder)
        ViewWeightHandler.applyLayoutWeight(vo.layoutParams, viewHolder, parentViewType)
    }

    /**
     * After the same reset, each handler runs only when its field in vo.layoutParams is non-null,
     * so any absent field keeps the default set by LayoutParamHandler.
     */
    private fun applyLayoutParams(viewHolder: ViewHolder<*>, vo: LegoPieceVO<*>, parentViewType: ViewType) {
        LayoutParamHandler.invoke(parentViewType, viewHolder)

        val layoutParams = vo.layoutParams

        layoutParams
                ?.run { size }
                ?.let { SizeHandler.invoke(it, viewHolder) }

        layoutParams?.run { FlexboxItemWidthOverride.invoke(this, viewHolder) }

        layoutParams
                ?.run { viewArrangement }
                ?.let { ViewArrangeHandler.invoke(it, viewHolder) }

        layoutParams
                ?.run { flex }
                ?.let {
                    FlexHandler.invoke(it, viewHolder)
                }

        layoutParams
                ?.run { margin }
                ?.let { MarginHandler.invoke(it, viewHolder) }

        layoutParams
                ?.run { alignment }
                ?.let { AlignmentHandler.bindAlignment(it, viewHolder, parentViewType) }

        // apply other layout params for specific viewholders
        vo.innerParams
            ?.run { this as? Map<*, *> }
            ?.let { dataObject ->
                InnerParamHandler.applyTextAlignment(dataObject, viewHolder)
            }
    }

    private fun reportException(context: Context, e: Exception) {
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).crashlytics.logException(e)
    }
}
