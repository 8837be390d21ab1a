/*
 * Looks up the format records related to a document iteration through DocumentUtilities and wraps
 * them as DocFormatFile data objects with the read type mask. The constructor only passes link,
 * type and token on to V5XtendedDataObject.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.objects;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVTypeMask;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import com.dassault_systemes.enovwebsrvr.ews0wrapper.V5XtendedDataObject;
import com.dassault_systemes.pprnblcabase.utils.DocumentUtilities;

public class DocFormatV5XObjects extends V5XtendedDataObject
{
	public DocFormatV5XObjects(ENOVIDataObject link, ENOVIType type, ENOVILogonToken token)
	    {
	    	super(link, type, token);
	    }
	
	public static ENOVIDataObject[] getRelFmtForThisIteration(ENOVIDataObject docIter, ENOVILogonToken token)
	{
			ENOVIDataObject [] relatedFormats = V5XtendedDataObject.createFrom(DocumentUtilities.getRelFmtForThisIteration(docIter, token) ,
					"DocFormatFile" , ENOVTypeMask.READ_MASK , token );
			// A null result from createFrom becomes an empty array, so callers can loop over the
			// result without a null check.
			if(relatedFormats==null)
				relatedFormats = new ENOVIDataObject[]{};
			return relatedFormats ;
	}
	    
}
