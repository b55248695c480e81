/*
 * Hosts the product review notification detail screen: a title bar fragment and a content fragment
 * in two containers, plus a bottom tab menu. The activity enters with a left-swipe transition and,
 * on back, logs the key press and leaves with a right-swipe transition.
 */
package com.telvilia.mobile.domain.review.mvp.view.product

import android.os.Bundle
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.activity.CommonBasicActivity
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.databinding.ActivityProductReviewNotificationDetailBinding
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor

class ProductReviewNotificationDetailActivity : CommonBasicActivity() {
    private lateinit var binding: ActivityProductReviewNotificationDetailBinding

    override fun setUpViews() {
    }

    override fun getLayoutResId() = R.layout.activity_product_review_notification_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated through view binding so tabMenu can be reached; binding must be
        // set before setUpTabMenu uses it.
        binding = ActivityProductReviewNotificationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ActivityUtil.overridePendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)

        // Fragments and the GNB are set up only on a fresh start; after recreation the fragment
        // manager restores the fragments itself.
        if (savedInstanceState == null) {
            setUpFragments()
        }

        // Runs on every creation, because the tab menu view is new each time.
        setUpTabMenu()
    }

    private fun setUpFragments() {
        val titleText = getString(R.string.product_review_notification_detail_title)
        FragmentUtil.replaceFragment(this, R.id.title_container, TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE, titleText))
        FragmentUtil.replaceFragment(this, R.id.fragment_container, ProductReviewNotificationDetailFragment.newInstance())
        NewGnbUtils.setupGnb(this)
    }

    private fun setUpTabMenu() {
        // The tab menu is given a parent screen path, and TabHelper.selectTab is called with null.
        with(binding.tabMenu) {
            setParentScreen("/mycoupang_review")
            TabHelper.selectTab(this, null)
        }
    }

    /**
     * super.onBackPressed is not called; finish follows the exit transition, so the back stack of
     * fragments is never popped here.
     */
    override fun onBackPressed() {
        ReviewBaseLogInteractor.logBackKeyClick()
        ActivityUtil.overridePendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
        finish()
    }
}
