/*
 * Reads one attribute value from a compiled XML resource off the main thread and hands it to a
 * callback. doInBackground walks the parser to the first element with the wanted tag and returns
 * that element's attribute. onPostExecute then passes the result, which may be null, to the
 * callback on the main thread. The Context is held only through a WeakReference, so a pending task
 * does not keep it reachable.
 */
package com.telvilia.mobile.common.presentation.view.util.resource;

import android.content.Context;
import android.os.AsyncTask;

import com.telvilia.mobile.foundation.util.L;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ResourceXmlReadTask extends AsyncTask<Void, Void, String> {

    private static final String TAG = ResourceXmlReadTask.class.getSimpleName();

    private WeakReference contextRef;

    private int xmlResId;
    private String tagName;
    private String attributeName;

    private XmlAttributeValueCallback callback;

    /**
     * The constructor is package-private, so code outside this package creates the task through
     * ResourceXmlReadTaskFactory.
     */
    ResourceXmlReadTask(Context context, int xmlResId, String tagName, String attributeName, XmlAttributeValueCallback callback) {
        this.contextRef = new WeakReference<>(context);
        this.xmlResId = xmlResId;
        this.tagName = tagName;
        this.attributeName = attributeName;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... params) {
        return findAttributeValue(this.contextRef, this.xmlResId, this.tagName, this.attributeName);
    }

    @Override
    protected void onPostExecute(String result) {
        // With a null callback the result is simply dropped.
        if (this.callback != null) {
            this.callback.onFilePathValue(result);
        }
    }

    private String findAttributeValue(final WeakReference ref, final int xmlResId, final String tagName, final String attributeName) {
        // The value stays null if the tag or attribute is never found or if parsing throws.
        String attributeValue = null;
        try {
            final XmlPullParser xmlPullParser = ((Context)ref.get()).getResources().getXml(xmlResId);

            while (xmlPullParser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (xmlPullParser.getEventType() == XmlPullParser.START_TAG) {
                    // Only the first element named tagName is examined. The outer break below
                    // stops the scan there even when that element lacks the attribute, and the
                    // result is then null.
                    if (xmlPullParser.getName().equals(tagName)) {
                        int attributeCount = xmlPullParser.getAttributeCount();
                        for (int i = 0; i < attributeCount; i ++) {
                            if (xmlPullParser.getAttributeName(i).equals(attributeName)) {
                                attributeValue = xmlPullParser.getAttributeValue(i);
                                break;
                            }
                        }
                        break;
                    }
                }
                // This advances to the next parse event; without it the loop would test the same
                // event forever.
                xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            L.d(TAG, e.getMessage(), e);
        } catch (IOException e) {
            L.d(TAG, e.getMessage(), e);
        }

        return attributeValue;
    }

    public interface XmlAttributeValueCallback {
        void onFilePathValue(String filePath);
    }

}
