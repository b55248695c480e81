/*
 * Handles list item clicks by running the action an item carries. The clicked item is taken from
 * the adapter view; if it is an ActionVO in intent mode, ActionFactory supplies the action for its
 * type and runs it.
 */
package com.telvilia.mobile.commonui.widget.list.action;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ActionVO;
import com.telvilia.mobile.foundation.util.L;

public class OnItemActionClickListener<ITEM> implements AdapterView.OnItemClickListener {
	private Context context;

	@Nullable
	private void runAction(@Nullable ActionVO action) {
		if (action == null) {
			return;
		}
		// Actions in any other mode, or with no registered action, do nothing.
		if (action.getActionMode() == ActionVO.ActionMode.INTENT) {
			ActionVO.IAction Action = ActionFactory.getInstance().getAction(action);
			if (null != Action) {
				Action.runIntent(context, action, null);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any exception from lookup or from the action is only logged, so the click ends quietly.
		try {
			if (parent != null && parent.getItemAtPosition(position) instanceof ActionVO) {
				runAction((ActionVO) parent.getItemAtPosition(position));
			}
		} catch (Exception e) {
			L.d(e.getMessage());
		}
	}
}
