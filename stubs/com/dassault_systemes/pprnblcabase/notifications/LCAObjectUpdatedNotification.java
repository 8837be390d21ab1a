// Stands in for the host portal's class LCAObjectUpdatedNotification.
package com.dassault_systemes.pprnblcabase.notifications;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATSession;

/**
 * The portal's announcement, through the session's hookup, that an object was updated. It equals
 * another one made for the same object.
 */
public class LCAObjectUpdatedNotification extends CATNotification {
    private final String _id;

    public LCAObjectUpdatedNotification(CATSession session, PortalUID uid) {
        _id = uid.getID();
    }

    public void addCallback(CATSession session, Object target, String method, Object args) {
        CATHookup.getHookup(session).addCallback(this, target, method, args);
    }

    public void removeCallback(CATSession session, Object target, String method, Object args) {
        CATHookup.getHookup(session).removeCallback(this, target, method, args);
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof LCAObjectUpdatedNotification) && _id.equals(((LCAObjectUpdatedNotification) other)._id);
    }

    @Override
    public int hashCode() {
        return _id.hashCode();
    }
}
