/*
 * Points the shared React Native fragment base at the category home bundle. Both the bundle config
 * and the module name come from ReactConfig.BundleConfig.CATEGORY_HOME, and the activity class it
 * reports is CategoryMenuActivity.
 */
package com.telvilia.mobile.domain.category.view.activity

import react.BaseReactNativeFragment
import react.ReactConfig

class CategoryHomeFragment : BaseReactNativeFragment() {
    override fun getBundleConfig(): ReactConfig.BundleConfig {
        return ReactConfig.BundleConfig.CATEGORY_HOME
    }

    override fun getActivityClass(): Class<*> {
        return CategoryMenuActivity::class.java
    }

    override fun getModuleName(): String {
        return ReactConfig.BundleConfig.CATEGORY_HOME.getModuleName()
    }

    companion object {
        /**
         * No arguments Bundle is set, because the fragment needs no per-instance input.
         */
        fun newInstance(): CategoryHomeFragment {
            val fragment = CategoryHomeFragment()

            return fragment
        }
    }
}
