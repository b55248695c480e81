/*
 * Shows a horizontal row of up to three product-detail action links (wish, e-gift and share),
 * built from a ProductActionLinkListEntity. bindEntity is the entry point: it stores the entity,
 * sends exposure logs, then binds the three sections, the top divider and the style. The wish,
 * e-gift and share binders each show or hide their container and then recompute the separators
 * between the visible containers. Wish state travels over LiveDataBus in both directions: a tap
 * posts a WishClickInfo under an ActivityEvent key, and the init block observes BodyEvent wish
 * updates under a key built the same way from contextHash and this screen's instance id.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.actions

import android.content.Context
import android.content.res.ColorStateList
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewActionLinkListBinding
import com.telvilia.mobile.domain.sdp.dto.EGiftInfo
import com.telvilia.mobile.domain.sdp.dto.ProductActionLinkListEntity
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.dto.ShareContext
import com.telvilia.mobile.domain.sdp.dto.ShareInfo
import com.telvilia.mobile.domain.sdp.dto.WishClickInfo
import com.telvilia.mobile.domain.sdp.dto.WishInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setImageResourceTinted
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Only a Context is accepted, so there is one constructor, and layout params, orientation and
 * gravity are set in init rather than read from XML attributes.
 */
class ProductDetailActionLinkListView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context), ContextEventHelper {

    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * LinearLayout.
     */
    private val binding = ProductDetailViewActionLinkListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept so bindShare can hand the whole entity to the share icon; bindEntity assigns it before
     * any section is bound.
     */
    private var linkListEntity: ProductActionLinkListEntity? = null

