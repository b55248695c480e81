/*
 * Creates the list row for a TransferEntity. It inflates the container layout as a FrameLayout and
 * wraps it in a TransferEntityViewHolder.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.telvilia.mobile.common.dto.widget.transfer.TransferEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.R

/**
 * TransferEntity 위젯 ViewHolder Factory 클래스
 */
class TransferEntityViewHolderFactory : CommonViewHolderFactory<TransferEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<TransferEntity> {
        // Passing attachToRoot false lets the parent's layout params apply while leaving the list
        // to attach the view itself.
        val container = LayoutInflater.from(parent.context).inflate(R.layout.layout_transfer_entity_container, parent, false) as FrameLayout
        return TransferEntityViewHolder(container)
    }
}
