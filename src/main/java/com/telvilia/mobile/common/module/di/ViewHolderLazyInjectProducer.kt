/*
 * Builds a lazy ScopedModule with no qualifier for the holder assigned beforehand, resolving its
 * container only when the value is first read.
 */
package com.telvilia.mobile.common.module.di

import androidx.recyclerview.widget.RecyclerView

class ViewHolderLazyInjectProducer: () -> Lazy<ScopedModule> {
    internal lateinit var holder: RecyclerView.ViewHolder
    override fun invoke(): Lazy<ScopedModule> {
        return holder.createLazy(ScopedModule::class, containerProducer = ViewHolderInjectProducer(holder))
    }
}
