/*
 * Hosts one of three seller-store screens in a single container: on first creation it picks the
 * fragment from the "pageType" intent extra, and after recreation it takes back the fragment the
 * fragment manager restored. onCreate calls initFragment, which is where currentFragment is set,
 * so onBackPressed relies on onCreate having run. A back press goes to that fragment first when it
 * implements BackPressable. Entry and exit use swipe transitions, and each onCreate sends one
 * logging event carrying this activity's class name.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store

import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.abtest.schema.UnusedView
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.common.kotlin.SellerStorePageType
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.category.SellerStoreCategoryFragment
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.home.SellerStoreHomeFragment
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.search.SellerStoreSearchFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SellerStorePageActivity : Hilt_SellerStorePageActivity() {

    /**
     * Set in initFragment from two sources: the newly built fragment on first launch, or the
     * restored container fragment after recreation.
     */
    private lateinit var currentFragment: Fragment

    override fun getLayoutResId(): Int {
        return R.layout.activity_seller_store_page
    }

    override fun preInit() {
        addLifecycleObserver(KillReceiverObserver(this))
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish() so the swipe replaces the default closing animation.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    private fun showFragment(fragment: Fragment?) {
        FragmentUtil.replaceFragment(this, R.id.content_body, fragment)
    }

    private fun getCurrentFragment(): Fragment {
        // Used only on restore, when content_body already holds the re-added fragment.
        return FragmentUtil.findFragmentById(this, R.id.content_body) as Fragment
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // Only a fresh launch builds a fragment; after recreation the fragment manager has already
        // put one back.
        if (savedInstanceState == null) {
            // A missing extra or one of another type falls back to home; for example, an intent
            // with no "pageType" opens SellerStoreHomeFragment.
            val pageType = intent.getSerializableExtra("pageType") as? SellerStorePageType ?: SellerStorePageType.SELLER_STORE_HOME
            val fragment = when (pageType) {
                SellerStorePageType.SELLER_STORE_SUB_CATEGORY -> SellerStoreCategoryFragment.newInstance(intent.extras)
                // Both search-result types share one fragment, and each branch gets the full
                // intent extras.
                SellerStorePageType.SELLER_STORE_SEARCH_RESULT,
                SellerStorePageType.SELLER_STORE_SEARCH_RESULT_WEB_VIEW -> SellerStoreSearchFragment.newInstance(intent.extras)
                else -> SellerStoreHomeFragment.newInstance(intent.extras)
            }
            currentFragment = fragment
            showFragment(currentFragment)
        } else {
            currentFragment = getCurrentFragment()
        }
    }

    override fun onBackPressed() {
        // Finishes only when the fragment is not BackPressable or its onBackPressed returns false;
        // true means it handled the press.
        if (currentFragment !is BackPressable || !(currentFragment as BackPressable).onBackPressed()) {
            ActivityCompat.finishAfterTransition(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the fragment is shown, on every creation including recreation.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
        initFragment(savedInstanceState)

        UnusedView.newBuilder().pageName(SellerStorePageActivity::class.java.name).build().let {
            FluentLogger.createEventBuilder().withModel(it!!).send()
        }
    }
}
