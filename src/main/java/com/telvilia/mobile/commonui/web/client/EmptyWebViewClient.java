/*
 * Consumes the reload-view app URL by calling an optional Reloader, and passes every other URL to
 * the superclass.
 */
package com.telvilia.mobile.commonui.web.client;

import android.content.Context;
import android.webkit.WebView;

public class EmptyWebViewClient extends CoupangWebViewClient
{
    private Reloader reloader;

    public EmptyWebViewClient(Context context)
    {
        super(context);
    }

    public void setReloader(Reloader reloader)
    {
        this.reloader = reloader;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // The URL is consumed even when no Reloader has been set, so it is never loaded as a page.
        if (url.contains("coupang://reloadview"))
        {
            if (reloader != null)
            {
                reloader.reload();
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    public interface Reloader
    {
        void reload();
    }
}
