/*
 * Extends EventHelper for types that can supply an Android Context, and derives the EventHelper
 * values from that context or from the helper's own type. DefaultImpls holds the shared bodies: a
 * context hash, an event key from EventUtilKt, a lifecycle owner, and a context lookup. The
 * lifecycle owner and context lookups test Fragment, View or Context in a fixed order.
 */
package com.telvilia.mobile.domain.sdp.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.telvilia.mobile.commonui.rds.mvvm.ViewMvvmExtensionsKt;
import com.telvilia.mobile.domain.sdp.presentation.view.util.ContextExtensionKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContextEventHelper extends EventHelper {
    @Nullable
    Context provideContext();

    @Override
    int getContextHash();

    @Override
    @Nullable
    String getContextInfo();

    @Override
    @Nullable
    LifecycleOwner getLifecycleOwner();

    /*****************************************************************************
     * DEFAULT Impl
     *****************************************************************************/
    final class DefaultImpls {
        /**
         * Falls back to INVALID_CONTEXT_HASH (0) when provideContext returns null. Otherwise the
         * value comes from ContextExtensionKt.getActivityHashCode on that context.
         */
        public static int getContextHash(@NotNull final ContextEventHelper helper) {
            Context context = helper.provideContext();
            return context != null ? ContextExtensionKt.getActivityHashCode(context) : EventHelper.INVALID_CONTEXT_HASH;
        }

        @Nullable
        public static String getContextInfo(@NotNull final ContextEventHelper helper) {
            return EventUtilKt.eventKeyOf(helper);
        }

        /**
         * Checks Fragment first, then View, then the provided context. For a Fragment, AndroidX
         * throws IllegalStateException from getViewLifecycleOwner when the fragment's view does
         * not exist, so a Fragment helper must call this while its view is alive.
         */
        @Nullable
        public static LifecycleOwner getLifecycleOwner(@NotNull final ContextEventHelper helper) {
            if (helper instanceof Fragment) {
                return ((Fragment) helper).getViewLifecycleOwner();
            }
            if (helper instanceof View) {
                return ViewMvvmExtensionsKt.getOrCreateLifecycleOwner((View) helper);
            }
            LifecycleOwner lifecycleOwner;
            Context context = helper.provideContext();
            if (context instanceof LifecycleOwner) {
                lifecycleOwner = (LifecycleOwner) context;
            } else {
                // Unwraps only one wrapper level. A LifecycleOwner nested two ContextWrappers deep
                // is not found, and null is returned.
                if (context instanceof ContextWrapper) {
                    Context baseContext = ((ContextWrapper) context).getBaseContext();
                    if (baseContext instanceof LifecycleOwner) {
                        return (LifecycleOwner) baseContext;
                    }
                }
                lifecycleOwner = null;
            }
            return lifecycleOwner;
        }

        /**
         * Unlike getLifecycleOwner, this ignores provideContext and inspects only the helper
         * itself. A helper of any other type gets null, and a detached Fragment gets null from
         * getContext.
         */
        @Nullable
        public static Context getContext(@NotNull final ContextEventHelper helper) {
            if (helper instanceof Context) {
                return (Context) helper;
            }
            if (helper instanceof Fragment) {
                return ((Fragment) helper).getContext();
            }
            if (helper instanceof View) {
                return ((View) helper).getContext();
            }
            return null;
        }
    }
}
