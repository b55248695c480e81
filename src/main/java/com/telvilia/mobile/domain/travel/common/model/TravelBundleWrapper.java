/*
 * Wraps an Android Bundle so travel screens can exchange one message. The message holds sender and
 * receiver class names, an Operation tag, typed values under shared keys, and Parcelable or
 * Serializable objects, each stored under a key derived from its class. Factories either start a
 * new Bundle or wrap an existing one; chained setters write into it, and getters read values back
 * with caller-supplied defaults. The methods fit a send-then-read order: build with
 * from(...).to(...), set an operation and values, and hand over getBundle(); the reader wraps that
 * with with(...), checks isFrom/isTo and getOperation, then reads values.
 */
package com.telvilia.mobile.domain.travel.common.model;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;

public class TravelBundleWrapper implements VO {

    /**
     * These keys, together with the parcelable_ and serializable_ prefixes, belong to this class;
     * a generic setStringValue or setIntValue that uses one of them overwrites the wrapper's own
     * entry.
     */
    private static final String BUNDLE_KEY_LOG_DATA = "logData";
    private static final String BUNDLE_KEY_OPERATION = "operation";
    private static final String BUNDLE_KEY_PARCELABLE = "parcelable";
    private static final String BUNDLE_KEY_RECEIVER = "receiver";
    private static final String BUNDLE_KEY_SENDER = "sender";
    private static final String BUNDLE_KEY_SERIALIZABLE = "serializable";
    /**
     * Never null after construction, because the constructor substitutes a new Bundle for null, so
     * no method here checks it.
     */
    private Bundle bundle;

    /**
     * Each constant carries the string stored under the operation key, and getOperation maps that
     * string back to a constant.
     */
    public enum Operation {
        /**
         * UNKNOWN has no name and is what a missing or unrecognised operation string resolves to.
         */
        UNKNOWN(null),
        DATA_UPDATED("data_updated"),
        ITEM_SELECTED("item_selected"),
        LOADING_STARTED("loading_start"),
        LOADING_ENDED("loading_ended"),
        CONTENTS_REFRESHED("contents_refreshed"),
        NOTICE_TEXT_UPDATED("notice_text_updated"),
        COMPARE_VENDOR_SELECTED("compare_vendor_selected"),
        INDEX_CHANGED("index_changed");

        private String name;

        Operation(String name) {
            this.name = name;
        }

        /**
         * Linear scan over all constants comparing names: the first match wins, and a string that
         * matches none falls through to UNKNOWN. A null name therefore resolves to UNKNOWN however
         * isEqual treats two nulls, because UNKNOWN is both the first constant and the fallback.
         */
        public static Operation findOperationByName(String name) {
            for (Operation operation : Operation.values()) {
                if (StringUtil.isEqual(operation.getName(), name)) {
                    return operation;
                }
            }

            return UNKNOWN;
        }

        public String getName() {
            return name;
        }

        public boolean isCompareVendorSelected() {
            return this == COMPARE_VENDOR_SELECTED;
        }

        public boolean isContentsRefreshed() {
            return this == CONTENTS_REFRESHED;
        }

        public boolean isDataUpdated() {
            return this == DATA_UPDATED;
        }

        public boolean isIndexChanged() {
            return this == INDEX_CHANGED;
        }

        public boolean isItemSelected() {
            return this == ITEM_SELECTED;
        }

        public boolean isLoadingEnded() {
            return this == LOADING_ENDED;
        }

        public boolean isLoadingStarted() {
            return this == LOADING_STARTED;
        }

        public boolean isNoticeTextUpdated() {
            return this == NOTICE_TEXT_UPDATED;
        }
    }

    /**
     * Keeps the given Bundle by reference, so writes through this wrapper land in the caller's
     * Bundle.
     */
    private TravelBundleWrapper(Bundle bundle) {
        this.bundle = null == bundle ? new Bundle() : bundle;
    }

    public static TravelBundleWrapper create() {
        return new TravelBundleWrapper(null);
    }

    /**
     * Records origin's fully qualified class name as the sender, which isFrom later compares
     * against.
     */
    public static TravelBundleWrapper from(Class origin) {
        TravelBundleWrapper wrapper = new TravelBundleWrapper(null);
        wrapper.setSender(origin.getName());

        return wrapper;
    }

    /**
     * Reads the single logData slot. Unlike the parcelable and serializable helpers, this key is
     * not tied to a class, so whatever Serializable was stored last is cast to the requested type.
     */
    private static <S extends Serializable> S getBundleLogData(Bundle bundle, @NonNull Class<S> clazz,
                                                              S defaultSerializable) {
        Serializable serializableWrapper = bundle.getSerializable(BUNDLE_KEY_LOG_DATA);

        if (null != serializableWrapper) {
            try {
                // Class.cast throws ClassCastException when the stored object is not an instance
                // of clazz. That exception is logged and the default is returned, so a type
                // mismatch never reaches the caller as an exception.
                defaultSerializable = clazz.cast(serializableWrapper);
            } catch (ClassCastException e) {
                new InternalLogImpl().log(TravelBundleWrapper.class, e);
            }
        }

        return defaultSerializable;
    }

