/*
 * Business-service contract exposing tryToRecovery and reStart for the player. The NAME string is
 * declared on both the interface and its Companion, and the Companion's private constructor makes
 * INSTANCE its only object.
 */
package com.telvilia.mobile.domain.livestream.player.service;

import com.telvilia.mobile.domain.livestream.playersdk.framework.service.IBusinessService;

import org.jetbrains.annotations.NotNull;

public interface IPlayerRecoveryService extends IBusinessService {

    @NotNull
    static final String NAME = "IPlayerRecoveryService";

    @NotNull
    static final Companion INSTANCE = Companion.INSTANCE;

    void tryToRecovery();

    void reStart();

    static final class Companion {

        @NotNull
        public static final String NAME = "IPlayerRecoveryService";
        static final Companion INSTANCE = new Companion();


        private Companion() {
        }
    }

}
