/*
 * Exposes two scroll requests: one after a load, and one to the top with a force flag.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import com.telvilia.mobile.common.module.di.ScopedModule;

public interface LLMKeywordScrollAction extends ScopedModule.Proxy {

    void requestScrollAfterLoad();

    void scrollToTop(boolean forcePosition);

    final class DefaultImpls {

    }
}
