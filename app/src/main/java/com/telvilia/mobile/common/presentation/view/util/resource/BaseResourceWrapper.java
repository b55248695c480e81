/*
 * Supplies the generic ResourceWrapper lookups by passing each one to the abstract getResources(),
 * which a subclass must provide. The two getStringErrorHandled variants wrap the plain getString
 * calls and turn a missing resource id into an empty string rather than an exception.
 */
package com.telvilia.mobile.common.presentation.view.util.resource;

import android.content.res.Resources;

import com.telvilia.mobile.foundation.util.L;

/**
 * get color, string, string array 등 변경될 수 없는 리소스는 바로 호출함
 */
public abstract class BaseResourceWrapper implements ResourceWrapper{
    @Override
    public int getColor(int id) {
        return getResources().getColor(id);
    }

    /**
     * Returns the screen density in dots per inch, for example 480 on an xxhdpi device.
     */
    public int getDensityDpi(){
        return getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * The dimension is converted to whole pixels, so 16dp at a density factor of 3.0 gives 48.
     */
    public int getDimensionPixelSize(int id){
        return getResources().getDimensionPixelSize(id);
    }

    @Override
    public String getString(int id) {
        return getResources().getString(id);
    }

    @Override
    public String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    @Override
    public String getStringErrorHandled(int id) {
        // Only Resources.NotFoundException is caught, so for an unknown id the caller gets an
        // empty string, never null.
        try {
            return getString(id);
        } catch (Resources.NotFoundException e){
            L.k("ResourceWrapper", "get Resource String failed and resource id :" + id);
            return "";
        }
    }

    @Override
    public String getString(int id, Object... formatArg) {
        return getResources().getString(id, formatArg);
    }

    @Override
    public String getStringErrorHandled(int id, Object... formatArg) {
        try {
            return getString(id, formatArg);
        } catch (Resources.NotFoundException e){
            L.d("ResourceWrapper", "get Resource String failed and resource id :" + id);
            return "";
        }
    }
}
