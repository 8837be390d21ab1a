// Stands in for the host portal's class LCAJPortalUtils.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.PPRNBbase.uid.PortalUIDServices;
import com.dassault_systemes.catjdialog.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

/**
 * Finds stored objects by their portal UIDs, whose strings are the table keys.
 */
public class LCAJPortalUtils {
    public static ENOVIDataObject getPortalUIDObject(CATSession session, PortalUID uid) {
        return LCAJDialogUtils.getDataObject(session, uid.getID());
    }

    public static ENOVIDataObject[] getUIDsObjects(CATSession session, String[] keys) {
        ENOVIDataObject[] objects = new ENOVIDataObject[keys.length];
        for (int i = 0; i < keys.length; i++) {
            objects[i] = getPortalUIDObject(session, PortalUIDServices.convertToUID(keys[i]));
        }
        return objects;
    }

    public static PortalUID getPortalUID(CATSession session, ENOVIDataObject object) {
        return PortalUIDServices.convertToUID(object.getObjectUUID());
    }
}
