/*
 * Pairs the use case that loads the pick-up-where-you-left items with the one that handles a click
 * on such an item, behind one PickUpWhereYouLeftUseCaseProvider that returns both exactly as
 * injected.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.pickupwhereyouleft.PickUpWhereYouLeftUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.pickupwhereyouleft.GetPickUpWhereYouLeftUseCase
import com.telvilia.mobile.domain.search.domain.contract.pickupwhereyouleft.PickUpWhereYouLeftItemClickUseCase

class PickUpWhereYouLeftUseCaseProviderImpl(
    override val pickUpWhereYouLeftUseCase: GetPickUpWhereYouLeftUseCase,
    override val pickUpWhereYouLeftItemClickUseCase: PickUpWhereYouLeftItemClickUseCase,
) : PickUpWhereYouLeftUseCaseProvider
