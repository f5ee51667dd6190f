package org.eclipse.dali.ui.selection.dispatcher;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Knows the selected model object: views tell it what is selected, bindings ask it.
 */
public interface ISelectionDispatcher {

	/**
	 * Answers the current selection when it is an instance of selectableParentEClass and of
	 * anEClass, else null.
	 */
	EObject getCurrentSelection(EClass anEClass, EClass selectableParentEClass);

	/**
	 * Replaces the selection for every caller, since the program shares this one dispatcher.
	 */
	void setCurrentSelection(EObject anEObject);

}