    /**
     * Current wish state, replaced by bindEntity and updateWishInfo and read when the wish link is
     * tapped.
     */
    private var wishInfo: WishInfo? = null
    /**
     * Taken from the share info first, falling back to the wish info, and sent with every wish
     * click.
     */
    private var shareContext: ShareContext? = null
    /**
     * Invoked only at click time, so the source type reflects state at the moment of the tap; when
     * unset, the click carries null.
     */
    private var sourceTypeProvider: (() -> String)? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // Observe wish updates on the event bus channel of this screen instance
        val wishUpdatedEvent = BodyEvent::onWishUpdated
        // With no lifecycleOwner at construction nothing is observed, and bus updates never reach
        // this view, because observation is set up only here.
        lifecycleOwner?.let { owner ->
            val liveData = if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // The key is canonical class name, event name and instance id, plus contextInfo
                // under fragment scope; it must equal the poster's key or updates are never
                // delivered.
                var key = "${BodyEvent::class.java.canonicalName}/${wishUpdatedEvent.name}/$instanceId"
                if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.debug(
                    "EventHelper",
                    "${javaClass.simpleName} observe ${BodyEvent::class.java.simpleName}::${wishUpdatedEvent.name} [$key]"
                )
                // The cast checks only the BusMutableLiveData class, not its element type.
                LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<WishInfo>
            }
            // Null values on the channel are ignored.
            liveData?.observe(owner, Observer<WishInfo?> { info ->
                info?.let { updateWishInfo(it) }
            })
        }
    }

    /**
     * A null info hides the e-gift link; a missing icon or text leaves whatever the view already
     * showed.
     */
    private fun bindEgift(info: EGiftInfo?) {
        info ?: run {
            binding.egiftContainer.setGone()
            updateContainerVisibility()
            return
        }
        info.iconImage?.let { ProductDetailUtil.loadImage(binding.egiftIcon, it, null) }
        info.text?.let { binding.egiftText.renderRichText(it) }
        ClickHookDispatcher.setOnClickListener(binding.egiftContainer) { EventRouter.routeAction(context, info.action) }
        binding.egiftContainer.setVisible()
        updateContainerVisibility()
    }

    /**
     * A null info hides the share link; otherwise a tap anywhere on the container triggers the
     * same share handling as the icon.
     */
    private fun bindShare(info: ShareInfo?) {
        info ?: run {
            binding.shareContainer.setGone()
            updateContainerVisibility()
            return
        }

        ClickHookDispatcher.setOnClickListener(binding.shareContainer) { binding.shareIcon.onShareClicked() }

        info.text?.let { binding.shareText.renderRichText(it) }
        binding.shareIcon.bindShareInfo(info, linkListEntity)

        binding.shareContainer.setVisible()
        updateContainerVisibility()
    }

    /**
     * A null style leaves padding untouched; within padding, missing sides default to 16dp left
     * and right and 0dp top and bottom, so padding with only top 8 becomes 16, 8, 16, 0 dp.
     */
    private fun bindStyle(vo: StyleVO?) {
        vo ?: return
        vo.padding?.let {
            binding.contentContainer.setPadding(
                (it.left ?: 16).dpToPixels(context),
                (it.top ?: 0).dpToPixels(context),
                (it.right ?: 16).dpToPixels(context),
                (it.bottom ?: 0).dpToPixels(context)
            )
        }

        // Top space is applied to the root whether or not padding was given.
        vo.topSpace.dpToPixels(context).let { WidgetUtil.setTopPadding(binding.root, it) }
    }

    /**
     * Only the presence of a DividerVO matters; its fields are not read.
     */
    private fun bindDivider(vo: DividerVO?) {
        vo ?: run {
            binding.topDivider.setGone()
            return
        }
        binding.topDivider.setVisible()
    }

    /**
     * Favorite selects a red filled heart, otherwise a blue-gray outline, unless the server
     * supplies an icon for that state; the content description names the action a tap performs,
     * remove or add.
     */
    private fun bindWishIcon(info: WishInfo?) {
        info ?: run {
            binding.wishContainer.setGone()
            updateContainerVisibility()
            return
        }

        val iconRes = if (info.favorite) R.drawable.rds_ic_heart_fill else R.drawable.rds_ic_heart_outline
        val colorRes = if (info.favorite) R.color.rds_red_600 else R.color.rds_bluegray_900
        val textRes = if (info.favorite) R.string.description_wish_remove else R.string.description_wish_add
        val wishIconImage: ProductDetailImage? = if (info.favorite) info.iconSelectedImage else info.iconImage

        if (wishIconImage != null) {
            ProductDetailUtil.loadImage(binding.wishIcon, wishIconImage, null)
        } else {
            binding.wishIcon.setImageResourceTinted(iconRes, ColorStateList.valueOf(context.getColorSafely(colorRes)))
        }

        binding.wishText.renderRichText(info.text)
        ClickHookDispatcher.setOnClickListener(binding.wishContainer) { onWishClicked() }
        binding.wishContainer.setVisible()
        binding.wishIcon.contentDescription = context.getString(textRes)
        updateContainerVisibility()
    }

    /**
     * Runs on every bindEntity call, so rebinding the same entity sends the exposure logs again.
     */
    private fun logLinkListInfo(entity: ProductActionLinkListEntity?) {
        entity?.entity?.let {
            ComponentLogFacade.sendExposureLogs(it.egiftInfo?.logging)
            ComponentLogFacade.sendExposureLogs(it.shareInfo?.logging)
            ComponentLogFacade.sendExposureLogs(it.wishInfo?.logging)
        }
    }

    /**
     * Reads live visibility, so it must run after a container is shown or hidden. With wish and
     * share visible and e-gift gone, only dividerEgiftShare shows, placing one separator between
     * wish and share.
     */
    private fun updateContainerVisibility() {
        val isWishVisible = binding.wishContainer.visibility == VISIBLE
        val isEgiftVisible = binding.egiftContainer.visibility == VISIBLE
        val isShareVisible = binding.shareContainer.visibility == VISIBLE
        binding.dividerWishEgift.visibility = if (isWishVisible && isEgiftVisible) VISIBLE else GONE
        binding.dividerEgiftShare.visibility = if ((isEgiftVisible && isShareVisible) || (isWishVisible && isShareVisible)) VISIBLE else GONE
    }

    /**
     * A null entity, or one with a null inner entity, clears linkListEntity but leaves wishInfo,
     * shareContext and every bound view as they were.
     */
    fun bindEntity(entity: ProductActionLinkListEntity?) {
        linkListEntity = entity
        logLinkListInfo(entity)
        entity?.entity?.let {
            wishInfo = it.wishInfo
            shareContext = (it.shareInfo?.shareContext ?: it.wishInfo?.shareContext)

            bindWishIcon(it.wishInfo)
            bindEgift(it.egiftInfo)
            bindShare(it.shareInfo)
            bindDivider(it.divider)
            bindStyle(it.style)
        }
    }

    /**
     * Does nothing when wishInfo is null; the key is built the same way as the observer key in
     * init, but for ActivityEvent.
     */
    private fun onWishClicked() {
        wishInfo?.let {
            val clickInfo = WishClickInfo(it, shareContext, sourceTypeProvider?.invoke())
            val wishClickedEvent = ActivityEvent::onWishClicked
            val isMainThread = Looper.getMainLooper() == Looper.myLooper()
            val liveData = if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = "${ActivityEvent::class.java.canonicalName}/${wishClickedEvent.name}/$instanceId"
                if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.debug(
                    "EventHelper",
                    "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${wishClickedEvent.name} [$key]"
                )
                LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<WishClickInfo>
            }
            // On the main thread the value is set synchronously; elsewhere postValue delivers it
            // later on the main thread.
            if (isMainThread) {
                liveData?.value = clickInfo
            } else {
                // Off the main thread the value is posted and the call is reported
                liveData?.postValue(clickInfo)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }
    }

    /**
     * An update applies only when its URL equals the current wish URL, so updates for other items
     * on the same channel are ignored.
     */
    fun updateWishInfo(updatedWishInfo: WishInfo) {
        if (wishInfo?.url != updatedWishInfo.url) return

        wishInfo = updatedWishInfo
        bindWishIcon(updatedWishInfo)
    }

    /**
     * Can be set at any time before a tap; passing null makes later clicks carry a null source
     * type.
     */
    fun setSourceTypeProvider(sourceTypeProvider: (() -> String)?) {
        this.sourceTypeProvider = sourceTypeProvider
    }
}
