/*
 * Builds a lazy ScopedModule with no qualifier for the fragment assigned beforehand; the
 * fragment's container is only looked up on first value access.
 */
package com.telvilia.mobile.common.module.di

import androidx.fragment.app.Fragment

class FragmentLazyInjectProducer: () -> Lazy<ScopedModule> {
    internal lateinit var fragment: Fragment
    override fun invoke(): Lazy<ScopedModule> {
        return fragment.createLazy(ScopedModule::class, containerProducer = FragmentInjectProducer(fragment))
    }
}
