/*
 * Callback for clicks on mask components and for requests to hide the soft keyboard; a static
 * helper lets a caller leave out paramData.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MaskEventCallback {

    /**
     * 点击事件
     *
     * @param maskComp  事件组件
     * @param paramData 事件相关参数数据
     */
    void onMaskComponentClickEvent(@NotNull View view, @NotNull MaskClickableComponent maskComp, @Nullable Object paramData);

    /**
     * 隐藏软键盘事件
     */
    void onMaskHideSoftInputEvent();

    static final class DefaultImpls {

        /**
         * obj2 must be null, otherwise UnsupportedOperationException is thrown; flag is a bit mask
         * of arguments left out.
         */
        public static void onMaskComponentClickEventDefault(MaskEventCallback obj, View view, MaskClickableComponent maskComp, Object paramData, int flag, Object obj2) {
            if (obj2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onMaskComponentClickEvent");
            }
            // Bit 4 marks paramData as left out: with flag 4 it becomes null, with flag 0 the
            // given value passes through unchanged.
            if ((flag & 4) != 0) {
                paramData = null;
            }
            obj.onMaskComponentClickEvent(view, maskComp, paramData);
        }
    }
}
