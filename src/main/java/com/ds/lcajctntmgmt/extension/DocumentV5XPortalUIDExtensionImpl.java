/*
 * Returns a file extension for a data object: for a container whose inner object is a secured
 * document file, the text after the last dot of its stored last file name, otherwise null. One
 * shared instance is handed out lazily.
 */
package com.ds.lcajctntmgmt.extension;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObjectContainer;
import com.dassault_systemes.pprnblcabase.utils.LCAPortalUIDExtensionIF;

public class DocumentV5XPortalUIDExtensionImpl implements LCAPortalUIDExtensionIF {
    static DocumentV5XPortalUIDExtensionImpl inst = null;

    public static DocumentV5XPortalUIDExtensionImpl CreateLCAPortalUIDExtensionIF ( )
    {
        // Creates the instance on the first call and returns that same one afterwards.
        if ( inst == null )
            inst = new DocumentV5XPortalUIDExtensionImpl();
        return inst;
    }

    public String getExtension (ENOVIDataObject piDO) {
        String result = null;
        // Objects that are not containers fall through and yield null.
        if ( piDO instanceof ENOVIDataObjectContainer )
        {
            ENOVIDataObjectContainer container = (ENOVIDataObjectContainer )piDO;
            ENOVIDataObject internalDO = container.getInternalDataObject();
            if ( internalDO.getWebType().isA("VPMDocSecuredFile") )
            {
                String lastFileName = internalDO.getAttrString("V_last_ci_name");
                if ( lastFileName != null )
                {
                    // For "report.v2.pdf" this gives "pdf"; a name with no dot gives -1 + 1 = 0,
                    // so the whole name is returned.
                    result = lastFileName.substring(lastFileName.lastIndexOf('.') + 1);
                }
            }
        }
        return result;
    }
}
