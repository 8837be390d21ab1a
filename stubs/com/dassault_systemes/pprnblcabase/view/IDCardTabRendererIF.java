// Stands in for the host portal's interface IDCardTabRendererIF.
package com.dassault_systemes.pprnblcabase.view;

import com.dassault_systemes.catjdialog.GC;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

/**
 * A tab of an object's ID card.
 */
public interface IDCardTabRendererIF {
    void setDataObject(ENOVIDataObject object);

    GC getGC();
}
