/*
 * Wraps a FrameLayout or FlexboxLayout as a template-tree node that holds child nodes and keeps
 * their views inside that container. Only child management and id search are handled here. Every
 * other tree and binding query is forwarded to a ViewHolderImpl built over the same view. Children
 * arrive in two ways: addChild records view holders in childHolders, while addChildTemplateNode
 * and addTemplateNodeAt record any TemplateNode in templateNodes and parent it. In both
 * template-node paths, only ViewHolder nodes put a view into the layout. The companion factory
 * picks the container class from the ViewType.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewParentHolderGroup
import com.telvilia.mobile.commonui.template.ViewType
import com.google.android.flexbox.FlexboxLayout

open class StackHolder(
    val contentViewType: ViewType,
    val contentView: ViewGroup
) : ViewHolder<ViewGroup>, ViewParentHolderGroup {
    /**
     * Built over contentView itself, so getView returns the same container this class adds
     * children to.
     */
    private val holderImpl: ViewHolderImpl<ViewGroup> = ViewHolderImpl(contentViewType, contentView)

    /**
     * Filled only by addChild, and getChildren returns this list. Nodes added through the
     * template-node methods never appear here.
     */
    protected val childHolders: MutableList<ViewHolder<*>> by lazy { ArrayList<ViewHolder<*>>() }
    /**
     * Can hold nodes that own no view, so an index in this list need not equal the child index in
     * contentView.
     */
    protected val templateNodes: MutableList<TemplateNode> by lazy { ArrayList<TemplateNode>() }

    /**
     * Appends the view to the end of the container, but unlike addChildTemplateNode it does not
     * call assignParent on the child.
     */
    override fun addChild(child: ViewHolder<*>) {
        contentView.addView(child.view)
        childHolders.add(child)
    }

    override fun addChildTemplateNode(templateNode: TemplateNode) {
        // A node without a view is still recorded and parented, but it adds nothing to the layout.
        if (templateNode is ViewHolder<*>) {
            contentView.addView(templateNode.view)
        }
        templateNodes.add(templateNode)
        templateNode.assignParent(this)
    }

    /**
     * Places the node's view right after the view of the closest earlier view-owning node.
     * Example: with templateNodes [A(view), B(no view)] and index 2, the scan checks B (skipped)
     * and then A; if A's view is container child 0, the new view goes in at 1.
     */
    fun addTemplateNodeAt(templateNode: TemplateNode, index: Int) {
        // Inserting into the list first is safe for the scan, which only reads positions below
        // index, so the new node is never picked as its own predecessor.
        templateNodes.add(index, templateNode)
        templateNode.assignParent(this)
        if (templateNode is ViewHolder<*>) {
            // nearest preceding node that owns a view
            val prevView = (index - 1 downTo 0).firstNotNullOfOrNull {
                templateNodes.getOrNull(it) as? ViewHolder<*>
            }
            if (prevView != null) {
                val prevIndex = contentView.indexOfChild(prevView.view)
                if (prevIndex >= 0) {
                    contentView.addView(templateNode.view, prevIndex + 1)
                }
            } else {
                contentView.addView(templateNode.view, 0)
            }
        }
    }

    fun removeTemplateNodeAt(index: Int) {
        val node = templateNodes[index]
        if (index in templateNodes.indices) {
            templateNodes.removeAt(index)
        }
        // Only view-owning nodes put a view into contentView, so only they have one to take out.
        if (node is ViewHolder<*>) {
            contentView.removeView(node.view)
        }
    }

    override fun getChildren(): List<ViewHolder<*>> = childHolders
    override fun getChildrenTemplateNodes(): List<TemplateNode> = templateNodes

    /**
     * Depth-first, pre-order search: checks this holder's id, then each node in list order before
     * its subtree, and returns the first match. A null id matches the first node whose getId() is
     * null.
     */
    override fun findTemplateNodeById(id: String?): TemplateNode? {
        if (getId() == id) {
            return this
        }

        for (node in templateNodes) {
            if (node.getId() == id) {
                return node
            }
            val result = node.findTemplateNodeById(id)
            if (result != null) {
                return result
            }
        }
        return null
    }

    override fun getView(): ViewGroup = holderImpl.view

    override fun getDataKey(legoData: LegoData): String? {
        return holderImpl.getDataKey(legoData)
    }

    override fun assignParent(templateNode: TemplateNode?) {
        holderImpl.assignParent(templateNode)
    }

    override fun getEnableUIAttribute(): Boolean {
        return holderImpl.getEnableUIAttribute()
    }

    override fun getEvent(legoData: LegoData): UEventBinderVO? {
        return holderImpl.getEvent(legoData)
    }

    override fun getInnerParams(): LegoInnerParamsVO? {
        return holderImpl.getInnerParams()
    }

    override fun getLoggingKey(): String? {
        return holderImpl.getLoggingKey()
    }

    override fun getMetadataKey(legoData: LegoData): String? {
        return holderImpl.getMetadataKey(legoData)
    }

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return holderImpl.getOnLogging(legoData)
    }

    override fun getParent(): TemplateNode? {
        return holderImpl.getParent()
    }

    override fun getState(condition: String?): UStateBindingVO? {
        return holderImpl.getState(condition)
    }

    override fun getViewType(): ViewType {
        return holderImpl.getViewType()
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        holderImpl.onBindLegoPiece(legoTemplate)
    }

    override fun getDataKey(): String? {
        return holderImpl.getDataKey()
    }

    override fun getId(): String? {
        return holderImpl.getId()
    }
    /**
     * Chooses the container class from the requested view type. elementId and elementConfig are
     * not read.
     */
    companion object : ViewHolderFactory<ViewGroup> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            elementId: String?,
            elementConfig: ViewHolderFactoryConfig?
        ): ViewHolder<ViewGroup> {
            return when (viewType) {
                // ZSTACK and IMPORT share a FrameLayout that fills its parent, so children are
                // stacked on top of each other.
                ViewType.ZSTACK,
                ViewType.IMPORT -> {
                    val contentView = FrameLayout(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    StackHolder(viewType, contentView)
                }
                // FlexboxLayout sized to its content, using FlexboxLayout's own LayoutParams
                // class.
                ViewType.FLEXBOX -> {
                    val contentView = FlexboxLayout(context).apply {
                        layoutParams = FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    StackHolder(viewType, contentView)
                }
                else -> {
                    // Any other view type fails at creation, so this factory suits only the three
                    // stack-like types above.
                    throw IllegalStateException("Only Stack ViewType is allowed.")
                }
            }
        }
    }
}
