/*
 * Completable use case whose request is a List of EventModel or any EventModel subtype.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.arch.CompletableUseCase;

import java.util.List;

public interface SendTrackingLogUseCase extends CompletableUseCase<List<? extends EventModel>> { }
