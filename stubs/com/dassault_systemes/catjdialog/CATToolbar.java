// Stands in for the host portal's class CATToolbar.
package com.dassault_systemes.catjdialog;

/**
 * A toolbar of commands; the stand-in draws no menu.
 */
public class CATToolbar extends CATDialog {
    private final CATToolbarCommandNotification _command = new CATToolbarCommandNotification();

    public CATToolbar(CATSession session) {
        super(session);
    }

    public void setModel(CATMenuModel model) {
    }

    public CATNotification getCommandNotification() {
        return _command;
    }

    /**
     * The user's click on the command of that name.
     */
    public void clickCommand(String name) {
        _command._command = name;
        sendNotification(_command);
    }
}
