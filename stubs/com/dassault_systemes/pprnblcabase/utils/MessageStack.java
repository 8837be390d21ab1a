// Stands in for the host portal's class MessageStack.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjdialog.CATSession;

public class MessageStack {
    /**
     * Queues the message for the session's next status.
     */
    public static void pushErrorMessage(String catalog, String key, CATSession session) {
        session.getMessages().add(catalog + ": " + key);
    }
}
