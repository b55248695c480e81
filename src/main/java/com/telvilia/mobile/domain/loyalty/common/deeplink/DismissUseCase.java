/*
 * Marker interface fixing CompletableUseCase's request type to VoidRequest, adding no methods.
 */
package com.telvilia.mobile.domain.loyalty.common.deeplink;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface DismissUseCase extends CompletableUseCase<VoidRequest> {

}
