/*
 * Groups four text-styling enums under one interface type, so any of them can be passed where a
 * Typography is expected. FontStyle and FontWeight are plain two-value enums. TextAlignment and
 * TextEllipsis each carry an Android platform value that callers read through getValue. Each enum
 * builds its Kotlin entries list once, when the class is initialised.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention;

import static android.view.View.TEXT_ALIGNMENT_CENTER;
import static android.view.View.TEXT_ALIGNMENT_TEXT_END;
import static android.view.View.TEXT_ALIGNMENT_TEXT_START;

import android.text.TextUtils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Declares no members; it only serves as the common supertype of the nested enums.
 */
public interface Typography {

    public static enum FontStyle implements Typography {
        REGULAR,
        ITALIC;

        @NotNull
        public static kotlin.enums.EnumEntries<FontStyle> getEntries() {
            return $ENTRIES;
        }

        /**
         * Created once from values(); getEntries always returns this same instance.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());


        private FontStyle() {
        }
    }

    public static enum FontWeight implements Typography {
        REGULAR,
        BOLD;

        @NotNull
        public static kotlin.enums.EnumEntries<FontWeight> getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());


        private FontWeight() {
        }
    }

    public static enum TextAlignment implements Typography {
        /**
         * START and END use the text-direction-relative constants, so in right-to-left text START
         * aligns to the right edge.
         */
        START(TEXT_ALIGNMENT_TEXT_START),
        END(TEXT_ALIGNMENT_TEXT_END),
        CENTER(TEXT_ALIGNMENT_CENTER);

        /**
         * One of the View TEXT_ALIGNMENT_* ints, in the form View.setTextAlignment takes.
         */
        private final int value;

        public final int getValue() {
            return this.value;
        }

        @NotNull
        public static kotlin.enums.EnumEntries<TextAlignment> getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        private TextAlignment(int value) {
            this.value = value;
        }
    }

    public static enum TextEllipsis implements Typography {
        /**
         * END is declared first here but second in TextAlignment, so the ordinals of the two enums
         * do not line up.
         */
        END(TextUtils.TruncateAt.END),
        MIDDLE(TextUtils.TruncateAt.MIDDLE),
        START(TextUtils.TruncateAt.START);

        @NotNull
        private final TextUtils.TruncateAt value;

        @NotNull
        public final TextUtils.TruncateAt getValue() {
            return this.value;
        }

        @NotNull
        public static kotlin.enums.EnumEntries<TextEllipsis> getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        private TextEllipsis(TextUtils.TruncateAt value) {
            this.value = value;
        }
    }
}
