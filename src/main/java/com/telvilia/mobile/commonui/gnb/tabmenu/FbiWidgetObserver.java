/*
 * Adapts the shared widget stream to a two-method listener. subscribe attaches a consumer to the
 * store's observable, and that consumer sorts each value by type into a status change or a
 * contribution change.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.foundation.util.data.Optional;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class FbiWidgetObserver {
    @NonNull
    private CompositeDisposable disposables = new CompositeDisposable();
    @NonNull
    private FbiWidgetDataStore dataStore = FbiWidgetDataStore.getInstance();
    @NonNull
    private StatusChangeListener listener;

    public interface StatusChangeListener {
        void onStatusChanged(boolean isActive);

        void onContributionChanged(@NonNull ContributionVO contribution);
    }

    public FbiWidgetObserver(@NonNull StatusChangeListener listener) {
        this.listener = listener;
    }

    public void subscribe() {
        this.disposables.b(this.dataStore.getObservable().p0(new Consumer<Object>() {
            @Override
            public void accept(Object value) throws Exception {
                // A Boolean becomes onStatusChanged. An Optional is unwrapped, and the listener is
                // called only when it holds a ContributionVO. Values of any other type are
                // ignored.
                if (value instanceof Boolean) {
                    FbiWidgetObserver.this.listener.onStatusChanged(((Boolean) value).booleanValue());
                } else if (value instanceof Optional) {
                    Object data = ((Optional) value).get();
                    // The instanceof check also fails for null, so no null contribution reaches
                    // onContributionChanged.
                    if (data instanceof ContributionVO) {
                        FbiWidgetObserver.this.listener.onContributionChanged((ContributionVO) data);
                    }
                }
            }
        }));
    }

    public void dispose() {
        this.disposables.d();
    }
}
