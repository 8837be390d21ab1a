// Stands in for the host portal's interface LCAPortalUIDExtensionIF.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

public interface LCAPortalUIDExtensionIF {
    String getExtension(ENOVIDataObject object);
}
