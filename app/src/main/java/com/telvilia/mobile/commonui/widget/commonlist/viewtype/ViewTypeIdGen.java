/*
 * Hands out int view type ids whose upper half is fixed by the channel chosen at construction and
 * whose lower 16 bits come from a per-instance counter, so ids from different channels stay apart.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewtype;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewTypeIdGen {

    public static final int INVALID_VIEW_TYPE_ID = -1;
    public static final int CHANNEL_ID_GLOBAL = 1;
    public static final int CHANNEL_ID_LOCAL = 2;
    public static final int CHANNEL_ID_HEADER = 3;
    public static final int CHANNEL_ID_FOOTER = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelId {

    }


    private int sequence;
    private int channelBase;

    public ViewTypeIdGen(@ChannelId int channel) {
        applyChannel(channel);
    }

    // Channel occupies the upper 16 bits of a generated view type id; the global channel uses 0.
    private void applyChannel(@ChannelId int channel) {
        switch (channel) {
            case CHANNEL_ID_LOCAL:
                channelBase = 0x00010000;
                break;
            case CHANNEL_ID_FOOTER:
                channelBase = 0x00030000;
                break;
            case CHANNEL_ID_HEADER:
                channelBase = 0x00020000;
                break;
            default:
                channelBase = 0;
                break;
        }
    }

    /**
     * Pre-increments, so the first id is channelBase plus 1; for CHANNEL_ID_LOCAL that is
     * 0x00010001. After 65535 calls the low half wraps back to 0.
     */
    public int nextId() {
        return channelBase | (0xFFFF & ++sequence);
    }
}
