/*
 * Combines a one-way ready flag with a toggled visible flag and pushes their conjunction into a
 * BehaviorSubject on each change, so a late subscriber still receives the latest state.
 */
package com.telvilia.mobile.domain.home.main.goldbox;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class GoldBoxWidgetEventMediatorImpl implements GoldBoxWidgetEventMediator {
    private BehaviorSubject<Boolean> subject = BehaviorSubject.create();
    private boolean ready = false;
    private boolean visible = false;

    private void publishState() {
        // Unchanged states are emitted again, since nothing filters repeats.
        this.subject.onNext(visible && ready);
    }

    @Override
    public void setReady() {
        ready = true;
        publishState();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        publishState();
    }

    @Override
    public Observable<Boolean> observeShowState() {
        return subject;
    }
}
