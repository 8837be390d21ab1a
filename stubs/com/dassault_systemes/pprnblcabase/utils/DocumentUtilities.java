// Stands in for the host portal's class DocumentUtilities.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

/**
 * Reads a document's stored objects: null when there are none.
 */
public class DocumentUtilities {
    public static ENOVIDataObject[] getRelIterDocuments(ENOVIDataObject revision, ENOVILogonToken token) {
        return token.getStore().getRelated(revision);
    }

    public static ENOVIDataObject[] getRelFmtForThisIteration(ENOVIDataObject iteration, ENOVILogonToken token) {
        return token.getStore().getRelated(iteration);
    }
}
