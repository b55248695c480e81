/*
 * Describes a chained request builder in which each with-method returns an IServerDrivenRequest,
 * so the context, container, action, listener, URL, query string and payload can be set in one
 * expression before execute, which returns nothing.
 */
package com.telvilia.mobile.medusa.api.request;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.medusa.api.action.IAction;
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener;

public interface IServerDrivenRequest {
    IServerDrivenRequest withContext(@NonNull Context context);

    IServerDrivenRequest withContainer(@NonNull ViewGroup viewGroup);

    IServerDrivenRequest withAction(@NonNull IAction action);

    IServerDrivenRequest withViewGenerationListener(@NonNull ViewGenerationListener viewGenerationEventHandler);

    IServerDrivenRequest withUrl(@NonNull String url);

    void execute();

    /**
     * Unlike the earlier setters, the query string and payload are allowed to be null.
     */
    IServerDrivenRequest withQueryString(@Nullable String queryString);

    IServerDrivenRequest withPayload(@Nullable String payload);
}
