/*
 * Shows the detail of one review notification under a white title bar, with the bottom tab menu
 * bound. On a fresh start it places a TitleBarFragment and a
 * ProductReviewNotificationDetailFragment, built from the intent's reviewId and productId, into
 * their containers. The tab menu is rebound on every creation. The injected ReferrerStore feeds a
 * lazily built log interactor, which is used only when back is pressed.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.databinding.ActivityProductReviewNotificationDetailBinding
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewBaseLogInteractor
import com.telvilia.mobile.domain.review.presentation.model.IntentProductReviewNotificationDetailData
import com.telvilia.mobile.domain.review.presentation.view.fragment.ProductReviewNotificationDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductReviewNotificationDetailActivity : Hilt_ProductReviewNotificationDetailActivity() {

    @Inject
    lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    private lateinit var binding: ActivityProductReviewNotificationDetailBinding

    /**
     * Lazy, so the interactor is built on first use, after Hilt has injected referrerStore.
     */
    private val logInteractor: ReviewBaseLogInteractor by lazy {
        ReviewBaseLogInteractor(referrerStore)
    }

    override fun getLayoutResId() = R.layout.activity_product_review_notification_detail

    override fun preInit() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated through view binding, and its root becomes the content view
        // before any fragment is placed.
        binding = ActivityProductReviewNotificationDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
        // The title bar and detail fragment are placed only on a fresh start. bindTabMenu runs
        // every time because each creation inflates a new binding.
        if (savedInstanceState == null) {
            initDetailFragment()
        }
        bindTabMenu()
    }

    private fun initDetailFragment() {
        FragmentUtil.replaceFragment(
            this,
            R.id.title_container,
            TitleBarFragment.create(
                TitleBarStyle.WHITE_GNB_BACK_TITLE,
                getString(R.string.product_review_notification_detail_title)
            )
        )
        // Missing ids become empty strings, so the fragment always receives non-null values.
        val reviewId = intent?.getStringExtra("reviewId") ?: ""
        val productId = intent?.getStringExtra("productId") ?: ""
        val args = bundleOf(
            "intentData" to IntentProductReviewNotificationDetailData(
                reviewId = reviewId,
                productId = productId
            )
        )
        FragmentUtil.replaceFragment(
            this,
            R.id.fragment_container,
            ProductReviewNotificationDetailFragment.newInstance(args)
        )
        NewGnbUtils.setWhiteStatusBar(this)
    }

    private fun bindTabMenu() {
        binding.tabMenu.run {
            setParentScreen("/mycoupang_review")
            // bindData receives null as its data argument.
            tabMenuHelper.bindData(this, null)
        }
    }

    /**
     * Back always closes this screen without consulting fragments or the back stack. It logs the
     * press, sets the exit transition, then finishes.
     */
    override fun onBackPressed() {
        logInteractor.logPressBackKey()
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
        finish()
    }
}
