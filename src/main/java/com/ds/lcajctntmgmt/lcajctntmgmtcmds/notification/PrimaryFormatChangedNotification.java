/*
 * Carries a revision identifier to the CATHookupNotification base and keeps it in a field.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.notification;

import com.dassault_systemes.catjdialog.CATHookupNotification;

public class PrimaryFormatChangedNotification extends CATHookupNotification {
	protected Object revisionUID = null;
	public PrimaryFormatChangedNotification(Object iRevisionUID) {
		super( iRevisionUID );
		revisionUID = iRevisionUID;
	}
	
	@Override
	public boolean equals(Object anObject) {
		// Equality is tested against the stored identifier itself, so a notification equals the
		// raw identifier, not another notification.
		return ( anObject == revisionUID ) || (anObject != null && anObject.equals( revisionUID ));
	}
}
