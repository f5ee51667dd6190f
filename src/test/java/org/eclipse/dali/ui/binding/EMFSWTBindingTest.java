/*
 * Tests the binding between an SWT Text and the selected EClass by acting as the binding's own
 * action. Each callback records its name in calls, and the model and view callbacks copy the name
 * between the text and the EClass. Before each test a fresh shell, text and EClass are made, and
 * that EClass becomes the dispatcher's selection for bind to pick up.
 */
package org.eclipse.dali.ui.binding;

import static org.eclipse.emf.ecore.EcorePackage.Literals.*;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.dali.ui.binding.action.IEMFBindingAction;
import org.eclipse.dali.ui.selection.dispatcher.DispatcherFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The test is the caller's action: it records its calls and copies the EClass's name. */
public class EMFSWTBindingTest implements IEMFBindingAction {

	private final List<String> calls = new ArrayList<>();
	private Shell shell;
	private Text text;
	private EClass selected;

	public void doModel(EObject target, Object aSource, IEMFBinding binding) {
		record("model", target, aSource);
		// Setting the name here fires a model notification, yet
		// controlEventWritesTheModelWithoutEcho expects no view call to follow it.
		selected.setName(text.getText());
	}

	public void doView(Notification aNotification, Object aSource, IEMFBinding binding) {
		record("view", aNotification.getNotifier(), aSource);
		text.setText(selected.getName());
	}

	public void doInit(EObject eObject, Object aSource, IEMFBinding binding) {
		record("init", eObject, aSource);
	}

	public void doDeinit(EObject eObject, Object aSource, IEMFBinding binding) {
		record("deinit", eObject, aSource);
	}

	private void record(String aCall, Object anObject, Object aSource) {
		// Records the bare call name only when both the object is the selected EClass and the
		// source is the text, so asserting on bare names also checks the arguments. For example, a
		// view call from another notifier is stored as "view of another object or control".
		calls.add(anObject == selected && aSource == text ? aCall : aCall + " of another object or control");
	}

	@Before
	public void selectAnEClass() {
		shell = new Shell(Display.getDefault());
		text = new Text(shell, SWT.BORDER);
		selected = EcoreFactory.eINSTANCE.createEClass();
		DispatcherFactory.getSelectionDispatcher().setCurrentSelection(selected);
	}

	@After
	public void disposeShell() {
		shell.dispose();
	}

	private void bind(EClass anEClass) {
		new EMFSWTBinding(this, anEClass, ENAMED_ELEMENT, text, SWT.Modify);
	}

	@Test
	public void bindingInitsTheSelectedObjectWithTheControl() {
		bind(ECLASS);
		assertEquals(List.of("init"), calls);
	}

	@Test(expected = AssertionFailedException.class)
	public void bindingRefusesASelectionOfAnotherClass() {
		// EATTRIBUTE does not match the selected EClass, so the dispatcher answers null and the
		// test expects the binding to fail with AssertionFailedException.
		bind(EATTRIBUTE);
	}

	@Test
	public void controlEventWritesTheModelWithoutEcho() {
		bind(ECLASS);
		text.setText("Order");
		assertEquals("Order", selected.getName());
		assertEquals(List.of("init", "model"), calls);
	}

	@Test
	public void modelChangeRefreshesTheControlWithoutEchoOrTouch() {
		bind(ECLASS);
		selected.setName("Invoice");
		// Setting the same name again is expected to add no second view call.
		selected.setName("Invoice");
		assertEquals("Invoice", text.getText());
		assertEquals(List.of("init", "view"), calls);
	}

	@Test
	public void disposeDeinitsTheBoundObjectAndEndsRefreshing() {
		bind(ECLASS);
		text.dispose();
		// After the text is disposed, renaming is expected to produce no view call.
		selected.setName("Bill");
		assertEquals(List.of("init", "deinit"), calls);
	}

}