    private static <P extends Parcelable> P getBundleParcelable(Bundle bundle, @NonNull Class<P> clazz,
                                                                P defaultParcelable) {
        // Looks up under the key built from the requested class, so an object is found only when
        // clazz names exactly the class it was stored as.
        Parcelable parcelableWrapper = bundle.getParcelable(getParcelableWrappingKey(clazz));

        if (null != parcelableWrapper) {
            try {
                defaultParcelable = clazz.cast(parcelableWrapper);
            } catch (ClassCastException e) {
                new InternalLogImpl().log(TravelBundleWrapper.class, e);
            }
        }

        return defaultParcelable;
    }

    private static <S extends Serializable> S getBundleSerializable(Bundle bundle, @NonNull Class<S> clazz,
                                                                    S defaultSerializable) {
        Serializable serializableWrapper = bundle.getSerializable(getSerializableWrappingKey(clazz));

        if (null != serializableWrapper) {
            try {
                defaultSerializable = clazz.cast(serializableWrapper);
            } catch (ClassCastException e) {
                new InternalLogImpl().log(TravelBundleWrapper.class, e);
            }
        }

        return defaultSerializable;
    }

    /**
     * Returns the default when the key is missing, holds null or holds a non-String, since
     * getString returns null in each of those cases.
     */
    private static String getBundleString(Bundle bundle, String key, String defaultString) {
        String string = bundle.getString(key);
        if (null != string) {
            defaultString = string;
        }

        return defaultString;
    }

    /**
     * For example, class com.example.Foo gives the key parcelable_com.example.Foo, and
     * getSerializableWrappingKey builds serializable_com.example.Foo the same way, so the two
     * kinds never share a key.
     */
    private static <T extends Parcelable> String getParcelableWrappingKey(@NonNull Class<T> clazz) {
        return BUNDLE_KEY_PARCELABLE + "_" + clazz.getName();
    }

    private String getReceiver() {
        return bundle.getString(BUNDLE_KEY_RECEIVER);
    }

    private String getSender() {
        return bundle.getString(BUNDLE_KEY_SENDER);
    }

    private static <T extends Serializable> String getSerializableWrappingKey(@NonNull Class<T> clazz) {
        return BUNDLE_KEY_SERIALIZABLE + "_" + clazz.getName();
    }

    /**
     * Null is skipped, so a null argument leaves any earlier log data in place rather than
     * clearing it.
     */
    private static <S extends Serializable> void putBundleLogData(Bundle bundle, S serializable) {
        if (null != serializable) {
            bundle.putSerializable(BUNDLE_KEY_LOG_DATA, serializable);
        }
    }

    private static <P extends Parcelable> void putBundleParcelable(Bundle bundle, P parcelable) {
        if (null != parcelable) {
            // Keyed by the runtime class, not the declared type. An instance of a subclass is
            // stored under the subclass name, so reading it back with the superclass finds nothing
            // and returns the default. There is one slot per class, so a second object of the same
            // class replaces the first.
            bundle.putParcelable(getParcelableWrappingKey(parcelable.getClass()), parcelable);
        }
    }

    private static <S extends Serializable> void putBundleSerializable(Bundle bundle, S serializable) {
        if (null != serializable) {
            // Follows the same runtime-class keying and one-slot-per-class rule as
            // putBundleParcelable.
            bundle.putSerializable(getSerializableWrappingKey(serializable.getClass()), serializable);
        }
    }

    private TravelBundleWrapper setReceiver(String receiverTag) {
        bundle.putString(BUNDLE_KEY_RECEIVER, receiverTag);

        return this;
    }

    private TravelBundleWrapper setSender(String senderTag) {
        bundle.putString(BUNDLE_KEY_SENDER, senderTag);

        return this;
    }

    /**
     * Wraps an incoming Bundle without copying it; null gives an empty Bundle, so every getter
     * then returns its default.
     */
    public static TravelBundleWrapper with(Bundle bundle) {
        return new TravelBundleWrapper(bundle);
    }

