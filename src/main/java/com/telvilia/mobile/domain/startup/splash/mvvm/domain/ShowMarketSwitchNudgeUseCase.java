/*
 * Declares a SingleUseCase that takes a VoidRequest and yields a Boolean, adding no members.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain;

import com.telvilia.mobile.foundation.arch.SingleUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface ShowMarketSwitchNudgeUseCase extends SingleUseCase<VoidRequest, Boolean> {
}
