/*
 * Abstract base type for list actions over a model type, adding nothing to ActionVO.IAction.
 */
package com.telvilia.mobile.commonui.widget.list.action;

import com.telvilia.mobile.common.dto.ActionVO;

public abstract class CommonAction<MODEL> implements ActionVO.IAction<MODEL> {
}
