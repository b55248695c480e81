/*
 * Adds an item to the wish list by passing the URL and HTTP method unchanged to the repository and
 * returning its untyped Single.
 */
package com.telvilia.mobile.domain.wish.domain

import com.telvilia.mobile.domain.wish.common.domain.AddToWishUseCase
import com.telvilia.mobile.domain.wish.data.repository.AddToWishRepository
import com.telvilia.mobile.network.HttpMethod

import io.reactivex.rxjava3.core.Single

class AddToWishUseCaseImpl constructor(
    private val repository: AddToWishRepository
) : AddToWishUseCase {
    override fun invoke(url: String, httpMethod: HttpMethod): Single<*> {
        return repository.addToWish(url, httpMethod)
    }
}
