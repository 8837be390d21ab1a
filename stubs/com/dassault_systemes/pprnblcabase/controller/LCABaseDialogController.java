// Stands in for the host portal's class LCABaseDialogController.
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATSession;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATToolbar;

import java.lang.reflect.Field;

/**
 * The controller of a view, whose widgets the portal builds.
 */
public class LCABaseDialogController {
    protected CATSession _session = null;

    /**
     * Takes the session from the dialog and gives each public table or toolbar field that is still
     * null a new widget of that session.
     */
    public void onCreate(CATDialog pDialog, CATNotification pNotif, Object pCBArgs) {
        _session = pDialog.getSession();
        try {
            for (Field field : getClass().getFields()) {
                Class<?> type = field.getType();
                if (((type == CATTable.class) || (type == CATToolbar.class)) && (field.get(this) == null)) {
                    field.set(this, type.getConstructor(CATSession.class).newInstance(_session));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
