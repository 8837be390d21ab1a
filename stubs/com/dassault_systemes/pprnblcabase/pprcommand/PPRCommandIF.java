// Stands in for the host portal's interface PPRCommandIF.
package com.dassault_systemes.pprnblcabase.pprcommand;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATSession;

import java.util.Hashtable;

/**
 * A command of the portal, run on an object.
 */
public interface PPRCommandIF {
    boolean isZeroRowEnabled();

    boolean isMultiRowEnabled();

    void execute(CATSession session, CATDialog dialog, PortalUID uid, Hashtable args);
}
