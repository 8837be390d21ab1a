/*
 * Checks the two static relation providers against the in-memory store. Each provider wraps the
 * related objects in its own class and web type, and gives an empty array rather than null when
 * there are none. Iterations of a revision come latest first, then by number from high to low,
 * compared as numbers. Formats of an iteration keep the order in which they were added.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.ds.lcajctntmgmt.TestPortal;
import org.junit.Test;

public class RelationProvidersTest {
    private final TestPortal portal = new TestPortal();

    @Test
    public void listsIterationsLatestFirstThenByNumber() {
        // The store's getRelated gives null for a revision with no iterations, yet the provider
        // returns an empty array.
        assertEquals(0, DocIterationV5XObjects.getRelIterDocuments(portal.revision, portal.token).length);
        portal.iteration("1", "false");
        portal.iteration("2", "true");
        portal.iteration("3", "false");

        ENOVIDataObject[] iterations = DocIterationV5XObjects.getRelIterDocuments(portal.revision, portal.token);

        // Iteration 2 is the latest, so it leads; 3 and 1 follow by number.
        assertEquals("2,3,1", TestPortal.attrs(iterations, "V_doc_iter_num"));
        for (ENOVIDataObject iteration : iterations) {
            assertTrue(iteration instanceof DocIterationV5XObjects);
            assertTrue(iteration.getWebType().isA("DocIterFormatFile"));
        }
    }

    @Test
    public void comparesIterationNumbersAsNumbers() {
        portal.iteration("9", "false");
        portal.iteration("10", "false");

        ENOVIDataObject[] iterations = DocIterationV5XObjects.getRelIterDocuments(portal.revision, portal.token);

        // Compared as text, 9 would sort before 10.
        assertEquals("10,9", TestPortal.attrs(iterations, "V_doc_iter_num"));
    }

    @Test
    public void listsFormatsOfAnIteration() {
        ENOVIDataObject iteration = portal.iteration("1", "true");
        assertEquals(0, DocFormatV5XObjects.getRelFmtForThisIteration(iteration, portal.token).length);
        portal.format(iteration, "a.pdf", "true");
        portal.format(iteration, "a.txt", "false");

        ENOVIDataObject[] formats = DocFormatV5XObjects.getRelFmtForThisIteration(iteration, portal.token);

        assertEquals("a.pdf,a.txt", TestPortal.attrs(formats, "V_last_ci_name"));
        for (ENOVIDataObject format : formats) {
            assertTrue(format instanceof DocFormatV5XObjects);
            assertTrue(format.getWebType().isA("DocFormatFile"));
        }
    }
}
