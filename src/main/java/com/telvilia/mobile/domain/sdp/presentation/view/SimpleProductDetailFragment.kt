/*
 * Shows a simple product detail page made of a title bar and a web view, filled from the view
 * model's list of entities. The view model comes from a factory that a Hilt entry point supplies,
 * and the factory is given the page name and shared view model before it is used. Once the view
 * exists, the fragment does three things: it observes model data to bind navigation and web view
 * entities, it passes widget lists from the shared view model into its own view model, and it
 * sends exposure logs after adding the landing source type.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.advertising.AdvertisingSingletonEntryPoint
import com.telvilia.mobile.domain.sdp.databinding.SimpleProductDetailFragmentBodyBinding
import com.telvilia.mobile.domain.sdp.di.module.ProductDetailEntryPoint
import com.telvilia.mobile.domain.sdp.dto.NavigationBarEntity
import com.telvilia.mobile.domain.sdp.dto.WebViewEntity
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam
import com.telvilia.mobile.domain.sdp.presentation.model.SimpleProductDetailModel
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.SimpleProductDetailViewModel
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory.SimpleProductDetailViewModelFactory
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class SimpleProductDetailFragment : BaseFragment<SimpleProductDetailModel, SimpleProductDetailViewModel>(), ContextEventHelper {

    private var binding: SimpleProductDetailFragmentBodyBinding? = null

    /**
     * The factory is looked up from the activity on first access, so this needs the fragment to be
     * attached to an activity.
     */
    private val viewModelFactoryLazy: Lazy<SimpleProductDetailViewModelFactory> =
        lazy {
            EntryPointAccessors.fromActivity(
                requireActivity(),
                ProductDetailEntryPoint::class.java
            ).getSimpleProductDetailViewModelFactory()
        }

    private fun getViewModelFactory(): SimpleProductDetailViewModelFactory {
        return viewModelFactoryLazy.value
    }

    override fun getViewModel(): SimpleProductDetailViewModel {
        return viewModelLazy.value
    }

    /**
     * The producer runs when the value is first read and configures the factory with the page name
     * and shared view model before the view model is created.
     */
    private val viewModelLazy: Lazy<SimpleProductDetailViewModel> = viewModels(
        factoryProducer = {
            val factory = getViewModelFactory()
            factory.setPageName(getPageName())
            factory.setSharedViewModel(getSharedViewModel())
            return@viewModels factory
        }
    )

    override fun getPageName(): String {
        // The same name selects the shared widget list in onInitStep, so changing it changes both.
        return "PAGE_ATF"
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding stays nullable, so the later calls through binding do nothing while it is
        // null.
        binding = SimpleProductDetailFragmentBodyBinding.inflate(inflater, parent, false);
        return binding?.root
    }

    override fun bindViews(rootView: View) {
        val advEntryPoint = EntryPointAccessors.fromApplication(requireContext(), AdvertisingSingletonEntryPoint::class.java)
        // Title bar data is built from the advertising shared preferences held by the
        // application-level entry point.
        binding?.titleBar?.bindTitleBarData(getViewModel().baseModel.getTitleBarData(advEntryPoint.getAdSharedPref()))
        // Resetting the opaque state and then setting opacity to 0 makes the title bar start fully
        // transparent.
        binding?.titleBar?.resetOpaqueState()
        binding?.titleBar?.setTitleBarOpacity(0f)
    }

    override fun observeViewModel() {
        // The non-null assertion throws if the live data emits null.
        getViewModel().getModelData().observe(viewLifecycleOwner,  {  baseEntities ->
            setData(baseEntities!!)
        })
    }

    private fun setData(baseEntities: List<CommonListEntity>) {
        // Entities of other types are skipped. When several of one type arrive, each is applied in
        // turn, so the last web view URL is the one that loads.
        baseEntities.forEach { commonListEntity ->
            when (commonListEntity) {
                is NavigationBarEntity -> {
                    run {
                        binding?.titleBar?.bindNavigationItem(
                            commonListEntity.entity,
                            null,
                            null
                        )
                    }
                }
                is WebViewEntity -> {
                    run {
                        // A missing entity or URL loads an empty string.
                        binding?.webView?.loadUrl(commonListEntity.entity?.url ?: "")
                    }
                }
            }
        }
    }

    override fun onInitStep() {
        // When no widget list exists for this page, no observer is registered, and null emissions
        // are ignored.
        getSharedViewModel().getWidgetList(getPageName())?.observe(viewLifecycleOwner, { vo ->
            vo?.let {
                getViewModel().updateWidgets(it)
            }
        })

        getSharedViewModel().getLoggingData().observe(viewLifecycleOwner,  {
            val loggingVO = it
            val mandatoryLog = it?.exposureSchema?.mandatory
            // The source type is added only when a mandatory map exists, but the logs are sent in
            // every case.
            if (mandatoryLog != null) {
                val landingParam: ProductDetailLandingParam? = getSharedViewModel().getLandingParamHolder().getParam()
                val sourcePage: String? = landingParam?.getParams()?.get("sourceType") as String?
                mandatoryLog.put("sourceType", sourcePage)
            }
            ComponentLogFacade.sendExposureLogs(loggingVO)
        })
    }

    override fun onBackPressed(): Boolean {
        activity?.finish()
        // Returning true reports the back press as handled after closing the activity.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered after super, with observeViewModel before onInitStep.
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        onInitStep()
    }
}
