/*
 * Business-service contract that adds no methods of its own. It joins IBusinessService with the
 * media player's OnInfoListener, so an implementation receives player info events through that
 * listener. NAME is repeated on the Companion, whose single INSTANCE the interface exposes.
 */
package com.telvilia.mobile.domain.livestream.player.service;

import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer;
import com.telvilia.mobile.domain.livestream.playersdk.framework.service.IBusinessService;

import org.jetbrains.annotations.NotNull;

public interface IPlayerReportService extends IBusinessService,IMediaPlayer.OnInfoListener {

    @NotNull
    static final String NAME = "IPlayerReportService";

    @NotNull
    static final Companion INSTANCE = Companion.INSTANCE;

    static final class Companion {

        @NotNull
        public static final String NAME = "IPlayerReportService";
        static final Companion INSTANCE = new Companion();


        private Companion() {
        }
    }

}
