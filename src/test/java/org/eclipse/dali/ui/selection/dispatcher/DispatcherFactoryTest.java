package org.eclipse.dali.ui.selection.dispatcher;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.junit.Test;

public class DispatcherFactoryTest {

	@Test
	public void answersTheOneSelectionOnlyForMatchingClasses() {
		ISelectionDispatcher dispatcher = DispatcherFactory.getSelectionDispatcher();
		assertSame(dispatcher, DispatcherFactory.getSelectionDispatcher());
		EClass selected = EcoreFactory.eINSTANCE.createEClass();
		dispatcher.setCurrentSelection(selected);
		EcorePackage ecore = EcorePackage.eINSTANCE;
		assertSame(selected, dispatcher.getCurrentSelection(ecore.getEClass(), ecore.getENamedElement()));
		assertNull(dispatcher.getCurrentSelection(ecore.getEAttribute(), ecore.getENamedElement()));
		assertNull(dispatcher.getCurrentSelection(ecore.getEClass(), ecore.getETypedElement()));
	}

}
