/*
 * Looks up the platform audio service once from the given context and keeps it as an AudioManager
 * for callers.
 */
package com.alvotia.internal;

import android.content.Context;
import android.media.AudioManager;

public final class AudioHelper {
    public final AudioManager audioManager;

    public AudioHelper(Context context) {
        Object object = context.getSystemService("audio");
        this.audioManager = (AudioManager) object;
    }
}
