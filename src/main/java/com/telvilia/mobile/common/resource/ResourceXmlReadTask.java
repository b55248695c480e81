/*
 * Reads one attribute from a compiled XML resource off the main thread and hands it to a callback.
 * doInBackground runs findAttributeValue on the worker thread. onPostExecute then delivers the
 * string on the main thread, or null when nothing matched or parsing failed. The Context is held
 * only through a WeakReference.
 */
package com.telvilia.mobile.common.resource;

import android.content.Context;
import android.os.AsyncTask;

import com.telvilia.mobile.foundation.util.L;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ResourceXmlReadTask extends AsyncTask<Void, Void, String> {
    private static final String TAG = ResourceXmlReadTask.class.getSimpleName();

    private WeakReference<Context> context;
    private int xmlResId;
    private String elementName;
    private String attributeName;

    private XmlAttributeValueCallback callback;

    ResourceXmlReadTask(Context context, int xmlResId, String elementName, String attributeName, XmlAttributeValueCallback callback) {
        this.context = new WeakReference<>(context);
        this.xmlResId = xmlResId;
        this.elementName = elementName;
        this.attributeName = attributeName;
        this.callback = callback;
    }

    /**
     * Walks parser events up to the first start tag named elementName and returns the value of its
     * attributeName attribute. If that element lacks the attribute the loop breaks, so later
     * elements with the same name are never checked.
     */
    private String findAttributeValue(final WeakReference<Context> weakReference, final int xmlResId, final String elementName, final String attributeName) {
        final XmlPullParser parser = weakReference.get().getResources().getXml(xmlResId);

        try {
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG &&
                        parser.getName().equals(elementName)) {
                    int len = parser.getAttributeCount();

                    for (int index = 0; index < len; index++) {
                        if (parser.getAttributeName(index).equals(attributeName)) {
                            return parser.getAttributeValue(index);
                        }
                    }
                    break;
                } else {
                    // next() is called only on non-matching events, and the matching branch always
                    // leaves the loop by return or break, so the loop cannot spin on one event.
                    parser.next();
                }
            }
        } catch (XmlPullParserException e) {
            L.d(TAG, e.getMessage(), e);
        } catch (IOException e) {
            L.d(TAG, e.getMessage(), e);
        }

        return null;
    }

    @Override
    protected String doInBackground(final Void... voids) {
        return findAttributeValue(this.context, this.xmlResId, this.elementName, this.attributeName);
    }

    @Override
    protected void onPostExecute(final String s) {
        // With a null callback the result is discarded.
        if (this.callback != null) {
            this.callback.onValueRead(s);
        }
    }

    public interface XmlAttributeValueCallback {
        void onValueRead(final String value);
    }
}
