/*
 * Runs a small demo that binds a Text to the name of a selected EClass and prints the text and the
 * name after each step. The callbacks cast the target to EClass and the source to Text, so they
 * suit only bindings built with those types. main builds such a binding after it makes the EClass
 * the dispatcher's selection.
 */
package org.eclipse.dali.ui.example;

import org.eclipse.dali.ui.binding.EMFSWTBinding;
import org.eclipse.dali.ui.binding.IEMFBinding;
import org.eclipse.dali.ui.binding.action.IEMFBindingAction;
import org.eclipse.dali.ui.selection.dispatcher.DispatcherFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The caller's part: binds a Text to the name of the selected EClass.
 */
public class NameBindingExample implements IEMFBindingAction {

	public void doModel(EObject target, Object source, IEMFBinding binding) {
		((EClass) target).setName(((Text) source).getText());
	}

	public void doView(Notification aNotification, Object source, IEMFBinding binding) {
		((Text) source).setText(((EClass) aNotification.getNotifier()).getName());
	}

	public void doInit(EObject eObject, Object source, IEMFBinding binding) {
		((Text) source).setText(((EClass) eObject).getName());
	}

	public void doDeinit(EObject eObject, Object source, IEMFBinding binding) {
		// Removes the binding from the object's adapter list, so later notifications of this
		// object no longer reach it.
		eObject.eAdapters().remove(binding);
		System.out.println("Binding removed from " + ((EClass) eObject).getName());
	}

	public static void main(String[] args) {
		Display display = new Display();
		Shell shell = new Shell(display);
		Text text = new Text(shell, SWT.BORDER);
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName("Order");
		DispatcherFactory.getSelectionDispatcher().setCurrentSelection(eClass);
		new EMFSWTBinding(new NameBindingExample(), EcorePackage.Literals.ECLASS, EcorePackage.Literals.ENAMED_ELEMENT, text, SWT.Modify);
		System.out.println("Text after binding: " + text.getText());
		text.setText("Invoice");
		System.out.println("EClass after typing: " + eClass.getName());
		eClass.setName("Bill");
		System.out.println("Text after renaming: " + text.getText());
		// Disposing the shell also disposes its child text, which the tests show leads to the
		// deinit callback.
		shell.dispose();
		display.dispose();
	}

}
