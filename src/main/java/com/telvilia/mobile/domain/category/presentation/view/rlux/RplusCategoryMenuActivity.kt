/*
 * Hosts the category menu screen: on creation it applies a left-swipe entry transition, shows the
 * tab menu bound to the category tab, and colors the status bar. Lifecycle observers for intro,
 * cart count and kill events are attached in setUpViews, and cart counts are forwarded to the
 * injected observer. A category handed in through setCategory enables in-category search on the
 * tab menu. Leaving applies a right-swipe exit transition.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux

import android.os.Bundle
import android.view.View
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.domain.category.R
import com.telvilia.mobile.domain.intro.common.module.IntroModelProvider
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RplusCategoryMenuActivity : AbstractRmwActivity(),
    CartCountMvpView,
    RluxCategoryNavigationFragment.InCategorySearchable
{
    @Inject
    lateinit var introModelProvider: IntroModelProvider

    @Inject
    lateinit var cartCountObserver: CartCountObserver

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    private lateinit var tabMenu: TabMenu

    override fun getLayoutResId() = R.layout.activity_rplus_category_menu

    // initView reads tabMenu, a lateinit set in setContentLayout, so that assignment must have
    // happened by the time super.onCreate returns, or the access throws
    // UninitializedPropertyAccessException.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
        initView()
        NewGnbUtils.setStatusBarColorRes(this, R.color.rds_bluegray_1000)
    }

    override fun setContentLayout() {
        super.setContentLayout()

        // Assigned only here; initView and setCategory depend on it.
        tabMenu = findViewById(R.id.tab_menu)
    }

    open override fun setUpViews() {
        addLifecycleObserver(introModelProvider.newIntroObserver(this))
        // The view is set before the observer is registered, so it is already in place when
        // lifecycle callbacks start.
        cartCountObserver.setCartCountMvpView(this)
        addLifecycleObserver(cartCountObserver)
        addLifecycleObserver(KillReceiverObserver(this))
    }

    private fun initView() {
        tabMenu.visibility = View.VISIBLE
        tabMenu.setParentScreen("/category_menu")
        tabMenuHelper.bindData(tabMenu, TabType.CATEGORY, false)
    }

    override fun finish() {
        // The exit transition is applied after super.finish(), mirroring the entry transition
        // applied in onCreate.
        super.finish()
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    override fun setCategory(categoryVO: CategoryVO) {
        // Search is switched on before the category is stored on the tab menu.
        tabMenu.setAvailableInCategorySearch(true)
        tabMenu.categoryVO = categoryVO
    }

    override fun updateCartCount(cartCount: Long) {
        // Passes this activity along with the count to the shared cartCountObserver.
        cartCountObserver.updateCartCount(this, cartCount)
    }
}
