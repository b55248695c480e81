/*
 * Scoped UI controller that receives a visibility flag for the collection preview.
 */
package com.telvilia.mobile.domain.brandshop.common.handler;

import com.telvilia.mobile.common.module.di.ScopedModule;

public interface CollectionPreviewUIController extends ScopedModule.UIController {
    void onHandle(final boolean visible);
}
