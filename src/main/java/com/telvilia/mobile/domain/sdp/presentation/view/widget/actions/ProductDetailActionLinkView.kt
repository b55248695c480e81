/*
 * A product detail row widget that shows either a start image with a rich-text description or a
 * rolling text flipper, plus an optional end button or product-detail button and wish, e-gift and
 * share icons at its end. bindEntity is the entry point: it stores the entity and its wish and
 * share state, then calls each bind helper to set visibility, click listeners and exposure logs.
 * Wish state stays in step with other screens through an event bus: init observes a wish-updated
 * channel, and wish clicks post to a wish-clicked channel, both keyed by this view's context hash.
 * After layout, the start image is centred on the first description line and then plays a short
 * bounce animation held in animatorSet, which onDetachedFromWindow cancels. The scoped module
 * store should be bound before bindEntity so the product detail button uses its rds config instead
 * of the default provider.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.actions

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.dto.widget.TextAttributeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewActionLinkBinding
import com.telvilia.mobile.domain.sdp.dto.EGiftInfo
import com.telvilia.mobile.domain.sdp.dto.ProductActionLinkEntity
import com.telvilia.mobile.domain.sdp.dto.ShareContext
import com.telvilia.mobile.domain.sdp.dto.ShareInfo
import com.telvilia.mobile.domain.sdp.dto.WishClickInfo
import com.telvilia.mobile.domain.sdp.dto.WishInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setImageResourceTinted
import com.telvilia.mobile.rds.parts.util.setVisible

class ProductDetailActionLinkView(
    context: Context
) : LinearLayout(context), ProductDetailScopedModuleStoreBinder, ContextEventHelper {

    /**
     * Passing this as the parent attaches the inflated layout's views directly as children of this
     * LinearLayout.
     */
    private val binding = ProductDetailViewActionLinkBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Kept so the e-gift and share views receive the whole entity; it is set before those views
     * are bound.
     */
    private var actionLinkEntity: ProductActionLinkEntity? = null
    private var endButtonAction: ActionInfo? = null
    /**
     * Current wish state, read at click time, so clicks use the latest value that updateWishInfo
     * stored.
     */
    private var wishInfo: WishInfo? = null
    /**
     * Taken from shareInfo when present, otherwise from wishInfo; sent along with every wish
     * click.
     */
    private var shareContext: ShareContext? = null
    /**
     * Invoked lazily on each wish click, so the source type reflects the moment of the click, not
     * the moment of binding.
     */
    private var sourceTypeProvider: (() -> String?)? = null
    /**
     * Resting offset computed by alignment; the bounce returns to it, and cancelling the animation
     * restores it.
     */
    private var startImageTranslationY = 0f
    /**
     * Pixel height taken from the image's dp height, used as a fallback while startImage is not
     * yet measured.
     */
    private var imageHeight = 0
    private var animatorSet: AnimatorSet? = null
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        // Observation is set up only when a lifecycle owner exists at construction; null values
        // posted on the channel are ignored.
        lifecycleOwner?.let { owner ->
            findEventLiveData<WishInfo?>(BodyEvent::class.java, BodyEvent::onWishUpdated.name, "observe")
                ?.observe(owner) { updated ->
                    updated?.let { updateWishInfo(it) }
                }
        }
    }

    /**
     * Read later by bindProductDetailButton; if not yet bound, that button falls back to the
     * default service provider.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    fun bindEntity(entity: ProductActionLinkEntity) {
        actionLinkEntity = entity
        // When the inner entity is null, nothing is rebound and the earlier bindings remain on
        // screen.
        entity.entity?.let {
            wishInfo = it.wishInfo
            shareContext = it.shareInfo?.shareContext ?: it.wishInfo?.shareContext
            // wishInfo is assigned before binding because the wish click listener reads the field,
            // not the argument.
            bindWishInfo(it.wishInfo)
            bindEGift(it.egiftInfo)
            bindShare(it.shareInfo)
            endButtonAction = it.endButtonAction
            // Rolling items take precedence: they hide the start image and both descriptions, so
            // no image is bound and no alignment runs.
            if (!it.rollingItems.isNullOrEmpty()) {
                bindRollingItems(it.rollingItems)
            } else {
                stopRollingView()
                bindStartImage(it.startImage)
                // With an end button, the description goes to descriptionTextForEndButton and
                // descriptionText is hidden; without one, description is preferred and
                // descriptionForButton is the fallback, both shown in descriptionText.
                if (it.endButton != null) {
                    if (it.descriptionForButton != null) {
                        bindDescriptionForEndButton(it.descriptionForButton)
                    }
                    ComponentLogFacade.sendExposureLogs(it.endButtonLogging)
                    binding.descriptionText.setGone()
                } else {
                    binding.descriptionTextForEndButton.setGone()
                    if (it.description != null) {
                        bindDescription(it.description)
                    } else if (it.descriptionForButton != null){
                        bindDescription(it.descriptionForButton)
                    }
                }
                // Runs after the description visibilities are settled, because alignment picks
                // whichever description view is visible.
                alignStartImageToFirstLine()
            }

            // The product detail button wins over the end button; only the end button makes the
            // whole row clickable.
            if (it.productDetailButton != null) {
                bindProductDetailButton(it.productDetailButton)
                binding.endButtonText.setGone()
            } else if (it.endButton != null) {
                binding.productDetailButton.setGone()
                bindEndButtonText(it.endButton)
                binding.endButtonText.setVisible()
                ClickHookDispatcher.setOnClickListener(this) {
                    navigateEndButton()
                }
                isClickable = true
            } else {
                binding.endButtonText.setGone()
                binding.productDetailButton.setGone()
                // Clearing the listener and isClickable keeps a rebound row from still routing an
                // older end button action.
                ClickHookDispatcher.setOnClickListener(this, null)
                isClickable = false
            }
            applyStyle(it.style)
            bindDivider(it.divider)
        }
        // Sends exposure logs for the e-gift, share, wish and product detail button parts whenever
        // the inner entity exists.
        logEntityComponents(entity)
    }

    /**
     * The url serves as identity, so updates for another item are ignored; when wishInfo is null
     * the left side is null, so only an update whose url is also null could pass.
     */
    fun updateWishInfo(updatedWishInfo: WishInfo) {
        if (wishInfo?.url == updatedWishInfo.url) {
            wishInfo = updatedWishInfo
            bindWishInfo(updatedWishInfo)
        }
    }

    /**
     * Returns the event bus channel of the given event for this view's context,
     * or null when the context hash is not valid.
     */
    private fun <T> findEventLiveData(
        eventClass: Class<*>,
        eventName: String,
        action: String
    ): LiveDataBus.BusMutableLiveData<T>? {
        // A zero hash counts as invalid; returning null makes the callers' safe calls turn observe
        // and post into no-ops.
        if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // Example key shape: "<canonical class name>/onWishUpdated/<instanceId>"; fragment-scoped
        // events append contextInfo so each fragment of one instance gets its own channel.
        var key = "${eventClass.canonicalName}/$eventName/$instanceId"
        val annotation = eventClass.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = "$key/$contextInfo"
        }
        L.debug(
            "EventHelper",
            "${javaClass.simpleName} $action ${eventClass.simpleName}::$eventName [$key]"
        )
        // The as? cast checks only the BusMutableLiveData type, not the element type T.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<T>
    }

    /**
     * Null hides the wish icon; otherwise favorite picks the filled red heart and the remove
     * description, else the gray outline and the add description.
     */
    private fun bindWishInfo(info: WishInfo?) {
        if (info == null) {
            binding.wishViewContainer.setGone()
            updateEndMargins()
            return
        }

        val resId = if (info.favorite) R.drawable.rds_ic_heart_fill else R.drawable.rds_ic_heart_outline
        val colorId = if (info.favorite) R.color.rds_red_600 else R.color.rds_gray_800
        val descriptionId = if (info.favorite) {
            R.string.description_wish_remove
        } else {
            R.string.description_wish_add
        }

        // A server-supplied icon is preferred over the built-in tinted drawable.
        val image = if (info.favorite) info.iconSelectedImage else info.iconImage
        if (image != null) {
            ProductDetailUtil.loadImage(binding.wishView, image, null)
        } else {
            binding.wishView.setImageResourceTinted(resId, ColorStateList.valueOf(context.getColorSafely(colorId)))
        }

        ClickHookDispatcher.setOnClickListener(binding.wishViewContainer) {
            wishInfo?.let {
                val wishClickInfo = WishClickInfo(it, shareContext, sourceTypeProvider?.invoke())
                val eventName = ActivityEvent::onWishClicked.name
                // On the main thread the value is set synchronously; from another thread it is
                // posted and an exception is reported to crash collection.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    findEventLiveData<WishClickInfo>(ActivityEvent::class.java, eventName, "post")
                        ?.value = wishClickInfo
                } else {
                    findEventLiveData<WishClickInfo>(ActivityEvent::class.java, eventName, "post")
                        ?.postValue(wishClickInfo)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                        Exception("EventHelper.postEvent() not in main Thread!")
                    )
                }
            }
        }

        binding.wishViewContainer.setVisible()
        // The description names the action a tap will perform, so a favorited item announces
        // removal.
        binding.wishView.contentDescription = context.getString(descriptionId)

        // Margins are recomputed after every visibility change of an end icon.
        updateEndMargins()
    }


    private fun logEntityComponents(entity: ProductActionLinkEntity?) {
        entity?.entity?.let {
            ComponentLogFacade.sendExposureLogs(it.egiftInfo?.logging)
            ComponentLogFacade.sendExposureLogs(it.shareInfo?.logging)
            ComponentLogFacade.sendExposureLogs(it.wishInfo?.logging)
            ComponentLogFacade.sendExposureLogsForObject(it.productDetailButton?.logging)
        }
    }

    private fun bindDescriptionForEndButton(descriptionText: List<TextAttributeVO>?) {
        binding.descriptionTextForEndButton.renderRichText(descriptionText)
        binding.descriptionTextForEndButton.setVisible()
    }

    /**
     * Cancelling triggers the cancel listener, which restores the resting translation and the
     * container's clipping flags.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet?.cancel()
        animatorSet = null
        binding.actionLinkFlipper.stopRolling()
    }

    fun setSourceTypeProvider(provider: (() -> String?)?) {
        sourceTypeProvider = provider
    }

    /**
     * endButtonAction is passed as stored, including null.
     */
    private fun navigateEndButton() {
        EventRouter.routeAction(context, endButtonAction)
    }

    private fun bindEGift(egiftInfo: EGiftInfo?) {
        if (egiftInfo == null) {
            binding.egiftViewContainer.setGone()
            updateEndMargins()
            return
        }

        // The container handles the tap, but the e-gift view itself decides what a click does with
        // the info.
        ClickHookDispatcher.setOnClickListener(binding.egiftViewContainer) {
            binding.egiftView.handleClick(egiftInfo)
        }

        binding.egiftView.bind(egiftInfo, actionLinkEntity)
        binding.egiftViewContainer.setVisible()
        updateEndMargins()
    }

    private fun bindShare(shareInfo: ShareInfo?) {
        if (shareInfo == null) {
            binding.shareViewContainer.setGone()
            updateEndMargins()
            return
        }

        ClickHookDispatcher.setOnClickListener(binding.shareViewContainer) {
            binding.shareView.share()
        }
        // Receives the whole entity alongside shareInfo; the share view performs the share on
        // click.
        binding.shareView.bind(shareInfo, actionLinkEntity)
        binding.shareViewContainer.setVisible()
        updateEndMargins()
    }

    private fun stopRollingView() {
        binding.actionLinkFlipper.stopRolling()
        binding.actionLinkFlipper.setGone()
    }

    private fun bindDescription(descriptionText: List<TextAttributeVO>?) {
        binding.descriptionText.renderRichText(descriptionText)
    }

    private fun bindEndButtonText(endButton: List<TextAttributeVO>?) {
        binding.endButtonText.renderRichText(endButton)
    }

    /**
     * Config comes from the scoped store's rds config when available, otherwise from
     * RdsExtensionServiceProvider.getDefault().
     */
    private fun bindProductDetailButton(button: ButtonVO?) {
        ButtonUtil.applyButtonConfigDefaults(
            configView = binding.productDetailButton,
            configData = button,
            serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                ?: RdsExtensionServiceProvider.getDefault()
        )
        binding.productDetailButton.setVisible()
    }

    private fun bindRollingItems(rollingItems: List<String>?) {
        binding.startImage.setGone()
        binding.descriptionText.setGone()
        binding.descriptionTextForEndButton.setGone()
        binding.actionLinkFlipper.setVisible()
        binding.actionLinkFlipper.setItems(rollingItems)
    }

    /**
     * Resets any running animation and translation first, so a rebind always starts with the image
     * at offset 0.
     */
    private fun bindStartImage(image: ImageVO?){
        animatorSet?.cancel()
        animatorSet = null
        startImageTranslationY = 0f
        binding.startImage.translationY = 0f
        // The image is shown only for a non-empty url; a missing width or height becomes 0 dp.
        if (!image?.url.isNullOrEmpty()) {
            binding.startImage.setVisible()
            imageHeight = dpToPixels(image?.height ?: 0, context)
            ImageLoader.requesterFromContext(context)
                .load(image?.url)
                .size(dpToPixels(image?.width ?: 0, context), imageHeight)
                .into(binding.startImage)
        } else {
            imageHeight = 0
            binding.startImage.setGone()
        }
    }

    /**
     * Does nothing unless the start image is visible and one description is visible;
     * descriptionText is preferred over descriptionTextForEndButton.
     */
    private fun alignStartImageToFirstLine() {
        if (binding.startImage.visibility != View.VISIBLE) {
            return
        }
        val textView = when {
            binding.descriptionText.visibility == View.VISIBLE -> binding.descriptionText
            binding.descriptionTextForEndButton.visibility == View.VISIBLE -> binding.descriptionTextForEndButton
            else -> return
        }

        // Centres the image on the first line: with paddingTop 8, line top 0 and line bottom 40,
        // the centre is 28, so a 24 px image gets translation 16.
        fun runAlignment() {
            val layout = textView.layout
            if (layout != null && layout.lineCount > 0) {
                // Uses the measured height when available, else the dp-derived imageHeight;
                // without a text layout or a positive height, nothing moves and no animation
                // plays.
                val imageH = binding.startImage.height.takeIf { it > 0 } ?: imageHeight
                if (imageH > 0) {
                    val lineCenter = textView.paddingTop + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f
                    startImageTranslationY = lineCenter - imageH / 2f
                    binding.startImage.translationY = startImageTranslationY
                    playStartImageAnimation()
                }
            }
        }

        val container = binding.contentContainer
        // Aligns at once if the container is laid out with no pending layout; otherwise a one-shot
        // listener waits for the next layout pass and removes itself.
        if (ViewCompat.isLaidOut(container) && !container.isLayoutRequested) {
            runAlignment()
        } else {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    runAlignment()
                }
            })
        }
    }

    /**
     * Bounces the image up 5 dp and back twice after a 500 ms delay, for 1200 ms in all (500 + 2 ×
     * (200 + 150)).
     */
    private fun playStartImageAnimation() {
        val previousClipChildren = binding.contentContainer.clipChildren
        val previousClipToPadding = binding.contentContainer.clipToPadding
        animatorSet?.cancel()

        val baseY = startImageTranslationY
        // Negative dp moves up: with base 16 px at density 2, the peak is at 6 px.
        val offsetY = baseY + context.dpToPxFloat(-5)
        val animatorSet = AnimatorSet().apply {
            startDelay = 500L
            playSequentially(
                createOffsetTranslator(baseY, offsetY, 200L),
                createReturnTranslator(offsetY, baseY, 150L),
                createOffsetTranslator(baseY, offsetY, 200L),
                createReturnTranslator(offsetY, baseY, 150L)
            )
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {
                    // Clipping is turned off so the upward bounce is not cut off at the
                    // container's padding or bounds.
                    binding.contentContainer.clipChildren = false
                    binding.contentContainer.clipToPadding = false
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {
                }

                override fun onAnimationRepeat(animation: android.animation.Animator) {
                }
            })
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {
                }

                // Restores the clipping flags captured before the animation started.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    binding.contentContainer.clipChildren = previousClipChildren
                    binding.contentContainer.clipToPadding = previousClipToPadding
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {
                }

                override fun onAnimationRepeat(animation: android.animation.Animator) {
                }
            })
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {
                    // Returns the image to its resting offset when cancelled partway through a
                    // bounce.
                    binding.startImage.translationY = startImageTranslationY
                    binding.contentContainer.clipChildren = previousClipChildren
                    binding.contentContainer.clipToPadding = previousClipToPadding
                }

                override fun onAnimationRepeat(animation: android.animation.Animator) {
                }
            })
        }

        // Stored so a later bind, alignment or detach can cancel it.
        this.animatorSet = animatorSet
        animatorSet.start()
    }

    /**
     * Animates the view's translationY property from one value to another; used for the upward
     * step.
     */
    private fun createOffsetTranslator(from: Float, to: Float, duration: Long): ObjectAnimator {
        return ObjectAnimator.ofFloat(binding.startImage, "translationY", from, to).apply {
            this.duration = duration
        }
    }

    /**
     * Same animation as the offset step, used for the return step with its shorter duration.
     */
    private fun createReturnTranslator(from: Float, to: Float, duration: Long): ObjectAnimator {
        return ObjectAnimator.ofFloat(binding.startImage, "translationY", from, to).apply {
            this.duration = duration
        }
    }

    private fun bindDivider(divider: DividerVO?) {
        if (divider == null) {
            binding.topDivider.setGone()
        } else {
            binding.topDivider.setVisible()
        }
    }

    /**
     * Gives each visible end icon a 4 dp end margin except the last visible one, in the order
     * wish, e-gift, share; hidden ones get 0. Example: wish and share visible gives wish 4 dp,
     * e-gift 0 and share 0.
     */
    private fun updateEndMargins() {
        val margin = dpToPixels(4, context)
        val endContainers = listOf(
            binding.wishViewContainer,
            binding.egiftViewContainer,
            binding.shareViewContainer
        )
        val visibleContainers = endContainers.filter { it.visibility == View.VISIBLE }

        endContainers.forEach {
            // The cast requires these containers to sit in a ConstraintLayout.
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginEnd = if (it.visibility == View.VISIBLE && it != visibleContainers.lastOrNull()) margin else 0
            it.layoutParams = layoutParams
        }
    }

    /**
     * A null style leaves the earlier padding untouched; missing padding sides default to 16 dp
     * left and right and 0 dp top and bottom.
     */
    private fun applyStyle(styleVO: StyleVO?) {
        if (styleVO == null) return
        styleVO.padding?.let {
            binding.contentContainer.setPadding(
                dpToPixels(it.left ?: 16, context),
                dpToPixels(it.top ?: 0, context),
                dpToPixels(it.right ?: 16, context),
                dpToPixels(it.bottom ?: 0, context),
            )
        }
        // topSpace is applied as top padding on the root rather than on the content container.
        WidgetUtil.setTopPadding(binding.root, dpToPixels(styleVO.topSpace, context))
    }
}
