/*
 * Builds one subscription row for a common list and keeps references to its content view and
 * banner image so that later bind calls can switch between them. createViewHolder inflates the
 * layout, wires the subscribe button to the constructor callback, and applies the stored state.
 * bind stores new state and reapplies it through updateVisibility. A non-blank banner URL always
 * wins: the content is hidden, and the banner is loaded, sized to the screen width minus
 * numberToPx(32) and made clickable. Views come from the latest createViewHolder call only, so
 * bind affects only that row.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.util.ClickUtils
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class StreamsSubscriptionVHFactory(
    private val block: () -> Unit
) : CommonViewHolderFactory<CommonListEntity> {
    /**
     * View fields stay null until createViewHolder runs, so a bind before that only stores state,
     * and the created row picks that state up.
     */
    private var bannerImage: ImageView? = null
    private var contentView: View? = null
    /**
     * Read only when there is no banner URL, because a banner always hides the content.
     */
    private var hideContent = false
    private var bannerUrl: String? = null
    private var bannerClickAction: (() -> Unit)? = null
    var subscribed = false

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*> {
        val holderView = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_stream_subscription, parent, false)
        contentView = holderView.findViewById(R.id.content)
        bannerImage = holderView.findViewById(R.id.banner_img)
        // Applies any banner bound before the row existed.
        updateVisibility()

        // Runs after updateVisibility, so the content starts hidden even without a banner until
        // the next bind re-evaluates it.
        contentView?.let { setVisible(it, false) }

        // 구독 버튼
        holderView.findViewById<View>(R.id.subscribe).apply {
            applyRippleForeground(this)
            ClickHookDispatcher.setOnClickListener(this) {
                // Ignores taps that ClickUtils judges too rapid, so a burst of taps triggers block
                // once.
                if (ClickUtils.isRapidClick(it).not()) {
                    block()
                }
            }
        }

        return DefaultCommonViewHolder.create(holderView)
    }

    fun bind(
        hideContent: Boolean,
        subscribed: Boolean?,
        bannerUrl: String?,
        forceUpdate: Boolean = false,
        bannerClickAction: (() -> Unit)? = null
    ) {
        this.hideContent = hideContent
        // With forceUpdate, a null URL clears both the banner and its action. Without it, a null
        // URL keeps the previous banner, so bind(false, null, null) after a banner was set still
        // shows that banner.
        if (forceUpdate) {
            this.bannerUrl = bannerUrl
            this.bannerClickAction = bannerClickAction
        } else if (bannerUrl != null) {
            this.bannerUrl = bannerUrl
            this.bannerClickAction = bannerClickAction
        }
        // A null value keeps the previous subscribed state.
        subscribed?.let { this.subscribed = it }
        updateVisibility()
    }

    private fun updateVisibility() {
        contentView?.apply {
            // A blank URL such as " " counts as no banner.
            if (!bannerUrl.isNullOrBlank()) {
                visibility = View.GONE
                bannerImage?.visibility = View.VISIBLE
                loadBanner()
            } else {
                this.visibility = if (hideContent) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                bannerImage?.visibility = View.GONE
            }
        }
    }

    private fun loadBanner() {
        bannerImage?.let { image ->
            bannerUrl?.let { url ->
                fun applyBannerSize(origin: Bitmap?) {
                    if (origin != null) {
                        val w = origin.width
                        val h = origin.height
                        // Guards the ratio against division by zero. A null or empty bitmap leaves
                        // the image untouched.
                        if (w > 0 && h > 0) {
                            val imageWidth = DisplayUtil.getScreenWidth(image.context) - numberToPx(32, image.context)
                            // Example: with imageWidth 984 px and a 1200×400 bitmap, the ratio is
                            // 3 and the height is 328 px.
                            val imageHeight = imageWidth / (w.toFloat() / h.toFloat())
                            val layoutParams = image.layoutParams
                            layoutParams.width = imageWidth
                            layoutParams.height = imageHeight.toInt()
                            image.setImageDrawable(BitmapDrawable(image.context.resources, origin))
                        }
                    }
                }

                // Each updateVisibility call with a banner starts a new load and installs the
                // click listener again.
                ImageLoader.requesterFromContext(image.context)
                    .load(url)
                    .asBitmap()
                    .into { applyBannerSize(it) }
                // 배너 클릭 이벤트
                ClickHookDispatcher.setOnClickListener(image) {
                    // Reads the field at tap time, so the tap uses the most recently bound action.
                    bannerClickAction?.invoke()
                }
            }
        }
    }
}
