package com.alvotia.internal;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class EventBatchJsonSerializer {

    public static final String itemsKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String enabledKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(ItemsFlagPair collection) {
        try {

            JSONObject serializedCollection = new JSONObject();
            List items = collection.items;
            if (items != null) {

                JSONArray arr = new JSONArray();
                Iterator it = items.iterator();
                while (it.hasNext()) {

                    ItemSnapshot item = (ItemSnapshot) it.next();
                    String firstKey = EventKeys.versionKey;

                    JSONObject serializedItem = new JSONObject();
                    Integer version = item.version;
                    if (version != null)
                        serializedItem.put(EventKeys.versionKey, version.intValue());
                    String label = item.label;
                    if (label != null)
                        serializedItem.put(EventKeys.labelKey, label);
                    Boolean enabled = item.enabled;
                    if (enabled != null)
                        serializedItem.put(EventKeys.enabledKey, enabled.booleanValue());
                    Boolean active = item.active;
                    if (active != null)
                        serializedItem.put(EventKeys.activeKey, active.booleanValue());
                    Boolean visible = item.visible;
                    if (visible != null)
                        serializedItem.put(EventKeys.visibleKey, visible.booleanValue());
                    Boolean locked = item.locked;
                    if (locked != null)
                        serializedItem.put(EventKeys.lockedKey, locked.booleanValue());
                    Boolean pinned = item.pinned;
                    if (pinned != null)
                        serializedItem.put(EventKeys.pinnedKey, pinned.booleanValue());
                    Boolean archived = item.archived;
                    if (archived != null)
                        serializedItem.put(EventKeys.archivedKey, archived.booleanValue());
                    Boolean hidden = item.hidden;
                    if (hidden != null)
                        serializedItem.put(EventKeys.hiddenKey, hidden.booleanValue());
                    Boolean muted = item.muted;
                    if (muted != null)
                        serializedItem.put(EventKeys.mutedKey, muted.booleanValue());
                    Boolean starred = item.starred;
                    if (starred != null)
                        serializedItem.put(EventKeys.starredKey, starred.booleanValue());

                    Set tags = item.tags;
                    if (tags != null) {

                        JSONArray arr2 = new JSONArray();
                        Iterator it2 = tags.iterator();
                        while (it2.hasNext()) {
                            String tag = (String) it2.next();
                            arr2.put(tag);
                        }
                        serializedItem.put(EventKeys.tagsKey, arr2);
                    }

                    Integer priority = item.priority;
                    if (priority != null)
                        serializedItem.put(EventKeys.priorityKey, priority.intValue());
                    String title = item.title;
                    if (title != null)
                        serializedItem.put(EventKeys.titleKey, title);
                    String summary = item.summary;
                    if (summary != null)
                        serializedItem.put(EventKeys.summaryKey, summary);
                    Integer width = item.width;
                    if (width != null)
                        serializedItem.put(EventKeys.widthKey, width.intValue());
                    Integer height = item.height;
                    if (height != null)
                        serializedItem.put(EventKeys.heightKey, height.intValue());
                    Integer rank = item.rank;
                    if (rank != null)
                        serializedItem.put(EventKeys.rankKey, rank.intValue());
                    Long timestamp = item.timestamp;
                    if (timestamp != null)
                        serializedItem.put(EventKeys.timestampKey, timestamp.longValue());
                    String url = item.url;
                    if (url != null)
                        serializedItem.put(EventKeys.urlKey, url);
                    arr.put(serializedItem);
                }
                serializedCollection.put(itemsKey, arr);
            }

            Boolean enabled = collection.enabled;
            if (enabled != null)
                serializedCollection.put(enabledKey, enabled.booleanValue());
            return serializedCollection;
        } catch (Throwable thr) {
            throw sneakyThrow(thr);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
