package com.telvilia.mobile.foundation.util.net;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Lazily builds a NetworkSignalStrength on a background HandlerThread and forwards calls to it
 * once it exists. Until then, getLevel returns UNKNOWN_LEVEL and register/unregister only record
 * the wanted state in registered. After building, syncRegistration posts to the main thread to
 * apply that recorded state, so calls made before start still take effect. Exceptions from the
 * wrapped register and unregister are swallowed.
 */
public class NetworkSignalStrengthProxy implements SignalStrengthService {
    /**
     * A single main-looper handler is shared by every instance.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context context;
    private NetworkSignalStrength signalStrength;
    private boolean registered;

    public NetworkSignalStrengthProxy(@NonNull Context context) {
        super();
        this.context = context;
    }

    private void initSignalStrength() {
        // A thread is created only while nothing has been built. The NetworkSignalStrength is
        // assigned later, inside the posted task.
        if (signalStrength == null) {
            HandlerThread thread = new HandlerThread("NetworkSignalStrengthProxy");
            thread.start();
            Handler backgroundHandler = new Handler(thread.getLooper());

            backgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The store and receiver are built on the background thread, not on the
                    // caller's thread.
                    SignalStrengthStore store = SignalStrengthStoreImpl.create(context);
                    signalStrength = new NetworkSignalStrength(context, store);
                    syncRegistration();
                }
            });
        }
    }

    private void syncRegistration() {
        // This runs on the main looper after the background build and reads registered at that
        // moment, so the most recent register or unregister call decides the outcome.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (registered) {
                        signalStrength.register();
                    } else {
                        signalStrength.unregister();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public int getLevel() {
        // The field is copied to a local because the background thread writes it.
        NetworkSignalStrength signalStrength = this.signalStrength;
        if (signalStrength != null) {
            return signalStrength.getLevel();
        }
        return SignalStrength.UNKNOWN_LEVEL;
    }

    @Override
    public void register() {
        NetworkSignalStrength signalStrength = this.signalStrength;
        if (signalStrength != null) {
            try {
                signalStrength.register();
            } catch (Exception ignored) {
                // do nothing
            }
        }
        registered = true;
    }

    @Override
    public void start() {
        initSignalStrength();
    }

    @Override
    public void unregister() {
        NetworkSignalStrength signalStrength = this.signalStrength;
        if (signalStrength != null) {
            try {
                signalStrength.unregister();
            } catch (Exception ignored) {
                // do nothing
            }
        }
        registered = false;
    }
}
