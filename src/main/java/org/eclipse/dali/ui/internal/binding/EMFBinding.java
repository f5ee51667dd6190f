/*
 * An EMF adapter that forwards real changes on its target to a subclass's view update and writes
 * view changes back through the action. Subclasses supply the init, view and deinit steps.
 */
package org.eclipse.dali.ui.internal.binding;

import org.eclipse.core.runtime.Assert;
import org.eclipse.dali.ui.binding.IEMFBinding;
import org.eclipse.dali.ui.binding.action.IEMFBindingAction;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;

public abstract class EMFBinding extends AdapterImpl implements IEMFBinding {
	
	protected IEMFBindingAction action;

	public EMFBinding(IEMFBindingAction anAction) {
		Assert.isNotNull(anAction);
		action = anAction;
	}

	protected void doModelAction(Object anObject) {
		Assert.isNotNull(target);
		Notifier notifier = target;
		// The adapter is detached during doModel so the model change it causes does not come back
		// through notifyChanged as a view update.
		notifier.eAdapters().remove(this);
		action.doModel((EObject) notifier, anObject, this);
		notifier.eAdapters().add(this);
	}

	protected abstract void doInitAction(EObject anEObj);
	
	protected abstract void doViewAction(Notification aNotification);

	protected abstract void doDeinitAction(EObject anEObj);

	public void notifyChanged(Notification notification) {
		// Touch notifications, which report no actual value change, are skipped.
		if (!notification.isTouch()) {
			doViewAction(notification);
		}
	}

}
