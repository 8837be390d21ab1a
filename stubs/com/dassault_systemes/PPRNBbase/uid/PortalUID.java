// Stands in for the host portal's class PortalUID.
package com.dassault_systemes.PPRNBbase.uid;

/**
 * The portal's identifier of a stored object: its UUID.
 */
public class PortalUID {
    private final String _id;

    PortalUID(String id) {
        _id = id;
    }

    public String getID() {
        return _id;
    }
}
