/*
 * Mirrors WebView loading progress onto the hosting detail activity's progress indicator, and
 * handles an out-of-memory error raised while doing so.
 */
package com.telvilia.mobile.commonui.web.client;

import android.content.Context;
import android.webkit.WebView;
import android.widget.Toast;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.CoupangDetailActivityMarker;

public class EasyOptionChromeClient extends CoupangWebChromeClient
{
    private Context context;

    public EasyOptionChromeClient(Context context)
    {
        super(context);
        this.context = context;
    }

    @Override
    public void onProgressChanged(WebView view, int progress)
    {
        // Progress 100 hides the indicator; any lower value, such as 42, shows it.
        boolean visible = (progress < 100);
        try
        {
            setVisibleProgressbar(visible);
        }
        catch (OutOfMemoryError e)
        {
            // The error is caught here instead of escaping the WebView callback; the user sees a
            // short memory-error toast, and a detail activity marker is also told through
            // onOutOfMemory.
            Toast.makeText(context, context.getString(R.string.err_memory), Toast.LENGTH_SHORT).show();
            if (context instanceof CoupangDetailActivityMarker)
            {
                ((CoupangDetailActivityMarker) context).onOutOfMemory();
            }
        }
    }

    private void setVisibleProgressbar(boolean visible)
    {
        // A context that is not a detail activity marker makes this a no-op.
        if (context instanceof CoupangDetailActivityMarker)
        {
            ((CoupangDetailActivityMarker) context).setProgressVisible(visible);
        }
    }
}
