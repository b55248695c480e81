/*
 * A completable use case whose input is the selected language string.
 */
package com.telvilia.mobile.domain.mycoupang.common.domain.usecase;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface UpdateSelectedLanguageUseCase extends CompletableUseCase<String> {

}
