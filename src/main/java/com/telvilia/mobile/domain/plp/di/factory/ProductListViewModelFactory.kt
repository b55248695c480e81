/*
 * Builds ProductListViewModel instances for ViewModelProvider by turning the hosting activity's
 * launch intent into an InitializeData value with fresh tracking ids. That value goes to the
 * assisted factory together with the progress handler. Intent extras are read defensively, so
 * absent or mistyped extras become nulls or defaults rather than failures.
 */
package com.telvilia.mobile.domain.plp.di.factory

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.logger.util.IdGenerator
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.plp.dto.BackKeyEvent
import com.telvilia.mobile.domain.plp.presentation.viewmodels.ProductListViewModel

class ProductListViewModelFactory(
    private val activity: FragmentActivity,
    private val context: Context,
    private val progressHandler: NetworkProgressHandler<*>,
    private val assistedFactory: ProductListViewModelAssistedFactory
) : ViewModelProvider.Factory {

    // ProductListViewModel의 Constructor 파라미터를 ProductListViewModelAssistedFactory의 fun create 함수에 전달해주는 역할
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProductListViewModel::class.java)) {
            // Ids are drawn on each call, and ViewModelProvider calls create only when its store
            // holds no instance yet, so each newly created view model gets new ids.
            val searchId = IdGenerator.generateId(context)!!
            val webEventStore = WebEventManager.getEventStore()
            val webEventId = webEventStore.newId()

            val initializeData = activity.intent?.let { intent ->
                val sectionVO = intent.getSerializableExtra("section_vo") as? SectionVO
                val categoryVO = intent.getSerializableExtra("category") as? CategoryVO
                val plpType =
                    intent.getSerializableExtra("plp_type") as? PlpType ?: PlpType.CATEGORY
                val filterQuery = intent.getStringExtra("filters")
                val enableAutoRequestLoad = intent.getBooleanExtra(
                    "KEY_IS_ORGANIC_LAUNCH",
                    true
                )
                // A missing extra fails the !! and an unknown name fails valueOf; runCatching
                // turns both into a null backKeyEvent.
                val backKeyEvent = runCatching {
                    BackKeyEvent.valueOf(intent.getStringExtra("backKeyEvent")!!)
                }.getOrNull()

                ProductListViewModel.InitializeData(
                    sectionVO,
                    categoryVO,
                    plpType,
                    filterQuery,
                    searchId,
                    webEventId,
                    enableAutoRequestLoad,
                    backKeyEvent
                )
            } ?: ProductListViewModel.InitializeData(
                searchId = searchId, webEventId = webEventId
            )

            return assistedFactory.create(initializeData, progressHandler) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
