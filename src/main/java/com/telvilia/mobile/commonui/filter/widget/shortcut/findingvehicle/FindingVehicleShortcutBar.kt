/*
 * A filter shortcut bar for finding a vehicle, built as an MVP FrameLayout that takes filter data,
 * loading status and the view controller from the filter contract and passes them to its
 * presenter. The presenter then drives the view back through FindingVehicleShortcutBarView. It
 * switches between the input and result views, sets error text and field highlighting, and opens
 * the find-by-number loading dialog or the find-by-model dialog. Listeners on the input view, the
 * reset action and the dialog callbacks all send user actions back into the presenter, so the
 * presenter holds the state and this class only forwards calls. Several contract methods are
 * deliberately no-ops.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.telvilia.mobile.common.data.datasource.FindingVehicleLocalDataSource
import com.telvilia.mobile.common.data.legacy.FindingVehicleByModelInteractorImpl
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domain.findingvechicle.ClearTireFiltersUseCase
import com.telvilia.mobile.common.domain.findingvechicle.CompareTireAndSelectedFiltersUseCase
import com.telvilia.mobile.common.domain.findingvechicle.GetTireNumberInputValidationUseCase
import com.telvilia.mobile.common.domain.findingvechicle.GetTireOwnerInputValidationUseCase
import com.telvilia.mobile.common.domain.findingvechicle.GetVehicleIdParameterUseCase
import com.telvilia.mobile.common.domain.findingvechicle.HasSharedFilterDataUseCaseImpl
import com.telvilia.mobile.common.domain.findingvechicle.SelectTireFiltersUseCase
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleInfoVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO
import com.telvilia.mobile.common.module.findActivity
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.LinkParserImpl
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider
import com.telvilia.mobile.commonui.databinding.CommonViewFindingVehicleShortuctBinding
import com.telvilia.mobile.commonui.filter.findingvehicle.dialog.FindingVehicleByModelDialogFragment
import com.telvilia.mobile.commonui.filter.findingvehicle.dialog.FindingVehicleLoadingDialogFragment
import com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle.interactor.FindingVehicleShortcutBarLogInteractorImpl
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.foundation.util.view.setVisible

import dagger.hilt.android.EntryPointAccessors

class FindingVehicleShortcutBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) :
        MvpFrameLayout<FindingVehicleShortcutBarView, FindingVehicleShortcutBarPresenter>(context, attrs, defStyleAttrs),
        FilterContract.ShortcutBar, FindingVehicleShortcutBarView {

    /**
     * The two-argument binding inflate puts the layout straight into this FrameLayout, so
     * inputView and resultView are children of the bar itself.
     */
    private val binding = CommonViewFindingVehicleShortuctBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This returns null when no Activity is found or the Activity is not a FragmentActivity. Both
     * dialog methods then return without showing anything.
     */
    private fun getSupportFragmentManager(): FragmentManager? {
        return findActivity<Activity>(this)?.let { activity ->
            (activity as? FragmentActivity)?.supportFragmentManager
        }
    }

    /**
     * Dependencies are built by hand here, and only the network object comes from the Hilt entry
     * point. Each use case that needs a FindingVehicleLocalDataSource is given its own newly
     * constructed instance, separate from the presenter's dataSource.
     */
    override fun createPresenter(): FindingVehicleShortcutBarPresenter {
        val network: CoupangNetwork = EntryPointAccessors.fromApplication<CommonModuleEntryPoint>(context).getNetwork()
        return FindingVehicleShortcutBarPresenter(
                provider = AppSchedulerProvider(),
                dataSource = FindingVehicleLocalDataSource(),
                isValidTireNumberUseCase = GetTireNumberInputValidationUseCase(),
                isValidTireOwnerNameUseCase = GetTireOwnerInputValidationUseCase(),
                isFinishedSignUpUseCase = HasSharedFilterDataUseCaseImpl(LinkParserImpl()),
                getParameterUseCase = GetVehicleIdParameterUseCase(linkParser = LinkParserImpl()),
                compareTireAndSelectedFiltersUseCase = CompareTireAndSelectedFiltersUseCase(FindingVehicleLocalDataSource()),
                selectFiltersByTireUseCase = SelectTireFiltersUseCase(FindingVehicleLocalDataSource()),
                clearTireFiltersUseCase = ClearTireFiltersUseCase(FindingVehicleLocalDataSource()),
                interactor = FindingVehicleByModelInteractorImpl(network),
                logInteractor = FindingVehicleShortcutBarLogInteractorImpl()
        )
    }

    override fun toView(): View {
        return this
    }

    /**
     * Filter data is not applied here; the presenter decides which views to show and calls back
     * the visible and bind methods below.
     */
    override fun setFilterDataSet(filterData: FilterData, shortcutBar: FilterShortcutBar?) {
        presenter.onFilterDataChanged(filterData, shortcutBar)
    }

    override fun setProductListDataSet(productListData: ProductListData) {
        // do nothing.
    }

    override fun updateState() {
        // do nothing.
    }

    override fun setLoadingStatus(status: FilterLoadingStatus) {
        presenter.onLoadingStatusChanged(status)
    }

    override fun setLoggable(loggable: Boolean) {
        // do nothing.
    }

    override fun setViewController(controller: FilterContract.ViewController) {
        presenter.setViewController(controller)
    }

    /**
     * All four input listeners are registered on every call, including calls that hide the view.
     * The input view therefore sends number and owner edits, the find action and the find-by-model
     * action to the presenter once this has run at least once.
     */
    override fun visibleInputView(visible: Boolean) {
        binding.inputView.setVisible(visible)

        binding.inputView.setNumberChangedAction {
            presenter.validateNumberInput(it)
        }
        binding.inputView.setOwnerChangedAction {
            presenter.validateOwnerInput(it)
        }
        binding.inputView.setFindAction { number, owner ->
            presenter.confirmFindByNumber(number, owner)
        }
        binding.inputView.setFindByModelAction {
            presenter.onFindByModelClicked()
        }
    }

    override fun visibleResultView(visible: Boolean) {
        binding.resultView.setVisible(visible)
    }


    override fun bindInputView(vo: FindingVehicleViewDataVO) {
        binding.inputView.setData(vo)
    }

    /**
     * The reset action is attached along with the data, and the clicked FindingVehicleInfoVO is
     * passed back so the presenter knows which result to reset.
     */
    override fun bindResultView(vo: FindingVehicleInfoVO) {
        binding.resultView.setData(vo)
        binding.resultView.setOnClickResetAction { vehicleInfoVO ->
            presenter.onResetClicked(vehicleInfoVO)
        }
    }

    /**
     * This and the following update and visible methods delegate one-to-one to the input view,
     * leaving the error text and highlighting choices to the presenter.
     */
    override fun updateCommonErrorMessage(message: String) {
        binding.inputView.updateCommonErrorMessage(message)
    }

    override fun updateNumberErrorMessage(message: String) {
        binding.inputView.updateNumberErrorMessage(message)
    }

    override fun updateOwnerErrorMessage(message: String) {
        binding.inputView.updateOwnerErrorMessage(message)
    }

    override fun updateNumberInputBackground(isHighlighted: Boolean) {
        binding.inputView.updateNumberInputBackground(isHighlighted)
    }

    override fun updateOwnerInputBackground(isHighlighted: Boolean) {
        binding.inputView.updateOwnerInputBackground(isHighlighted)
    }

    override fun visibleCommonErrorMessage(isVisible: Boolean) {
        binding.inputView.visibleCommonErrorMessage(isVisible)
    }

    override fun visibleNumberErrorMessage(isVisible: Boolean) {
        binding.inputView.visibleNumberErrorMessage(isVisible)
    }

    override fun visibleOwnerErrorMessage(isVisible: Boolean) {
        binding.inputView.visibleOwnerErrorMessage(isVisible)
    }

    /**
     * The loading dialog receives the current view data together with the entered number and
     * owner. Its first callback sends an error message to presenter.showCommonErrorMessage, and
     * its second sends the found detail to presenter.onDetailConfirmed.
     */
    override fun showFindByNumberLoading(vo: FindingVehicleViewDataVO, number: String, owner: String) {
        val manager = getSupportFragmentManager() ?: return

        FindingVehicleLoadingDialogFragment.newInstance(
                vo,
                number,
                owner,
                "SRP",
                { msg -> presenter.showCommonErrorMessage(msg) },
                { detail -> presenter.onDetailConfirmed(detail) }
        ).apply {
            // The fragment tag "findLoading" is what this dialog is registered under in the
            // FragmentManager.
            show(manager, "findLoading")
        }
    }

    /**
     * Unlike the loading dialog, this dialog sends its errors to presenter.updateCommonError and
     * its selection to presenter.onDetailSelected. Its request and confirm URIs come from the
     * presenter unchanged.
     */
    override fun showFindByModel(requestUri: String, confirmUri: String, findByModel: FindingVehicleByModelVO) {
        val manager = getSupportFragmentManager() ?: return
        FindingVehicleByModelDialogFragment.newInstance(
                requestUri,
                confirmUri,
                findByModel,
                "Searchpage",
                "SDP",
                { vo -> presenter.onDetailSelected(vo)  },
                { msg -> presenter.updateCommonError(msg) }
        ).apply {
            // The dialog is registered under the tag "findByModel" in the support FragmentManager.
            show(manager, "findByModel")
        }
    }
}
