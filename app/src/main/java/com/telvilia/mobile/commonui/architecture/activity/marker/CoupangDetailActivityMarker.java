/*
 * Declares three activity callbacks: setting a storage permission helper, finishing the activity,
 * and showing or hiding a web-view progress bar.
 */
package com.telvilia.mobile.commonui.architecture.activity.marker;

import com.telvilia.mobile.foundation.util.permission.RuntimePermissions;

public interface CoupangDetailActivityMarker {

    void setStoragePermission(RuntimePermissions storagePermission);

    void baseActivityFinish();

    void setVisibleEasyOptionWebViewProgressbar(boolean state);
}
