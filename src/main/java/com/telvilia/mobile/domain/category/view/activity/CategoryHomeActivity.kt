/*
 * Shows the category home screen. onCreate plays a left-swipe enter transition, inflates the
 * layout and sets up the tab menu on the category tab. On a first launch it then adds a
 * CategoryHomeFragment to the fragment container. finish plays the matching right-swipe exit.
 */
package com.telvilia.mobile.domain.category.view.activity

import android.os.Bundle
import android.view.View
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.domain.category.R
import com.telvilia.mobile.domain.category.common.marker.CategoryMenuActivityMarker
import com.telvilia.mobile.domain.category.databinding.ActivityCategoryHomeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CategoryHomeActivity : com.telvilia.mobile.domain.category.view.activity.Hilt_CategoryHomeActivity(),
    CategoryMenuActivityMarker {
    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    private lateinit var binding: ActivityCategoryHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)

        binding = ActivityCategoryHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run after binding is assigned, because initTabMenu reads binding.tabMenu.
        initTabMenu()

        // After recreation the FragmentManager restores the earlier fragment, so adding one again
        // here would put a second copy in the container.
        if (savedInstanceState == null) {
            val reactNativeFragment = CategoryHomeFragment.newInstance()
            supportFragmentManager.beginTransaction().add(R.id.container_fragment, reactNativeFragment)
                .commit()
        }
    }

    private fun initTabMenu() {
        binding.tabMenu.setVisibility(View.VISIBLE)
        binding.tabMenu.setParentScreen("/category_menu")
        tabMenuHelper.bindData(
            binding.tabMenu,
            TabType.CATEGORY,
            false
        )
        NewGnbUtils.setUpGnb(this)
    }

    override fun finish() {
        super.finish()
        // The exit transition is applied right after super.finish so that it pairs with the enter
        // transition from onCreate.
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }
}
