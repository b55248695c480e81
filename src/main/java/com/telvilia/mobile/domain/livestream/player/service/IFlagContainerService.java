/*
 * Business-service contract for a container of FlagView items. It has separate add and remove
 * calls for ordinary flags and for rewards flags, plus notifyPriorityChanged for when flag
 * priority changes. The same NAME string is declared both on the interface and on its Companion.
 */
package com.telvilia.mobile.domain.livestream.player.service;

import com.telvilia.mobile.domain.livestream.playersdk.framework.service.IBusinessService;
import com.telvilia.mobile.domain.livestream.widget.view.FlagView;

import org.jetbrains.annotations.NotNull;

public interface IFlagContainerService extends IBusinessService {

    @NotNull
    static final String NAME = "IFlagContainerService";

    @NotNull
    static final Companion INSTANCE = Companion.INSTANCE;

    void addFlag(@NotNull FlagView flag);

    void removeFlag(@NotNull FlagView flag);

    void addRewardsFlag(@NotNull FlagView flag);

    void removeRewardsFlag(@NotNull FlagView flag);

    void notifyPriorityChanged();

    static final class Companion {

        @NotNull
        public static final String NAME = "IFlagContainerService";
        static final Companion INSTANCE = new Companion();


        private Companion() {
        }
    }

}
