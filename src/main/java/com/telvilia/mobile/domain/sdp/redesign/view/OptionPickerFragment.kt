/*
 * Hosts a product-detail option picker screen. It inflates its own layout, builds an
 * OptionPickerPresenter, and carries out the OptionPickerView calls that show the navigation bar,
 * the option list, the empty view and the bottom message box. binding is set in createContentView,
 * so every view method depends on that having run first. Back from the navigation bar and from the
 * empty view both go through onBackPressed. That method posts a close-page URL on a LiveDataBus
 * channel keyed by event, instance and, for fragment-scoped events, the fragment context.
 */
package com.telvilia.mobile.domain.sdp.redesign.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentOptionPickerBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.NavigationItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionListItemDTO
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.model.OptionPickerModel
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailInteractorImpl
import com.telvilia.mobile.domain.sdp.redesign.presenter.OptionPickerPresenter
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.getActivityHash
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.TooltipLayer
import com.telvilia.mobile.domain.sdp.util.SdpDialogHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.units.MessageBox

import kotlin.reflect.KCallable

class OptionPickerFragment(pageName: String? = "", widgetList: List<CommonListEntity>? = null) : ProductDetailBaseFragment<OptionPickerModel, OptionPickerView, OptionPickerPresenter>(), OptionPickerView, ContextEventHelper, TooltipLayer {

    /**
     * Constructor arguments are kept as given; the default pageName is an empty string, not the
     * picker page constant.
     */
    private val pageName: String?
    private val widgetList: List<CommonListEntity>?

    init {
        this.pageName = pageName
        this.widgetList = widgetList
    }

    lateinit var binding: ProductDetailFragmentOptionPickerBinding

    /**
     * Page name handed to the presenter, from StringUtil.checkEmpty called with pageName and
     * "PAGE_OPTION_PICKER" as its two arguments.
     */
    fun getPageNameOrDefault(): String {
        return StringUtil.checkEmpty(pageName, "PAGE_OPTION_PICKER")
    }

    override fun clearOptionSelection() {
        // Compares the raw pageName rather than getPageNameOrDefault, so a fragment built with the
        // default empty name leaves the selection untouched.
        if (pageName == "PAGE_OPTION_PICKER") {
            binding.optionListView.clearSelection()
        }
    }

    /**
     * A true argument shows only the option list and hides the navigation bar and the base view's
     * top, bottom, bottom-button and recycler views; false does the reverse, and base views that
     * are null are skipped.
     */
    override fun setContentHidden(visible: Boolean) {
        binding.navigationBar.visibility = if (visible) View.GONE else View.VISIBLE
        binding.optionListView.visibility = if (visible) View.VISIBLE else View.GONE
        topWidgetsView?.visibility = if (visible) View.GONE else View.VISIBLE
        bottomWidgetsView?.visibility = if (visible) View.GONE else View.VISIBLE
        bottomButtonView?.visibility = if (visible) View.GONE else View.VISIBLE
        recyclerView?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun showEmptyView(visible: Boolean) {
        binding.emptyView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getContentLayoutParams(): ViewGroup.LayoutParams {
        // Fills the parent in both directions, with 16dp side margins and no top or bottom margin.
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(16.dpToPx(context), 0, 16.dpToPx(context), 0)
        return params
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The only place binding is assigned; because it is lateinit, reading binding or
        // rootLayout before this runs throws.
        binding = ProductDetailFragmentOptionPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override val rootLayout: ViewGroup
        get() {
            return binding.rootLayout
        }

    override fun showNavigation(navigationItemDTO: NavigationItemDTO?) {
        binding.navigationBar.setData(navigationItemDTO)
        binding.navigationBar.setBackButtonListener { onBackPressed() }
    }

    /**
     * Always returns true, including when nothing could be posted.
     */
    override fun onBackPressed(): Boolean {
        val callable: KCallable<*> = ActivityEvent::closePage
        val url = "coupang://productDetail?eventType=closePage&page=$pageName"
        var liveData: LiveDataBus.BusMutableLiveData<String>? = null
        // A zero contextHash leaves no channel to resolve, so only a debug log is written and no
        // close event is sent.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
        } else {
            val instanceHash = ProductDetailInstanceManager.getInstanceHash(contextHash)
            // Event key: <event class>/<event name>/<instance>, plus the fragment context for fragment-scoped events
            var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceHash"
            val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // Adding contextInfo for SCOPE_FRAGMENT events narrows the key, so only subscribers
            // registered with the same context receive the event.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.i("EventHelper",
                    "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]")
            // If the bus returns something other than a BusMutableLiveData, the safe cast gives
            // null and the post below is skipped.
            @Suppress("UNCHECKED_CAST")
            liveData = LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<String>
        }
        // The posted URL carries eventType=closePage and the page name as query parameters.
        liveData?.postValue(url)
        return true
    }

    override fun showOptionList(optionListInfo: OptionListItemDTO?) {
        binding.optionListView.setData(optionListInfo)
    }

    override fun bindViews(view: View) {
        // Retry asks the presenter to reload options; the empty view's back button takes the same
        // close path as the navigation bar.
        binding.emptyView.setRetryClickListener { v -> presenter.reloadOptions() }
        binding.emptyView.setBackButtonClickListener { v -> onBackPressed() }
    }

    override fun onBottomButtonShow(bottomButtonInfo: BottomButtonItemDTO?) {
        binding.bottomButtonLayout.setOnMessageBoxListener { messageBox: MessageBox? ->
            if (messageBox == null) {
                binding.contentLayout.setPadding(0, 0, 0, 0)
                return@setOnMessageBoxListener
            }
            messageBox.setEndButtonListener(
                    View.OnClickListener { v: View? ->
                        messageBox.visibility = View.GONE
                        binding.contentLayout.setPadding(0, 0, 0, 0)
                        // Records the dismissal on the DTO passed to this call.
                        bottomButtonInfo?.isMessageBoxClosed = true
                    }
            )
            val params = messageBox.layoutParams as? FrameLayout.LayoutParams
            params?.bottomMargin = 8.dpToPx(messageBox.context)
            // Height is read after layout through post, since it is zero before measuring; e.g. a
            // 120px box plus 8dp (24px at 3x density) pads the content by 144px so it stays clear
            // of the box.
            messageBox.post(
                    Runnable {
                        binding.contentLayout.setPadding(
                                0, 0, 0, messageBox.height + 8.dpToPx(messageBox.context))
                    }
            )
            messageBox.visibility = View.VISIBLE
        }
    }

    override fun createPresenter(): OptionPickerPresenter {
        // Built from the activity hash, an interactor wrapping a dialog helper and two progress
        // handlers, the resolved page name, the shared view model and the constructor's widget
        // list.
        return OptionPickerPresenter(
                getActivityHash(context),
                ProductDetailInteractorImpl(
                        SdpDialogHelper(requireActivity()),
                        NetworkProgressHandler(
                                activity, null, true, true),
                        NetworkProgressHandler(activity, com.telvilia.mobile.commonui.R.string.str_loading, false)),
                getPageNameOrDefault(),
                sharedViewModel,
                widgetList)
    }
}
