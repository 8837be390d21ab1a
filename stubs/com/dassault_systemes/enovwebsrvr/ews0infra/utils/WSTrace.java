// Stands in for the host portal's class WSTrace.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

/**
 * The trace of one method: each line it writes names the method.
 */
public class WSTrace {
    private final String _method;

    WSTrace(String traceName, String method) {
        _method = traceName + " " + method;
    }

    public void println(String message) {
        System.out.println(_method + ": " + message);
    }

    public void printError(String message) {
        System.err.println(_method + ": ERROR: " + message);
    }

    public void endMethod() {
    }
}
