/*
 * Business-service contract for pausing, starting and resuming the player, where pause and resume
 * take a changeState flag and start takes none.
 */
package com.telvilia.mobile.domain.livestream.player.service;

import com.telvilia.mobile.domain.livestream.playersdk.framework.service.IBusinessService;

import org.jetbrains.annotations.NotNull;

public interface IPlayerControllerService extends IBusinessService {

    /**
     * The value reads IPlayControllerService, not the interface's own name, and the Companion copy
     * matches it.
     */
    @NotNull
    static final String NAME = "IPlayControllerService";

    @NotNull
    static final Companion INSTANCE = Companion.INSTANCE;

    void pausePlayer(boolean changeState);

    void startPlayer();

    void resumePlayer(boolean changeState);

    static final class Companion {

        @NotNull
        public static final String NAME = "IPlayControllerService";
        static final Companion INSTANCE = new Companion();


        private Companion() {
        }
    }

}
