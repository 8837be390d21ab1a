/*
 * Sets up an in-memory portal for the tests: a store, a logon token and session over it, and one
 * document revision at its root. Iterations go below that revision and formats below an iteration,
 * with their flags as the strings true or false. attrs joins one attribute of many objects into
 * comma-separated text, so a single assertion can check a whole result.
 */
package com.ds.lcajctntmgmt;

import com.dassault_systemes.catjdialog.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVDataStore;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;

/**
 * A session of the stand-in portal whose store holds one document revision.
 */
public class TestPortal {
    /**
     * Field initializers run top to bottom, and the token needs the store just as the session
     * needs the token.
     */
    public final ENOVDataStore store = new ENOVDataStore();
    public final ENOVILogonToken token = new ENOVILogonToken(store);
    public final CATSession session = new CATSession(token);
    public final ENOVIDataObject revision = store.add(null, new ENOVIType("VPMDocRevision", null));

    public ENOVIDataObject iteration(String number, String latest) {
        return store.add(revision, new ENOVIType("VPMDocIteration", null), "V_doc_iter_num", number,
                "V505_IsLatest", latest);
    }

    public ENOVIDataObject format(ENOVIDataObject iteration, String name, String primary) {
        return store.add(iteration, new ENOVIType("VPMDocSecuredFile", null), "V_last_ci_name", name,
                "V505_IsPrimary", primary);
    }

    /**
     * @return the given attribute of each object
     */
    public static String attrs(ENOVIDataObject[] objects, String name) {
        StringBuilder result = new StringBuilder();
        for (ENOVIDataObject object : objects) {
            // No comma goes before the first value, and a null value is appended as the text null.
            result.append(result.length() > 0 ? "," : "").append(object.getAttrString(name));
        }
        return result.toString();
    }
}
