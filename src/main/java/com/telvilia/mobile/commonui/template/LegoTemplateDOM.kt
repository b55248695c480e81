/*
 * Builds a tree of template nodes from a LegoPieceVO tree and applies each node's view settings.
 * createDom starts at the RootTemplateNode sentinel, and buildNode creates the top node, binds it
 * to its piece and then descends through addChildNodes. addChildNodes creates each child, hands it
 * to its parent, binds it and then recurses into it, in that order. Nodes come from the factory
 * that config.viewHolderTypeManager returns for each ViewType, and failures are logged to
 * Crashlytics through the Hilt entry point instead of being thrown. The top node always yields a
 * node, with UnsupportedViewHolder as the fallback, while a child that cannot be created is
 * skipped.
 */
package com.telvilia.mobile.commonui.template

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.rds.renderengine.debug.SduiDebugInfoKey
import com.telvilia.mobile.commonui.rds.renderengine.debug.putDebugInfo
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy.TailTemplateNode
import com.telvilia.mobile.rds.exception.RdsGenericException
import dagger.hilt.android.EntryPointAccessors

object LegoTemplateDOM {

    /**
     * Sentinel parent for the top node. It reports the _ROOT view type and returns null or does
     * nothing for every query, so it holds no state of its own.
     */
    object RootTemplateNode : TemplateNode {
        override fun getViewType(): ViewType = ViewType._ROOT
        override fun getState(key: String?) = null
        override fun getId() = null
        override fun getParent(): TemplateNode? = null
        override fun getInnerParams() = null
        override fun findTemplateNodeById(id: String?) = null
        override fun getEvent(legoData: LegoData): UEventBinderVO? = null
        override fun getOnLogging(legoData: LegoData) = null
        override fun getDataKey(legoData: LegoData) = null
        override fun getMetadataKey(legoData: LegoData) = null
        override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) { }
        override fun assignParent(templateNode: TemplateNode?) = TemplateNode.DefaultImpls.assignParent(this, templateNode)
    }

    /**
     * The top node is built with RootTemplateNode as its receiver, so its layout handlers receive
     * ViewType._ROOT as the parent type.
     */
    fun createDom(context: Context, legoTemplate: LegoPieceVO<*>, legoDOMConfig: LegoDOMConfig) =
        RootTemplateNode.buildNode(context, legoTemplate, legoDOMConfig)

    private fun TemplateNode.buildNode(context: Context, vo: LegoPieceVO<*>, config: LegoDOMConfig): TemplateNode =
        createNodeForPiece(context, vo, config)
            .also { node ->
                node.bindNodeToPiece(vo, this.viewType, config)
                node.addChildNodes(vo, context, config)
            }

    /**
     * A missing type string and an unrecognised one both map to ViewType.EMPTY, so the top node
     * always has a type to look up.
     */
    private fun TemplateNode.createNodeForPiece(context: Context, vo: LegoPieceVO<*>, config: LegoDOMConfig): TemplateNode =
        createNodeOrUnsupported(context, vo, vo.type?.let { ViewType.fromViewTypeString(it) } ?: ViewType.EMPTY, config)

    /**
     * Returns null when no factory is registered for the type, which is logged as an
     * RdsGenericException, or when the factory itself returns null, which is not logged.
     */
    private fun TemplateNode.createNodeForType(context: Context, vo: LegoPieceVO<*>, type: ViewType, config: LegoDOMConfig) =
        config.viewHolderTypeManager.getFactory(type, context)
            .also { factory ->
                if (factory == null) {
                    EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).crashlytics.logException(
                        RdsGenericException(
                            "LegoTemplateDOM",
                            "factory for the viewType $type is not found",
                        )
                    )
                }
            }
            ?.let { factory ->
                factory.onCreateTemplateNode(context, type, vo, config)
                    ?.also { node ->
                        if (node is ViewHolder<*>) {
                            // For view holders, the factory class name is stored on the view as
                            // debug info, which shows which factory produced the view.
                            node.view?.putDebugInfo(
                                SduiDebugInfoKey.VIEW_HOLDER_CLASS,
                                factory::class.java.name,
                            )
                        }
                    }
            }

    private fun TemplateNode.createNodeOrUnsupported(context: Context, vo: LegoPieceVO<*>, type: ViewType, config: LegoDOMConfig): TemplateNode =
        createNodeForType(context, vo, type, config) ?: UnsupportedViewHolder(type).also {
            // Whether this report is sent depends on FeatureControl.createFeature running the
            // block. The UnsupportedViewHolder is returned either way.
            FeatureControl.createFeature("RDS-5697_THROW_MORE_EXCEPTION") {
                context.reportException(
                    UnsupportedOperationException(
                        "LegoTemplateDOM issue, generateChildTemplateNode failed to generate node for type=${vo.type}",
                    )
                )
            }
        }

    /**
     * Unlike the top node, a missing or unrecognised type here yields null and a report instead of
     * an EMPTY node. A null from createNodeForType for a known type is returned without this
     * report.
     */
    private fun TemplateNode.createChildNode(context: Context, vo: LegoPieceVO<*>, config: LegoDOMConfig): TemplateNode? {
        vo.type?.let { ViewType.fromViewTypeString(it) }?.let { viewType ->
            return createNodeForType(context, vo, viewType, config)
        }
        // 타입을 알 수 없는 경우에만 예외를 보고
        context.reportException(
            UnsupportedOperationException(
                "LegoTemplateDOM issue, generateChildTemplateNode failed to generate node for type=${vo.type}",
            )
        )
        return null
    }

    /**
     * Only ViewParentHolderGroup nodes take children; for any other node the piece's children are
     * ignored, and null entries are skipped.
     */
    private fun TemplateNode.addChildNodes(vo: LegoPieceVO<*>, context: Context, config: LegoDOMConfig) {
        if (this !is ViewParentHolderGroup) {
            return
        }

        vo.children?.forEach { childVo ->
            childVo ?: return@forEach

            // The child is handed to its parent before it is bound. ViewAlignSelfHandler acts only
            // when view.parent is a FlexboxLayout, and Android sets a view's parent only once the
            // view is added to a ViewGroup.
            createChildNode(context, childVo, config)?.let { childNode ->
                addChildOrReportError(context, childNode)

                // Unsupported and unknown children were reported and not added, but they are still
                // bound and descended into here.
                childNode.bindNodeToPiece(childVo, viewType, config)
                childNode.addChildNodes(childVo, context, config)

                // A one-to-many child gets a TAIL sibling added right after it, built from the
                // same child piece. A TailTemplateNode is given the child's nodeIndexProperty. The
                // tail is neither bound nor given children, and nothing is added if no tail node
                // is produced.
                if (childNode is OneToManyTemplateNode) {
                    // 1:N 노드 뒤에 tail 노드를 추가
                    createNodeForType(context, childVo, ViewType.TAIL, config)?.let { tailNode ->
                        // TailTemplateNode 이면 nodeIndexProperty 값을 전달
                        (tailNode as? TailTemplateNode)?.let { node ->
                            node.nodeIndexProperty = childNode.nodeIndexProperty
                        }

                        addChildOrReportError(context, tailNode)
                    }
                }
            }
        }
    }

    /**
     * A ViewHolder is bound and gets its layout params. A OneToManyTemplateNode that is not a
     * ViewHolder is only bound, and any other node is left untouched. Because ViewHolder is
     * checked first, a node that is both still gets the layout step.
     */
    private fun TemplateNode.bindNodeToPiece(vo: LegoPieceVO<*>, type: ViewType, config: LegoDOMConfig) {
        if (this is ViewHolder<*>) {
            onBindLegoPiece(vo)
            applyLayoutParams(vo, type, config)
        } else if (this is OneToManyTemplateNode) {
            onBindLegoPiece(vo)
        }
    }

    /**
     * Handlers run in this fixed order on the same view. LayoutParamHandler and ViewWeightHandler
     * take the parent view type, and the others read vo.layoutParams, which may be null.
     */
    private fun ViewHolder<*>.applyLayoutParams(vo: LegoPieceVO<*>, type: ViewType, config: LegoDOMConfig) {
        LayoutParamHandler(type, this)
        ViewSizeHandler(vo.layoutParams, this)
        ViewFlexHandler(vo.layoutParams, this)
        ViewMarginHandler(vo.layoutParams, this)
        ViewAlignmentHandler.applyGravity(vo.layoutParams, this, config)
        ViewAlignSelfHandler(vo.layoutParams, this)
        ViewWeightHandler.applyLayoutWeight(vo.layoutParams, this, type)
    }

    /**
     * Placeholder nodes are reported and never attached. UnsupportedViewHolder is reported as an
     * UnsupportedOperationException and UnknownViewHolder as an IllegalArgumentException. Every
     * other node goes to addChildTemplateNode.
     */
    private fun ViewParentHolderGroup.addChildOrReportError(context: Context, childNode: TemplateNode) {
        when (childNode) {
            is UnsupportedViewHolder -> {
                context.reportException(
                    UnsupportedOperationException("${childNode.type} is not supported.")
                )
            }
            is UnknownViewHolder -> {
                context.reportException(
                    IllegalArgumentException("${childNode.viewTypeVal} is not supported.")
                )
            }
            else -> addChildTemplateNode(childNode)
        }
    }

    /**
     * Looks up Crashlytics through the application's Hilt entry point on each call, so the
     * context's application must expose CommonModuleEntryPoint.
     */
    private fun Context.reportException(exception: Exception) {
        EntryPointAccessors.fromApplication(this, CommonModuleEntryPoint::class.java).crashlytics.logException(exception)
    }
}
