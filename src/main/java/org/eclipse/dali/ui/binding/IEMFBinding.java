/*
 * Marks an EMF adapter as a binding passed to actions as context.
 */
package org.eclipse.dali.ui.binding;

import org.eclipse.emf.common.notify.Adapter;

public interface IEMFBinding extends Adapter {
}
