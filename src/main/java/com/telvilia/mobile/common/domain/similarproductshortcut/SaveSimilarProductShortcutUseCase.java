/*
 * Completable use case contract whose request is a single String value.
 */
package com.telvilia.mobile.common.domain.similarproductshortcut;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface SaveSimilarProductShortcutUseCase extends CompletableUseCase<String> {
}
