/*
 * Contract for tracking an OAuth cancel count and deciding whether to fall back from OAuth.
 * DummyImpl is a stateless singleton whose reset and increase calls do nothing.
 */
package com.telvilia.mobile.platform.member.authbridge.authstrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AuthStrategyDataStore {

    void resetOAuthCancelCount();

    void increaseOAuthCancelCount(@Nullable String str);

    boolean needOAuthFallback();

    final class DummyImpl implements AuthStrategyDataStore {
        @NotNull
        public static final DummyImpl INSTANCE = new DummyImpl();

        private DummyImpl() {
        }

        @Override
        public void resetOAuthCancelCount() {
        }

        @Override
        public void increaseOAuthCancelCount(@Nullable String str) {
        }

        @Override
        public boolean needOAuthFallback() {
            // Since increaseOAuthCancelCount records nothing, this stays false no matter how many
            // cancels are reported.
            return false;
        }
    }
}
