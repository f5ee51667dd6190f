/*
 * Unchecked exception carrying no message or cause.
 */
package org.eclipse.dali.ui.internal.exception;

public class NotYetImplementedException extends RuntimeException {

	private static final long serialVersionUID = 9631414134L;
	
	public NotYetImplementedException() {
		super();
	}

}
