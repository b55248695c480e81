/*
 * Evaluates EL expressions attached to a view tree against an EL context filled from a data map.
 * bind registers each map entry as a variable along with mglobal and root, then passes a callback
 * to ELBindInfo.bind that receives ELViewData entries. Each expression is evaluated only for its
 * effects. A view whose expression throws is hidden, reported to the listener as a BindError and
 * logged, and onBound fires at the end.
 */
package com.telvilia.mobile.medusa.internal.binder;

import android.view.View;

import com.telvilia.mobile.medusa.api.request.IRequestBaseInfo;
import com.telvilia.mobile.medusa.binder.support.MedusaGlobal;
import com.telvilia.mobile.medusa.error.BindError;
import com.telvilia.mobile.medusa.eventhandler.DataBindingListener;
import com.telvilia.mobile.medusa.internal.binder.el.ELBindInfo;
import com.telvilia.mobile.medusa.internal.binder.el.ELViewData;
import com.telvilia.mobile.medusa.internal.binder.el.ElContextStore;
import com.telvilia.mobile.medusa.internal.binder.el.ServerDrivenContext;
import com.telvilia.mobile.medusa.log.ServerDrivenLogger;

import java.util.List;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.el.ValueExpression;

public class ELProcessor
{
	private ElContextStore contextStore;
	
	public ELProcessor(List<Class<?>> methods)
	{
		// The class list goes to ElContextStore, which supplies the expression factory and context
		// factory used by bind.
		contextStore = new ElContextStore(methods);
	}
	
	public void bind(Map<String, Object> bindData, DataBindingListener listener, final ELBindInfo bindInfo, IRequestBaseInfo requestBaseInfo)
	{
		ExpressionFactory factory = contextStore.getExpressionFactory();
		final ServerDrivenContext context = contextStore.getContextFactory().createContext();
		context.putContextObject(ExpressionFactory.class, factory);
		if (null != bindData)
		{
			for (Map.Entry<String, Object> entry : bindData.entrySet())
			{
				Object object = entry.getValue();
				// A null value is registered with type Object; for example, key "user" mapped to
				// null binds as an Object-typed null.
				Class<?> clazz = object != null ? object.getClass() : Object.class;
				context.setVariable(entry.getKey(), factory.createValueExpression(object, clazz));
			}
		}
		// Set after the map entries, so map keys named mglobal or root are overwritten.
		context.setVariable("mglobal", factory.createValueExpression(new MedusaGlobal(), MedusaGlobal.class));
		context.setVariable("root", factory.createValueExpression(bindInfo.getView(), View.class));
		
		// Final copies let the anonymous callback capture the non-final parameters.
		final ExpressionFactory f = factory;
		final DataBindingListener l = listener;
		final IRequestBaseInfo i = requestBaseInfo;
		bindInfo.bind(new ELBindInfo.ELBindAction()
		{
			@Override
			public void apply(ELViewData viewData)
			{
				if (null != viewData.view && null != viewData.description)
				{
					// context and this are reset for each view on the shared context, overriding
					// any map entry with those names.
					context.setVariable("context", f.createValueExpression(viewData.view.getContext(), viewData.view.getContext().getClass()));
					context.setVariable("this", f.createValueExpression(viewData.view, viewData.view.getClass()));
					
					try
					{
						ValueExpression e = f.createValueExpression(context, viewData.description, Object.class);
						// The result is discarded; only the expression's effects matter.
						e.getValue(context);
					}
					catch(Exception e)
					{
						// A failing view is set to GONE, and binding continues with the remaining
						// entries.
						viewData.view.setVisibility(View.GONE);
						String msg = "[Exception:" + e.getMessage() + "][Expression:" + viewData.description + "]";
						if (null != l)
						{
							l.onBindFailed(viewData.view, new BindError(msg));
						}
						ServerDrivenLogger.info("/data_binding", i.getBaseUrl(), i.getUserAgent(), msg);
					}
				}
			}
		});
		
		if (null != listener)
		{
			// Called even when some views failed, after onBindFailed has fired for each failure.
			listener.onBound(bindInfo.getView());
		}
	}
}
