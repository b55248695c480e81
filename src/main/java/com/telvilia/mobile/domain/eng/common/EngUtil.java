/*
 * Provides engineer-mode helpers. A session timestamp stored in EngSharedPref counts as expired
 * after one hour, and AsyncTask-based reachability checks refresh it and report to callbacks. Eng
 * settings are read from the first row of a content provider query. Device identifiers are copied
 * to the clipboard. Debug labels for list items are built from an item's id and entity type.
 */
package com.telvilia.mobile.domain.eng.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.PdpCollectionType;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.eng.common.deeplink.EngModeMenuRemoteIntentBuilder;
import com.telvilia.mobile.domain.eng.common.internal.EngConstants;
import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref;
import com.telvilia.mobile.domain.eng.common.model.EngInfo;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class EngUtil {
    public static final String IS_USER_TEST_MODE = "IS_USER_TEST_MODE";

    /**
     * Throws, so the class cannot be instantiated even through reflection.
     */
    private EngUtil() {
        throw new AssertionError();
    }

    /**
     * allowNetworkErrorInProduction becomes allowUnreachable and updateSessionTimeForDev becomes
     * refreshSession; the callback runs from onPostExecute on the main thread.
     */
    public static void executeSessionUpdate(EngModeNetworkCallback callback, boolean allowNetworkErrorInProduction, boolean updateSessionTimeForDev) {
        new UpdateEngineerModeSessionTaskWithCallback(callback, allowNetworkErrorInProduction, updateSessionTimeForDev).execute();
    }

    static void refreshSessionTime() {
        saveSessionTime();
    }

    /**
     * Builds key = value lines separated by blank lines and copies them under the label
     * "PrefInfo"; the toast shows even when no clipboard service is returned.
     */
    public static void copyDeviceInfo(@NonNull Context context, @NonNull PushBehavior pushBehavior) {
        final DeviceUser user = ModuleManager.get(CommonModule.DEVICE_USER);
        String deviceInfo = "uuid = " + user.getUuid() +
                "\n\n" +
                "pcid = " + user.getPcid() +
                "\n\n" +
                "memberSrl = " + user.getMemberSrl() +
                "\n\n" +
                "pushToken = " + pushBehavior.getPushToken() +
                " ";
        final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            final ClipData clip = ClipData.newPlainText("PrefInfo", deviceInfo);
            clipboard.setPrimaryClip(clip);
        }
        ToastUtil.show(context, "Text Copied", false);
    }

    /**
     * With PLP_VIEW_DIFFERENTIATION off, the label is hidden and no listener is set; with it on,
     * the text is the entity's delimiter followed by its id.
     */
    public static void bindLabel(Context context, TextView labelView, CommonListEntity entity) {
        if (EngMode.PLP_VIEW_DIFFERENTIATION.isEnabled()) {
            ProductAdapter item = new ProductAdapter(entity);
            labelView.setVisibility(View.VISIBLE);
            final String name = getDelimiterForEntity(context, item.getId(), entity) + item.getId();
            // A long press opens the eng-mode item info for this entity and returns true to
            // consume the event.
            labelView.setOnLongClickListener(
                    v -> {
                        ModuleManager.get(CommonModule.ENG_MODE).showItemInfo(context, entity);
                        return true;
                    }
            );
            labelView.setText(name);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    private static void saveSessionTime() {
        EngSharedPref.setSessionTime(System.currentTimeMillis());
    }

    /**
     * VFP grids get their own delimiter; any type that isVfpGrid rejects gets the collection
     * delimiter.
     */
    private static String getDelimiter(Context context, PdpCollectionType pdpCollectionType) {
        if (PdpCollectionType.isVfpGrid(pdpCollectionType)) {
            return context.getResources().getString(R.string.eng_delimiter_vfp);
        }
        return context.getResources().getString(R.string.eng_delimiter_collection);
    }

    public static boolean canShowLabel(Context context, String itemId) {
        return false;
    }

    /**
     * Reads only the first row; with a null cursor or no rows, the returned EngInfo keeps its
     * defaults. Integer columns map to true when nonzero, and try-with-resources closes the
     * cursor.
     */
    static EngInfo readEngInfo(Context context) throws SecurityException {
        EngInfo engInfo = new EngInfo();
        try (Cursor cursor = context.getContentResolver().query(EngConstants.ENG_SINGLE_ITEM_URI, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                engInfo.setRunMode(cursor.getString(cursor.getColumnIndex("run_mode")));
                engInfo.setAbTestAllA((0 != cursor.getInt(cursor.getColumnIndex("is_abtest_all_a"))));
                engInfo.setOperationTime(cursor.getString(cursor.getColumnIndex("operation_time")));
                engInfo.setShowPrefInfo((0 != cursor.getInt(cursor.getColumnIndex("is_show_pref_info"))));
                engInfo.setTestCategory((0 != cursor.getInt(cursor.getColumnIndex("test_category"))));
            }
        }
        return engInfo;
    }

    /**
     * Returns "" for an empty id or a non-ListItemEntity, and a non-empty itemId must parse as a
     * long. For example, a ProductEntity with id 3000000001, no collection type and DEFAULT_V2
     * yields the vendor-item-package delimiter plus "V2_".
     */
    public static String getDelimiterForEntity(Context context, String itemId, CommonListEntity entity) {
        String name = "";
        if (!StringUtil.isEmpty(itemId) && entity instanceof ListItemEntity) {
            ListItemEntity listItem = (ListItemEntity) entity;
            // Ids above 3000000000 on a ProductEntity return the collection delimiter directly
            // when a collection type is set, so that path never gets the "V2_" suffix.
            if (Long.parseLong(itemId) > 3000000000L && entity instanceof ProductEntity) {
                if (((ProductEntity) entity).getResource().getPdpCollectionType() != null) {
                    return getDelimiter(context, ((ProductEntity) entity).getResource().getPdpCollectionType());
                }
                name = context.getResources().getString(R.string.eng_delimiter_vendor_item_package);
            } else if (entity instanceof ProductEntity) {
                name = context.getResources().getString(R.string.eng_delimiter_deal);
            } else if (entity instanceof ProductVitaminEntity) {
                name = context.getResources().getString(R.string.eng_delimiter_vitamin_product);
            }
            // The "V2_" suffix is added to whatever name the branches above chose, including "".
            if (listItem.getCommonViewType() == CommonViewType.DEFAULT_V2) {
                name += "V2_";
            }
        }
        return name;
    }

    /**
     * True once more than 60 * 60 * 1000 = 3,600,000 ms (one hour) have passed since the saved
     * session time; exactly one hour is not yet expired.
     */
    public static boolean isSessionExpired() {
        return System.currentTimeMillis() - EngSharedPref.getSessionTime() > 60 * 60 * 1000;
    }

    public interface EngModeNetworkCallback {
        void onFailure();

        void onSuccess();
    }

    /**
     * Refreshes the session time only when the endpoint answered.
     */
    private static class UpdateEngineerModeSessionTask extends AccessEngineerValidationTask {
        private UpdateEngineerModeSessionTask() {
            super();
        }

        @Override
        public void onValidationResult(boolean isReachable) {
            if (isReachable) {
                refreshSessionTime();
            }
        }
    }

    /**
     * Runs the parent's session refresh first, then starts the builder's target only if the weakly
     * held context still exists.
     */
    private static class UpdateSessionAndRunEngineerModeTask extends UpdateEngineerModeSessionTask {
        protected UpdateSessionAndRunEngineerModeTask() {

        }

        /**
         * Held weakly, so the running task does not keep a context alive.
         */
        private WeakReference<Context> contextRef;
        private EngModeMenuRemoteIntentBuilder.IntentBuilder intentBuilder;

        @Override
        public void onValidationResult(boolean isReachable) {
            super.onValidationResult(isReachable);
            if (isReachable) {
                final Context context = contextRef.get();
                if (context == null) {
                    return;
                }
                intentBuilder.start(context);
            }
        }
    }

    private static class UpdateEngineerModeSessionTaskWithCallback extends AccessEngineerValidationTask {
        private EngModeNetworkCallback callback;
        private boolean allowUnreachable;
        private boolean refreshSession;

        UpdateEngineerModeSessionTaskWithCallback(EngModeNetworkCallback callback, boolean allowUnreachable, boolean refreshSession) {
            this.callback = callback;
            this.allowUnreachable = allowUnreachable;
            this.refreshSession = refreshSession;
        }

        /**
         * An unreachable result fails only when it is not allowed; an allowed one still refreshes
         * the session if asked and reports success.
         */
        @Override
        public void onValidationResult(boolean isReachable) {
            if (!isReachable && !allowUnreachable) {
                callback.onFailure();
                return;
            }

            if (refreshSession) {
                EngUtil.refreshSessionTime();
            }

            callback.onSuccess();
        }
    }

    private static abstract class AccessEngineerValidationTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Reachable means a 200 or 301 response within 2-second connect and read timeouts;
                // an IOException or any other code gives false.
                HttpURLConnection urlConnection = (HttpURLConnection) new URL("https://engineer-check.example").openConnection();
                urlConnection.setConnectTimeout(2000);
                urlConnection.setReadTimeout(2000);
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK || urlConnection.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM) {
                    return true;
                }
            } catch (IOException e) {
                return false;
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isNetworkReachable) {
            // Runs on the main thread and hands the result to the subclass; doInBackground never
            // returns null, so unboxing cannot fail.
            onValidationResult(isNetworkReachable);
        }

        public abstract void onValidationResult(boolean isReachable);
    }
}
