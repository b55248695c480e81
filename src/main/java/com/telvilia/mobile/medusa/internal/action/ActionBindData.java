/*
 * Binds a data map into a view by fetching or attaching the view's ELBindInfo. It passes that
 * info, the map, the listener and the request info looked up from the parent group to
 * ELProcessor.bind. The bind info is cached as a view tag, so repeated applies reuse it.
 */
package com.telvilia.mobile.medusa.internal.action;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.medusa.R;
import com.telvilia.mobile.medusa.ServerDriven;
import com.telvilia.mobile.medusa.api.action.IAction;
import com.telvilia.mobile.medusa.api.request.IRequestBaseInfo;
import com.telvilia.mobile.medusa.eventhandler.DataBindingListener;
import com.telvilia.mobile.medusa.internal.binder.ELProcessor;
import com.telvilia.mobile.medusa.internal.binder.el.ELBindInfo;

import java.util.Map;

public class ActionBindData implements IAction
{
	private Map<String, Object> bindData;
	private ELProcessor processor;
	private DataBindingListener listener;
	
	public ActionBindData(ELProcessor processor, Map<String, Object> bindData, DataBindingListener listener)
	{
		this.processor = processor;
		this.bindData = bindData;
		this.listener = listener;
	} 

	/**
	 * Request info is taken from viewGroup, not view; ELProcessor uses it only to log failed
	 * expressions.
	 */
	@Override
    public void apply(View view, ViewGroup viewGroup) {
		ELBindInfo bindInfo = getBindInfo(view);
		IRequestBaseInfo requestBaseInfo = ServerDriven.getRequestInfo(viewGroup);
	    processor.bind(bindData, listener, bindInfo, requestBaseInfo);
    }
	
	/**
	 * Reuses the ELBindInfo stored under R.id.binding_data. Any other tag value, including null,
	 * is replaced by a new one built from the view.
	 */
	private ELBindInfo getBindInfo(View view)
	{
		ELBindInfo bindInfo;
		Object object = view.getTag(R.id.binding_data);
		if (object instanceof ELBindInfo)
		{
			bindInfo = (ELBindInfo)object;
		}
		else
		{
			bindInfo = new ELBindInfo(view);
			view.setTag(R.id.binding_data, bindInfo);
		}
		return bindInfo;
	}
}
