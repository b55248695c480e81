/*
 * Lets a type expose its current child FragmentManager, which may be null.
 */
package com.telvilia.mobile.commonui.architecture.fragment;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

public interface IFragmentManager {
    @Nullable
    FragmentManager getCurrentChildFragmentManager();
}
