/*
 * Shows one streamer's avatar, name, follow text, subscribe control, an optional landing entrance
 * and an incentive tip, all bound from the StreamerEntity passed to setData. setData stores the
 * entity, and then each private setter binds one part of the layout. A tap on the whole view goes
 * to the tracker and the proxy, and a tap on the entrance goes to the scheme handler. The
 * subscribe callback writes the new follow and subscribe flags back into the stored entity and
 * re-evaluates the tip. lazyLiveStreamProxy must be set before taps or campaign tooltips happen;
 * while it is null, those calls do nothing.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewStreamerInfoBinding
import com.telvilia.mobile.domain.livestream.dto.StreamerEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.bindAttributedText
import com.telvilia.mobile.domain.livestream.util.loadImageWithOptions
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.SubscribeModel
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.SubscribeView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import dagger.hilt.android.EntryPointAccessors

class StreamerInfoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val binding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewStreamerInfoBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }
    /**
     * Resolved from the application's Hilt entry point on first use, which happens only when the
     * landing entrance is tapped.
     */
    private val schemeHandler: SchemeHandler by lazy {
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).schemeHandler
    }

    /**
     * The last entity given to setData, even if it was null; the subscribe callback changes its
     * flags in place.
     */
    private var streamerEntity: StreamerEntity? = null
    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    /**
     * Set when a campaign tooltip is requested, and nothing here clears it, so every later
     * callback that reports subscribed shows the campaign tooltip again, with an empty message.
     */
    private var tooltipPending = false

    private fun handleCoumallClick(entity: StreamerEntity) {
        schemeHandler.handleUrl(context, entity.landingUrl)
    }

    private fun onStreamerInfoClick(entity: StreamerEntity) {
        // A null user id is tracked as an empty string.
        StreamTracker.sendCreatorAvatarClick(entity.streamerUserId.orEmpty(), entity.roomBatchId, entity.pageName)
        lazyLiveStreamProxy?.value?.clickStreamerInfo(entity)
    }

    private fun onTooltipClose(v: TooltipV2, view: View) {
        v.setVisible(false)
    }

    private fun setAvatarImage(entity: StreamerEntity) {
        binding.streamerAvatar.loadImageWithOptions(
            entity.streamerAvatar,
            placeholFaillDrawableId = if (entity.streamerType == "VENDOR") R.drawable.icon_vendor_default_avatar_v3 else R.drawable.ic_user_place_holder,
            false,
        )
    }

    private fun setCoumallEntrance(entity: StreamerEntity) {
        // A null or blank URL hides both the text and its click area, so the entrance cannot be
        // tapped.
        if (entity.landingUrl.isNullOrBlank()) {
            binding.coumallClickArea.setVisible(false)
            binding.tvCoumallEntrance.setVisible(false)
            return
        }
        binding.tvCoumallEntrance.setVisible(true)
        binding.coumallClickArea.setVisible(true)
        // setCompoundDrawables draws with the drawable's own bounds, so the arrow is sized to 12dp
        // here; if the drawable cannot be loaded, no end icon is shown.
        val iconPadding = context.getDrawableSafely(R.drawable.rds_ic_arrow_right_outline)?.apply {
            setBounds(0, 0, Dp.toPixels(12, context), Dp.toPixels(12, context))
        }
        binding.tvCoumallEntrance.setCompoundDrawables(null, null, iconPadding, null)
        // The listener captures this entity, so the URL it opens changes only when setData runs
        // again.
        ClickHookDispatcher.setOnClickListener(binding.coumallClickArea) {
            handleCoumallClick(entity)
        }
    }

    private fun setStreamerDescription(entity: StreamerEntity) {
        binding.streamerDescription.bindAttributedText(entity.streamerFollowInfo)
    }

    private fun setStreamerName(entity: StreamerEntity) {
        binding.streamerName.bindAttributedText(entity.streamerUserName)
    }

    private fun setSubscribe(entity: StreamerEntity) {
        binding.followSubscribe.apply {
            bindModel(
                SubscribeModel().also { model ->
                    model.targetId = entity.streamerUserId.orEmpty()
                    // The first segment of the attributed name is used; it is empty when the name
                    // list is null or empty.
                    model.sourcePagename = entity.streamerUserName?.getOrNull(0)?.text.orEmpty()
                    model.followed = entity.followState
                    // A null subscribe state counts as not enabled.
                    model.nightSendEnabled = entity.subscribeStreamerState ?: false
                    model.sourceType = entity.pageName
                    model.sourceUrl = entity.previousPage.orEmpty()
                    model.subscribed = !entity.landingUrl.isNullOrBlank()
                    model.campaign = entity.activityEvent
                    model.roomId = entity.roomBatchId
                    model.targetType = entity.streamerType
                    model.timestamp = entity.liveType
                },
                object : SubscribeView.NightPushCallback {
                    override fun onCallback(followed: Boolean, subscribed: Boolean, nightPushEnabled: Boolean) {
                        // setData stores this same entity object, so after the update setTooltip
                        // sees subscribed = true and hides the incentive tip.
                        streamerEntity?.also {
                            it.followState = followed
                            it.subscribeStreamerState = subscribed
                            setTooltip(entity)
                        }
                        if (subscribed && tooltipPending) {
                            lazyLiveStreamProxy?.value?.showCampaignTooltip(binding.followSubscribe, "")
                        }
                    }
                },
            )
        }

        // The campaign tooltip is only for CREATOR streamers whose campaign event asks for it.
        if (entity.streamerType == "CREATOR" && entity.activityEvent?.showTooltip == true) {
            tooltipPending = true
            binding.followSubscribe.let { v ->
                if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
                    lazyLiveStreamProxy?.value?.showCampaignTooltip(v, entity.activityEvent?.tooltipMsg ?: "")
                } else {
                    v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // The listener is removed first so the tooltip fires once, not on
                            // every later relayout.
                            view.removeOnLayoutChangeListener(this)
                            lazyLiveStreamProxy?.value?.showCampaignTooltip(view, entity.activityEvent?.tooltipMsg ?: "")
                        }
                    })
                }
            }
        }
    }

    private fun setTooltip(entity: StreamerEntity) {
        // The tip is hidden when it has no text or when the state is exactly true; a null state
        // counts as not subscribed and shows the tip.
        if (entity.subscribeIncentiveTip.isNullOrBlank() || entity.subscribeStreamerState == true) {
            binding.subscribeTooltip.setVisible(false)
            return
        }

        binding.subscribeTooltip.apply {
            text = entity.subscribeIncentiveTip
            setVisible(true)
            // The close icon only hides the view, so the tip comes back on the next setData or
            // subscribe callback if its conditions still hold.
            setEndIconTouchListener { view -> onTooltipClose(this, view) }
        }
    }

    fun setData(entity: StreamerEntity?) {
        streamerEntity = entity
        // A null entity returns here, so every child keeps whatever it showed before.
        entity?.also {
            setAvatarImage(it)
            setStreamerName(it)
            setStreamerDescription(it)
            setTooltip(it)
            setSubscribe(it)
            setCoumallEntrance(it)
            ClickHookDispatcher.setOnClickListener(this) { _ -> onStreamerInfoClick(it) }
            // The divider shows only when several streamers are present.
            binding.divider.setVisible(it.hasMultiStreamer)
        }
    }
}
