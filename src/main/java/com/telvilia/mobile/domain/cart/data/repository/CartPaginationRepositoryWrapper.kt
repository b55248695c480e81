/*
 * Builds one set of cart managers and shares them with the FBI, intended-to-buy and carousel data
 * sources and the three repositories, so the list adapter, view-model and use-case layers all read
 * and change the same widget state. Kotlin runs property initializers and init blocks in source
 * order, so the managers exist before the init block hands them to the data sources and before any
 * repository is built. The three getters expose the repositories this constructor created.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.domain.cart.data.datasource.AddCartRemoteDataSource
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationRemoteDataSource
import com.telvilia.mobile.domain.cart.data.datasource.SingleSelectRemoteDataSource
import com.telvilia.mobile.domain.cart.data.datasource.carousel.CartCarouselLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.fbi.CartFbiLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.intendedtobuy.CartIntendedToBuyLocalDataSource
import com.telvilia.mobile.domain.cart.data.legacy.CartWowSignupInterceptorV2
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.mornitoring.logger.LogScrollActionsManager
import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager
import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartLandingApiPrefetchAgent
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCountdownHelper
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider

class CartPaginationRepositoryWrapper(
        remoteDataSource: CartPaginationRemoteDataSource,
        localDataSource: CartPaginationLocalDataSource,
        singleSelectRemoteDataSource: SingleSelectRemoteDataSource,
        addCartRemoteDataSource: AddCartRemoteDataSource,
        fbiLocalDataSource: CartFbiLocalDataSource,
        intendedToBuyLocalDataSource: CartIntendedToBuyLocalDataSource,
        carouseLocalDataSource: CartCarouselLocalDataSource,
        network: CoupangNetwork,
        resourceWrapper: ResourceWrapper,
        cartWowSignupInterceptor: CartWowSignupInterceptorV2,
        timeProvider: RelativeTimeProvider,
        agent: CartLandingApiPrefetchAgent? = null
) {

    /**
     * Only the view-model repository receives this scroll logger; the list adapter and use-case
     * repositories do not.
     */
    private val scrollActionsManager = LogScrollActionsManager(0)

    // 1. Data Manager
    private var countdownHelper: CartCountdownHelper = CartCountdownHelper(resourceWrapper)

    /**
     * This one instance goes to the carousel data source and to all three repositories, so a
     * change made through any of them is seen by the others.
     */
    private val carouselManager: CarouselManager = CarouselManager()
    /**
     * Built on the pagination local data source and tagged with the FBI widget section type; the
     * FBI local data source gets this same instance in the init block.
     */
    private val fbiWidgetManager = CartFbiWidgetManager(localDataSource, CartSection.SectionType.CART_FBI_WIDGET)
    /**
     * Like the FBI manager, it reads the pagination local data source and is shared with the
     * intended-to-buy data source in the init block below.
     */
    private val intendedToBuyManager: CartIntendedToBuyManager = CartIntendedToBuyManager(localDataSource)

    /**
     * This block must stay below the three manager declarations, because Kotlin only lets an init
     * block use properties whose initializers appear above it.
     */
    init {
        fbiLocalDataSource.fbiWidgetManager = fbiWidgetManager
        intendedToBuyLocalDataSource.intendedToBuyManager = intendedToBuyManager
        carouseLocalDataSource.carouselManager = carouselManager
    }

    // 2. RecyclerView Data Repository

    private val listAdapterRepository: ICartListAdapterRepository = CartListAdapterRepository(
            localDataSource, carouselManager,
            fbiWidgetManager, intendedToBuyManager
    )
    /**
     * Takes the same three managers as the list adapter repository, plus the scroll logger.
     */
    private val viewModelRepository: ICartViewModelRepository = CartViewModelRepository(
            localDataSource, fbiWidgetManager, carouselManager, intendedToBuyManager,
            scrollActionsManager)

    // 4. 장바구니 UseCase Repository
    private val useCaseRepository: ICartUseCaseRepository = CartUseCaseRepository(
            remoteDataSource, localDataSource, singleSelectRemoteDataSource, addCartRemoteDataSource,
            network, carouselManager, fbiWidgetManager, intendedToBuyManager,
            countdownHelper, cartWowSignupInterceptor, timeProvider, agent
    )

    /**
     * Each getter returns the instance built at construction, so every caller shares the same
     * repository and its managers.
     */
    fun getListAdapterRepository(): ICartListAdapterRepository = listAdapterRepository
    fun getUseCaseRepository(): ICartUseCaseRepository = useCaseRepository
    fun getViewModelRepository(): ICartViewModelRepository = viewModelRepository

}
