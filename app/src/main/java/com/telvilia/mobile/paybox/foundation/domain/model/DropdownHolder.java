/*
 * Contract for models able to return a template whose dropdown has been initialized.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import org.jetbrains.annotations.NotNull;

public interface DropdownHolder {
    /**
     * 드랍다운을 초기화한 템플릿을 반환
     */
    @NotNull
    UiTemplate initDropdown();
}
