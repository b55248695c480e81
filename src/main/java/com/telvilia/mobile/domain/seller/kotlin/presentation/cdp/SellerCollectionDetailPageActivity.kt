/*
 * Hosts the collection detail fragment in a single activity with swipe transitions. On first
 * creation it reads five string extras from the intent and builds the fragment. It places the
 * fragment in content_body under the tag SellerCollectionDetailPage. On recreation it looks the
 * fragment up from the saved bundle under that same name instead. The fragment is kept as a
 * BackPressable so that back presses reach it before the activity finishes.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.cdp

import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.domain.seller.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Seller / Unit / CDP
 * 상세 페이지 ACTIVITY
 */
@AndroidEntryPoint
class SellerCollectionDetailPageActivity : Hilt_SellerCollectionDetailPageActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_seller_collection_detail_page
    }

    override fun preInit() {
        addLifecycleObserver(KillReceiverObserver(this))
    }

    /**
     * Set either from the restored fragment or from the newly built one, and null if the restored
     * fragment does not implement BackPressable.
     */
    private var backPressable: BackPressable? = null

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the exit swipe replaces the default closing animation.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    override fun onBackPressed() {
        // The fragment is notified first, but the activity finishes regardless of what the
        // fragment does.
        backPressable?.onBackPressed()
        ActivityCompat.finishAfterTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)

        if (savedInstanceState != null) {
            val fragment = supportFragmentManager.getFragment(savedInstanceState, "SellerCollectionDetailPage")
            backPressable = fragment as? BackPressable
        } else {
            if (backPressable == null) {
                addDetailFragment()
            }
        }
    }

    private fun addDetailFragment() {
        // Any missing extra becomes an empty string, so the fragment always receives non-null
        // values.
        val collectionId = getIntent()?.getStringExtra("collectionId") ?: ""
        val vendorId = getIntent()?.getStringExtra("vendorId") ?: ""
        val title = getIntent()?.getStringExtra("title") ?: ""
        val requestUri = getIntent()?.getStringExtra("requestUri") ?: ""
        val cdpEntryType = getIntent()?.getStringExtra("cdpEntryType") ?: ""

        // Note the argument order: title comes before vendorId here, unlike the order the extras
        // are read.
        val fragment = SellerCollectionDetailPageFragment.newInstance(collectionId, title, vendorId, requestUri, cdpEntryType)

        backPressable = fragment
        // The tag matches the key used for restoring in onCreate.
        FragmentUtil.replaceFragmentWithTag(this, R.id.content_body, fragment, "SellerCollectionDetailPage")
    }

    companion object
}
