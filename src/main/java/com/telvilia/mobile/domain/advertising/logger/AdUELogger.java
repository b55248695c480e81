/*
 * Declares a lifecycle-aware logger that registers a view with optional list data and updates a
 * collection of cover views. As a DefaultLifecycleObserver it can be added to a Lifecycle.
 */
package com.telvilia.mobile.domain.advertising.logger;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *     로그 중 coverView 값 관리를 위한 기능
 */
public interface AdUELogger extends DefaultLifecycleObserver {
    void registerView(@NotNull View view, @Nullable CommonListEntity data);
    void updateCoverView(@NotNull Collection<? extends View> coverView);

    public static final class DefaultImpls {
        /**
         * A static helper for callers that leave out data. If bit 2 of the mask i is set,
         * commonListEntity is replaced with null before registerView is called; for example, i = 2
         * with data X registers the view with null. A non-null object argument is rejected with
         * UnsupportedOperationException.
         */
        public static void registerView(AdUELogger adUELogger, View view, CommonListEntity commonListEntity, int i, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: registerView");
            } else {
                if ((i & 2) != 0) {
                    commonListEntity = (CommonListEntity)null;
                }

                adUELogger.registerView(view, commonListEntity);
            }

        }
    }
}
