/*
 * Declares the click callbacks a store-follow widget sends to its UI controller: item taps,
 * follow-button taps and switch-button taps, each with a possibly null entity.
 */
package com.telvilia.mobile.domain.wish.scopedmodule;

import com.telvilia.mobile.common.dto.widget.StoreFollowEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.Nullable;

public interface StoreFollowWidgetUIController extends ScopedModule.UIController {

    void clickItem(@Nullable StoreFollowEntity vo);

    void clickFollowBtn(@Nullable StoreFollowEntity vo);

    void clickSwitchBtn(@Nullable StoreFollowEntity vo);

}
