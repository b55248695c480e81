/*
 * Callback that receives a changed ContactVO, which is annotated non-null.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import com.telvilia.mobile.domain.checkout.dto.ContactVO;

import org.jetbrains.annotations.NotNull;

public interface ContactChangeListener {
    void onChange(@NotNull ContactVO contactVO);
}
