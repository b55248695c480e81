/*
 * Shows a vertical toolbar with a zoom button that opens the product detail page in a web view and
 * a go-to-top button that asks the page body to scroll up. On construction it wires both clicks
 * and subscribes through LiveDataBus to the web-info and top-button-visibility channels of the
 * current product detail instance. Each web-info update is stored in webViewItem and drawn by
 * bindItem, which sets button visibility, icons, sizes and margins by theme. The click handlers
 * and exposure logs later read that same stored item, while updateVisibility decides whether the
 * whole toolbar shows.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.btftoolbar

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBtfToolBarBinding
import com.telvilia.mobile.domain.sdp.dto.WebViewItemDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WebInfoEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSize
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BtfToolBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_BtfToolBarView(context, attrs, defStyleAttr),
    ContextEventHelper {

    /**
     * Supplies the app-wide theme that updateVisibility checks alongside the theme passed by the
     * caller.
     */
    @Inject
    lateinit var themeProvider: ApplicationThemeProvider

    /**
     * Inflating with this view as parent attaches the layout's children directly, and property
     * initializers run before init, so binding.zoom and binding.top exist when the click listeners
     * are wired.
     */
    private val binding: ProductDetailViewBtfToolBarBinding =
        ProductDetailViewBtfToolBarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Last item received on the web-info channel; until the first update it is null, so clicks
     * pass a null URL and null log data.
     */
    private var webViewItem: WebViewItemDTO? = null
    private val sizePx = 102.dpToPixels(context)

    companion object {
        // openDetailWebView returns early on a missing URL, yet the click log on the next line is
        // still sent.
        @JvmStatic
        private fun onDetailButtonClick(view: BtfToolBarView, clickedView: View) {
            view.openDetailWebView(view.webViewItem?.detailUrl, view.webViewItem?.theme)
            ComponentLogFacade.sendClickLogs(view.webViewItem?.detailButtonLog)
        }

        @JvmStatic
        private fun onGoTopButtonClick(view: BtfToolBarView, clickedView: View) {
            val callable = BodyEvent::gotoTop
            // Event channel key: event class, event name and product detail instance id
            val data = if (view.contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(view.contextHash)
                // With instance id 3 the key ends in /gotoTop/3; when the event's scope is
                // SCOPE_FRAGMENT, contextInfo is appended, so channels also differ by contextInfo.
                var key = "${BodyEvent::class.java.canonicalName}/${callable.name}/$instanceId"
                if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/${view.contextInfo}"
                }
                L.info(
                    "EventHelper",
                    "${view.javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$key]"
                )
                // The safe cast gives null when the channel is not a BusMutableLiveData, which
                // again means nothing is posted.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
            }
            // On the main thread the empty string is set synchronously; from any other thread it
            // is queued with postValue and a non-fatal exception is reported to the crash
            // collector.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                data?.value = ""
            } else {
                data?.postValue("")
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                    Exception("EventHelper.postEvent() not in main Thread!")
                )
            }
            ComponentLogFacade.sendClickLogs(view.webViewItem?.goToTopButtonLog)
        }

        @JvmStatic
        private fun handleWebInfo(view: BtfToolBarView, data: WebViewItemDTO?) {
            // Stored before binding so later clicks and exposure logs use the same item that drew
            // the buttons.
            view.webViewItem = data
            view.bindItem(data)
        }

        @JvmStatic
        private fun handleTopButtonVisibility(view: BtfToolBarView, isVisible: Boolean?) {
            // When the item hides the button, bindItem already set it to GONE, so nothing changes
            // here.
            if (view.webViewItem?.hideGoToTop == true) return
            // The top button is hidden whatever value is posted
            view.binding.top.visibility = GONE
        }
    }

    init {
        orientation = VERTICAL
        ClickHookDispatcher.setOnClickListener(binding.zoom) {
            onDetailButtonClick(this, it)
        }

        ClickHookDispatcher.setOnClickListener(binding.top) {
            onGoTopButtonClick(this, it)
        }

        // Observers are registered once, at construction; if lifecycleOwner is null or contextHash
        // is 0, that channel is never observed and the toolbar receives no updates from it.
        registerGlobalObserving()
        // Null selects the default dimension; bindItem may later override it for RLUX.
        setGoTopBtnMarginTop(null)
    }

    /**
     * These four resolvers differ only for the exact theme string RLUX; RLUX_DARK and null fall to
     * the default drawables.
     */
    private fun resolveGoTopIcon(theme: String?): Int {
        return if (theme == "RLUX") R.drawable.common_bg_rlux_go_to_top else R.drawable.sdp_btf_go_top_btn
    }

    /**
     * Used when the zoom button is hidden, so the top button stands alone.
     */
    private fun resolveGoTopIconHc(theme: String?): Int {
        return if (theme == "RLUX") R.drawable.common_bg_rlux_go_to_top else R.drawable.plp_btn_top_hc
    }

    private fun resolveZoomInIcon(theme: String?): Int {
        return if (theme == "RLUX") R.drawable.btf_zoom_in else R.drawable.sdp_btf_zoom_btn
    }

    private fun resolveZoomOnlyIcon(theme: String?): Int {
        return if (theme == "RLUX") R.drawable.common_bg_rlux_go_to_top else R.drawable.sdp_btf_zoom_btn_only
    }

    private fun openDetailWebView(detailUrl: String?, theme: String?) {
        if (detailUrl.isNullOrEmpty()) return
        // RLUX and RLUX_DARK get the back-button title bar with centred title; every other theme,
        // including null, passes -1.
        val titleBarStyle = if (theme == "RLUX" || theme == "RLUX_DARK")
            TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE.code else -1
        WebViewActivityMVP.intentBuilder()
            .url(detailUrl)
            .title(context.getString(com.telvilia.mobile.commonui.R.string.sdp_product_detail))
            .theme(theme)
            .titleBarStyle(titleBarStyle)
            .start(context)
    }

    /**
     * Both channels use the same key scheme as the go-to-top post, with WebInfoEvent as the event
     * class; each observer is bound to the lifecycle owner and skipped when that owner is null.
     */
    private fun registerGlobalObserving() {
        val webInfoCallable = WebInfoEvent::onWebInfoUpdated
        val webInfoOwner = lifecycleOwner
        if (webInfoOwner != null) {
            val data = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = "${WebInfoEvent::class.java.canonicalName}/${webInfoCallable.name}/$instanceId"
                if (WebInfoEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.info(
                    "EventHelper",
                    "${javaClass.simpleName} observeSticky ${WebInfoEvent::class.java.simpleName}::${webInfoCallable.name} [$key]"
                )
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<WebViewItemDTO>
            }
            data?.observeSticky(webInfoOwner, Observer { handleWebInfo(this, it) })
        }

        val visibilityCallable = WebInfoEvent::onChangeTopButtonVisibility
        val visibilityOwner = lifecycleOwner
        if (visibilityOwner != null) {
            val data = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = "${WebInfoEvent::class.java.canonicalName}/${visibilityCallable.name}/$instanceId"
                if (WebInfoEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.info(
                    "EventHelper",
                    "${javaClass.simpleName} observeSticky ${WebInfoEvent::class.java.simpleName}::${visibilityCallable.name} [$key]"
                )
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Boolean>
            }
            data?.observeSticky(visibilityOwner, Observer { handleTopButtonVisibility(this, it) })
        }
    }

    /**
     * Reads the visibility bindItem set on each button, so only buttons actually shown are
     * reported; called only when the toolbar itself becomes visible.
     */
    private fun logVisibleButtons() {
        if (binding.zoom.visibility == VISIBLE) {
            ComponentLogFacade.sendExposureLogs(webViewItem?.detailButtonLog)
        }
        if (binding.top.visibility == VISIBLE) {
            ComponentLogFacade.sendExposureLogs(webViewItem?.goToTopButtonLog)
        }
    }

    /**
     * Assumes the top button's layout params are margin params; the cast throws otherwise.
     */
    private fun setGoTopBtnMarginTop(topMargin: Int?) {
        (binding.top.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            topMargin ?: context.getDimensionPixelSize(R.dimen.parity_zoom_top_margin)
    }

    /**
     * Rebinding resets the toolbar's own bottom margin to 0 when its parent gives margin params.
     */
    fun bindItem(dto: WebViewItemDTO?) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
        // A blank or missing detail URL hides zoom and gives the top button its stand-alone icon.
        // Example: a blank URL with hideGoToTop true leaves both buttons GONE, though the zoom
        // icon is still set.
        if (dto?.detailUrl.isNullOrBlank()) {
            binding.zoom.visibility = GONE
            binding.top.setImageResource(resolveGoTopIconHc(dto?.theme))
        } else {
            binding.zoom.visibility = VISIBLE
            binding.top.setImageResource(resolveGoTopIcon(dto?.theme))
        }

        // The zoom icon depends on whether the top button shows, and a loaded custom image
        // replaces the top icon chosen above.
        if (dto?.hideGoToTop == true) {
            binding.top.visibility = GONE
            binding.zoom.setImageResource(resolveZoomOnlyIcon(dto?.theme))
        } else {
            binding.top.visibility = VISIBLE
            val imageDTO = dto?.goToTopImage
            if (imageDTO != null) {
                // Custom image sizes arrive in dp and are converted to pixels before the image is
                // loaded into the button.
                val topPx = imageDTO.height.dpToPixels(context)
                binding.top.layoutParams.width = imageDTO.width.dpToPixels(context)
                binding.top.layoutParams.height = topPx
                ImageLoader.requesterFromContext(context)
                    .load(imageDTO.url)
                    .into(binding.top)
            } else {
                binding.top.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.top.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.zoom.setImageResource(resolveZoomInIcon(dto?.theme))
        }

        // Only RLUX changes the top margin here, to 8 dp; other themes keep whatever margin was
        // last set.
        if (dto?.theme == "RLUX") {
            setGoTopBtnMarginTop(context.dpToPxRounded(8))
        }
    }

    fun updateVisibility(visibility: Boolean, theme: Theme? = null) {
        // The ghost exposure log is sent on every call, before visibility is decided.
        ComponentLogFacade.sendExposureLogs(webViewItem?.getToolBarGhostLogging())
        // Shows only when asked to and either the app theme or the passed theme is RLUX. Example:
        // visibility true, app theme not RLUX and theme null gives GONE, and no button exposure
        // logs are sent.
        this.visibility = if (
            visibility && (themeProvider.theme == Theme.RLUX || theme == Theme.RLUX)
        ) {
            logVisibleButtons()
            VISIBLE
        } else GONE
    }
}
