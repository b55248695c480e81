/*
 * Scoped-module proxy through which a media viewer asks its host to show or hide the bottom
 * buttons.
 */
package com.telvilia.mobile.domain.review.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;

public interface MediaViewerProxy extends ScopedModule.Proxy {

    void visibleBottomButtons();

    void invisibleBottomButtons();
}
