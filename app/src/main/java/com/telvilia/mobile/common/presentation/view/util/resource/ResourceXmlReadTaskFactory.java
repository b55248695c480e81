/*
 * Builds a ResourceXmlReadTask preset to read the path attribute of the first external-cache-path
 * element in R.xml.file_paths. The caller still has to execute the returned task.
 */
package com.telvilia.mobile.common.presentation.view.util.resource;

import android.content.Context;

import com.telvilia.mobile.common.R;

public class ResourceXmlReadTaskFactory {

    public static ResourceXmlReadTask create(Context context, ResourceXmlReadTask.XmlAttributeValueCallback callback) {
        return new ResourceXmlReadTask(context, R.xml.file_paths, "external-cache-path", "path", callback);
    }

}
