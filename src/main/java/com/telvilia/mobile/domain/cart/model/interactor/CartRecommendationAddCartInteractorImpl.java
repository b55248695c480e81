/*
 * Binds the recommendation add-to-cart contract to CartResponseDTO; it declares no members.
 */
package com.telvilia.mobile.domain.cart.model.interactor;

import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;

public class CartRecommendationAddCartInteractorImpl implements RecommendationAddCartInteractor<CartResponseDTO> {

}
