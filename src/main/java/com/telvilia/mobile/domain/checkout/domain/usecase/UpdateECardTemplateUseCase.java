/*
 * Completable use case whose request is a GiftECardTemplateModel, adding no members.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.GiftECardTemplateModel;
import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface UpdateECardTemplateUseCase extends CompletableUseCase<GiftECardTemplateModel> { }
