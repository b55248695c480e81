/*
 * Shows a product-detail bundle block with a collapsible header, a list of bundled items, a total
 * with a quantity picker, and a radio group of bundle options. Data enters through setData and
 * goes to the widget's view model. The view model sends back view states, and the observer renders
 * each one in updateHandlerBarContent. User actions flow the other way: option checks and quantity
 * changes call into the view model, and quantity, nudge and limit events also go to the page
 * through a LiveDataBus channel keyed per screen instance. Both view models must be created in the
 * constructor, the shared one first, before anything else uses them.
 */
package com.telvilia.mobile.domain.sdp.business.handlebarbundle.presentation.view

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DividerItemDecoration
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.rds.mvvm.asViewModelStoreOwner
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.handlebarbundle.di.factory.HandlerBarBundleWidgetViewModelFactory
import com.telvilia.mobile.domain.sdp.business.handlebarbundle.presentation.viewmodel.HandlerBarBundleWidgetViewModel
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetHandleBarTotalInfoView
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewHandlebarBundleBinding
import com.telvilia.mobile.domain.sdp.dto.HandlerBarBundleDTO
import com.telvilia.mobile.domain.sdp.dto.HandlerBarBundleEntity
import com.telvilia.mobile.domain.sdp.dto.SnackBarParamVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleHandleBarOptionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.adapter.BundleSetHandleBarListAdapter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.DividerExcludeLastItemDecoration
import com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar.viewstate.HandlerBarBundleWidgetViewState
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.EventHelper
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.sendImplicitLog
import com.telvilia.mobile.rds.parts.RadioButton
import kotlin.reflect.KFunction1

@CommonViewTypeInList(type = "PRODUCT_DETAIL_HANDLEBAR_BUNDLE_INFO")
class HandlerBarBundleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<HandlerBarBundleEntity>, ContextEventHelper {

    /**
     * Inflated with this ConstraintLayout as parent, so the layout's views are added to the widget
     * itself.
     */
    val binding = ProductDetailViewHandlebarBundleBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Both view models are set only when the context resolves to an activity that is a
     * ViewModelStoreOwner. In any other context they stay unset, and the first access in
     * initViewModel or observeViewState throws.
     */
    private lateinit var viewModel: HandlerBarBundleWidgetViewModel
    private lateinit var sharedViewModel: ProductDetailSharedViewModel
    /**
     * Kept on the widget rather than in the view state, so a newly emitted state does not reset
     * the header; it starts expanded.
     */
    private var headerExpanded = true

    init {
        // 16dp of horizontal padding and none vertically; the width fills the parent and the
        // height wraps the content.
        val padding = 16.dpToPixels(context)
        setPadding(padding, 0, padding, 0)
        setLayoutParams(
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        )

        // The adapter is created once here; each render only pushes new items into it.
        binding.itemList.adapter = BundleSetHandleBarListAdapter()
        // If the drawable can't be loaded, no divider decoration is added.
        ContextCompat.getDrawable(context, R.drawable.divider_sdp_handlebar_bundle_items)?.let {
            binding.itemList.addItemDecoration(
                DividerExcludeLastItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL,
                    it
                )
            )
        }

