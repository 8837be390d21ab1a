// Stands in for the host portal's interface ENOVIDataObjectContainer.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

/**
 * An object that wraps another one, its internal data object.
 */
public interface ENOVIDataObjectContainer extends ENOVIDataObject {
    ENOVIDataObject getInternalDataObject();
}
