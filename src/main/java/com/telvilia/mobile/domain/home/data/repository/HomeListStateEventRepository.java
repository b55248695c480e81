/*
 * Contract for a home-list event channel: notifyEvent accepts an Event of any State subtype, and
 * getHomeListEvents exposes events as a Flowable of Event<State>.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.dto.homelist.State;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface HomeListStateEventRepository extends Repository {

    @NotNull
    Flowable<Event<State>> getHomeListEvents();

    void notifyEvent(@NotNull Event<? extends State> event);
}
