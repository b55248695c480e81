/*
 * Immutable record of one shown nudge: its id, how many days it stays exposed, and the
 * epoch-millisecond time it was shown. Equality and hashing use only the id. Two records with the
 * same id but different times therefore compare equal, which affects list contains and remove
 * calls.
 */
package com.telvilia.mobile.domain.home.main.widget.splashnudge;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.dto.DTO;

public class DisplayedNudge implements DTO {

    @NonNull
    private final String id;
    private final int exposeDuration;
    private final long displayedTimeInMillis;

    public DisplayedNudge(@NonNull String id, int exposeDuration, long displayedTimeInMillis) {
        this.id = id;
        this.exposeDuration = exposeDuration;
        this.displayedTimeInMillis = displayedTimeInMillis;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof DisplayedNudge) {
            return id.equals(((DisplayedNudge) object).id);
        }
        return false;
    }

    public long getDisplayedTimeInMillis() {
        return displayedTimeInMillis;
    }

    public int getExposeDuration() {
        return exposeDuration;
    }

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
