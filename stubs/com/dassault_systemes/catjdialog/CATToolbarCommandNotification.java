// Stands in for the host portal's class CATToolbarCommandNotification.
package com.dassault_systemes.catjdialog;

/**
 * A toolbar's notification that the user clicked one of its commands.
 */
public class CATToolbarCommandNotification extends CATNotification {
    String _command = null;

    public String getCommand() {
        return _command;
    }
}
