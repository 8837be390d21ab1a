// Stands in for the host portal's class CATHookupNotification.
package com.dassault_systemes.catjdialog;

/**
 * A notification sent through a session's hookup, made for an object.
 */
public class CATHookupNotification extends CATNotification {
    public CATHookupNotification(Object object) {
    }
}
