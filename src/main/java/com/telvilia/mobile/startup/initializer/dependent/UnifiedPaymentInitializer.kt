/*
 * Starts the payment SDK at app startup by handing the context to PaymentInitializer.initialize.
 * It declares seven initializers as dependencies, including ComponentHolderInitializer, which no
 * other initializer here lists.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.content.Context

import com.telvilia.mobile.business.ecommerce.payment.PaymentInitializer
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.ComponentHolderInitializer
import com.telvilia.mobile.startup.initializer.independent.LogcatInitializer
import com.telvilia.mobile.startup.initializer.independent.MultiDataSourceMapInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer
import com.telvilia.mobile.startup.initializer.independent.UnifiedRegionInitializer

class UnifiedPaymentInitializer : DependentInitializer() {
    fun initPaymentSdk(context: Context) {
        PaymentInitializer.initialize(context)
    }

    override fun create(context: Context) {
        initPaymentSdk(context)
    }

    /**
     * LoggingInitializer and FirebaseInitializer come from this package without imports, while the
     * other five are imported from the independent package.
     */
    override fun dependencies(): List<Class<out SingletonInitializer>> = listOf(
        SharedPreferenceInitializer::class.java,
        LogcatInitializer::class.java,
        UnifiedRegionInitializer::class.java,
        LoggingInitializer::class.java,
        FirebaseInitializer::class.java,
        ComponentHolderInitializer::class.java,
        MultiDataSourceMapInitializer::class.java
    )
}
