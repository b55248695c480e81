/*
 * Creates the product-list view model by reading the hosting activity's intent extras into
 * InitializeData and passing it to the assisted factory. Each create call generates a fresh sdid
 * and web event id. Both ids are set whether or not the activity has an intent.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.logger.util.IdGenerator
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.plp.dto.BackKeyEvent

class ProductListReactNativeActivityViewModelFactory(
    private val activity: FragmentActivity,
    private val assistedFactory: ProductListReactActivityViewModelAssistedFactory
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Only this view model class, or a supertype of it, is served; any other requested class
        // falls through to the exception.
        if (modelClass.isAssignableFrom(ProductListReactNativeActivityViewModel::class.java)) {
            // A null id from the generator becomes an empty string.
            val sdid = IdGenerator.generateId(activity) ?: ""
            val webEventId = WebEventManager.getInstance().newId()
            return assistedFactory.create(
                activity.intent?.let {
                    // The section_vo extra is used first; if it is absent or not a SectionVO, the
                    // section of the category extra is used. A missing plp_type defaults to
                    // CATEGORY, and a missing organic-launch flag defaults to true.
                    ProductListReactNativeActivityViewModel.InitializeData(
                        sectionVo = it.getSerializableExtra("section_vo") as? SectionVO
                            ?: (it.getSerializableExtra("category") as? CategoryVO)?.section,
                        categoryVo = it.getSerializableExtra("category") as? CategoryVO,
                        plpType = it.getSerializableExtra("plp_type") as? PlpType ?: PlpType.CATEGORY,
                        categoryId = it.getStringExtra("l3Category"),
                        filters = it.getStringExtra("filters"),
                        sdid = sdid,
                        webEventId = webEventId,
                        isOrganicLaunch = it.getBooleanExtra("KEY_IS_ORGANIC_LAUNCH", true),
                        intentBackKeyEvent = it.getStringExtra("backKeyEvent")?.let { backKeyEvent ->
                            try {
                                // valueOf throws for a name that matches no constant, such as
                                // "FOO"; the catch turns that into a null back-key event.
                                BackKeyEvent.valueOf(backKeyEvent)
                            } catch (e: Throwable) {
                                null
                            }
                        }
                    )
                } ?: ProductListReactNativeActivityViewModel.InitializeData(
                    sdid = sdid,
                    webEventId = webEventId,
                )
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
