// Stands in for the host portal's interface ENOVIDataObject.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

/**
 * An object of the portal: its web type, named attributes and UUID.
 */
public interface ENOVIDataObject {
    ENOVIType getWebType();

    String getAttrString(String name);

    Object getAttrValue(String name);

    String getObjectUUID();
}
