/*
 * Keeps string key-value pairs in memory and persists them to an AtomicFile under the app's files
 * directory, reading the file once in the constructor. Every put or remove bumps version and calls
 * scheduleFlush, which posts at most one delayed flush; flush rewrites the whole map only if
 * version moved since its last run. Typed getters decode the stored string and delete entries that
 * no longer parse. With a non-null cipher, keys go through normalizeKey and values through
 * StringDecoder on the way in and out. Apart from normalizeKey, methods catch every Throwable, so
 * callers see null or no effect instead of exceptions.
 */
package com.alvotia.internal;

import android.content.Context;
import android.util.AtomicFile;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class PrefsEditor {

    /**
     * Maps normalized keys to stored strings, ciphertext when cipher is set; the concurrent map
     * lets callers mutate it while flush iterates on the scheduler thread.
     */
    public final ConcurrentHashMap entries;
    public final ThreadDispatcher scheduler;
    /**
     * Fixed at 500 ms in the constructor; mutations arriving within this window after the first
     * one are written by a single flush.
     */
    public final long flushDelayMs;

    /**
     * AtomicFile gives all-or-nothing rewrites: failWrite keeps the previous contents if a write
     * aborts.
     */
    public final AtomicFile file;

    // When set, keys are normalized and values are stored encrypted.
    public final Placeholder cipher;

    /**
     * Bumped after each put or remove; flush compares it with lastFlushedVersion to skip writes
     * when nothing changed.
     */
    public final AtomicLong version;
    /**
     * True while a flush is posted but not yet started, so a burst of writes posts only one task.
     */
    public final AtomicBoolean flushScheduled;
    /**
     * Version value seen by the most recent flush; read and written inside flush.
     */
    public long lastFlushedVersion;

    public PrefsEditor(Context context, String fileName, ThreadDispatcher threadDispatcher, Placeholder placeholder) {
        this.scheduler = threadDispatcher;
        this.cipher = placeholder;
        this.flushDelayMs = 500L;
        this.file = new AtomicFile(new File(context.getFilesDir(), fileName));
        this.entries = new ConcurrentHashMap();
        this.version = new AtomicLong(0L);
        this.flushScheduled = new AtomicBoolean(false);
        // load handles its own failures; this guard just keeps construction from throwing, leaving
        // the map as load left it.
        try {
            Result.Companion companion = Result.Companion;
            load();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(error);
        }
    }

    public final void scheduleFlush() {
        try {
            Result.Companion companion = Result.Companion;
            // Only the caller that flips the flag from false to true posts a task; others rely on
            // the pending flush, which reads the latest version when it runs.
            if (this.flushScheduled.compareAndSet(false, true)) {
                this.scheduler.postDelayed(this.flushDelayMs, () -> flush(this));
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(error);
        }
    }

    /**
     * Returns the stored text, decrypted when cipher is set, or null for a missing key or any
     * thrown error; unlike the other getters it never removes the entry.
     */
    public final String getString(String key) {
        String decrypted;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String normalizeKey = normalizeKey(key);
            String value = (String) this.entries.get(normalizeKey);
            Placeholder placeholder = this.cipher;
            if (placeholder != null) {
                if (value != null) {
                    String decodeString = StringDecoder.decryptString(value);
                    decrypted = decodeString;
                } else {
                    decrypted = null;
                }
                // If decryption yields null, the raw stored string is returned unchanged instead
                // of null.
                if (decrypted != null) {
                    value = decrypted;
                }
            }
            result = value;
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(error);
        }
        return (String) (ResultBoxes.isFailure(result) ? null : result);
    }

    /**
     * Decrypts if needed, then parses with toLongOrNull: stored "42" gives 42, while "42x" gives
     * null and the entry is deleted, so later reads find it missing.
     */
    public final Long getLong(String key) {
        Long parsed;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String normalizeKey = normalizeKey(key);
            String value = (String) this.entries.get(normalizeKey);
            if (value == null) {
                parsed = null;
            } else {
                Placeholder placeholder = this.cipher;
                if (placeholder != null) {
                    String decodeString = StringDecoder.decryptString(value);
                    if (decodeString != null) {
                        value = decodeString;
                    }
                }
                Long number = StringsKt.toLongOrNull(value);
                if (number == null) {
                    remove(key);
                }
                parsed = number;
            }
            result = parsed;
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(error);
        }
        // Any throwable along the way also deletes the entry and yields null, treating the stored
        // value as corrupt.
        Throwable failure = ResultBoxes.exceptionOrNull(result);
        if (failure == null) {
            return (Long) result;
        }
        remove(key);
        return null;
    }

    /**
     * Same flow as getLong, but toIntOrNull also rejects out-of-range text: a stored "3000000000"
     * returns null and the entry is removed.
     */
    public final Integer getInt(String key) {
        Integer parsed;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String normalizeKey = normalizeKey(key);
            String value = (String) this.entries.get(normalizeKey);
            if (value == null) {
                parsed = null;
            } else {
                Placeholder placeholder = this.cipher;
                if (placeholder != null) {
                    String decodeString = StringDecoder.decryptString(value);
                    if (decodeString != null) {
                        value = decodeString;
                    }
                }
                Integer number = StringsKt.toIntOrNull(value);
                if (number == null) {
                    remove(key);
                }
                parsed = number;
            }
            result = parsed;
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(error);
        }
        Throwable failure = ResultBoxes.exceptionOrNull(result);
        if (failure == null) {
            return (Integer) result;
        }
        remove(key);
        return null;
    }

    /**
     * Stores value.toString() under the normalized key; a null value deletes the key instead.
     * Exceptions are swallowed, so a failed put leaves the map as it was.
     */
    public final void put(String key, Object value) {
        String text;
        try {
            Result.Companion companion = Result.Companion;
            String decodeKeyIfNeeded = normalizeKey(key);
            String encrypted = null;
            if (value != null) {
                text = value.toString();
            } else {
                text = null;
            }
            Placeholder placeholder = this.cipher;
            // With a cipher the text is encrypted; if encryptString returns null the plain text is
            // stored instead.
            if (placeholder != null) {
                if (text != null) {
                    encrypted = StringDecoder.encryptString(text);
                }
                if (encrypted != null) {
                    text = encrypted;
                }
            }
            if (text == null) {
                this.entries.remove(decodeKeyIfNeeded);
            } else {
                this.entries.put(decodeKeyIfNeeded, text);
            }
            // Bumping the version after the map change and then calling scheduleFlush means either
            // a pending flush sees this entry or a new flush is posted.
            this.version.incrementAndGet();
            scheduleFlush();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(error);
        }
    }

    /**
     * With a cipher, keys are replaced by KeyCodec.decode's result, falling back to the given key
     * when it returns null; without one keys pass through untouched. Every accessor routes through
     * here, so reads, writes and removals agree on the stored key. This method catches nothing;
     * callers wrap it in their own try blocks.
     */
    public final String normalizeKey(String key) {
        if (this.cipher != null) {
            String decoded = KeyCodec.decode(key);
            if (decoded != null) {
                return decoded;
            }
        }
        return key;
    }

    public final Boolean getBoolean(String key) {
        Boolean bool;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String normalizeKey = normalizeKey(key);
            String value = (String) this.entries.get(normalizeKey);
            if (value == null) {
                bool = null;
            } else {
                Placeholder placeholder = this.cipher;
                if (placeholder != null) {
                    String decodeString = StringDecoder.decryptString(value);
                    if (decodeString != null) {
                        value = decodeString;
                    }
                }
                // toBooleanStrict accepts only the exact text "true" or "false"; values such as
                // "True" or "1" throw, become null, and cause the entry to be removed.
                try {
                    Result.Companion innerCompanion = Result.Companion;
                    result = StringsKt.toBooleanStrict(value);
                } catch (Throwable error) {
                    Result.Companion innerCompanion = Result.Companion;
                    result = ResultKt.createFailure(error);
                }
                bool = (Boolean) (ResultBoxes.isFailure(result) ? null : result);
                if (bool == null) {
                    remove(key);
                }
            }
            result = bool;
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(error);
        }
        Throwable failure = ResultBoxes.exceptionOrNull(result);
        if (failure == null) {
            return (Boolean) result;
        }
        remove(key);
        return null;
    }

    /**
     * Bumps version and schedules a flush even when the key was absent, so the file may be
     * rewritten with unchanged contents.
     */
    public final void remove(String key) {
        try {
            Result.Companion companion = Result.Companion;
            String normalizeKey = normalizeKey(key);
            this.entries.remove(normalizeKey);
            this.version.incrementAndGet();
            scheduleFlush();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(error);
        }
    }

    /**
     * The serializer must return a JSONObject, whose text is stored through put and so encrypted
     * like any other value; a null value removes the key. A serializer that throws or returns
     * another type leaves the store untouched.
     */
    public final void putJson(String key, Object value, Function1 serializer) {
        try {
            Result.Companion companion = Result.Companion;
            if (value == null) {
                remove(key);
            } else {
                put(key, ((JSONObject) serializer.invoke(value)).toString());
            }
            Unit unit = Unit.INSTANCE;
            Object result = unit;
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(error);
        }
    }

    public final void load() {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // A missing file is not an error: the map simply stays empty.
            if (!this.file.getBaseFile().exists()) {
                return;
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(this.file.openRead(), StandardCharsets.UTF_8), 8192);
            try {
                // Each line holds a URL-encoded key=value pair; lines that fail to decode are skipped.
                Iterator lines = TextStreamsKt.lineSequence(bufferedReader).iterator();
                while (lines.hasNext()) {
                    String line = (String) lines.next();
                    try {
                        Result.Companion lineCompanion = Result.Companion;
                        // The line is split at its first '='; flush URL-encodes keys, so an '='
                        // inside a key appears as %3D and cannot be mistaken for the separator.
                        // Lines with no '=' are ignored.
                        int separator = StringsKt.indexOf(line, '=', 0, false);
                        if (separator >= 0) {
                            Charset charset = StandardCharsets.UTF_8;
                            String decodedKey = URLDecoder.decode(line.substring(0, separator), charset.name());
                            String decodedValue = URLDecoder.decode(line.substring(separator + 1), charset.name());
                            ConcurrentHashMap concurrentHashMap = this.entries;
                            concurrentHashMap.put(decodedKey, decodedValue);
                        }
                        result = Unit.INSTANCE;
                    } catch (Throwable error) {
                        Result.Companion lineCompanion = Result.Companion;
                        result = ResultKt.createFailure(error);
                    }
                    ResultBoxes.exceptionOrNull(result);
                }
                Unit unit = Unit.INSTANCE;
                // The reader is closed here on success, and on failure below with the original
                // error kept as primary.
                CloseableKt.closeFinally(bufferedReader, null);
                result = unit;
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(bufferedReader, error);
                    throw rethrown;
                }
            }
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(error);
        }
        // Only errors outside the per-line guard, such as failing to open or read the file, reach
        // this point; the map is then emptied and the file deleted so the store starts over.
        if (ResultBoxes.exceptionOrNull(result) != null) {
            this.entries.clear();
            this.file.getBaseFile().delete();
        }
    }

    public static final void flush(PrefsEditor prefsEditor) {
        // Clearing the flag before reading version lets a mutation made during the write schedule
        // another flush rather than being lost.
        prefsEditor.flushScheduled.set(false);
        long currentVersion = prefsEditor.version.get();
        // Skips the write when no put or remove happened since the previous flush.
        if (currentVersion != prefsEditor.lastFlushedVersion) {
            try {
                Result.Companion companion = Result.Companion;
                FileOutputStream startWrite = prefsEditor.file.startWrite();
                boolean finished = false;
                try {
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(startWrite, StandardCharsets.UTF_8), 8192);
                    // Writes one line per entry in the format load expects: key "a=b" with value
                    // "x y" becomes a%3Db=x+y. Iteration is weakly consistent, so entries changed
                    // mid-write may or may not appear.
                    for (Map.Entry entry : (Set<Map.Entry>) prefsEditor.entries.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        if (value == null) {
                            value = "";
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        bufferedWriter.write(URLEncoder.encode(key, charset.name()) + '=' + URLEncoder.encode(value, charset.name()));
                        bufferedWriter.newLine();
                    }
                    bufferedWriter.flush();
                    // finishWrite commits the new file; if anything above throws, the finally
                    // block calls failWrite so the previous file stays in place.
                    prefsEditor.file.finishWrite(startWrite);
                    finished = true;
                    Unit unit = Unit.INSTANCE;
                } finally {
                    if (!finished) {
                        prefsEditor.file.failWrite(startWrite);
                    }
                }
            } catch (Throwable error) {
                Result.Companion companion = Result.Companion;
                ResultKt.createFailure(error);
            }
            prefsEditor.lastFlushedVersion = currentVersion;
        }
    }

    /**
     * Reads the decrypted text, builds a JSONObject and hands it to parser. A missing key returns
     * null without side effects; invalid JSON, a throwing parser or a null parser result deletes
     * the entry and returns null.
     */
    public final Object getJson(Function1 parser, String key) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String normalizeKey = normalizeKey(key);
            String value = (String) this.entries.get(normalizeKey);
            if (value == null) {
                return null;
            }
            Placeholder placeholder = this.cipher;
            if (placeholder != null) {
                String decodeString = StringDecoder.decryptString(value);
                if (decodeString != null) {
                    value = decodeString;
                }
            }
            try {
                Result.Companion innerCompanion = Result.Companion;
                result = (parser.invoke(new JSONObject(value)));
            } catch (Throwable error) {
                Result.Companion innerCompanion = Result.Companion;
                result = ResultKt.createFailure(error);
            }
            if (ResultBoxes.isFailure(result)) {
                result = null;
            }
            if (result == null) {
                remove(key);
            }
            result = result;
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(error);
        }
        Throwable failure = ResultBoxes.exceptionOrNull(result);
        if (failure == null) {
            return result;
        }
        remove(key);
        return null;
    }
}
