/*
 * Drives a list header with a category tag image and a push-subscription row that has a toggle.
 * bind records the tag and callback, adds the factory to the adapter once, and updates the
 * subscription row and the image. createViewHolder inflates the layout, caches its views, and
 * applies whatever tag is already stored. Toggle changes reach the caller through onToggleCallback
 * with the tag id. updatePushState repaints the icon, text, background and toggle, and
 * toggleSubscription flips the toggle without reporting it. View fields refer to the latest
 * created holder only.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryTagDTO
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.tintDrawable
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Toggle
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class TagImageVHFactory : CommonViewHolderFactory<CommonListEntity> {
    private var rootView: View? = null
    private var tagImage: ImageView? = null
    private var pushDescText: TextView? = null
    private var subscribeContent: View? = null
    private var pushToggle: Toggle? = null

    private var tagImageUrl: String? = null
    private var tag: LiveCategoryTagDTO? = null
    private var headerAdded = false

    private var toggleCallback: ((String, Boolean) -> Unit)? = null

    fun bind(adapter: CommonListAdapter, context: Context, tag: LiveCategoryTagDTO?, toggleCallback: ((String, Boolean) -> Unit)?) {
        this.tag = tag
        // A null tag or URL becomes "", which loadTagImage treats as no image.
        this.tagImageUrl = tag?.tagImageUrl ?: ""
        this.toggleCallback = toggleCallback
        // A null tag hides the views but leaves the factory in the adapter and headerAdded
        // unchanged.
        if (tag == null) {
            hideHeader()
            return
        }
        // Adds the factory at most once per factory instance.
        if (headerAdded.not()) {
            adapter.addHeaderViewFactory(this, true)
            headerAdded = true
        }
        // A null canBeSubscribed hides the row, the same as false.
        if (tag.canBeSubscribed == null) {
            subscribeContent?.visibility = View.GONE
        } else {
            setSubscribeContentVisible(tag.canBeSubscribed ?: false)
        }
        // Before createViewHolder the view fields are null, so these calls do nothing.
        // createViewHolder reapplies the stored tag.
        loadTagImage(context)
    }

    private fun loadTagImage(context: Context) {
        tagImage?.apply {
            // A null or empty URL hides the image instead of loading it.
            if (!tagImageUrl.isNullOrEmpty()) {
                visibility = View.VISIBLE
                ImageLoader.requesterFromContext(context)
                    .load(tagImageUrl)
                    .placeholder(R.drawable.ic_live_loading)
                    .centerCrop()
                    .into(this)
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Only hides the views and does not remove the factory from the adapter.
     */
    fun hideHeader() {
        tagImage?.visibility = View.GONE
        subscribeContent?.visibility = View.GONE
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*> {
        rootView = LayoutInflater.from(parent.context).inflate(R.layout.header_tag_image, parent, false)
        tagImage = rootView?.findViewById(R.id.tag_image)
        pushDescText = rootView?.findViewById(R.id.tv_subscribe_desc)
        subscribeContent = rootView?.findViewById(R.id.subscribe_content)
        pushToggle = rootView?.findViewById(R.id.push_toggle)
        pushToggle?.setOnToggleStatusChanged(::onToggleCallback)
        setSubscribeContentVisible(tag?.canBeSubscribed ?: false)
        // The row starts in the inactive look. The real state appears only after a later
        // updatePushState call.
        updatePushState(false)
        loadTagImage(parent.context)
        return DefaultCommonViewHolder.create(rootView)
    }

    private fun onToggleCallback(isSelected: Boolean) {
        // Sends "" as the id when the tag or its id is null.
        toggleCallback?.invoke((if (tag?.id == null) "" else tag?.id) ?: "", isSelected)
    }

    /**
     * Returns "" when tagId does not match the current tag or the tag has no display name.
     */
    fun getTagDisplayName(tagId: String): String {
        return if (this.tag?.id == tagId) {
            this.tag?.displayName ?: ""
        } else {
            ""
        }
    }

    fun setSubscribeContentVisible(canSubscribe: Boolean) {
        subscribeContent?.visibility = if (canSubscribe) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun updatePushState(active: Boolean) {
        pushDescText?.apply {
            val iconDrawable = if (active) {
                getDrawableSafely(context, R.drawable.ic_alarm_gray_selected)
            } else {
                // The inactive icon is tinted with a fixed colour, while the active icon is used
                // as drawn.
                getDrawableSafely(context, R.drawable.rds_ic_alarm_outline)?.also { it.tintDrawable(WidgetUtil.parseColor("#346aff")) }
            }
            // setCompoundDrawables draws with the drawable's own bounds, so the icon is sized to
            // 16×16 via numberToPx first.
            iconDrawable?.setBounds(
                Rect(
                    0,
                    0,
                    numberToPx(16, context),
                    numberToPx(16, context)
                )
            )
            setCompoundDrawables(iconDrawable, null, null, null)
            // The tag's display name, or "" without a tag, fills the format string.
            text = if (active) {
                String.format(getLocalizedString(R.string.receive_live_notification), tag?.displayName ?: "")
            } else {
                String.format(getLocalizedString(R.string.receive_live_alerts), tag?.displayName ?: "")
            }
        }

        subscribeContent?.setBackgroundResource(
            if (active) R.drawable.bg_rds_bluegray_100 else R.drawable.bg_rds_blue_50
        )

        pushToggle?.isSelected = active
    }

    fun toggleSubscription() {
        pushToggle?.let {
            // Detaches the listener around the flip so that this change does not report back
            // through toggleCallback, then restores it.
            it.setOnToggleStatusChanged(null)
            it.isSelected = !it.isSelected
            it.setOnToggleStatusChanged(::onToggleCallback)
        }
    }
}
