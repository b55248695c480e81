/*
 * Shows a horizontal live-stream widget section: a header with an optional cover image and "more"
 * link, an optional recommended-product card, and a RecyclerView of live items from the base
 * section view. Callers bind it through bindHeader and bindEntity. bindEntity stores the
 * NormalWidgetEntity that the product card, pagination, the more-click and getTargetId read later.
 * When a scroll comes to rest, the view may request the next page and resumes exposure tracking,
 * which sends item exposure schemas through StreamTracker. Window attach, detach, size and
 * visibility changes go to a bounds detector delegate, and the bounds and visibility listener
 * methods are forwarded to a ViewBoundsOwnerDelegate.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveNormalWidgetBinding
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.NormalWidgetEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.exposure.ExposureStateChangeListener
import com.telvilia.mobile.domain.livestream.log.exposure.RecycleViewExposureHelper
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.NumberFormatter
import com.telvilia.mobile.domain.livestream.util.bindAttributedText
import com.telvilia.mobile.domain.livestream.util.bindImageVoWithSize
import com.telvilia.mobile.domain.livestream.util.getVisiblePositions
import com.telvilia.mobile.domain.livestream.util.joinTexts
import com.telvilia.mobile.domain.livestream.util.loadImageWithOptions
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsDetectorDelegate
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsListener
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwner
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwnerDelegate
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewVisibleListener
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewVisibleOwner
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class NormalWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attrs, defStyleAttr), ViewBoundsOwner {

    /**
     * On first access this inflates the layout into the ViewGroup that the property passes to the
     * lambda and adds it as a child, because attachToRoot is true; the overrides below read it
     * during construction.
     */
    private val binding: ViewLiveNormalWidgetBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewLiveNormalWidgetBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, true)
    }
    /**
     * Holds the last entity passed to bindEntity; until then it is null, and the product card,
     * paging and the more-click do nothing.
     */
    private var widgetEntity: NormalWidgetEntity? = null

    private val detectorDelegate by lazy { ViewBoundsDetectorDelegate(null, false) }

    /**
     * Reading binding here forces the layout to inflate while the view is being constructed, so
     * these views exist before init runs.
     */
    override val containerView: ViewGroup = binding.layoutContainer
    override val recyclerView: RecyclerView = binding.rvWidgetItems
    override val headerContainer: ViewGroup?
        get() = null
    override val footerTextView: TextView?
        get() = null
    override val backgroundImage: ImageView?
        get() = null

    init {
        initView()
        // Paging is checked only when a scroll comes to rest, not on every scroll frame, so a
        // fling triggers at most one check when it stops.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    requestNextPageIfNeeded()
                }
            }
        })
    }

    /**
     * Kotlin runs initializers in declaration order, so this is built after init, with whatever
     * adapter and lifecycle owner the RecyclerView has at that point.
     */
    private val exposureHelper: RecycleViewExposureHelper? = RecycleViewExposureHelper(
        recyclerView = recyclerView,
        adapter = recyclerView.adapter,
        listener = ExposureStateChangeListener { position, isExposed ->
            val entity = (recyclerView.adapter as CommonListAdapter).getEntity(position) as? LiveWidgetEntity
            if (entity != null) {
                StreamTracker.sendEventList(entity.bypass?.exposureSchemas, true)
            }
        },
        lifecycleOwner = recyclerView.findViewTreeLifecycleOwner()
    )

    /**
     * Fills the recommended-product card from widgetEntity; the card is hidden unless widgetType
     * equals 10 and recProduct is non-null.
     */
    private fun bindProductData() {
        widgetEntity ?: return
        val productEntity = if (widgetEntity?.widgetType == 10) widgetEntity?.recProduct else null
        if (productEntity == null) {
            binding.cartRecommend.setVisible(false)
            return
        }
        binding.cartRecommend.setVisible()
        val reviewCount = productEntity.ratingInfo?.ratingCount ?: 0
        binding.ivProductImage.loadImageWithOptions(productEntity.imageUrl, R.drawable.svg_product_holder)
        binding.tvProductTitle.text = joinTexts(productEntity.title)
        // The sold-out branch needs both the flag and a non-empty description; a sold-out product
        // with no description falls through and shows its normal prices.
        if (productEntity.isSoldOut && productEntity.soldOutDescription.isNullOrEmpty().not()) {
            binding.tvSalePrice.bindAttributedText(productEntity.soldOutDescription)
            binding.tvUnitPrice.setGone()
            binding.ivDeliver.setGone()
        } else {
            binding.tvSalePrice.bindAttributedText(productEntity.salePrice)
            binding.tvUnitPrice.bindAttributedText(productEntity.unitPrice)
            binding.ivDeliver.bindImageVoWithSize(productEntity.deliveryIcon)
        }
        // With a ratingCount of 0 or none, the stars are hidden and the title may use 2 lines;
        // with 37 reviews the stars show and the title is limited to 1 line.
        binding.starRatingView.setVisible(reviewCount > 0)
        binding.starRatingView.rating = productEntity.ratingInfo?.ratingAverage ?: 0.0
        binding.starRatingView.setEndTextWithBracket(NumberFormatter.formatGrouped(reviewCount))
        binding.tvProductTitle.maxLines = if (binding.starRatingView.isVisible) 1 else 2
        // The listener is replaced on each bind, so a click always opens the product from the most
        // recent bind.
        ClickHookDispatcher.setOnClickListener(binding.cartRecommend) {
            openProduct(productEntity)
        }
        // The wrap check runs only when both the unit price and the delivery icon are visible,
        // because only then can they push the row onto a second flex line.
        if (binding.ivDeliver.isVisible && binding.tvUnitPrice.isVisible) {
            // check: 만약 판매가와 배송 아이콘이 개행되면, 배송 아이콘은 보여주지 않는다.
            OneShotPreDrawListener.add(binding.flPriceUnitDeliver) {
                // The listener fires once, after layout and before drawing, so flexLines reflects
                // the measured row; more than one line means the row wrapped.
                if (binding.flPriceUnitDeliver.flexLines.size > 1) {
                    binding.ivDeliver.setGone()
                }
            }
        }
    }

    /**
     * A non-blank deepLink goes to the scheme handler module; otherwise the product detail screen
     * is opened from the product and vendor item ids, along with the source type and banner id
     * from SpLiveStore.
     */
    private fun openProduct(product: Product) {
        if (product.deepLink.isNullOrBlank().not()) {
            ModuleManager.requireModule(CommonModule.SCHEME_HANDLER)
                .handleUrl(context, product.deepLink)
        } else {
            EntryPointAccessors.fromApplication(context, SdpEntryPoint::class.java)
                .getSdpRemoteIntentBuilder()
                .from("${product.productId}", "${product.vendorItemId}")
                .setSourceType(SpLiveStore.getSourceType2()).setCanShareData(false)
                .setBannerId(SpLiveStore.getBannerId2())
                .start(context)
        }
    }

    /**
     * The product card is rebound on every call, but the item list is replaced only when
     * isSubscribeChanged is true and liveEntities is non-null; otherwise the adapter keeps its
     * current items.
     */
    fun bindEntity(entity: NormalWidgetEntity, isSubscribeChanged: Boolean = false) {
        widgetEntity = entity
        bindProductData()
        if (isSubscribeChanged) {
            entity.liveEntities?.let { itemList ->
                (recyclerView.adapter as CommonListAdapter).apply {
                    setItemList(itemList)
                    // notifyDataSetChanged rebinds every row, since the whole list has been
                    // swapped.
                    notifyDataSetChanged()
                }
            }
        }
        // recyclerView의 width 값을 사용하는 scroll position detector이므로 삽입된 recyclerView가 layout된 후 dataSetChanged 호출
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener removes itself on its first callback, so each bindEntity call
                // refreshes the detector only once.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (recyclerView.viewTreeObserver.isAlive) {
                    val dataSetDispatcher = ScrollerOwnerDetectorFactory.findDetector(recyclerView)
                    dataSetDispatcher?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Set from outside; while it is null, next-page requests and more-clicks are silently dropped,
     * and the proxy is created only when .value is first read.
     */
    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    /**
     * The more group is hidden first and shown again only when moreLink exists, so rebinding with
     * a header that has no link clears a stale one.
     */
    fun bindHeader(vo: HeaderVO?) {
        binding.moreGroup.setVisible(false)
        // A null image URL leaves imgSpecial as it was, while an empty URL hides it.
        vo?.image?.url?.let { imageUrl ->
            if (imageUrl.isNotEmpty()) {
                binding.imgSpecial.setVisible(true)
                ImageLoader.requesterFromContext(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.list_loadingimage_hc)
                    .centerCrop()
                    .into(binding.imgSpecial, LatencyManager.create().wrapListenerForImage("live_widget_cover", imageUrl, binding.imgSpecial))
            } else {
                binding.imgSpecial.setVisible(false)
            }
        }
        vo?.nameAttr?.let {
            binding.tvTitle.bindAttributedText(it)
        }
        // The click reads vo at click time: it sends the more-link click schemas, then passes the
        // bound entity to the proxy.
        ClickHookDispatcher.setOnClickListener(binding.moreText) {
            StreamTracker.sendEventList(vo?.moreLink?.loggingVO?.clickSchemas, true)
            widgetEntity?.let {
                lazyLiveStreamProxy?.value?.clickNormalWidgetMore(it)
            }
        }
        vo?.moreLink?.let {
            binding.moreGroup.setVisible(true)
            binding.moreText.text = it.title
        }
    }

    /**
     * Asks for more once the last visible index is within two of the end. For example, with 10
     * items and last visible index 8, 8 >= 8 triggers a request.
     */
    fun requestNextPageIfNeeded() {
        getVisiblePositions(recyclerView, false)?.let { (_, endIndex) ->
            val itemCount = recyclerView.adapter?.itemCount ?: 0
            if (endIndex >= itemCount - 2) {
                widgetEntity?.let { entity ->
                    lazyLiveStreamProxy?.value?.requestNormalWidgetNextPage(entity)
                }
            }
        }
        // Exposure tracking resumes after every check, even when no positions are returned or no
        // request is made.
        exposureHelper?.onResume()
    }

    /**
     * Returns an empty string when nothing is bound or the entity has no targetId.
     */
    fun getTargetId(): String = widgetEntity?.targetId.orEmpty()

    /**
     * Uses the direct parent as the scroll ancestor; any other parent type gives null.
     */
    override fun getAncestorScrollView(): ViewGroup? = parent as? ViewGroup

    /**
     * This view is registered with the bounds delegate before the detector is told it is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachView(this)
        detectorDelegate.onViewOwnerAttached(this)
    }

    /**
     * Teardown runs in the reverse order of attach, passing false for reserveRegisteredListeners,
     * and then exposure tracking pauses.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detectorDelegate.onViewOwnerDetached(this)
        detachView(false)
        exposureHelper?.onPause()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        detectorDelegate.onViewOwnerSizeChanged(this)
    }

    /**
     * Finds the first live item whose liveRoomBatchId matches, updates its push-subscription flag
     * and redraws only that row; later items with the same id are left unchanged.
     */
    fun onSubscribeLiveStreamSuccess(liveRoomBatchId: String, subscribed: Boolean) {
        val commonListAdapter = recyclerView.adapter as? CommonListAdapter ?: return
        var matched = false
        commonListAdapter.apply {
            for (i in 0 until itemCount) {
                // Once a match is found, the loop stops at the next index instead of scanning the
                // rest of the adapter.
                if (matched) {
                    break
                }
                val entity = getEntity(i) as? LiveWidgetEntity
                if (entity != null && liveRoomBatchId == entity.liveRoomBatchId) {
                    matched = true
                    entity.liveStartPushSwitchOpen = subscribed
                    commonListAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Marked final so subclasses cannot bypass forwarding the aggregated visibility to the
     * detector delegate.
     */
    final override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        detectorDelegate.onViewOwnerVisibilityAggregated(this, isVisible)
    }

    // ViewBoundsOwner 인터페이스 위임
    private val boundsOwnerDelegate = ViewBoundsOwnerDelegate()
    /**
     * This reports the item RecyclerView as the attached view, although onAttachedToWindow
     * attaches this whole view to the delegate.
     */
    override fun getAttachedView(): RecyclerView = binding.rvWidgetItems
    override fun attachView(view: View) = boundsOwnerDelegate.attachView(view)
    override fun clearAllBoundsListener() = boundsOwnerDelegate.clearAllBoundsListener()
    override fun clearAllVisibleListener() = boundsOwnerDelegate.clearAllVisibleListener()
    override fun detachView(reserveRegisteredListeners: Boolean) = boundsOwnerDelegate.detachView(reserveRegisteredListeners)
    override fun dispatchViewBoundsChanged(boundsOnScreen: Rect): Boolean = boundsOwnerDelegate.dispatchViewBoundsChanged(boundsOnScreen)
    override fun dispatchViewHintVisibleChanged(isVisibleToUser: Boolean, onVisibilityNotDispatched: (() -> Unit)?): Boolean = boundsOwnerDelegate.dispatchViewHintVisibleChanged(isVisibleToUser, onVisibilityNotDispatched)
    override fun getBoundsListeners(): Collection<ViewBoundsListener> = boundsOwnerDelegate.getBoundsListeners()
    override fun getEnableCalculateBounds(): Boolean = boundsOwnerDelegate.getEnableCalculateBounds()
    override fun setEnableCalculateBounds(enable: Boolean) = boundsOwnerDelegate.setEnableCalculateBounds(enable)
    override fun getEnableCalculateBoundsOnScrolling(): Boolean = boundsOwnerDelegate.getEnableCalculateBoundsOnScrolling()
    override fun setEnableCalculateBoundsOnScrolling(enable: Boolean) = boundsOwnerDelegate.setEnableCalculateBoundsOnScrolling(enable)
    override fun getEnableCalculateVisible(): Boolean = boundsOwnerDelegate.getEnableCalculateVisible()
    override fun setEnableCalculateVisible(enable: Boolean) = boundsOwnerDelegate.setEnableCalculateVisible(enable)
    override fun getViewBoundsOnScreen(): Rect = boundsOwnerDelegate.getViewBoundsOnScreen()
    override fun getViewVisibleFraction(): Float = boundsOwnerDelegate.getViewVisibleFraction()
    override fun getVisibleListeners(): Collection<ViewVisibleListener> = boundsOwnerDelegate.getVisibleListeners()
    override fun isAttached(): Boolean = boundsOwnerDelegate.isAttached()
    override fun isVisibleToUser(): Boolean = boundsOwnerDelegate.isVisibleToUser()
    override fun onViewBoundsChanged(viewOwner: ViewBoundsOwner, boundsOnScreen: Rect, previousBoundsOnScreen: Rect) = boundsOwnerDelegate.onViewBoundsChanged(viewOwner, boundsOnScreen, previousBoundsOnScreen)
    override fun onViewVisibleChanged(viewOwner: ViewVisibleOwner, isVisibleToUser: Boolean) = boundsOwnerDelegate.onViewVisibleChanged(viewOwner, isVisibleToUser)
    override fun registerViewBoundsListener(listener: ViewBoundsListener?) = boundsOwnerDelegate.registerViewBoundsListener(listener)
    override fun registerViewVisibleListener(listener: ViewVisibleListener?) = boundsOwnerDelegate.registerViewVisibleListener(listener)
    override fun unregisterViewBoundsListener(listener: ViewBoundsListener?) = boundsOwnerDelegate.unregisterViewBoundsListener(listener)
    override fun unregisterViewVisibleListener(listener: ViewVisibleListener?) = boundsOwnerDelegate.unregisterViewVisibleListener(listener)
}
