// Stands in for the host portal's class ENOVIType.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

/**
 * A web type, with the type above it (null for none).
 */
public class ENOVIType {
    private final String _name;
    private final ENOVIType _parent;

    public ENOVIType(String name, ENOVIType parent) {
        _name = name;
        _parent = parent;
    }

    /**
     * @return true for this type's name and for the names of the types above it
     */
    public boolean isA(String typeName) {
        return _name.equals(typeName) || ((_parent != null) && _parent.isA(typeName));
    }
}
