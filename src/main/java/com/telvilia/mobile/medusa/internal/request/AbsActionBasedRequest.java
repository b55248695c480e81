/*
 * Holds a FIFO queue of view actions and applies them, in order, to the view and container that
 * subclasses supply. Actions can be queued before the target exists and are drained whenever a
 * subclass calls processActions. cancel empties the queue and turns later additions and drains
 * into no-ops. When history is enabled, each applied action is also kept in a short history queue.
 */
package com.telvilia.mobile.medusa.internal.request;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.medusa.api.action.IAction;
import com.telvilia.mobile.medusa.api.request.IRequestBaseInfo;

import java.util.LinkedList;
import java.util.Queue;

public abstract class AbsActionBasedRequest implements IRequestBaseInfo {

    private Queue<IAction> actionQueue = new LinkedList<>();
    private Queue<IAction> actionHistory = new LinkedList<>();

    private String baseUrl;
    private String userAgent;

    private boolean canceled = false;
    private boolean historyEnabled = false;

    public AbsActionBasedRequest(String baseUrl, String userAgent, Queue<IAction> initialActions) {
        this.baseUrl = baseUrl;
        this.userAgent = userAgent;

        // The caller's queue is copied into this request's own queue, so later changes to the
        // caller's queue do not affect it.
        this.actionQueue.addAll(initialActions);
    }

    public void addAction(IAction action) {
        if (canceled) {
            return;
        }

        synchronized (actionQueue) {
            actionQueue.add(action);
        }
    }

    public void cancel() {
        canceled = true;

        clearActions();
    }

    protected void processActions() {
        if (canceled) {
            return;
        }

        IAction action = null;
        // Each action is polled under the queue lock but applied outside it, so actions that other
        // threads add during the drain are picked up by this same loop.
        while (true) {
            synchronized (actionQueue) {
                action = actionQueue.poll();
            }

            if (action == null) {
                return;
            }

            action.apply(getTargetView(), getTargetViewGroup());

            recordHistory(action);
        }
    }

    private void recordHistory(IAction action) {
        if (!historyEnabled) {
            return;
        }

        synchronized (actionHistory) {
            // Trimming before adding keeps at most five actions: with five stored, one is polled
            // to leave four, and the new one makes five again.
            while (actionHistory.size() > 4) {
                actionHistory.poll();
            }

            actionHistory.add(action);
        }
    }

    protected void clearActions() {
        synchronized (actionQueue) {
            actionQueue.clear();
        }
    }

    @Override
    public final String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public final String getUserAgent() {
        return userAgent;
    }

    public final void setHistoryEnabled(boolean enabled) {
        this.historyEnabled = enabled;
    }

    public final Queue<IAction> getHistory() {
        return actionHistory;
    }

    abstract View getTargetView();
    abstract ViewGroup getTargetViewGroup();
}
