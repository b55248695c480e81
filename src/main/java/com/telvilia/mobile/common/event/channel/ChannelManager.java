/*
 * Contract for creating channels and for sharing one channel per Topic. Anonymous channels are
 * bound to a View, Activity, Fragment or Disposer. For topics, initTopic creates the channel and
 * returns its sender, and listenTopic subscribes receivers whose lifetime follows the given owner.
 * Each Topic carries a mode that picks the channel's subject type when the topic is initialized.
 */
package com.telvilia.mobile.common.event.channel;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChannelManager {
  /**
   * Passed to Channel, this value selects a BehaviorSubject.
   */
  public static final int MODE_BEHAVIOR = 1;
  
  public static final int MODE_PUBLISHER = 0;
  
  /**
   * Channel only checks for mode 1, so a channel made with this mode behaves like a publisher.
   */
  public static final int MODE_GREENBOT_EVENT_BUS = 2;
  
  @NotNull
  Companion COMPANION = Companion.INSTANCE;
  
  @NotNull
  <T> Channel<T> createChannel(@NotNull View view);
  
  @NotNull
  <T> Channel<T> createChannel(@NotNull FragmentActivity activity);
  
  @NotNull
  <T> Channel<T> createChannel(@NotNull Fragment fragment);
  
  @NotNull
  <T> Channel<T> createChannel(@NotNull Disposer disposer);
  
  @Nullable
  <T> Sender<T> getTopicSender(@NotNull Topic topic);
  
  /**
   * When create is true, initializing an already present topic throws; when it is false, the topic
   * is replaced.
   */
  @NotNull
  <T> Sender<T> initTopic(@NotNull Topic topic, boolean create);
  
  <T> void listenTopic(@NotNull Topic topic, @NotNull View view, @NotNull Receiver<T> receiver);
  
  <T> void listenTopic(@NotNull Topic topic, @NotNull FragmentActivity activity, @NotNull Receiver<T> receiver);
  
  <T> void listenTopic(@NotNull Topic topic, @NotNull Fragment fragment, @NotNull Receiver<T> receiver);
  
  <T> void listenTopic(@NotNull Topic topic, @NotNull Disposer disposer, @NotNull Receiver<T> receiver);
  
  <T> void listenTopic(@NotNull Topic topic, @NotNull Disposer disposer, @NotNull Receiver<T> receiver, @Nullable Filter<T> filter);
  
  /**
   * Holds the same mode constants as the interface, reachable through COMPANION.
   */
  public static final class Companion {
    public static final int MODE_BEHAVIOR = 1;
    
    public static final int MODE_GREENBOT_EVENT_BUS = 2;
    
    public static final int MODE_PUBLISHER = 0;
    
    static final Companion INSTANCE = new Companion();
    
    private Companion() {}
  }
  
  public enum Topic {
    /**
     * Mode 1 gives a replaying channel; the other topics use mode 2, which delivers only new
     * values.
     */
    NOTIFICATION_COUNT(1),
    SHARE_PICKER(2),
    BRAND_WISH(2),
    TRAVEL_FRAGMENT(2);
    
    /**
     * Cached list of the constants, returned by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    private int mode;
    
    Topic(int mode) {
      this.mode = mode;
    }
    
    public final int getMode() {
      return this.mode;
    }
    
    /**
     * The mode is mutable and shared by everyone using this constant; initTopic reads it at init
     * time, so a change affects only channels created afterwards.
     */
    public final void setMode(int mode) {
      this.mode = mode;
    }
    
    @NotNull
    public static EnumEntries<Topic> getEntries() {
      return $ENTRIES;
    }
  }
}
