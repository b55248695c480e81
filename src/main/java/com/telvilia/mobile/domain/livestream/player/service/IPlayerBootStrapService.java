/*
 * Business-service contract with a single runStartPlayTask entry point; its NAME string appears
 * both on the interface and on the Companion, whose private constructor leaves INSTANCE as its
 * only object.
 */
package com.telvilia.mobile.domain.livestream.player.service;

import com.telvilia.mobile.domain.livestream.playersdk.framework.service.IBusinessService;

import org.jetbrains.annotations.NotNull;

public interface IPlayerBootStrapService extends IBusinessService {

    @NotNull
    static final String NAME = "IPlayerBootStrapService";

    @NotNull
    static final Companion INSTANCE = Companion.INSTANCE;

    void runStartPlayTask();

    static final class Companion {

        @NotNull
        public static final String NAME = "IPlayerBootStrapService";
        static final Companion INSTANCE = new Companion();


        private Companion() {
        }
    }

}
