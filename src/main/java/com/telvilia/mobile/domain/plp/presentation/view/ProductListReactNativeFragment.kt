/*
 * Hosts the ROCKET_DELIVERY_PLP product list as a React Native fragment and supplies the
 * dependencies its widgets need. registerScopedModules binds a scope to this fragment and
 * registers two provider factories. One builds a widget dependency proxy from a click manipulator
 * backed by this fragment's category and referrer store. The other returns a no-op tooltip proxy.
 * onCreate reads the category from the hosting activity's intent, and the manipulator reads it
 * lazily, so the category widgets see depends on onCreate having run first.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.NoOpsTooltipStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import com.telvilia.mobile.domain.plp.monitoring.logger.ListProductClickManipulator
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.PlpUWidgetDependencyFactoryProxy
import com.telvilia.mobile.domain.plp.presentation.viewmodel.ProductListReactNativeActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import react.ReactConfig

@AndroidEntryPoint
class ProductListReactNativeFragment : Hilt_ProductListReactNativeFragment() {
    /**
     * Null until onCreate runs, and stays null when the intent has no CategoryVO under "category".
     */
    private var category: CategoryVO? = null
    
    @Inject
    lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var plpUWidgetDependencyFactoryProxyAssistedFactory: PlpUWidgetDependencyFactoryProxy.AssistedFactory

    override fun registerScopedModules(){
        val fragment = this
        ScopedModuleExporter.Builder()
            .bindScope(fragment)
            .registerProviderFactoryDependency(UWidgetDependencyFactoryProxy::class.java) {
                // Each call to this factory builds a new manipulator whose getters read the
                // fragment's fields at call time rather than copying them. viewLifecycleOwner is
                // read here too, so AndroidX throws if the factory runs while the fragment has no
                // view.
                fragment.plpUWidgetDependencyFactoryProxyAssistedFactory.create(object : ListProductClickManipulator(){
                    override fun getCategory(): CategoryVO? {
                        return fragment.category
                    }

                    override fun getReferrerStore(): ReferrerStore {
                        return fragment.referrerStore
                    }

                    override fun getLogKey(): String? {
                       return null
                    }
                }, AndroidLifecycleScopeProvider.from(fragment.viewLifecycleOwner))
            }
            .registerProviderFactoryDependency(TooltipStateProxy::class.java) {
                // The same NoOpsTooltipStateProxy object is returned for every request.
                NoOpsTooltipStateProxy
            }
    }


    /**
     * Keep this in step with getModuleName, which reads its module name from the same config
     * entry.
     */
    override val bundleConfig: ReactConfig.BundleConfig
        get() = ReactConfig.BundleConfig.ROCKET_DELIVERY_PLP

    override fun getActivityClass(): Class<*> {
        return ProductListRedesignActivity::class.java
    }

    override fun getModuleName(): String {
        return ReactConfig.BundleConfig.ROCKET_DELIVERY_PLP.moduleName
    }

    private val viewModel: ProductListReactNativeActivityViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the activity intent, not fragment arguments. A detached fragment, a missing extra
        // or an extra of another type all yield null through the safe calls and cast.
        category = activity?.intent?.getSerializableExtra("category") as? CategoryVO
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val TAG = "ProductListReactNativeFragment"
        /**
         * Takes no arguments, because the category comes from the activity intent in onCreate.
         */
        fun createInstance(): ProductListReactNativeFragment {
            return ProductListReactNativeFragment()
        }
    }
}
