/*
 * Declares one factory method that returns a UserGuideHandler for a given Activity.
 */
package com.telvilia.mobile.domain.home.common.module;

import android.app.Activity;

public interface HomeModelProvider {

    public UserGuideHandler newUserGuideHandler(final Activity baseActivity);
}
