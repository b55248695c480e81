/*
 * Declares a use case that clears held wish state; it takes no arguments and returns nothing.
 */
package com.telvilia.mobile.domain.wish.common.domain;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface ClearWishStateUseCase extends UseCase {
   void invoke();
}
