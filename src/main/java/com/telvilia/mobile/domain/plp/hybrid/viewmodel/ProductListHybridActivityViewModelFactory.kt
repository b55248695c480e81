/*
 * Creates the hybrid product-list view model by reading launch data from the activity's intent
 * extras and passing it to the assisted factory. Each missing or mistyped extra falls back to a
 * default, so building the view model does not fail on a bare intent. Any other requested class is
 * rejected.
 */
package com.telvilia.mobile.domain.plp.hybrid.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.logger.util.IdGenerator
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.plp.dto.BackKeyEvent

class ProductListHybridActivityViewModelFactory(
    private val activity: FragmentActivity,
    private val assistedFactory: ProductListHybridActivityViewModelAssistedFactory
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProductListHybridActivityViewModel::class.java)) {
            // The section comes from "section_vo", or else from the section of the "category"
            // extra. The casts use as?, so an extra of the wrong type acts like an absent one.
            return assistedFactory.create(
                ProductListHybridActivityViewModel.InitializeData(
                    onlineUrl = activity.intent?.getStringExtra("web_online_url")
                        ?: "",
                    sectionVO = (activity.intent?.getSerializableExtra("section_vo") as? SectionVO)
                        ?: (activity.intent?.getSerializableExtra("category") as? CategoryVO)
                            ?.section,
                    categoryVO = activity.intent?.getSerializableExtra("category") as? CategoryVO,
                    plpType = activity.intent?.getSerializableExtra("plp_type") as? PlpType
                        ?: PlpType.CATEGORY,
                    filters = activity.intent?.getStringExtra("filters")
                        ?.let { it },
                    pvId = IdGenerator.generateId(activity) ?: "",
                    isOrganicLaunch = activity.intent?.getBooleanExtra("KEY_IS_ORGANIC_LAUNCH", true)
                        ?: true,
                    backKeyEvent = activity.intent?.getStringExtra("backKeyEvent")?.let {
                        // An unknown or misspelled enum name gives a null backKeyEvent instead of
                        // throwing.
                        runCatching { enumValueOf<BackKeyEvent>(it) }.getOrNull()
                    },
                    webEventId = WebEventManager.eventStore.newId(),
                )
            ) as T
        }
        // Any class not assignable from the hybrid view model is rejected, so this factory serves
        // only that one type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
