package com.alvotia.internal;

import android.content.Context;

public abstract class AppContextHolder2 {
    public static Context context = null;
}
