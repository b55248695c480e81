/*
 * Use case contract that takes no input (VoidRequest) and emits Boolean values in the
 * ObservableUseCase shape.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface GetAutoEasyLoginEnableUseCase extends ObservableUseCase<VoidRequest, Boolean> {
}
