package com.google.mlkit.genai.common.audio;

import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Audio input that is either the microphone, held as a null descriptor, or a file descriptor.
 */
public class AudioSource {
	private final @Nullable ParcelFileDescriptor pfd;

	private AudioSource(@Nullable ParcelFileDescriptor pfd) {
		this.pfd = pfd;
	}

	/**
	 * Needs API 31; the microphone is represented by a null descriptor.
	 */
	@NonNull
	@RequiresApi(31)
	public static AudioSource fromMic() {
		return new AudioSource(null);
	}

	@NonNull
	public static AudioSource fromPfd(@NonNull ParcelFileDescriptor pfd) {
		return new AudioSource(pfd);
	}

	/**
	 * Returns null for a source made by fromMic().
	 */
	@KeepForSdk
	public @Nullable ParcelFileDescriptor getPfd() {
		return this.pfd;
	}
}
