package com.alvotia.internal;

import android.content.Context;

public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context) {
        super();
        this.context = context;
    }
}
