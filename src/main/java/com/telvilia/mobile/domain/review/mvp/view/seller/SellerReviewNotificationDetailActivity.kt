/*
 * Hosts the seller review notification detail screen: a title bar fragment, the detail fragment
 * and a visible tab menu. onCreate inflates the view binding, sets it as content, plays the
 * left-swipe enter animation, adds the fragments only on first creation, then sets up the tab menu
 * every time. Back press finishes the activity with the matching right-swipe exit animation.
 */
package com.telvilia.mobile.domain.review.mvp.view.seller

import android.os.Bundle
import android.view.View
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.activity.CommonBasicActivity
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.databinding.ActivitySellerReviewNotificationDetailBinding

class SellerReviewNotificationDetailActivity : CommonBasicActivity() {
    /**
     * Assigned in onCreate, so setupViews must run only after it.
     */
    private lateinit var binding: ActivitySellerReviewNotificationDetailBinding

    override fun getLayoutResId(): Int {
        return R.layout.activity_seller_review_notification_detail
    }

    override fun initialize() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySellerReviewNotificationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ActivityUtil.overridePendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)

        // On restore the fragment manager brings back the earlier fragments; replacing them again
        // would recreate them and drop their saved state. The GNB setup inside setupFragments is
        // skipped in that case too.
        if (savedInstanceState == null) {
            setupFragments()
        }

        // Runs on every creation because each onCreate makes a new binding whose tab menu needs
        // setting up.
        setupViews()
    }

    override fun onBackPressed() {
        finish()
        // Called right after finish so the exit animation applies to this finish.
        ActivityUtil.overridePendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    private fun setupFragments() {
        val titleText = getString(R.string.seller_review_notification_detail_title)

        FragmentUtil.replaceFragment(this, R.id.title_container, TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE, titleText));
        FragmentUtil.replaceFragment(this, R.id.fragment_container, SellerReviewNotificationDetailFragment.newInstance())

        NewGnbUtils.setupGnb(this)
    }

    private fun setupViews() {
        with(binding) {
            tabMenu.visibility = View.VISIBLE
            tabMenu.setParentScreen(resources.getString(com.telvilia.mobile.common.R.string.mycoupang_review))
            TabHelper.selectTab(tabMenu, null)
        }
    }
}
