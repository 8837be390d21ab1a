// Stands in for the host portal's class CATHookup.
package com.dassault_systemes.catjdialog;

/**
 * The one channel of a session through which views send each other notifications.
 */
public class CATHookup extends CATDialog {
    CATHookup(CATSession session) {
        super(session);
    }

    public static CATHookup getHookup(CATSession session) {
        return session._hookup;
    }
}
