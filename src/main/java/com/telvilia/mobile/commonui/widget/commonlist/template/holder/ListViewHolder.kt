/*
 * Hosts a nested list inside a Lego template: a container with a list, a progress bar and an error
 * message. The companion factory builds it only through the template path. Binding a piece hands
 * its children to a LegoPieceAdapter and sets that adapter on the list. The same adapter answers
 * id lookups. applyViewState switches which of the three views shows and records the last state
 * applied.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.uwidget.ListViewState
import com.telvilia.mobile.commonui.databinding.RdsViewCommonListContainerBinding
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy.LegoPieceAdapter
import com.telvilia.mobile.rds.exception.RdsGenericException
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * a container that contains commonList to support nested list.
 * param state: controls the visibility of progress bar, commonList & error message.
 */

class ListViewHolder(val binding: RdsViewCommonListContainerBinding, private val config: LegoDOMConfig) : LazyChildrenViewHolder<View>(binding.root, ViewType.LIST), AdapterLayoutViewHolder {

    /**
     * Created once per holder with the same config; it holds the child nodes that
     * findTemplateNodeById searches.
     */
    private val pieceAdapter = LegoPieceAdapter(binding.root.context, config)
    private var viewState : ListViewState = ListViewState.getEmptyState()

    companion object : ViewHolderFactory<View> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): Nothing {
            // The Nothing return type marks that this path always throws, so instances come only
            // from onCreateTemplateNode.
            throw RdsGenericException("ListViewHolder", "LIST cannot work with old LegoDOM.")
        }

        override fun onCreateTemplateNode(
            context: Context,
            viewType: ViewType,
            legoPiece: LegoPieceVO<*>,
            legoDOMConfig: LegoDOMConfig
        ): TemplateNode {
            // A null parent with attachToParent false leaves attaching the root view to whoever
            // places this node.
            val binding = RdsViewCommonListContainerBinding.inflate(LayoutInflater.from(context), null, false)
            return ListViewHolder(binding, legoDOMConfig)
        }
    }

    fun applyViewState(value: ListViewState) {
        when (value) {
            is ListViewState.Loading -> {
                binding.commonList.setInvisible()
                binding.progressBar.setVisible()
                binding.errorMessage.setGone()
            }

            is ListViewState.Normal -> {
                when {
                    // Current list exists errors.
                    value.errorListIds.contains(this.id) -> {
                        binding.commonList.setInvisible()
                        binding.progressBar.setGone()
                        binding.errorMessage.setVisible()
                        binding.errorMessage.text = value.errorMessage
                    }

                    // NORMAL
                    else -> {
                        // The list's own visibility is not touched here; only the progress bar and
                        // error text are hidden.
                        binding.progressBar.setGone()
                        binding.errorMessage.setGone()
                    }
                }
            }
        }

        viewState = value
    }

    fun getBinding(): RdsViewCommonListContainerBinding {
        return binding
    }

    override fun findTemplateNodeById(s: String?): TemplateNode? {
        return pieceAdapter.findNodeById(s)
    }
    override fun notifyDataSetChanged() {
        // Before the first onBindLegoPiece the adapter is null, so the call is skipped.
        binding.commonList.adapter?.notifyDataSetChanged()
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        super.onBindLegoPiece(legoTemplate)
        // Children are bound before the adapter is attached, so the list gets it already filled.
        pieceAdapter.bindChildren(legoTemplate.children, this)
        binding.commonList.adapter = pieceAdapter
    }
}
