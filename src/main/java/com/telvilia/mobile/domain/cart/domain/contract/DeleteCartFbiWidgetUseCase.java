/*
 * Completable use-case contract taking String as its type argument, adding no members.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface DeleteCartFbiWidgetUseCase extends CompletableUseCase<String> {

}
