/*
 * Recomputes the holder's module container on every call, using the same search as
 * findModuleContainer.
 */
package com.telvilia.mobile.common.module.di

import androidx.recyclerview.widget.RecyclerView

class ViewHolderInjectProducer (private val holder: RecyclerView.ViewHolder): () -> HasScopedModuleContainer {

    override fun invoke(): HasScopedModuleContainer {
        return holder.findModuleContainer()
    }
}
