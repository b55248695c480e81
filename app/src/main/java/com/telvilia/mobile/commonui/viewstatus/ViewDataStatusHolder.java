/*
 * Joins the data-status publisher and subscriber contracts into one interface and adds no members.
 */
package com.telvilia.mobile.commonui.viewstatus;

public interface ViewDataStatusHolder extends ViewDataStatusPublisher, ViewDataStatusSubscriber { }
