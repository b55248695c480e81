/*
 * Builds a flat list of pickup form items from a checkout page, checks their inputs, and passes
 * landing and save requests to the remote data source. initDataList stamps each item with its
 * section id and a running index before adding it. isInputValid then scans that list for shown
 * error tips.
 */
package com.telvilia.mobile.domain.checkout.data.repository.pickup

import com.telvilia.mobile.domain.checkout.data.datasource.pickup.PickupInfoRemoteDataSource
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutPickupInfoContainerVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutInputBoxVO
import com.telvilia.mobile.domain.checkout.dto.pickup.PickupIntentDTO

import java.util.ArrayList

class PickupInfoRepositoryImpl(
    private val dataSource: PickupInfoRemoteDataSource,
) : PickupInfoRepository {

    override val dataList: MutableList<Data?> = ArrayList()

    private var pageData: CheckoutPageVO? = null

    override fun initDataList(pageData: CheckoutPageVO?) {
        this.pageData = pageData

        dataList.clear()
        // The index runs on across all sections
        var mainIndex = 0
        pageData?.getSectionData()?.forEach { sectionData ->
            sectionData.content.forEach { templateVO ->
                templateVO.apply {
                    sectionId = sectionData.sectionId
                    this.index = mainIndex
                    dataList.add(this)
                    ++mainIndex
                }
            }
        }
    }

    override fun isInputValid(): Boolean {
        dataList.forEach { data ->
            if (data is CheckoutPickupInfoContainerVO) {
                data.subTemplateList?.forEach { subData ->
                    if (subData is SubTemplateCheckoutInputBoxVO) {
                        if (subData.textView?.showErrorTip == true) {
                            // Any single input box showing an error tip fails validation at once.
                            return false
                        }
                    }
                }
            }
        }

        // With no errors, the result is valid only if there are items, so a null page or one with
        // no sections gives false.
        return dataList.isNotEmpty()
    }

    override fun requestLanding(intentDTO: PickupIntentDTO) = dataSource.requestLanding(intentDTO)

    override fun pageVO(): CheckoutPageVO? = pageData

    override fun savePickupInfo(intentDTO: PickupIntentDTO) = dataSource.savePickupInfo(intentDTO)
}
