/*
 * Builds a task that reads the path attribute of the first external-cache-path element in
 * R.xml.file_paths; callers still have to execute it.
 */
package com.telvilia.mobile.common.resource;

import android.content.Context;

import com.telvilia.mobile.common.R;

public class ResourceXmlReadTaskFactory {

    public static ResourceXmlReadTask create(final Context context,
                                             final ResourceXmlReadTask.XmlAttributeValueCallback callback) {
        return new ResourceXmlReadTask(context,
                R.xml.file_paths,
                "external-cache-path",
                "path",
                callback);
    }

}
