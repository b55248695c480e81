package com.telvilia.mobile.domain.security.common.module;

import android.app.Application;

/**
 * The app's security tool, started once with the application.
 */
public interface SecurityToolManager {
    void initSecurityTool(Application application);
}
