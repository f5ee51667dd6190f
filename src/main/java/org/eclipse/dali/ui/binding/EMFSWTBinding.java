/*
 * Connects one SWT control to the EMF object currently selected in the selection dispatcher. The
 * constructor has the action initialise the control, attaches itself as an adapter on that object,
 * and listens for one SWT event type. Model notifications run action.doView on the UI thread, and
 * widget events push the control's state into the model through doModelAction. When the control is
 * disposed, the action's doDeinit runs for the adapted object.
 */
package org.eclipse.dali.ui.binding;

import org.eclipse.core.runtime.Assert;
import org.eclipse.dali.ui.binding.action.IEMFBindingAction;
import org.eclipse.dali.ui.internal.binding.EMFBinding;
import org.eclipse.dali.ui.selection.dispatcher.DispatcherFactory;
import org.eclipse.dali.ui.selection.dispatcher.ISelectionDispatcher;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class EMFSWTBinding extends EMFBinding implements Listener, DisposeListener {
	
	private Control control;
	private int eventType;

	public EMFSWTBinding(IEMFBindingAction anAction, EClass anEClass, EClass selectableParentEClass, Control aControl, int anEventType) {
		super(anAction);
		Assert.isNotNull(aControl);
		Assert.isLegal(!aControl.isDisposed());
		control = aControl;
		eventType = anEventType;
		control.addDisposeListener(this);
		ISelectionDispatcher dispatcher = DispatcherFactory.getSelectionDispatcher();
		Assert.isNotNull(dispatcher);
		Assert.isNotNull(anEClass);
		// TODO assert that anEClass is an subclass of selectableParentEClass
		EObject eObj = dispatcher.getCurrentSelection(anEClass, selectableParentEClass);
		Assert.isNotNull(eObj);
		// Initialisation runs before the adapter and widget listener are attached, so model or
		// widget changes made by doInit are not echoed back through this binding.
		action.doInit(eObj, control, this);
		eObj.eAdapters().add(this);
		registerViewListeners();
	}

	protected void doViewAction(final Notification aNotification) {
		// syncExec runs the update on the UI thread and blocks the notifying thread until the
		// update finishes.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				// Notifications arriving after the control is disposed are ignored.
				if (!control.isDisposed()) {
					// Removing the listener while doView updates the control keeps the resulting
					// widget events from being written back to the model.
					deregisterViewListeners();
					action.doView(aNotification, control, EMFSWTBinding.this);
					registerViewListeners();
				}
			}
		});
	}
	
	protected void doInitAction(EObject anEObj) {
		action.doInit(anEObj, control, this);
	}
	
	protected void doDeinitAction(EObject anEObj) {
		action.doDeinit(anEObj, control, this);
	}

	private void deregisterViewListeners() {
		control.removeListener(eventType, this);
	}

	private void registerViewListeners() {
		control.addListener(eventType, this);
	}

	public void handleEvent(Event event) {
		doModelAction(control);
	}

	public void widgetDisposed(DisposeEvent e) {
		// The target is the object adapted in the constructor.
		doDeinitAction((EObject) target);
	}

}
