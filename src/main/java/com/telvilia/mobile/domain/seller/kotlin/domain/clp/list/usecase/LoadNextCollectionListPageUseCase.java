/*
 * A CompletableUseCase fixed to the VoidRequest request type; it declares no members of its own.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface LoadNextCollectionListPageUseCase extends CompletableUseCase<VoidRequest> {
}
