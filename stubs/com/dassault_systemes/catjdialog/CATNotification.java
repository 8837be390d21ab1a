// Stands in for the host portal's class CATNotification.
package com.dassault_systemes.catjdialog;

public class CATNotification {
}
