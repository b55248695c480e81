/*
 * Holds an optional ViewModel of type T_VM, which can be set or read back as null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.Nullable;

public interface LegoMVVMItemHolder<T_VM extends ViewModel> {
    void setViewModel(@Nullable T_VM viewModel);

    @Nullable
    T_VM getViewModel();
}
