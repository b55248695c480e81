/*
 * Shows the product detail share icon and runs its share flow. It inflates one ImageView, reads
 * landing parameters from the activity's shared view model, and passes share data to a
 * ShareViewModel. That view model's LiveData drives the rest: share info loads a GIF or PNG icon
 * and resizes the view, a ShareVO is posted on the screen-scoped event bus to open the share
 * dialog, and a popup URL goes to the scheme handler. Attaching the view sets the click handler
 * and adds a scroll listener, and detaching removes the listener. Event-bus results from popups
 * are fed back into the view model.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.share

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.rds.mvvm.asViewModelStoreOwner
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.di.factory.ShareViewModelFactory
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.dto.ShareInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ShareEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.ShareViewModel
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.share.common.ShareEntryPoint
import com.telvilia.mobile.duplo.ModuleLazy
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import dagger.hilt.android.EntryPointAccessors
import kotlin.reflect.KCallable

class ProductDetailShareView @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ContextEventHelper {

    /**
     * Resolved lazily, so it is valid only after the layout is inflated in init. Every later
     * access depends on that inflate running first.
     */
    private val share: ImageView
            by lazy { this.findViewById(R.id.shareImageView) as ImageView }

    private val viewModel: ShareViewModel
            by lazy {
                // The view model is scoped to this view's own store owner. As usual with
                // ViewModelProvider, the factory and the setters below take effect only when no
                // ShareViewModel exists yet in that store.
                ViewModelProvider(
                    this.asViewModelStoreOwner(),
                    ShareViewModelFactory(
                        EntryPointAccessors.fromApplication(context, ShareEntryPoint::class.java).shareModelProvider
                    ).apply {
                        // Null when the context has no activity, so the view model then gets no
                        // URL params builder.
                        setUrlParamsBuilder(ActivityUtil.findActivity(context)?.let {
                            EntryPointAccessors.fromApplication(it, ShareEntryPoint::class.java).productSharePageUrlParamsBuilder
                        })
                        setProgressHandler(
                            NetworkProgressHandler(
                                com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.findActivity(context),
                                resources.getString(com.telvilia.mobile.commonui.R.string.str_loading),
                                false
                            )
                        )
                        setShareFeatureProvider(
                            EntryPointAccessors.fromApplication(context, ShareEntryPoint::class.java).shareFeatureProvider
                        )
                    })[ShareViewModel::class.java]
            }

    /**
     * Read from the XML attribute in init, and it selects the middle sizing branch of
     * applyIconSize.
     */
    private var removeDefaultPadding: Boolean = false
    /**
     * Holds the last visibility so a GIF is started only on a hidden-to-visible change, not on
     * every scroll event.
     */
    private var wasGlobalVisible = false
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        val globalVisibleRect = share.getGlobalVisibleRect(Rect())
        if (!wasGlobalVisible && globalVisibleRect) {
            share.drawable?.let {
                // Only a GIF that is not running is started. An IllegalArgumentException from
                // start is reported to the error collector instead of being thrown.
                if (it is GifDrawable && !it.isRunning) {
                    try {
                        it.start()
                    } catch (e: IllegalArgumentException) {
                        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(e)
                    }
                }
            }
        }
        // Updated on every scroll, so hiding the icon resets the flag and the next reveal starts
        // the GIF again.
        wasGlobalVisible = globalVisibleRect
    }

    init {
        // This must run before the next line, because the share ImageView exists only after
        // inflation.
        View.inflate(context, R.layout.inc_sdp_base_info_share_view, this)
        (share.layoutParams as LayoutParams).gravity = Gravity.CENTER
        // The array is recycled right after the single boolean is read, and the attribute defaults
        // to false when it is absent.
        var typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ProductDetailShareView)
        removeDefaultPadding = typedArray.getBoolean(R.styleable.ProductDetailShareView_remove_default_padding, false)
        typedArray.recycle()

        // Each of these calls creates the view model lazily on first access. Observers and event
        // links are set up before the landing param is pushed.
        registerEvent()
        observeViewModel()
        loadLandingParam()
    }

    fun bindShareInfo(shareInfo: ShareInfo?, logData: ImplicitLogDataProvider?) {
        viewModel.setShareInfo(shareInfo, logData)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        // After publishShareInfo re-emits the stored share info, the share info observer rebinds
        // the icon. The click handler is registered through ClickHookDispatcher and routes to
        // shareProduct.
        if (isAttachedToWindow) {
            viewModel.publishShareInfo()
            ClickHookDispatcher.setOnClickListener(this@ProductDetailShareView) {
                shareProduct()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removal is skipped when the tree observer is no longer alive, because a dead observer
        // cannot be used. The view model share state is reset on every detach.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        }
        viewModel.resetShare()
    }

    /**
     * Each observer is tied to the lifecycle owner that getOrCreateLifecycleOwner returns for this
     * view.
     */
    private fun observeViewModel() {
        viewModel.popupUrlLiveData.observe(this@ProductDetailShareView.getOrCreateLifecycleOwner()) {
            openSchemeUrl(it!!)
        }
        viewModel.shareVoLiveData.observe(this@ProductDetailShareView.getOrCreateLifecycleOwner()) {
            openShareDialog(it!!)
        }
        viewModel.shareInfoLiveData.observe(this@ProductDetailShareView.getOrCreateLifecycleOwner()) {
            setData(it)
        }
    }

    /**
     * The landing param is taken only when the activity is a ViewModelStoreOwner. It comes from
     * the activity-scoped ProductDetailSharedViewModel, and a null landing param leaves the share
     * view model unchanged.
     */
    private fun loadLandingParam() {
        ActivityUtil.findActivity(context)
            ?.takeIf { it is ViewModelStoreOwner }
            ?.let {
                ViewModelProvider((it as ViewModelStoreOwner)).get(ProductDetailSharedViewModel::class.java)
                    .dataStore.getLandingParam()
                    ?.run { viewModel.setLandingParam(this) }
            }
    }

    /**
     * A GIF icon takes priority over a PNG icon. A null shareInfo, or one with neither image,
     * leaves the current icon as it is.
     */
    fun setData(shareInfo: ShareInfo?) {
        shareInfo?.run {
            if (iconGifImage != null) {
                setGifShareIcon(this)
            } else {
                iconImage?.let { setPngShareIcon(this) }
            }
        }
    }

    private fun setGifShareIcon(shareInfo: ShareInfo) {
        shareInfo.iconGifImage?.run {
            // The view is sized before the load starts, and the requested pixel size uses the
            // image's dp width and height.
            applyIconSize(shareInfo.theme, this, shareInfo.padding)
            ImageLoader.newRequester()
                .load(url)
                .size(Dp.viewToPixels(this@ProductDetailShareView, width), Dp.viewToPixels(this@ProductDetailShareView, height))
                .fitCenter()
                .doAnimate()
                .into(share) { _, _ ->
                    post {
                        // Posted so the check runs after the drawable is set. With one loop, the
                        // GIF plays once and then replays only when the scroll listener sees the
                        // icon come back into view.
                        if (share.drawable is GifDrawable) {
                            (share.drawable as GifDrawable).setLoopCount(1)
                        }
                    }
                }
        }
    }

    private fun setPngShareIcon(shareInfo: ShareInfo) {
        shareInfo.iconImage?.run {
            applyIconSize(shareInfo.theme, this, shareInfo.padding)
            ImageLoader.newRequester()
                .load(url)
                .size(Dp.viewToPixels(this@ProductDetailShareView, width), Dp.viewToPixels(this@ProductDetailShareView, height))
                .fitCenter()
                .into(share, null)
        }
    }

    /**
     * Public so callers can trigger sharing without a click. The implicit click is logged with an
     * empty argument array and the view model's log data provider.
     */
    fun shareProduct() {
        viewModel.onActionClicked()
        ImplicitLoggingUtil.logImplicitClick(
            this,
            arrayOfNulls(0),
            "SHARE",
            logDataProvider = viewModel.getLogDataProvider()
        )
    }

    /**
     * Example in the default branch with padding 4 on all sides: a 24 by 30 image gives 32 by 38,
     * and because one side is at most 34 the view becomes 34 by 34 dp. A 30 by 30 image gives 38
     * by 38, so the view becomes 38 by 38 dp.
     */
    private fun applyIconSize(theme: Theme?, shareImage: ProductDetailImage, padding: MarginVO?) {
        if (theme == Theme.RLUX) {
            // Only images larger than 34 dp on both sides resize the view. Otherwise it keeps its
            // current layout size.
            if (shareImage.width > 34 && shareImage.height > 34) {
                WidgetUtil.setLayoutSize(
                    this,
                    Dp.viewToPixels(this, shareImage.width),
                    Dp.viewToPixels(this, shareImage.height)
                )
            }

            share.translationX = 0F
        } else if (removeDefaultPadding) {
            WidgetUtil.setLayoutSize(
                this,
                Dp.viewToPixels(this, shareImage.width),
                Dp.viewToPixels(this, shareImage.height)
            )
            // Both non-RLUX branches shift the icon one pixel left, while RLUX keeps it unshifted.
            share.translationX = -1F
        } else {
            // Without padding, the view falls back to a fixed 34 by 34 dp square, whatever the
            // image size.
            if (padding == null) {
                WidgetUtil.setLayoutSize(this, Dp.viewToPixels(this, 34), Dp.viewToPixels(this, 34))
            }
            padding?.run {
                if (((shareImage.width + left.toInt() + right.toInt()) <= 34) || ((shareImage.height + top.toInt() + bottom.toInt()) <= 34)) {
                    WidgetUtil.setLayoutSize(this@ProductDetailShareView, Dp.viewToPixels(
                        this@ProductDetailShareView,34), Dp.viewToPixels(
                        this@ProductDetailShareView,34))
                } else {
                    WidgetUtil.setLayoutSize(this@ProductDetailShareView, Dp.viewToPixels(
                        this@ProductDetailShareView,shareImage.width + left.toInt() + right.toInt()), Dp.viewToPixels(
                        this@ProductDetailShareView,shareImage.height + top.toInt() + bottom.toInt())
                    )
                }
            }
            share.translationX = -1F
        }
    }

    private fun registerEvent() {
        // Each observer is registered only when a lifecycle owner and a bus channel are found.
        // Null values from the bus are ignored.
        getLifecycleOwner()?.let { owner ->
            findEventLiveData<Boolean>(ShareEvent::onPopupWebViewShareResult, "observe")?.observe(owner) {
                it?.let {
                    viewModel.onNoticeConfirmed(it)
                }
            }
        }

        getLifecycleOwner()?.let { owner ->
            findEventLiveData<Boolean>(ShareEvent::onPopupWebViewShareWithOptionResult, "observe")?.observe(owner) {
                it?.let { viewModel.onPopupWebViewShareWithOptionResult(it) }
            }
        }

        // The reopen-share link exists only when the A/B flag is on, and only true values trigger
        // the reward share action.
        if(CommonABTestMap.isReopenShareEnabled()) {
            getLifecycleOwner()?.let { owner ->
                findEventLiveData<Boolean>(ShareEvent::reopenShare, "observe")?.observe(owner) {
                    it?.takeIf { it }?.run { viewModel.onRewardShareAction() }
                }
            }
        }
    }

    private fun openShareDialog(shareVO: ShareVO){
        val callable: KCallable<*> = ShareEvent::openShare
        // On the main thread the value is set synchronously. Any other thread falls back to
        // postValue and reports an exception so the off-thread call can be traced.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData<ShareVO>(callable, "post")?.value = shareVO
        } else {
            findEventLiveData<ShareVO>(callable, "post")?.postValue(shareVO)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    // Resolves the event bus channel of a ShareEvent member for this view's screen instance
    private fun <T> findEventLiveData(callable: KCallable<*>, action: String): LiveDataBus.BusMutableLiveData<T>? {
        // A zero context hash yields no channel, and every caller uses safe calls, so the event is
        // then dropped without error.
        if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
        // For example, openShare gives the ShareEvent canonical name, then /openShare/, then the
        // instance id. Fragment scope appends the context info, keeping channels separate per
        // screen instance.
        var key = "${ShareEvent::class.java.canonicalName}/${callable.name}/$instanceId"
        val annotation = ShareEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = "$key/${getContextInfo()}"
        }
        L.log(
            "EventHelper",
            "${javaClass.simpleName} $action ${ShareEvent::class.java.simpleName}::${callable.name} [$key]"
        )
        // The cast is unchecked for T, and a channel that is not a BusMutableLiveData gives null.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<T>
    }

    private fun openSchemeUrl(scheme: String) {
        var urlString = scheme
        ActivityUtil.findActivity(context)?.run {
            urlString += if (scheme.contains("?")) "&" else "?"
            urlString += "requestCode=232"
            // The URL is handled only when an activity is found from the context. Otherwise
            // nothing opens.
            ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER).getModule().handleUrl(this, urlString)
        }
    }
}
