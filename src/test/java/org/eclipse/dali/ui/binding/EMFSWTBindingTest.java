package org.eclipse.dali.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.AssertionFailedException;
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
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EMFSWTBindingTest {

	/** The caller's part: records its calls and copies the EClass's name. */
	private static class RecordingAction implements IEMFBindingAction {

		final List<String> calls = new ArrayList<>();
		Object object;
		Object source;

		public void doModel(EObject target, Object aSource, IEMFBinding binding) {
			record("model", target, aSource);
			((EClass) target).setName(((Text) aSource).getText());
		}

		public void doView(Notification aNotification, Object aSource, IEMFBinding binding) {
			record("view", aNotification.getNotifier(), aSource);
			((Text) aSource).setText(((EClass) aNotification.getNotifier()).getName());
		}

		public void doInit(EObject eObject, Object aSource, IEMFBinding binding) {
			record("init", eObject, aSource);
		}

		public void doDeinit(EObject eObject, Object aSource, IEMFBinding binding) {
			record("deinit", eObject, aSource);
		}

		private void record(String aCall, Object anObject, Object aSource) {
			calls.add(aCall);
			object = anObject;
			source = aSource;
		}

	}

	private Shell shell;
	private Text text;
	private EClass selected;
	private RecordingAction action = new RecordingAction();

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
		new EMFSWTBinding(action, anEClass, EcorePackage.Literals.ENAMED_ELEMENT, text, SWT.Modify);
	}

	private void assertLastCall(List<String> someCalls) {
		assertEquals(someCalls, action.calls);
		assertSame(selected, action.object);
		assertSame(text, action.source);
	}

	@Test
	public void bindingInitsTheSelectedObjectWithTheControl() {
		bind(EcorePackage.Literals.ECLASS);
		assertLastCall(List.of("init"));
	}

	@Test(expected = AssertionFailedException.class)
	public void bindingRefusesASelectionOfAnotherClass() {
		bind(EcorePackage.Literals.EATTRIBUTE);
	}

	@Test
	public void controlEventWritesTheModelWithoutEcho() {
		bind(EcorePackage.Literals.ECLASS);
		text.setText("Order");
		assertEquals("Order", selected.getName());
		assertLastCall(List.of("init", "model"));
	}

	@Test
	public void modelChangeRefreshesTheControlWithoutEchoOrTouch() {
		bind(EcorePackage.Literals.ECLASS);
		selected.setName("Invoice");
		selected.setName("Invoice");
		assertEquals("Invoice", text.getText());
		assertLastCall(List.of("init", "view"));
	}

	@Test
	public void disposeDeinitsTheBoundObjectAndEndsRefreshing() {
		bind(EcorePackage.Literals.ECLASS);
		text.dispose();
		selected.setName("Bill");
		assertLastCall(List.of("init", "deinit"));
	}

}
