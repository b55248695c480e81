/*
 * Dialog form of the bound callback: it receives the view, its position and a possibly null
 * entity, and it also answers isShowing.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DialogBoundController extends DialogController {
    void boundHandle(@NotNull View view, int position, @Nullable CommonListEntity entity);
}
