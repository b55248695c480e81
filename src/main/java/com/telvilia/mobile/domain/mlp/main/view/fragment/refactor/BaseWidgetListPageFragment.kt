/*
 * Abstract page fragment that holds no logic of its own. It forwards lifecycle calls, activity
 * results, back presses, config lookups and MLP actions to the proxy returned by getProxy. On the
 * way up (attach, create, view created, resume, pause), the base class runs first and then the
 * proxy. On teardown (stop, destroy, detach), the proxy runs first, while the fragment is still in
 * its earlier state. The view shown on screen is the one the proxy builds.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.requireModuleContainer
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvvmFragment
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.view.common.MlpPageContainer
import com.telvilia.mobile.domain.mlp.main.viewmodel.MlpWidgetListViewModel

abstract class BaseWidgetListPageFragment<T : MlpWidgetListViewModel> : BaseMvvmFragment(), MlpFragmentProxyProvider, MlpPageContainer, BackPressable {

    /**
     * Null when the proxy's state does not implement ViewStateHolder.
     */
    override val viewStateHolder: ViewStateHolder?
        get() = getProxy().state as? ViewStateHolder
    /**
     * Null while the fragment is not attached to an activity.
     */
    override val parentContainer: HasScopedModuleContainer?
        get() = activity?.requireModuleContainer()

    override fun getConfig(key: String): Any? = getProxy().getConfig(key)

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        getProxy().onActivityResult(requestCode, resultCode, intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        getProxy().onAttach(context)
    }

    /**
     * Returns whatever the proxy returns, so the page consumes the back press only when the proxy
     * says so.
     */
    override fun onBackPressed(): Boolean = getProxy().onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getProxy().onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class's returned view is discarded. Only the proxy's view is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        return getProxy().onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        getProxy().onDestroy()
        super.onDestroy()
    }

    override fun onDetach() {
        getProxy().onDetach()
        super.onDetach()
    }

    override fun onMlpAction(uri: Uri) {
        getProxy().onMlpAction(uri)
    }

    override fun onPause() {
        super.onPause()
        getProxy().onPause()
    }

    override fun onResume() {
        super.onResume()
        getProxy().onResume()
    }

    override fun onStop() {
        getProxy().onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getProxy().onViewCreated(view, savedInstanceState)
    }
}
