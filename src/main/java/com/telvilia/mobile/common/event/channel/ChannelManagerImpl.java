/*
 * Implements ChannelManager with one Channel per Topic, kept in a map. initTopic creates and
 * stores a topic's channel and returns its sender. getTopicSender and listenTopic look that
 * channel up and throw if the topic was never initialized. The owner-based overloads turn a View,
 * Activity or Fragment into a Disposer and pass it on to the Disposer-based methods.
 */
package com.telvilia.mobile.common.event.channel;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

public class ChannelManagerImpl implements ChannelManager {
  /**
   * Filled only by initTopic; each topic maps to at most one channel at a time.
   */
  private final Map<ChannelManager.Topic, Channel> channels = (Map)new HashMap<ChannelManager.Topic, Channel>();
  
  ChannelManagerImpl() {}
  
  private Channel getChannel(ChannelManager.Topic topic) {
    Channel channel = (Channel)this.channels.get(topic);
    if (channel == null)
      throw new IllegalStateException("Topic should be initialized : " + topic); 
    return channel;
  }
  
  @Override
  public Channel createChannel(Disposer disposer) {
    // Always publish mode. The returned channel has no sender until createSender is called on it.
    return new Channel(disposer, 0);
  }
  
  @Override
  public Sender getTopicSender(ChannelManager.Topic topic) {
    Channel channel = getChannel(topic);
    return channel.getSender();
  }
  
  @Override
  public Sender initTopic(ChannelManager.Topic topic, boolean create) {
    // With create false, an existing channel is replaced; listeners subscribed to the old channel
    // stop receiving values from the new sender.
    if (create && this.channels.containsKey(topic))
      throw new IllegalStateException("Topic should not be initialized twice: " + topic); 
    // Topic channels keep no disposer of their own; each listener brings one.
    Channel channel = new Channel(null, topic.getMode());
    this.channels.put(topic, channel);
    return channel.createSender();
  }
  
  @Override
  public void listenTopic(ChannelManager.Topic topic, Disposer disposer, Receiver receiver, Filter filter) {
    Channel channel = getChannel(topic);
    // Throws IllegalStateException if initTopic has not yet run for this topic.
    channel.listen(disposer, receiver, filter);
  }
  
  @Override
  public Channel createChannel(View view) {
    return createChannel(Disposer.forView(view));
  }
  
  @Override
  public void listenTopic(ChannelManager.Topic topic, Disposer disposer, Receiver receiver) {
    listenTopic(topic, disposer, receiver, null);
  }
  
  @Override
  public Channel createChannel(FragmentActivity activity) {
    return createChannel(Disposer.forLifecycle(activity));
  }
  
  @Override
  public void listenTopic(ChannelManager.Topic topic, View view, Receiver receiver) {
    // Each call makes a new Disposer, which disposes on detach and subscribes only while that
    // Disposer is active.
    listenTopic(topic, Disposer.forView(view), receiver);
  }
  
  @Override
  public Channel createChannel(Fragment fragment) {
    return createChannel(Disposer.forLifecycle(fragment));
  }
  
  @Override
  public void listenTopic(ChannelManager.Topic topic, FragmentActivity activity, Receiver receiver) {
    // The subscription lasts until the activity's ON_DESTROY.
    listenTopic(topic, Disposer.forLifecycle(activity), receiver);
  }
  
  @Override
  public void listenTopic(ChannelManager.Topic topic, Fragment fragment, Receiver receiver) {
    listenTopic(topic, Disposer.forLifecycle(fragment), receiver);
  }
}
