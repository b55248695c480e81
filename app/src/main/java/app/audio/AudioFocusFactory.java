/*
 * Wraps the AudioFocusRequest.Builder constructor in a static helper that passes the focus-gain
 * value straight through.
 */
package app.audio;

import android.media.AudioFocusRequest;

public abstract class AudioFocusFactory {

    public static AudioFocusRequest.Builder create(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
