/*
 * Declares a chainable builder for intents that open the list screen. Every setter returns the
 * builder, so a caller can set source type, OOS flags, title, content type, feed id, page name and
 * extra parameters in one expression. The route's IntentLink is created once in the nested
 * Companion and read through the static getFBI(), so all callers share one link object.
 */
package com.telvilia.mobile.domain.fbi.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import java.util.Map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FbiRemoteIntentBuilder extends ActivityIntentBuilderInterface<FbiRemoteIntentBuilder> {


    @NotNull
    public final static Companion INSTANCE = Companion.INSTANCE;

    /**
     * ContentType has a single constant, and contentType() also accepts null.
     */
    enum ContentType{
        FREQUENTLY_BOUGHT_ITEM;

        /**
         * Built once from values(), so getEntries() returns the same list on every call instead of
         * cloning the array as values() does.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<ContentType> getEntries() {
            return $ENTRIES;
        }
    }

    final static class Companion {
        static final Companion INSTANCE =  new Companion();
        private static final IntentLink fbiLink = new IntentLink("/fbi");
        public final IntentLink getFbiLink(){
            return fbiLink;
        }

        private Companion() {
        }
    }

    @NotNull
    public static IntentLink getFBI() {
        return INSTANCE.getFbiLink();
    }

    @NotNull
    FbiRemoteIntentBuilder setSourceType(@Nullable String sourceType);

    @NotNull
    FbiRemoteIntentBuilder isRocketFresh(@Nullable Boolean rocketFresh);

    /**
     * Takes a primitive, so a caller always passes a value; isRocketFresh and isRemoveOosItem take
     * a nullable Boolean, which lets a caller pass null.
     */
    @NotNull
    FbiRemoteIntentBuilder isRemoveOos(boolean removeOos);

    @NotNull
    FbiRemoteIntentBuilder isRemoveOosItem(@Nullable Boolean removeOosItem);

    @NotNull
    FbiRemoteIntentBuilder title(@Nullable String title);

    @NotNull
    FbiRemoteIntentBuilder contentType(@Nullable ContentType contentType);

    @NotNull
    FbiRemoteIntentBuilder feedId(@Nullable String feedId);

    @NotNull
    FbiRemoteIntentBuilder pageName(@Nullable String pageName);

    @NotNull
    FbiRemoteIntentBuilder extraParameters(@Nullable Map<String, String> extraParameters);
}
