/*
 * Base dialog fragment with a per-instance module container, built on first use and parented to
 * the host activity's container. It offers an onContextAttached hook, called after attachment, and
 * tags the created view with this fragment through FragmentScopeModuleUtil.
 */
package com.telvilia.mobile.commonui.architecture.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.telvilia.mobile.common.module.di.FragmentScopeModuleUtil
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.module.di.requireModuleContainer
import com.telvilia.mobile.foundation.mvp.MvpDialogFragment
import com.telvilia.mobile.foundation.mvp.MvpPresenter
import com.telvilia.mobile.foundation.mvp.MvpView
import kotlin.Lazy

abstract class BaseMvpDialogFragment<V : MvpView, P : MvpPresenter<V>> : MvpDialogFragment<V, P>(),
    HasScopedModuleContainer {

    private val moduleContainerLazy: Lazy<ScopedModuleContainer> = lazy {
        ScopedModuleContainer(this)
    }

    override fun getModuleContainer(): ScopedModuleContainer = moduleContainerLazy.value

    /**
     * Yields null before attach or after detach, when there is no activity.
     */
    override fun getParentContainer(): HasScopedModuleContainer? =
        activity?.requireModuleContainer()

    protected open fun onContextAttached() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onContextAttached()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tagging comes after super.onViewCreated, so the base class has finished its own view
        // setup.
        super.onViewCreated(view, savedInstanceState)
        FragmentScopeModuleUtil.setFragmentTag(this, view)
    }

}
