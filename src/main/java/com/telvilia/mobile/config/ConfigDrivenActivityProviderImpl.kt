/*
 * Answers with concrete activity classes for the category menu and the rocket delivery product
 * list, so callers can start those screens through the provider interface.
 */
package com.telvilia.mobile.config

import android.app.Application
import com.telvilia.mobile.common.di.provider.ConfigDrivenActivityProvider
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.domain.category.view.activity.CategoryMenuActivity
import com.telvilia.mobile.domain.plp.presentation.view.ProductListRedesignActivity

/**
 * 전역적으로 쓰이는 특수 Activity 에 대한 구현체
 */
class ConfigDrivenActivityProviderImpl(
    private val abTestMap: ABTestMap
) : ConfigDrivenActivityProvider {
    override fun getCategoryMenuActivity(): Class<*> = CategoryMenuActivity::class.java

    //로켓배송 PLP Act
    override fun getRocketDeliveryPLPActivity(): Class<*> = ProductListRedesignActivity::class.java

    /**
     * Returns a new, empty list on every call, whatever application is passed.
     */
    override fun getPackageList(application: Application): List<String> {
        return ArrayList()
    }
}
