/*
 * SQLiteOpenHelper that runs caller work against a writable database off the main thread, with or
 * without a transaction. activeOperations counts uses: openDatabase increments it, and a normal
 * return from withTransaction or withDatabase decrements it. Opening is retried with 100 ms
 * pauses. Any failure zeroes the count, closes the helper, deletes the database file and reports
 * the error, so the next open rebuilds the schema through onCreate.
 */
package com.alvotia.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public final AtomicInteger activeOperations;
    public final Context context;
    public final String databaseName;
    public final ErrorCallback errorReporter;
    public final NetworkTimeSource retryPolicy;
    public final List<StringSource> schemaList;

    public DatabaseHelper(Context context, NetworkTimeSource retryPolicy, String databaseName, List list, ErrorCallback errorReporter) {
        super(context, databaseName, null, 1);
        this.context = context;
        this.retryPolicy = retryPolicy;
        this.databaseName = databaseName;
        this.schemaList = list;
        this.errorReporter = errorReporter;
        this.activeOperations = new AtomicInteger(0);
    }

    public final void withTransaction(Function1 emitter) {
        // A call on the main thread returns without opening the database or running the emitter.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            return;
        }
        try {
            SQLiteDatabase openDatabase = openDatabase();
            runInTransaction(openDatabase, new DatabaseTransactionRunner(emitter, openDatabase));
            // runInTransaction reports errors from the emitter itself and returns normally, so
            // this decrement is skipped only when opening the database throws.
            activeOperations.decrementAndGet();
        } catch (Throwable th) {
            handleFailure(th);
        }
    }

    public final void withDatabase(Function1 emitter) {
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            return;
        }
        try {
            emitter.invoke(openDatabase());
            // When opening or the emitter throws, this decrement is skipped and handleFailure
            // zeroes the counter instead.
            activeOperations.decrementAndGet();
        } catch (Throwable th) {
            handleFailure(th);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase == null) {
            return;
        }
        // The schema statements run as one transaction through runInTransaction, so a failure
        // rolls them back and goes to handleFailure.
        runInTransaction(sQLiteDatabase, new ExecuteStatementsAction(this, sQLiteDatabase));
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        if (sQLiteDatabase == null) {
            return;
        }
        runInTransaction(sQLiteDatabase, new SchemaMigrationRunner(this, sQLiteDatabase));
    }

    public final void runInTransaction(SQLiteDatabase database, Function0 function0) {
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            return;
        }
        try {
            // setTransactionSuccessful is reached only if function0 returns normally. Ending the
            // transaction without it rolls the transaction back, so a throwing action leaves no
            // partial writes.
            database.beginTransaction();
            function0.invoke();
            database.setTransactionSuccessful();
        } catch (Throwable throwable) {
            try {
                handleFailure(throwable);
            } finally {
                // The finally block ends the transaction even if reporting the failure throws.
                database.endTransaction();
            }
            return;
        }
        database.endTransaction();
    }

    public final SQLiteDatabase openDatabase() {
        // The count goes up before the open is attempted, so a failed open still counts until
        // handleFailure resets it.
        this.activeOperations.incrementAndGet();
        int i = 0;
        while (true) {
            try {
                // Attempts run for i = 0 to 5. Each failure sleeps 100 ms and retries, and the
                // failure at i == 5 is rethrown, so there are at most six attempts and about 500
                // ms of waiting.
                if (i < 6) {
                    return getWritableDatabase();
                }
                return null;
            } catch (Throwable e) {
                if (i == 5) {
                    throw e;
                }
                this.retryPolicy.getClass();
                SystemClock.sleep(100L);
                i++;
            }
        }
    }

    public final void handleFailure(Throwable th) {
        // The counter is reset first, so it is cleared even if close or deleting the file throws.
        // In that case the secondary error is reported instead of th.
        this.activeOperations.set(0);
        try {
            close();
            this.context.deleteDatabase(this.databaseName);
            this.errorReporter.onError(th);
        } catch (Throwable th2) {
            this.errorReporter.onError(th2);
        }
    }
}
