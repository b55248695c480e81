/*
 * Presenter for the simplified payment box screen. It builds its CheckoutSimplifiedPayBoxModel
 * from serialized data and pushes that data's list and logo to the view. On bindView it fills the
 * view and then sends the payload and selected-option logs defined in
 * CheckoutSimplifiedPayBoxPresenterLog. Later option and instalment index changes are passed on to
 * the model's data.
 */
package com.telvilia.mobile.domain.order.presenter

import com.telvilia.mobile.domain.order.model.ChekcoutUpdateParamModel
import com.telvilia.mobile.domain.order.model.source.CheckoutSimplifiedPayBoxModel
import com.telvilia.mobile.domain.order.view.simplypaybox.SimplifiedPaymentPresenterContract
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import java.io.Serializable

class CheckoutSimplifiedPaymentPresenter(
  serializedData: Serializable?,
  activityHashCode: Int
) : MvpBasePresenterModel<SimplifiedPaymentPresenterContract.ViewContract, CheckoutSimplifiedPayBoxModel>(),
  SimplifiedPaymentPresenterContract.PresenterContract {

  /**
   * May be null; it is passed straight to the model in createModel.
   */
  private val serializedData: Serializable? = serializedData
  private val activityHashCode: Int = activityHashCode

  override fun createModel(): CheckoutSimplifiedPayBoxModel = CheckoutSimplifiedPayBoxModel(serializedData)

  /**
   * The base bindView runs before anything here calls getView. Logging comes after the view is
   * filled.
   */
  override fun bindView(view: SimplifiedPaymentPresenterContract.ViewContract) {
    super.bindView(view)
    getData()
    showDataList()
    showLogo()
    logPayBoxData()
    logSelectedOption()
  }

  /**
   * Returns the params object held by the model data, not a copy built here.
   */
  fun getParams2(): ChekcoutUpdateParamModel {
    return getData().params
  }

  override fun showDataList() {
    getView().setDataList(getData().dataList)
  }

  fun showLogo() {
    // When there is no pay box data or no logo, setLogo is not called.
    getData().simplifiedPayBoxData?.logo?.let {
      getView().setLogo(it)
    }
  }

  /**
   * The index is passed through without any range check.
   */
  override fun updateOption(index: Int) {
    getData().updateSelectedDataOptionStatus(index)
  }

  /**
   * The instalment index is also passed through without checks.
   */
  override fun updateInstalmentOption(index: Int) {
    getData().updateSelectedDataInstalmentOptionStatus(index)
  }

}
