// Stands in for the host portal's class ENOVILogonToken.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVDataStore;

/**
 * The logged-on user's token, through which the store of the session's objects is read.
 */
public class ENOVILogonToken {
    private final ENOVDataStore _store;

    public ENOVILogonToken(ENOVDataStore store) {
        _store = store;
    }

    public ENOVDataStore getStore() {
        return _store;
    }
}
