/*
 * Picks the ProductUnitLoggingConfiguration a fragment should use. An ImageSearchFragment, or any
 * subclass of it, gets the image search configuration, and every other fragment gets the search
 * product unit configuration. Hilt keeps one instance per fragment scope.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit

import androidx.fragment.app.Fragment
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.ImageSearchFragment
import dagger.hilt.android.scopes.FragmentScoped

@FragmentScoped
class LoggingConfigurationFactory(
    private val searchProductUnitLoggingConfiguration: ProductUnitLoggingConfiguration,
    private val imageSearchLoggingConfiguration: ProductUnitLoggingConfiguration
) {
    fun selectConfiguration(fragment: Fragment): ProductUnitLoggingConfiguration {
        return if(fragment is ImageSearchFragment){
            imageSearchLoggingConfiguration
        } else {
            searchProductUnitLoggingConfiguration
        }
    }
}
