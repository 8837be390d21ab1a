// Stands in for the host portal's class PortalUIDServices.
package com.dassault_systemes.PPRNBbase.uid;

public class PortalUIDServices {
    /**
     * @param key
     *            a portal UID string, such as a table key
     */
    public static PortalUID convertToUID(String key) {
        return new PortalUID(key);
    }
}
