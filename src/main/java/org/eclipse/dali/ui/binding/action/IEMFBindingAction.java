/*
 * Callbacks a binding delegates to: doModel writes view state into the model, doView applies a
 * notification to the view, and doInit and doDeinit run at setup and teardown.
 */
package org.eclipse.dali.ui.binding.action;

import org.eclipse.dali.ui.binding.IEMFBinding;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

public interface IEMFBindingAction {
	
	void doModel(EObject target, Object source, IEMFBinding binding);
	
	void doView(Notification aNotification, Object source, IEMFBinding binding);
	
	void doInit(EObject eObject, Object source, IEMFBinding binding);

	void doDeinit(EObject eObject, Object source, IEMFBinding binding);

}
