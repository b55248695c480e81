/*
 * Full-screen viewer for review media that hosts ReviewMediaViewerFragment in layout_fragment. On
 * a fresh start it copies the intent's extras, with defaults, into the fragment's arguments. The
 * loyalty delegate subscribes in onCreate and unsubscribes in onDestroy. Activity results and
 * loyalty popup dismissals are forwarded to the fragment whenever it is the current one. On each
 * stop and each duration impression, the fragment's viewed media keys and filter are written back
 * into this activity's intent.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity

import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewPageLogCallback
import com.telvilia.mobile.domain.review.presentation.view.delegate.LoyaltyRegisterSubscribeDelegate
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewMediaViewerFragment
import com.telvilia.mobile.domain.review.presentation.view.widget.util.getSerializableFromIntent
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class ReviewMediaViewerActivity: Hilt_ReviewMediaViewerActivity(), LoyaltyPopupWebDismissCallback,
    ReviewPageLogCallback {

    @Inject
    lateinit var loyaltyDelegate: LoyaltyRegisterSubscribeDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_media_viewer)
        // This is paired with the unsubscribe in onDestroy, so each activity instance holds one
        // subscription for its lifetime.
        loyaltyDelegate.subscribeLoyaltyRegisterWebEvent()
        // Arguments are built only on a fresh start; after recreation the fragment manager
        // restores the fragment with its saved arguments.
        if (savedInstanceState == null) {
            val bundle = Bundle().apply {
                // Defaults for missing extras: 0 for reviewItemId, offsets and position; 1 for
                // size; -1 for page, totalPage and cateCode2; true for isViewer; false for
                // isFromAiImages. Absent strings are stored as null.
                putInt("reviewItemId", intent.getIntExtra("reviewItemId", 0))
                putString("productId", intent.getStringExtra("productId"))
                putString("reviewId", intent.getStringExtra("reviewId"))
                putString("vendorItemId", intent.getStringExtra("vendorItemId"))
                putString("sdpVisitKey", intent.getStringExtra("sdpVisitKey"))
                putLong("attachmentOffset", intent.getLongExtra("attachmentOffset", 0))
                putLong("lastAttachmentOffset", intent.getLongExtra("lastAttachmentOffset", 0))
                putInt("position", intent.getIntExtra("position", 0))
                putBoolean("isViewer", intent.getBooleanExtra("isViewer", true))
                putString("viewerFrom", intent.getStringExtra("viewerFrom"))
                putString("pageFrom", intent.getStringExtra("pageFrom"))
                putInt("size", intent.getIntExtra("size", 1))
                putString("viewerExtraParam", intent.getStringExtra("viewerExtraParam"))
                putString("sortBy", intent.getStringExtra("sortBy"))
                putInt("page", intent.getIntExtra("page", -1))
                putInt("totalPage", intent.getIntExtra("totalPage", -1))
                putString("contentUrl", intent.getStringExtra("contentUrl"))
                putString("nextPageParam", intent.getStringExtra("nextPageParam"))
                putString("reviewExtraParams", intent.getStringExtra("reviewExtraParams"))
                putSerializable("theme", getSerializableFromIntent<Serializable>(intent, "theme"))
                putSerializable("filterOptionsImageViewerSDUI", intent.getSerializableExtra("filterOptionsImageViewerSDUI"))
                putString("vendorItemIds", intent.getStringExtra("vendorItemIds"))
                putBoolean("isFromAiImages", intent.getBooleanExtra("isFromAiImages", false))
                putLong("cateCode2", intent.getLongExtra("cateCode2", -1))
            }
            val fragment = ReviewMediaViewerFragment.newInstance(bundle)
            supportFragmentManager.beginTransaction().replace(R.id.layout_fragment, fragment).commit()
        }

        NewGnbUtils.setStatusBarColorWithLightIcons(this, R.color.rds_black)
    }

    /**
     * Results are forwarded explicitly and only when the viewer fragment is in layout_fragment.
     * Any other fragment there does not get this call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val currentFragment = supportFragmentManager.findFragmentById(R.id.layout_fragment)
        if (currentFragment is ReviewMediaViewerFragment) {
            (currentFragment).onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The delegate decides whether to run the callback. The callback resets the fragment's dialog
     * only if the viewer fragment is current.
     */
    override fun onDismissLoyaltyPopup() {
        loyaltyDelegate.onDismissLoyaltyPopup {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.layout_fragment)
            if (currentFragment is ReviewMediaViewerFragment) {
                (currentFragment).dismissDialogAndReset()
            }
        }
    }

    override fun onDestroy() {
        loyaltyDelegate.unsubscribeLoyaltyRegisterWebEvent()
        super.onDestroy()
    }

    override fun onResume() {
        // This runs on every resume, before super, so coming back from the popup or from any other
        // screen lets the delegate reset the dialog.
        onDismissLoyaltyPopup()
        super.onResume()
    }

    /**
     * Stores the fragment's state as extras on this activity's own intent, replacing earlier
     * values under the same keys. Nothing is written when another fragment is showing.
     */
    private fun saveViewerState() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.layout_fragment)
        if (currentFragment is ReviewMediaViewerFragment) {
            val viewedKeys = currentFragment.joinViewedMediaKeys()
            val filterType = currentFragment.getFilterType()
            val filterValue = currentFragment.getFilterValue()
            intent?.run {
                viewedKeys.let {  putExtra("viewed_media_info", it) }
                putExtra("filterType", filterType)
                putExtra("filterValue", filterValue)
            }
        }
    }

    /**
     * State is saved before the duration is logged, so the extras are current when logging runs.
     */
    override fun onExposeDurationImpression() {
        saveViewerState()
        logExposeDuration()
    }
    /**
     * Only calls the ReviewPageLogCallback default; this activity adds no behaviour of its own.
     */
    override fun onExposeGalleryAggregationImpression() {
        super.onExposeGalleryAggregationImpression()
    }

    /**
     * Saved before super.onStop, so every stop refreshes the extras with the latest viewed keys
     * and filter.
     */
    override fun onStop() {
        saveViewerState()
        super.onStop()
    }
}
