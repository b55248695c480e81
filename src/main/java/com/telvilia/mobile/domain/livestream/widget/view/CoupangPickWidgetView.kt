/*
 * Renders a live-stream pick widget: a header with a "more" action, one main live entity with an
 * auto-playing cover, an optional list of further entities and an optional overseas tip.
 * bindEntity drives the layout and makes the first checked entity the main item. When the list
 * calls back with another entity, bindLiveItem rebinds the detail, tip and auto-play for it. The
 * auto-play base class reaches playback through getCoverView, getAttachedView and
 * createVideoSource. Clicks go through the scheme handler from ModuleManager, and tracking goes to
 * StreamTracker.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewCoupangPickWidgetBinding
import com.telvilia.mobile.domain.livestream.dto.CoupangPickEntity
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.PlayUrlUtils
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayConstraintLayout
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Reason
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class CoupangPickWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutoPlayConstraintLayout<LiveWidgetEntity>(context, attrs, defStyleAttr) {
    private val binding: ViewCoupangPickWidgetBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewCoupangPickWidgetBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    /**
     * Taken once at construction; getCoverView returns this same view to the auto-play base class.
     */
    private val coverView = binding.contentDetail.liveCover

    init {
        // Default title; bindEntity replaces it when the header has a name attribute.
        binding.pickHeader.title = getLocalizedString(R.string.coupang_pick)
    }

    private var schemeHandler: SchemeHandler? =
        (ModuleManager.requireModule(CommonModule.SCHEME_HANDLER) as SchemeHandler?)

    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    override fun getCoverView(): ImageView = coverView

    override fun getAttachedView(): View = binding.contentDetail.playContainer

    override fun createVideoSource(data: LiveWidgetEntity): VideoSource? {
        val isTypeTwo = data.liveType.isTypeTwo()
        // The same value picks the play URL and is stored as the source quality: 8 for type-two
        // lives, 4 for others.
        val priority = if (isTypeTwo) 8 else 4
        val url = PlayUrlUtils.findBestPlayUrl(data.liveVideoTranscodeInfoList, priority)
        // With no matching URL no video source is made; otherwise the source loops and carries the
        // cover, the batch id and the streamer id.
        return url?.let {
            MediaSourceContext().apply {
                isLooping = true
                playUrl = url
                liveType = data.liveType
                quality = priority
                coverUrl = data.streamImage
                sourceId = data.liveRoomBatchId
                setStreamerId(data.streamerUserId.toString())
            }
        }
    }

    override fun onBindData(data: LiveWidgetEntity, position: Int) {
    }
    fun onSubscribeLiveStreamSuccess(liveRoomBatchId: String, isSubscribed: Boolean) {
        binding.contentDetail.subscribeLiveRoom(liveRoomBatchId, isSubscribed)
    }
    fun bindEntity(entity: CoupangPickEntity?) {
        entity?.run {
            header?.run {
                // A present but empty name list sets the title to an empty string, while a null
                // list keeps the earlier title.
                nameAttr?.let { binding.pickHeader.title = it.firstOrNull()?.text ?: "" }
                subNameAttr?.let { binding.pickHeader.bottomSubtitle = it.firstOrNull()?.text ?: "" }
                binding.pickHeader.titleStartIcon = context.getDrawableSafely(R.drawable.ic_logo_icon_red)
                // Only whether endIcon is present matters: any value shows the fixed
                // ic_carousel_new drawable, and null clears the icon.
                binding.pickHeader.titleEndIcon = endIcon?.let { context.getDrawableSafely(R.drawable.ic_carousel_new) }
                val button = binding.pickHeader.actionTextButton
                button.text = getLocalizedString(R.string.more)
                button.endIcon = button.context.getDrawableSafely(R.drawable.rds_ic_arrow_right_outline)
                button.endIconTintColor = button.context.getColorStateListSafely(R.color.rds_blue_600)
                button.visibility = View.VISIBLE
                binding.pickHeader.setActionAreaVisible(true)
                binding.pickHeader.setOnActionClickListener { clickedView ->
                    onMoreClick(this, this@CoupangPickWidgetView, clickedView)
                }
            }
            // The first checked entity is bound as the main item at position 0; if none is
            // checked, the detail is left as it was and the tip is hidden.
            val item = liveEntities?.firstOrNull { it.isChecked }
            item?.run {
                binding.contentDetail.bindLiveStream(item, 0, lazyLiveStreamProxy) { entity, deeplink ->
                    onLiveClick(this@CoupangPickWidgetView, entity, deeplink)
                }
                logExposure(item)
                if (item.liveType.isTypeTwo()) {
                    bindAutoPlay(item, 0)
                }
            }
            // The list is shown only when there are two or more entities; a null, empty or
            // single-entry list hides it.
            if ((liveEntities?.size ?: 0) <= 1) {
                binding.liveList.setVisible(false)
            } else {
                binding.liveList.setVisible(true)
                binding.liveList.submitItems(liveEntities) { data, position ->
                    bindLiveItem(this@CoupangPickWidgetView, data, position)
                }
            }
            // Runs after the list visibility is set, because the tip's bottom margin depends on
            // that visibility.
            bindOverseaTip(item)
            // INVISIBLE keeps the divider's space when the list is hidden.
            binding.divider.visibility = if (binding.liveList.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun bindLiveItem(
        view: CoupangPickWidgetView,
        data: LiveWidgetEntity,
        position: Int
    ) {
        // The entity the list hands back replaces the main item chosen in bindEntity, and here
        // auto-play is bound whatever its live type.
        view.binding.contentDetail.bindItem(data, position)
        view.apply {
            logExposure(data)
            bindOverseaTip(data)
            bindAutoPlay(data, position)
            AutoPlayManager.update(view, Reason.HIERARCHY)
            // The play container is hidden, then shown again after the release delay from the
            // lifecycle owner's play settings; with no lifecycle owner it is never hidden.
            findLifecycleOwner()?.run {
                getAttachedView().setVisible(false)
                getAttachedView().postDelayed(
                    {
                        view.getAttachedView().setVisible(true)
                    },
                    AutoPlayManager.getPlaySettings(this).releaseDelayMs()
                )
            }
        }
    }

    private fun bindOverseaTip(item: LiveWidgetEntity?) {
        val tip = item?.overseaTip
        if (tip == null) {
            binding.overseaTip.setVisible(false)
        } else {
            binding.overseaTip.setVisible(true)
            // The bottom value is 0 while the list is visible and 10 otherwise; the margin is
            // written onto the entity's own tip object.
            val bottom = if (binding.liveList?.visibility == View.VISIBLE) 0 else 10
            tip.margin = MarginVO(16, bottom, 16, 8)
            binding.overseaTip.setData(tip)
        }
    }

    private fun logExposure(item: LiveWidgetEntity) {
        item.bypass?.exposureSchemas.let {
            StreamTracker.sendEventList(it, true)
        }
    }

    private fun onLiveClick(view: CoupangPickWidgetView, entity: LiveWidgetEntity, deeplink: String) {
        // The deeplink is opened before the click schemas are sent; with no scheme handler only
        // the tracking runs.
        view.schemeHandler?.handleUrl(view.context, deeplink)
        entity.bypass?.clickSchemas.let {
            StreamTracker.sendEventList(it, true)
        }
    }

    private fun onMoreClick(vo: HeaderVO, view: CoupangPickWidgetView, v: View) {
        vo.moreLink?.url?.let {
            // A link such as path?a=1 becomes path?a=1&page_title=<current title>; without a more
            // link the click does nothing.
            val newUrl = "$it&page_title=${view.binding.pickHeader.title}"
            view.schemeHandler?.handleUrl(view.context, newUrl)
        }
    }
}
