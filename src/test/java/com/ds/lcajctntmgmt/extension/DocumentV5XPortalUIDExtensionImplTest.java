/*
 * Checks that the portal UID extension reads a file extension only from format objects wrapped by
 * the relation provider. It gives the text after the last dot of the file name, so report.v2.pdf
 * gives pdf. It gives null for the bare stored object, or for a wrapper around an object of
 * another web type.
 */
package com.ds.lcajctntmgmt.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import com.dassault_systemes.pprnblcabase.utils.LCAPortalUIDExtensionIF;
import com.ds.lcajctntmgmt.TestPortal;
import com.ds.lcajctntmgmt.lcajctntmgmtcmds.objects.DocFormatV5XObjects;
import org.junit.Test;

public class DocumentV5XPortalUIDExtensionImplTest {
    private final TestPortal portal = new TestPortal();
    private final LCAPortalUIDExtensionIF extension = DocumentV5XPortalUIDExtensionImpl.CreateLCAPortalUIDExtensionIF();

    @Test
    public void givesTheTextAfterTheLastDotOfAFormatsFileName() {
        ENOVIDataObject iteration = portal.iteration("1", "true");
        ENOVIDataObject stored = portal.format(iteration, "report.v2.pdf", "true");
        // The provider's row wraps the stored object, unlike stored itself.
        ENOVIDataObject row = DocFormatV5XObjects.getRelFmtForThisIteration(iteration, portal.token)[0];

        assertEquals("pdf", extension.getExtension(row));
        assertNull(extension.getExtension(stored));
    }

    @Test
    public void givesNullWhenTheWrappedObjectIsNoSecuredFile() {
        // The name has a dot, so only the VPMDocument type can make the result null.
        ENOVIDataObject other = portal.store.add(null, new ENOVIType("VPMDocument", null), "V_last_ci_name", "a.pdf");

        assertNull(extension.getExtension(new DocFormatV5XObjects(other, null, portal.token)));
    }
}
