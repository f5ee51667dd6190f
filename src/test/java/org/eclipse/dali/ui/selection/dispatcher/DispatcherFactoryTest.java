/*
 * Checks that the shared dispatcher returns the selected EClass only when it matches both given
 * classes. ECLASS with ENAMED_ELEMENT matches, while EATTRIBUTE as the class or ETYPED_ELEMENT as
 * the parent each gives null.
 */
package org.eclipse.dali.ui.selection.dispatcher;

import static org.eclipse.emf.ecore.EcorePackage.Literals.*;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;
import org.junit.Test;

public class DispatcherFactoryTest {

	@Test
	public void answersTheSelectionOnlyForMatchingClasses() {
		ISelectionDispatcher dispatcher = DispatcherFactory.getSelectionDispatcher();
		EClass selected = EcoreFactory.eINSTANCE.createEClass();
		dispatcher.setCurrentSelection(selected);
		assertSame(selected, dispatcher.getCurrentSelection(ECLASS, ENAMED_ELEMENT));
		assertNull(dispatcher.getCurrentSelection(EATTRIBUTE, ENAMED_ELEMENT));
		assertNull(dispatcher.getCurrentSelection(ECLASS, ETYPED_ELEMENT));
	}

}
