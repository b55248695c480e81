package com.telvilia.mobile.domain.mlp.widgetplatform.common;

import android.widget.FrameLayout;

import org.jetbrains.annotations.Nullable;

public interface ConfigurableSizeWidget {
    /**
     * 이 view 가 집어넣어질 ViewGroup 의 LayoutParams 를 제안할 수 있다.
     *
     * @return 제안할 LayoutParams, 제안 없으면 null
     */
    @Nullable
    FrameLayout.LayoutParams proposeParentLayout();

    final class DefaultImpls {
        @Nullable
        public static FrameLayout.LayoutParams proposeParentLayout(ConfigurableSizeWidget $this) {
            return null;
        }
    }
}
