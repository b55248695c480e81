/*
 * Joins the attached-status publisher and subscriber contracts into one interface and adds no
 * members.
 */
package com.telvilia.mobile.commonui.viewstatus;

public interface ViewAttachedStatusHolder extends ViewAttachedStatusPublisher, ViewAttachedStatusSubscriber { }
