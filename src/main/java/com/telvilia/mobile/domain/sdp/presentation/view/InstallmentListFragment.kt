/*
 * Shows installment entries inside a fixed-style bottom sheet that has a close icon, no bar or
 * divider, and the given subtitle. The view model factory is fetched through a Hilt entry point.
 * The page name, the shared view model and the installment list are pushed into that factory
 * before it builds the InstallmentListViewModel. Once extras are observed, widget data for this
 * page from the shared view model feeds the view model's refreshWidgets.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentInstallmentlistBinding
import com.telvilia.mobile.domain.sdp.interfaces.R
import com.telvilia.mobile.domain.sdp.presentation.model.InstallmentListModel
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.InstallmentListViewModel
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory.InstallmentListViewModelFactory
import com.telvilia.mobile.domain.sdp.di.module.ProductDetailEntryPoint
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class InstallmentListFragment(
    private val pageName: String? = "",
    private val installments: List<CommonListEntity>? = null,
    private val subtitle: String? = ""
) : Hilt_InstallmentListFragment<InstallmentListModel, InstallmentListViewModel>(),
    ContextEventHelper {

    /**
     * This is assigned in createView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductDetailFragmentInstallmentlistBinding

    /**
     * This is resolved on first use, and requireActivity throws if the fragment is not yet
     * attached.
     */
    private val manualInjectLazy: InstallmentListViewModelFactory by lazy {
        EntryPointAccessors.a(requireActivity(), ProductDetailEntryPoint::class.java).installmentListViewModelFactory
    }

    override val viewModel: InstallmentListViewModel by viewModels {
        // apply runs the push calls on the factory and then returns that factory. The lambda runs
        // when the view model is first created, so the pushed values are the ones current at that
        // moment.
        manualInjectLazy.apply {
            pushPageName(getPageName())
            pushSharedViewModel(sharedViewModel)
            pushInstallments(installments)
        }
    }

    override fun onObserveExtras() {
        super.onObserveExtras()
        // Nothing is observed when no LiveData exists for this page name. Binding the observer to
        // viewLifecycleOwner ends updates once the view is destroyed.
        sharedViewModel.getWidgetsLiveData(getPageName())?.observe(viewLifecycleOwner) { viewModel.refreshWidgets(it) }
    }

    override fun getPageName(): String {
        return StringUtil.b(pageName, "PAGE_INSTALLMENTS")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BaseBottomSheetDialog.Builder(requireContext(), BaseBottomSheetDialog.BottomSheetStyle.FIXED)
            .setStyleRes(R.style.SdpWarrantyNudgeTheme)
            .setShowCloseIcon(true)
            .setShowDivider(false)
            .setMaskColorEnable(true)
            .setShowBar(false)
            .setTitle2(subtitle)
            .setCustomFooterView(0)
            .build()

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = ProductDetailFragmentInstallmentlistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupViews(view: View) {
    }
}
