/*
 * Shows an insurance recommendation as a bottom sheet and connects it to the rest of the product
 * detail page through keyed LiveDataBus channels. Its view model comes from a factory taken from
 * the activity's entry point and is filled with this fragment's page name, shared view model and
 * items before the view model is created. Option changes from the bus go to the view model, and
 * widget lists from the shared view model are passed on as refreshes. Bottom button data and a
 * close-page URL flow back out to the bus. Every bus key joins the event class's canonical name,
 * the event name and the instance id for contextHash, and adds contextInfo when the event's
 * ProductDetailEvent scope is SCOPE_FRAGMENT.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentWarrantyNudgeBinding
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.dto.InsuranceRecommendOption
import com.telvilia.mobile.domain.sdp.interfaces.R
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.di.module.ProductDetailEntryPoint
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.InsuranceRecommendOptionViewEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.model.InsuranceRecommendModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.InsuranceRecommendViewModel
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory.InsuranceRecommendViewModelFactory
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class InsuranceRecommendFragment(
    private val pageId: String = "",
    private val items: List<*>? = null,
) : Hilt_InsuranceRecommendFragment<InsuranceRecommendModel, InsuranceRecommendViewModel>(), ContextEventHelper {

    /**
     * This value is the factory's page name, the key for the shared widget LiveData and the page
     * parameter of the close-page URL.
     */
    val pageName: String
        get() = StringUtil.checkEmpty(pageId, "PAGE_INSURANCE_RECOMMEND")

    /**
     * The ViewModel is created on first access, and only then does the factory producer run
     * provideViewModelFactory.
     */
    override val viewModel: InsuranceRecommendViewModel by viewModels {
        provideViewModelFactory(this@InsuranceRecommendFragment)
    }

    /**
     * Assigned in createView, so reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductDetailFragmentWarrantyNudgeBinding

    /**
     * Handed to the scoped module in onAttach through a lambda, so the property is read only when
     * that lambda runs, not at attach time.
     */
    lateinit var toolTipManagerV2: ToolTipManagerV2

    /**
     * This is lazy because requireActivity throws until the fragment is attached; the first read
     * comes from the viewModels factory producer.
     */
    private val viewModelFactory: InsuranceRecommendViewModelFactory by lazy {
        EntryPointAccessors.fromActivity(requireActivity(), ProductDetailEntryPoint::class.java)
            .getInsuranceRecommendViewModelFactory()
    }

    override fun setupViews(view: View) {
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The third argument is false, so the container is used only for layout parameters and the
        // returned root is attached by the host.
        binding = ProductDetailFragmentWarrantyNudgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These bindings are registered per fragment, and each call of the first lambda builds a
        // new DefaultExposureController.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(ExposureController::class.java) { DefaultExposureController() }
            .bind(ToolTipManagerV2::class.java) { toolTipManagerV2 }
    }

    override fun onSetupExtras() {
        super.onSetupExtras()
        // The function reference is used only for its name when building the bus key.
        val event = InsuranceRecommendOptionViewEvent::onOptionChanged
        val owner = lifecycleOwner
        if (owner != null) {
            // A contextHash of 0 gives no LiveData, so no observer is registered and only a debug
            // line is logged.
            val liveData = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                // Bus key: event class, event name and page instance, plus the context info for fragment-scoped events
                var key = InsuranceRecommendOptionViewEvent::class.java.canonicalName + "/" + event.name + "/" +
                    ProductDetailInstanceManager.getInstanceId(contextHash)
                // If the event class has no ProductDetailEvent annotation, the safe call yields
                // null, the comparison is false and no suffix is added.
                if (InsuranceRecommendOptionViewEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.log(
                    "EventHelper",
                    javaClass.simpleName + " observe " + InsuranceRecommendOptionViewEvent::class.java.simpleName +
                        "::" + event.name + " [" + key + "]"
                )
                // The as? checks only the BusMutableLiveData class, not its type argument, so a
                // channel of another kind yields null and nothing is observed.
                LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<InsuranceRecommendOption>
            }
            // The observer lives as long as lifecycleOwner, and each option posted on this key
            // opens that option in the view model.
            liveData?.observe(owner) {
                viewModel.openInsuranceOption(it)
            }
        }
    }

    override fun onObserveExtras() {
        super.onObserveExtras()

        // When the shared view model has no LiveData for pageName, nothing is observed;
        // viewLifecycleOwner removes the observer when the view is destroyed.
        sharedViewModel.getWidgetsLiveData(pageName)?.observe(viewLifecycleOwner) {
            viewModel.refreshWidgets(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the bar is logged again each time the sheet returns to the
        // foreground.
        viewModel.logInsuranceRecommendBar()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each new bottom button value is sent on the PageEvent onBottomButtonUpdate channel,
        // built the same way as the option key.
        viewModel.bottomButtonData.observe(viewLifecycleOwner) { data ->
            val event = PageEvent::onBottomButtonUpdate
            val onMainThread = Looper.getMainLooper() == Looper.myLooper()
            val liveData = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                var key = PageEvent::class.java.canonicalName + "/" + event.name + "/" +
                    ProductDetailInstanceManager.getInstanceId(contextHash)
                if (PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.log(
                    "EventHelper",
                    javaClass.simpleName + " post " + PageEvent::class.java.simpleName + "::" + event.name +
                        " [" + key + "]"
                )
                LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<BottomButtonItemDTO>
            }
            // On the main thread setValue delivers at once; elsewhere postValue defers delivery,
            // can drop earlier values posted before it runs, and a non-fatal exception is
            // reported.
            if (onMainThread) {
                liveData?.setValue(data)
            } else {
                liveData?.postValue(data)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only an RDSBottomSheetDialog reports a dismiss state; any other dialog gives 0, which
        // matches no branch and logs nothing.
        val behavior = if (dialog is RDSBottomSheetDialog) {
            dialog.dismissState
        } else 0

        // States 4 and 1 both log swipe_down and 3 logs background; any other state logs no click
        // area.
        when (behavior) {
            4 -> viewModel.logClickArea("swipe_down")
            3 -> viewModel.logClickArea("background")
            1 -> viewModel.logClickArea("swipe_down")
        }
        val event = ActivityEvent::closePage
        // Because pageName is appended, a page id of "X" yields a URL ending in page=X.
        val url = "shopapp://productDetail?eventType=closePage&page=" + pageName
        val onMainThread = Looper.getMainLooper() == Looper.myLooper()
        val liveData = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            var key = ActivityEvent::class.java.canonicalName + "/" + event.name + "/" +
                ProductDetailInstanceManager.getInstanceId(contextHash)
            if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.log(
                "EventHelper",
                javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" + event.name +
                    " [" + key + "]"
            )
            LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<String>
        }
        // The close-page event is sent on every dismiss, whatever the dismiss state was.
        if (onMainThread) {
            liveData?.setValue(url)
        } else {
            liveData?.postValue(url)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the FIXED style and the warranty nudge theme, hides the close icon and
        // divider, turns on the mask colour and the bar, and passes 0 as the footer view.
        return BaseBottomSheetDialog.Builder(requireContext(), BaseBottomSheetDialog.BottomSheetStyle.FIXED)
            .setStyleRes(R.style.SdpWarrantyNudgeTheme)
            .setShowCloseIcon(false)
            .setShowDivider(false)
            .setMaskColorEnable(true)
            .setShowBar(true)
            .setCustomFooterView(0)
            .build()
    }

    private fun provideViewModelFactory(fragment: InsuranceRecommendFragment): ViewModelProvider.Factory {
        // The fields are set on the factory before it is returned, so the view model it creates
        // receives this fragment's page name, shared view model and items.
        return fragment.viewModelFactory.apply {
            this.pageName = fragment.pageName
            this.sharedViewModel = fragment.sharedViewModel
            this.items = fragment.items
        }
    }
}
