/*
 * Requests a server-driven view by building a DownloadRequest from name, version and URL and
 * handing it to a ViewGenerator. The generator's success or failure callback is forwarded to an
 * optional end listener. clear detaches the listener and context, so start must run before clear,
 * and results arriving after clear are dropped.
 */
package com.telvilia.mobile.medusa.internal.action;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.medusa.internal.layout.DownloadRequest;
import com.telvilia.mobile.medusa.internal.layout.ViewGenerator;

public class ActionCreateView {

    private ViewGenerator generator;
    private String viewName;
    private String viewVersion;
    private String viewUrl;
    private Context context;
    private CreateViewActionEndListener endListener;

    public ActionCreateView(ViewGenerator generator, String viewName, String viewVersion, String viewUrl, Context context, CreateViewActionEndListener listener) {
        this.generator = generator;
        this.viewName = viewName;
        this.viewVersion = viewVersion;
        this.viewUrl = viewUrl;
        this.context = context;
        this.endListener = listener;
    }

    public void start() {
        // endListener is read when the callback fires, not here, so a clear before the generator
        // answers silences the result.
        DownloadRequest request = new DownloadRequest(cacheKey(), viewName, viewVersion, viewUrl, context, new ViewGenerator.ViewGenerationListener() {
            @Override
            public void onViewReady(View view) {
                if(endListener != null)
                    endListener.onViewCreated(view);
            }

            @Override
            public void onFailure(Exception e) {
                if(endListener != null)
                    endListener.onError(e);
            }
        });
        generator.generate(request);
    }

    public void clear() {
        endListener = null;
        context = null;
    }

    /**
     * For example, name "home" and version "3" give the key "home_3"; a null version yields
     * "home_null".
     */
    private String cacheKey() {
        return viewName + "_" + viewVersion;
    }
    
    public interface CreateViewActionEndListener {
        void onViewCreated(View view);
        void onError(Exception e);
    }
}
