// Stands in for the host portal's class LCAJDialogUtils.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

import java.util.List;

public class LCAJDialogUtils {
    /**
     * @return the stored object with that id, null once it is deleted
     */
    public static ENOVIDataObject getDataObject(CATSession session, String id) {
        return session.getLogonToken().getStore().get(id);
    }

    /**
     * Shows the title and the session's queued messages on its status line, then empties the
     * queue. The portal's message catalogs aren't had: catalog and key are shown.
     */
    public static void showStatusMessage(CATDialog dialog, String catalog, String titleKey, boolean flag) {
        List<String> messages = dialog.getSession().getMessages();
        dialog.getSession().setStatus(catalog + ": " + titleKey + "\n" + String.join("\n", messages));
        messages.clear();
    }
}