        // Order matters: the widget's factory needs sharedViewModel, and observing needs
        // viewModel, so each step depends on the one before it.
        initSharedViewModel()
        initViewModel()
        observeViewState()
    }

    private fun initSharedViewModel() {
        ActivityUtil.findActivity(context)?.let { activity ->
            if (activity is ViewModelStoreOwner) {
                sharedViewModel = ViewModelProvider(activity).get(ProductDetailSharedViewModel::class.java)
            }
        }
    }

    private fun initViewModel() {
        ActivityUtil.findActivity(context)?.let { activity ->
            if (activity is ViewModelStoreOwner) {
                // The widget's own view model lives in the store from asViewModelStoreOwner, while
                // the shared one comes from the activity's store. That way every widget on the
                // same activity reaches the same ProductDetailSharedViewModel.
                val viewModelStoreOwner = asViewModelStoreOwner()
                val vmFactory = HandlerBarBundleWidgetViewModelFactory(sharedViewModel)
                viewModel = ViewModelProvider(viewModelStoreOwner, vmFactory).get(HandlerBarBundleWidgetViewModel::class.java)
            }
        }
    }

    private fun observeViewState() {
        // Each emitted state re-renders the whole block.
        viewModel.viewStates.observe(getOrCreateLifecycleOwner(), ::renderState)
    }

    private fun renderState(state: HandlerBarBundleWidgetViewState) {
        updateHandlerBarContent(state.handlerBarInfo, state.handBarVO, state.quantity, state.handlerBarIndex)
    }

    private fun bindOptions(options: List<BundleHandleBarOptionVO>?, selectedIndex: Int) {
        // The buttons are rebuilt from scratch on every render, so old buttons and their listeners
        // are dropped.
        binding.options.removeAllViews()
        if (CollectionUtil.isNotEmpty(options)) {
            binding.options.visibility = View.VISIBLE
            binding.titleDivider3.visibility = View.VISIBLE
            options?.forEachIndexed { index, option ->
                val button = RadioButton.create(binding.options.context, RadioButton.Style.SMALL)
                button.text = SdpTextUtil.asSpannable(button.context, option.title)
                // The button is checked before its listener is attached, so restoring the
                // selection during a render doesn't call selectHandleBar again. With selectedIndex
                // 1 and three options, only the second button is checked; an index outside 0 until
                // size leaves all of them unchecked.
                if (selectedIndex == index) {
                    button.isChecked = true
                }
                binding.options.addView(button)
                // Unchecking is logged with value false, but only a check selects. The index
                // passed on is the option's position in the list.
                ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(button) { _, isChecked ->
                    if (isChecked) {
                        viewModel.selectHandleBar(index)
                    }
                    this.sendImplicitLog(eventName = "optionChange", value = isChecked)
                }
            }
        } else {
            binding.options.visibility = View.GONE
            binding.titleDivider3.visibility = View.GONE
        }
    }

    /**
     * Each section is shown only when its data is present and hidden otherwise, so a state without
     * a header, summary or options hides those parts.
     */
    private fun updateHandlerBarContent(entity: HandlerBarBundleDTO?, item: BundleSetHandleBarVO?, bundleQuantity: Int, selectedIndex: Int) {
        val header = item?.header
        if (item != null && header != null) {
            binding.titleView.visibility = View.VISIBLE
            // The callback toggles the item list and the first divider together and stores the
            // flag it receives in headerExpanded, which later renders read.
            binding.titleView.bindHeader(header, headerExpanded) { collapsed, loggingVO ->
                binding.itemList.visibility = if (!collapsed) View.VISIBLE else View.GONE
                binding.titleDivider1.visibility = if (!collapsed) View.VISIBLE else View.GONE
                headerExpanded = collapsed
                loggingVO?.let {
                    ComponentLogFacade.sendClickLogs(it)
                }

                this.sendImplicitLog(eventName = "header", value = headerExpanded)
            }
        } else {
            binding.titleView.visibility = View.GONE
        }

        // Re-applied on every render from the stored flag, even when the header itself is hidden.
        binding.titleDivider1.visibility = if (headerExpanded) View.VISIBLE else View.GONE

        // A null item list leaves the adapter's previous items in place; if the adapter is of
        // another type, nothing is updated.
        item?.items?.let { items ->
            (binding.itemList.adapter as? BundleSetHandleBarListAdapter)?.updateItems(items)
        }

        val summary = item?.summary
        // bundleQuantity is the quantity the view model holds, and item.quantity comes from the
        // bundle data; both go to the total view.
        if (item != null && summary != null) {
            binding.totalInfoView.visibility = View.VISIBLE
            binding.totalInfoView.bindData(
                summary,
                entity?.wowBenefitNudge,
                bundleQuantity,
                item.quantity,
                object : BundleSetHandleBarTotalInfoView.OnBundleSetTotalInfoListener {
                    override fun onQuantityValueChange(quantity: Int) {
                        // The view model is updated first, then the page is told that the bundle
                        // option changed, passing quantityUpdateUrl, which may be null.
                        viewModel.setQuantity(quantity)
                        postPageEvent(PageEvent::updateBundleOptionChanged, entity?.quantityUpdateUrl)
                        this@HandlerBarBundleWidget.sendImplicitLog(eventName = "quantityPicker", value = quantity)
                    }

                    override fun onWowNudgeClick() {
                        postPageEvent(PageEvent::wowNudgeClick, "coupang://productDetail?eventType=closePage&page=")
                        this@HandlerBarBundleWidget.sendImplicitLog(eventName = "wowNudge")
                    }

                    // The limit tip is shown by the page as a snack bar built from the given text.
                    override fun showExceedQuantityLimitTip(text: CharSequence) {
                        postPageEvent(
                            PageEvent::showNudgeBar,
                            SnackBarParamVO(-1, text.toString(), null, null)
                        )
                    }
                }
            )
        } else {
            binding.totalInfoView.visibility = View.GONE
        }

        bindOptions(entity?.handleBarOptions, selectedIndex)
    }

    // Looks up the page event channel for this screen instance and delivers the value;
    // off the main thread the value is posted and the call is reported.
    @Suppress("UNCHECKED_CAST")
    private fun <T> postPageEvent(event: KFunction1<PageEvent, LiveDataBus.BusMutableLiveData<T>>, value: T?) {
        val helper: EventHelper = this
        // A zero contextHash means no channel can be looked up, so liveData stays null and the
        // value is dropped without an error.
        val liveData = if (helper.contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(helper.contextHash)
            // For example, with event updateBundleOptionChanged and instance index 2, the key is
            // PageEvent's canonical name followed by /updateBundleOptionChanged/2. When PageEvent
            // is annotated with scope SCOPE_FRAGMENT, /contextInfo is appended, so each fragment
            // gets its own channel.
            var key = "${PageEvent::class.java.canonicalName}/${event.name}/$instanceIndex"
            val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = "$key/${helper.contextInfo}"
            }
            L.i("EventHelper", "${helper.javaClass.simpleName} post ${PageEvent::class.java.simpleName}::${event.name} [$key]")
            // If the channel is not a BusMutableLiveData, the as? cast yields null and nothing is
            // delivered.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<T>
        }
        // On the main thread, setValue delivers to observers at once. On any other thread,
        // postValue hands the value to the main thread, and an exception is recorded through
        // ErrorCollectorFacadeObject to report the off-thread call.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.setValue(value)
        } else {
            liveData?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    override fun setData(data: HandlerBarBundleEntity?) {
        // Only the inner entity is passed on; the views change later, when the view model emits a
        // state to renderState.
        viewModel.bindBundle(data?.entity)
    }

    /**
     * No styling is applied here for this widget.
     */
    override fun adjustStyle(data: HandlerBarBundleEntity) {
    }
}
