/*
 * Base presenter for one page instance. The constructor takes the bus and the model from
 * InstanceManager by instance id. On attach, the subclass registers its bus handlers through
 * subscribeAction, and those subscriptions are collected in disposables. The logging helpers build
 * payloads from the model and post them back onto the same bus.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.log.LumberJackLog;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.RxBus;
import com.telvilia.mobile.domain.sdp.view.SdpView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

public abstract class SdpPresenter<V extends SdpView, M extends SdpModel> extends MvpBasePresenterModel<V, M> {
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();
    @NonNull
    protected RxBus rxBus;

    public SdpPresenter(final int instanceId) {
        super();
        // The bus is assigned before createModel runs. createModel is called from this
        // constructor, so it runs before any subclass field initializers and may rely only on
        // instanceId.
        rxBus = InstanceManager.getBus(instanceId);
        setModel(createModel(instanceId));
    }

    @NonNull
    protected abstract M createModel(int instanceId);

    @NonNull
    public final String getLogTag() {
        // This fixed tag is the first argument of every post made by this class and its
        // subclasses.
        return "SDP";
    }

    @NonNull
    private LumberJackLog createLumberJackLog(@NonNull final LogKey logKey) {
        // Every lumberjack log starts here, carrying the key and the current model.
        return LumberJackLog.of(logKey).setModel(getModel());
    }

    protected void sendLumberjackLog(@NonNull final LogKey logKey) {
        rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, createLumberJackLog(logKey));
    }

    public void sendLumberjackLogWithMap(@NonNull final LogKey logKey, @Nullable final Map<String, String> extraData) {
        LumberJackLog lumberjack = createLumberJackLog(logKey);
        // The log is still posted when the map is not judged non-empty, just without extra params.
        if (CollectionUtil.isNotEmptyMap(extraData)) {
            for (Map.Entry<String, String> entry : extraData.entrySet()) {
                lumberjack.addParam(entry.getKey(), entry.getValue());
            }
        }
        rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, lumberjack);
    }

    protected void sendLumberjackLogWithPairs(@NonNull final LogKey logKey, @Nullable final String... extraData) {
        LumberJackLog lumberjack = createLumberJackLog(logKey);
        if (extraData != null) {
            // The varargs are read as key, value pairs, and the length - 1 bound drops an unpaired
            // last element. For example, ("a", "1", "b") adds only a=1, and an empty array gives a
            // bound of -1 and no iterations.
            for (int i = 0; i < extraData.length - 1; i = i + 2) {
                lumberjack.addParam(extraData[i], extraData[i + 1]);
            }
        }
        rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, lumberjack);
    }

    @Override
    public void detachView() {
        // The base detach runs before disposables is acted on; disposables holds every
        // subscription added by subscribeAction.
        super.detachView();
        disposables.d();
    }

    @Override
    public void attachView(@NonNull V view) {
        super.attachView(view);
        // Handlers are bound again on each attach, after the base attach, and the optional hook
        // runs last.
        bindActions();
        onViewAttachedExtra();
    }

    protected void onViewAttachedExtra() {
        // Can be overridden if needed
    }

    protected abstract void bindActions();

    protected <T> void subscribeAction(@NonNull Action<T> action, @NonNull ActionProcessor<T> processor) {
        // The subscription returned by rxBus.subscribe is added to disposables, so detachView
        // reaches it.
        disposables.b(rxBus.subscribe(action, processor));
    }

    protected void sendAbTrackingLog(@Nullable LoggingVO logging) {
        // A null logging value is dropped without posting; the two bypass senders below follow the
        // same rule.
        if (logging == null) {
            return;
        }
        rxBus.post(getLogTag(), Action.SEND_AB_TRACKING_LOG, logging);
    }

    public void sendBypassClickLog(@Nullable LoggingVO logging) {
        if (logging == null) {
            return;
        }
        rxBus.post(getLogTag(), Action.SEND_BYPASS_CLICK_LOG, logging);
    }

    public void sendBypassImpressionLog(@Nullable LoggingVO logging) {
        if (logging == null) {
            return;
        }
        rxBus.post(getLogTag(), Action.SEND_BYPASS_IMPRESSION_LOG, logging);
    }

    @Nullable
    @Override
    protected M createDefaultModel() {
        // No default is supplied, because the constructor sets the model from createModel.
        return null;
    }
}
