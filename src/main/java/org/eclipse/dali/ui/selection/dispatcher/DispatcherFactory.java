/*
 * Lazily creates one shared selection dispatcher that stores the latest selected model object and
 * returns it only to callers whose two classes it matches. A later set replaces the selection for
 * every caller.
 */
package org.eclipse.dali.ui.selection.dispatcher;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Hands out the one selection dispatcher of the program.
 */
public class DispatcherFactory {

	private static ISelectionDispatcher selectionDispatcher;

	/**
	 * Synchronized so that two threads making the first call at once cannot each create a
	 * dispatcher.
	 */
	public static synchronized ISelectionDispatcher getSelectionDispatcher() {
		if (selectionDispatcher == null) {
			selectionDispatcher = new SelectionDispatcher();
		}
		return selectionDispatcher;
	}

	private static class SelectionDispatcher implements ISelectionDispatcher {

		private EObject currentSelection;

		public EObject getCurrentSelection(EClass anEClass, EClass selectableParentEClass) {
			if (selectableParentEClass.isInstance(currentSelection) && anEClass.isInstance(currentSelection)) {
				return currentSelection;
			}
			return null;
		}

		public void setCurrentSelection(EObject anEObject) {
			currentSelection = anEObject;
		}

	}

}
