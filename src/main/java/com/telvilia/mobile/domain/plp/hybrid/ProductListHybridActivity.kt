/*
 * Hosts the hybrid product list screen. onCreate applies an enter swipe, sets the lazily inflated
 * layout and places a ProductListHybridFragment in the content body. It then wires the tab menu
 * and the cart badge observer, and finally asks the view model to load products. Hilt injects the
 * tab helper, the cart observer and the view model factory. The cart observer gets this activity
 * as its view, so cart counts come back through updateCartCount.
 */
package com.telvilia.mobile.domain.plp.hybrid

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.telvilia.mobile.common.util.PlpFontScaledActivity
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.activity.convertContext
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.ActivityProductListHybridBinding
import com.telvilia.mobile.domain.plp.hybrid.viewmodel.ProductListHybridActivityViewModel
import com.telvilia.mobile.domain.plp.hybrid.viewmodel.ProductListHybridActivityViewModelAssistedFactory
import com.telvilia.mobile.domain.plp.hybrid.viewmodel.ProductListHybridActivityViewModelFactory
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@ImplicitPageInfo(domain = "plp", pageName = "plp")
class ProductListHybridActivity : Hilt_ProductListHybridActivity(), CartCountMvpView,
    PlpFontScaledActivity {

    private var productListFragment: ProductListHybridFragment? = null
    /**
     * Inflated once, on first use. setContentView in onCreate is the first caller, and every later
     * read gets the same instance.
     */
    private val binding by lazy { ActivityProductListHybridBinding.inflate(layoutInflater) }
    @Inject lateinit var tabMenuHelper: TabMenuHelper
    @Inject lateinit var cartCountObserver: CartCountObserver
    @Inject lateinit var assistedFactory: ProductListHybridActivityViewModelAssistedFactory

    /**
     * Built lazily on first access. In onCreate that access comes after super.onCreate, so the
     * injected assistedFactory is already set by then.
     */
    private val viewModel: ProductListHybridActivityViewModel by viewModels {
        ProductListHybridActivityViewModelFactory(this, assistedFactory)
    }
    override fun attachBaseContext(newBase: Context?) {
        // Wraps the incoming context with convertContext before it becomes the base. A null base
        // is passed through unchanged.
        super.attachBaseContext(newBase?.let { convertContext(it, this) })
    }

    override fun finish() {
        super.finish()
        // The exit swipe is requested after finishing, matching the enter swipe requested in
        // onCreate.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
        setContentView(binding.root)
        NewGnbUtils.setWhiteStatusBar(this)
        // Steps run in this order: the layout first, then the fragment, views and loading. The
        // content body must be in the view hierarchy before the fragment can be placed in it.
        addProductListFragment()
        initViews()
        viewModel.loadProducts()
    }


    override fun updateCartCount(count: Long) {
        cartCountObserver.updateCartCount(this, count)
    }

    private fun addProductListFragment() {
        val fragment = ProductListHybridFragment.newInstance()
        FragmentUtil.replaceFragmentWithTag(
            this, R.id.content_body, fragment,
            "ProductListHybridFragment"
        )
        productListFragment = fragment
    }

    private fun initViews() {
        cartCountObserver.setCartCountMvpView(this)
        lifecycle.addObserver(cartCountObserver) // 장바구니뱃지 갯수 수신 상태 반영

        binding.tabMenu.setParentScreen(resources.getString(com.telvilia.mobile.common.R.string.category))
        tabMenuHelper.bindData(binding.tabMenu, TabType.CATEGORY2, false)

        // Relays the container's window attach and detach events to the tab menu, so the tab
        // menu's window state follows the container's.
        binding.container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {
                binding.tabMenu.onViewAttachedToWindow(v)
            }

            override fun onViewDetachedFromWindow(v: View) {
                binding.tabMenu.onViewDetachedFromWindow(v)
            }

        })
    }

}