    public boolean getBooleanValue(String key, boolean defaultBoolean) {
        return this.bundle.getBoolean(key, defaultBoolean);
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    /**
     * Routes through getBundleString, so a missing key or a stored null yields defaultCategoryId.
     */
    public String getCategoryId(String defaultCategoryId) {
        return getBundleString(bundle, TravelExtraKeyConstants.CATEGORY_ID, defaultCategoryId);
    }

    public int getEmptyHeaderHeight(int defaultHeight) {
        return bundle.getInt(TravelExtraKeyConstants.EMPTY_HEADER_HEIGHT, defaultHeight);
    }

    public int getIntValue(String key, int defaultInt) {
        return this.bundle.getInt(key, defaultInt);
    }

    /**
     * Bundle.getInt returns the default when the key is absent or holds a non-int value.
     */
    public int getItemId(int defaultItemId) {
        return bundle.getInt(TravelExtraKeyConstants.ITEM_ID, defaultItemId);
    }

    public int getItemIndex(int defaultItemIndex) {
        return bundle.getInt(TravelExtraKeyConstants.ITEM_INDEX, defaultItemIndex);
    }

    public String getKeyword(String defaultKeyword) {
        return getBundleString(bundle, TravelExtraKeyConstants.KEYWORD, defaultKeyword);
    }

    public <S extends Serializable> S getLogData(@NonNull Class<S> clazz, S defaultSerializable) {
        return getBundleLogData(bundle, clazz, defaultSerializable);
    }

    public String getNoticeText(String defaultNoticeText) {
        return bundle.getString(TravelExtraKeyConstants.NOTICE_TEXT, defaultNoticeText);
    }

    /**
     * Reads the stored name and maps it back, so a wrapper whose setOperation was never called
     * reports UNKNOWN.
     */
    public Operation getOperation() {
        return Operation.findOperationByName(bundle.getString(BUNDLE_KEY_OPERATION));
    }

    public <P extends Parcelable> P getParcelable(@NonNull Class<P> clazz, P defaultParcelable) {
        return getBundleParcelable(bundle, clazz, defaultParcelable);
    }

    public String getReason() {
        return bundle.getString(TravelExtraKeyConstants.REASON);
    }

    public <S extends Serializable> S getSerializable(@NonNull Class<S> clazz, S defaultSerializable) {
        return getBundleSerializable(bundle, clazz, defaultSerializable);
    }

    public String getStringValue(String key, String defaultString) {
        return this.bundle.getString(key, defaultString);
    }

    /**
     * Compares against the fully qualified name set by from(...), so a different class, even a
     * subclass, does not match.
     */
    public boolean isFrom(@NonNull Class origin) {
        return StringUtil.isEqual(getSender(), origin.getName());
    }

    /**
     * Compares against the name set by to(...), by exact fully qualified class name.
     */
    public boolean isTo(@NonNull Class destination) {
        return StringUtil.isEqual(getReceiver(), destination.getName());
    }

    public TravelBundleWrapper setBooleanValue(String key, boolean value) {
        this.bundle.putBoolean(key, value);

        return this;
    }

    public TravelBundleWrapper setCategoryId(String categoryId) {
        this.bundle.putString(TravelExtraKeyConstants.CATEGORY_ID, categoryId);

        return this;
    }

    public TravelBundleWrapper setEmptyHeaderHeight(int height) {
        this.bundle.putInt(TravelExtraKeyConstants.EMPTY_HEADER_HEIGHT, height);

        return this;
    }

    /**
     * Despite its name, defaultInt is the value that gets written, not a fallback.
     */
    public TravelBundleWrapper setIntValue(String key, int defaultInt) {
        this.bundle.putInt(key, defaultInt);

        return this;
    }

    public TravelBundleWrapper setItemId(int itemId) {
        this.bundle.putInt(TravelExtraKeyConstants.ITEM_ID, itemId);

        return this;
    }

    public TravelBundleWrapper setItemIndex(int itemIndex) {
        this.bundle.putInt(TravelExtraKeyConstants.ITEM_INDEX, itemIndex);

        return this;
    }

    public TravelBundleWrapper setKeyword(String keyword) {
        this.bundle.putString(TravelExtraKeyConstants.KEYWORD, keyword);

        return this;
    }

    public <S extends Serializable> TravelBundleWrapper setLogData(S serializable) {
        putBundleLogData(bundle, serializable);

        return this;
    }

    public TravelBundleWrapper setNoticeText(String noticeText) {
        this.bundle.putString(TravelExtraKeyConstants.NOTICE_TEXT, noticeText);

        return this;
    }

    /**
     * Stores operation.getName(), so UNKNOWN writes a null name that reads back as UNKNOWN; a null
     * argument throws NullPointerException here.
     */
    public TravelBundleWrapper setOperation(Operation operation) {
        this.bundle.putString(BUNDLE_KEY_OPERATION, operation.getName());

        return this;
    }

    public <P extends Parcelable> TravelBundleWrapper setParcelable(P parcelable) {
        putBundleParcelable(bundle, parcelable);

        return this;
    }

    public TravelBundleWrapper setReason(String reason) {
        this.bundle.putString(TravelExtraKeyConstants.REASON, reason);

        return this;
    }

    public <S extends Serializable> TravelBundleWrapper setSerializable(S serializable) {
        putBundleSerializable(bundle, serializable);

        return this;
    }

    public TravelBundleWrapper setStringValue(String key, String value) {
        this.bundle.putString(key, value);

        return this;
    }

    /**
     * Sets the receiver to destination's fully qualified name, which isTo checks when the message
     * is read.
     */
    public TravelBundleWrapper to(Class destination) {
        setReceiver(destination.getName());

        return this;
    }

    /**
     * The one-argument forms pass null as the default, so a missing or mismatched entry comes back
     * as null.
     */
    public <S extends Serializable> S getLogData(@NonNull Class<S> clazz) {
        return getLogData(clazz, null);
    }

    public <P extends Parcelable> P getParcelable(@NonNull Class<P> clazz) {
        return getParcelable(clazz, null);
    }

    public <S extends Serializable> S getSerializable(@NonNull Class<S> clazz) {
        return getSerializable(clazz, null);
    }
}
