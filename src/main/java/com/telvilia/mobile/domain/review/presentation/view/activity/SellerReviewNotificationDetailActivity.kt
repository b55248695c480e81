/*
 * Shows a seller review notification detail screen. On first creation it fills two containers: one
 * gets a title bar with a back button, and the other gets the detail fragment. The detail fragment
 * receives the review id and action type from the launching intent, wrapped in a single bundle
 * entry. The tab menu is shown and bound on every creation, and the screen enters and leaves with
 * swipe transitions.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.databinding.ActivitySellerReviewNotificationDetailBinding
import com.telvilia.mobile.domain.review.presentation.model.SellerReviewNotificationDetailIntentData
import com.telvilia.mobile.domain.review.presentation.view.fragment.SellerReviewNotificationDetailMvvmFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SellerReviewNotificationDetailActivity : Hilt_SellerReviewNotificationDetailActivity() {

    /**
     * Bundle key under which the detail fragment receives its intent data.
     */
    companion object {
        const val SELLER_REVIEW_NOTIFICATION_DETAIL_INTENT_DATA_KEY =
            "SELLER_REVIEW_NOTIFICATION_DETAIL_INTENT_DATA_KEY"
    }

    private lateinit var binding: ActivitySellerReviewNotificationDetailBinding

    /**
     * Hilt fills this during super.onCreate, so it is ready by the time setupTabMenu runs.
     */
    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    private fun setupTitleAndFragment() {
        val title = getString(R.string.seller_review_notification_detail_title)
        FragmentUtil.replaceFragment(
            this,
            R.id.title_container,
            TitleBarFragment.create(TitleBarStyle.WHITE_GNB_BACK_TITLE, title)
        )

        // A missing extra or a null intent becomes an empty string, so the fragment always gets
        // non-null values.
        val sellerReviewId =
            intent?.getStringExtra("sellerReviewId") ?: ""
        val actionType =
            intent?.getStringExtra("ACTION_TYPE") ?: ""

        val sellerReviewNotificationDetailIntentData = SellerReviewNotificationDetailIntentData(
            sellerReviewId,
            actionType
        )

        FragmentUtil.replaceFragment(
            this,
            R.id.fragment_container,
            SellerReviewNotificationDetailMvvmFragment.newInstance(
                bundleOf(
                    SELLER_REVIEW_NOTIFICATION_DETAIL_INTENT_DATA_KEY to sellerReviewNotificationDetailIntentData
                )
            )
        )

        NewGnbUtils.setWhiteStatusBar(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_seller_review_notification_detail

    override fun preInit() {
        // do nothing
    }

    /**
     * Finishing and then applying the exit transition gives back presses a right-swipe exit.
     */
    override fun onBackPressed() {
        finish()
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySellerReviewNotificationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
        // This runs only on a fresh start. After recreation the fragment manager restores both
        // fragments, and replacing them again would throw away their restored state.
        if (savedInstanceState == null) {
            setupTitleAndFragment()
        }
        // This runs on every creation because the binding, and with it the tab menu view, is new
        // each time.
        setupTabMenu()
    }

    private fun setupTabMenu() {
        binding.tabMenu.apply {
            visibility = View.VISIBLE
            setParentScreen(resources.getString(com.telvilia.mobile.common.R.string.mycoupang_review))
        }

        tabMenuHelper.bindData(binding.tabMenu, null)
    }
}
