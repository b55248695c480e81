/*
 * Keeps one process-wide stream that carries two kinds of value: a Boolean for the widget status
 * and an Optional wrapping a contribution. Because the stream is a BehaviorSubject, a new
 * subscriber first receives the most recently published value.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.foundation.util.data.Optional;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class FbiWidgetDataStore {
    private static volatile FbiWidgetDataStore instance;
    @NonNull
    private final BehaviorSubject<Object> subject = BehaviorSubject.create();

    private FbiWidgetDataStore() {
    }

    @NonNull
    public static FbiWidgetDataStore getInstance() {
        if (instance == null) {
            instance = new FbiWidgetDataStore();
        }
        return instance;
    }

    @NonNull
    public Observable<Object> getObservable() {
        return subject;
    }

    public void publishContribution(@Nullable ContributionVO contribution) {
        // The contribution is wrapped because RxJava 2 does not accept null in onNext, so a null
        // contribution still gets published as a value.
        subject.onNext(Optional.ofNullable(contribution));
    }

    public void publishStatus(boolean active) {
        subject.onNext(active);
    }
}
