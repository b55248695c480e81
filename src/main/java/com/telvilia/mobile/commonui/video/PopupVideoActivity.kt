/*
 * Hosts a popup video screen: the activity supplies a layout and places a PopupVideoFragment in
 * it. Its nested IntentBuilder gathers video and item values and writes them as Intent extras
 * under the keys in the companion object. Callers get a builder from newBuilder and chain setters,
 * and the parent ContributionIntentBuilder uses getTargetClass and putExtras to build the Intent.
 */
package com.telvilia.mobile.commonui.video

import android.content.Intent
import android.os.Bundle

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.activity.CommonBasicActivity
import com.telvilia.mobile.commonui.video.view.PopupVideoFragment

class PopupVideoActivity : CommonBasicActivity() {

    protected override val layoutResId: Int
        get() = R.layout.common_activity_popup_video

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation. After recreation the FragmentManager
        // restores it, so adding it again would put a second fragment in the container.
        if (savedInstanceState == null) {
            val fragment = PopupVideoFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, fragment)
                .commit()
        }
    }

    /**
     * Left empty because all content is placed by the fragment in onCreate.
     */
    protected override fun initViews() {

    }

    /**
     * Fields start as null, 0 or false, and putExtras writes those defaults for anything not set.
     * Every setter returns the builder so calls can be chained.
     */
    class IntentBuilder : ContributionIntentBuilder<IntentBuilder>() {
        private var videoUrl: String? = null
        private var itemTitle: String? = null
        private var playPosition: Int = 0
        private var muteState: Boolean = false
        private var nextIntent: Intent? = null
        private var portrait: Boolean = false
        private var productId: String? = null
        private var itemId: String? = null
        private var vendorItemId: String? = null
        private var searchId: String? = null

        fun setVendorItemId(vendorItemId: String?): IntentBuilder {
            this.vendorItemId = vendorItemId
            return this
        }

        fun setVideoUrl(videoUrl: String?): IntentBuilder {
            this.videoUrl = videoUrl
            return this
        }

        protected override fun getTargetClass(): Class<*> {
            return PopupVideoActivity::class.java
        }

        /**
         * All ten values are written every time, null ones included, so the receiver finds every
         * key. The portrait flag goes under PORTRAIT_IN_FULL_VIDEO, whose key string is portrait.
         */
        override fun putExtras(intent: Intent) {
            intent.putExtra(VIDEO_URL, videoUrl)
            intent.putExtra(VIDEO_PLAY_POSITION, playPosition)
            intent.putExtra(MUTE_STATE, muteState)
            intent.putExtra(ITEM_TITLE, itemTitle)
            intent.putExtra(NEXT_INTENT, nextIntent)
            intent.putExtra(PRODUCT_ID, productId)
            intent.putExtra(ITEM_ID, itemId)
            intent.putExtra(VENDOR_ITEM_ID, vendorItemId)
            intent.putExtra(SEARCH_ID, searchId)
            intent.putExtra(PORTRAIT_IN_FULL_VIDEO, portrait)
        }

        fun setItemId(itemId: String?): IntentBuilder {
            this.itemId = itemId
            return this
        }

        fun setItemTitle(title: String?): IntentBuilder {
            this.itemTitle = title
            return this
        }

        fun setMuteState(muteState: Boolean): IntentBuilder {
            this.muteState = muteState
            return this
        }

        fun setNextIntent(intent: Intent?): IntentBuilder {
            this.nextIntent = intent
            return this
        }

        fun setPlayPosition(playPosition: Int): IntentBuilder {
            this.playPosition = playPosition
            return this
        }

        fun setProductId(productId: String?): IntentBuilder {
            this.productId = productId
            return this
        }

        /**
         * Unlike the other string setters this one takes a non-null String, though the stored
         * field stays nullable and is null until this is called.
         */
        fun setSearchId(searchId: String): IntentBuilder{
            this.searchId = searchId
            return this
        }
    }

    /**
     * Extra keys shared by the builder and by whatever reads the Intent; renaming one breaks any
     * reader still using the old key.
     */
    companion object {
        const val VIDEO_URL = "video_url"
        const val VIDEO_PLAY_POSITION = "video_play_position"
        const val MUTE_STATE = "mute_state"
        const val ITEM_TITLE = "item_title"
        const val NEXT_INTENT = "next_intent"
        const val PORTRAIT_IN_FULL_VIDEO = "portrait"
        const val PRODUCT_ID = "product_id"
        const val ITEM_ID = "item_id"
        const val VENDOR_ITEM_ID = "vendor_item_id"
        const val SEARCH_ID = "search_id"

        fun newBuilder(): IntentBuilder {
            return IntentBuilder()
        }
    }
}
