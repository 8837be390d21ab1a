/*
 * Looks up the iterations related to a document iteration through DocumentUtilities and wraps them
 * as DocIterFormatFile data objects with the read type mask. It then sorts them in place before
 * returning them, and turns a null wrap result into an empty array.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.objects;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVTypeMask;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import com.dassault_systemes.enovwebsrvr.ews0wrapper.V5XtendedDataObject;
import com.dassault_systemes.pprnblcabase.utils.DocumentUtilities;

import java.util.Arrays;
import java.util.Comparator;

public class DocIterationV5XObjects extends V5XtendedDataObject
{
	public DocIterationV5XObjects(ENOVIDataObject link, ENOVIType type, ENOVILogonToken token)
	    {
	    	super(link, type, token);
	    } 
	public static ENOVIDataObject[] getRelIterDocuments(ENOVIDataObject docIter, ENOVILogonToken token)
	{
			ENOVIDataObject [] relatedIterations = V5XtendedDataObject.createFrom(DocumentUtilities.getRelIterDocuments(docIter,token) ,
					"DocIterFormatFile" , ENOVTypeMask.READ_MASK , token );
			if(relatedIterations==null)
				relatedIterations = new ENOVIDataObject[]{};
			try
			{
				// Latest iteration first, then by descending iteration number
				Arrays.sort( relatedIterations , new Comparator<ENOVIDataObject> ()
				{
					@Override
					public int compare ( final ENOVIDataObject iterOne, final ENOVIDataObject iterTwo )
					{
						// An iteration flagged latest sorts before one that is not; two flagged
						// alike are ordered by number.
						final boolean latestOne = iterOne.getAttrValue( "V505_IsLatest" ).toString().equalsIgnoreCase( "true" );
						final boolean latestTwo = iterTwo.getAttrValue( "V505_IsLatest" ).toString().equalsIgnoreCase( "true" );
						if(latestOne && !latestTwo)
							return -1;
						else if(latestTwo && !latestOne)
							return 1;
						else
						{
							try
							{
								final int verOne = Integer.parseInt( iterOne.getAttrValue( "V_doc_iter_num" ).toString() );
								final int verTwo = Integer.parseInt( iterTwo.getAttrValue( "V_doc_iter_num" ).toString() );
								// The comparison is reversed to give descending order: for numbers
								// 3 and 5 it returns 1, so 5 is placed first.
								if(verOne > verTwo)
									return -1;
								else if(verOne < verTwo)
									return 1;
								else
									return 0;
							}
							catch ( Exception ex )
							{
								ex.printStackTrace();
								// An unparsable iteration number makes the pair compare equal, and
								// because Arrays.sort on objects is stable, the two keep their
								// original relative order.
								return 0;
							}
						}
					}

				} );
			}
			catch ( Exception ex )
			{
				ex.printStackTrace();
			}
			return relatedIterations ;
	}	    
}
