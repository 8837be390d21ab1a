// Stands in for the host portal's class PPRCommandMenuModel.
package com.dassault_systemes.pprnblcabase.model;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjdialog.CATMenuModel;
import com.dassault_systemes.catjdialog.CATSession;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRCommandIF;

import java.util.HashMap;
import java.util.Map;

/**
 * The portal's commands offered for a relation.
 */
public class PPRCommandMenuModel extends CATMenuModel {
    private static final Map<String, PPRCommandIF> REGISTERED = new HashMap<>();
    private final String _relationName;

    public PPRCommandMenuModel(PortalUID uid, String relationName, CATSession session) {
        _relationName = relationName;
    }

    /**
     * Offers the command under that name for the relation, as the portal does.
     */
    public static void register(String relationName, String name, PPRCommandIF command) {
        REGISTERED.put(relationName + "/" + name, command);
    }

    /**
     * @return the command of that name, or null
     */
    public PPRCommandIF getCommand(String name) {
        return REGISTERED.get(_relationName + "/" + name);
    }
}
