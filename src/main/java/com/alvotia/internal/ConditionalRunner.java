package com.alvotia.internal;

import org.json.JSONException;

public abstract class ConditionalRunner {

    public static final void runDelayed(Controller receiver, JsonRunnable block) {
        EmptyBase state = receiver.getState();
        if (!(state instanceof IdleState)) {
            receiver.getDispatcher().postDelayed(500L, () -> runNow(receiver, block));
        }
    }

    public static final void runNow(Controller receiver, JsonRunnable block) throws InterruptedException, JSONException {
        EmptyBase state = receiver.getState();
        if (!(state instanceof IdleState)) {
            block.run();
        }
    }

    public static final boolean runIfAllowed(Controller receiver, JsonRunnable doOnMainThread) {
        EmptyBase state = receiver.getState();
        if (!(state instanceof IdleState)) {
            receiver.getDispatcher().post(doOnMainThread);
            return true;
        }

        return false;
    }
}
