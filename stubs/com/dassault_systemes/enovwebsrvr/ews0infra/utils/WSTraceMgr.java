// Stands in for the host portal's class WSTraceMgr.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTraceMgr {
    public static WSTrace startMethod(String traceName, String method) {
        return new WSTrace(traceName, method);
    }
}
