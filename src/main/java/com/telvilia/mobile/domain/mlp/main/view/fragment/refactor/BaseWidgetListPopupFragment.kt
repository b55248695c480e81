/*
 * Popup version of the widget list page. It forwards the same lifecycle calls to getProxy in the
 * same order as the page fragment, but wraps the proxy's view as custom content inside the popup
 * container layout. Back presses can fall through to an optional dismiss interceptor when the
 * popup back-press config is on. On onStop, the popup dismisses itself unless isKeepOpen is set.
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
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.main.view.common.MlpPageContainer
import com.telvilia.mobile.domain.mlp.main.viewmodel.MlpWidgetListViewModel
import com.telvilia.mobile.domain.mlp.popup.MlpCustomPopupFragment

abstract class BaseWidgetListPopupFragment<T : MlpWidgetListViewModel> :
    MlpCustomPopupFragment(),
    HasScopedModuleContainer,
    MlpFragmentProxyProvider,
    MlpPageContainer,
    BackPressable {
    init {
        // Set at construction, before any view is created, so the base popup has a default content
        // layout from the start.
        setDefaultContentLayoutId(R.layout.widgetlist_popup_content)
    }

    override fun getContainerLayoutId(): Int = R.layout.mlp_popup_fragment

    override val parentContainer: HasScopedModuleContainer?
        get() = activity?.requireModuleContainer()

    /**
     * Defaults to true, which keeps the popup open when the fragment stops.
     */
    open var isKeepOpen = true
    /**
     * Returns true when it handles the back press. It is consulted only by onBackPressed, and only
     * under the config flag.
     */
    open var interceptDismissCallback: (() -> Boolean)? = null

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

    override fun onBackPressed(): Boolean {
        return if (MlpConfig.isPopupBackPressCallbackEnabled()) {
            // Short-circuits, so the interceptor runs only when the proxy did not consume the
            // press. A null interceptor counts as not handled.
            getProxy().onBackPressed() || (interceptDismissCallback?.invoke() ?: false)
        } else {
            getProxy().onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getProxy().onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The proxy's view is registered as custom content before super.onCreateView runs, and the
        // view returned to the system is the one the base class builds.
        setCustomContentView(getProxy().onCreateView(inflater, container, savedInstanceState))
        return super.onCreateView(inflater, container, savedInstanceState)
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
        // Dismissal happens after the proxy's onStop and before the base class's onStop.
        if (!isKeepOpen) {
            dismiss()
        }
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        getProxy().onViewCreated(view, savedInstanceState)
    }
}
