/*
 * Drives the tab that lists a revision's iterations and their formats. open sets a revision and
 * calls onCreate, while select, clickColumn and clickCommand act for the user by setting widget
 * state and sending the widget's notification. In the fixture, iteration 3 is the latest with
 * primary a.txt, iteration 2 has primary y.pdf, and iteration 1 has no primary. The tests cover
 * the first view, refilling formats on a new iteration selection, sorting, hookup notifications
 * for a changed primary or an updated object, and the format-relation toolbar running the commands
 * registered for RelatedDocFormats.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.PPRNBbase.uid.PortalUIDServices;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.CATSession;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import com.dassault_systemes.pprnblcabase.model.PPRCommandMenuModel;
import com.dassault_systemes.pprnblcabase.notifications.LCAObjectUpdatedNotification;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRCommandIF;
import com.ds.lcajctntmgmt.TestPortal;
import com.ds.lcajctntmgmt.lcajctntmgmtcmds.notification.PrimaryFormatChangedNotification;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class DocIterFormatControllerTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh store and tab.
     */
    private final TestPortal portal = new TestPortal();
    private final ENOVIDataObject it1 = portal.iteration("1", "false");
    private final ENOVIDataObject it2 = portal.iteration("2", "false");
    private final ENOVIDataObject it3 = portal.iteration("3", "true");
    private final DocIterFormatController tab = new DocIterFormatController();

    /**
     * The store returns related objects in the order they were added, so getRelated(it3) gives
     * c.pdf, a.txt, b.step. Later tests index these as 0 to 2.
     */
    public DocIterFormatControllerTest() {
        portal.format(it1, "b.doc", "false");
        portal.format(it1, "a.pdf", "false");
        portal.format(it2, "x.doc", "false");
        portal.format(it2, "y.pdf", "true");
        portal.format(it3, "c.pdf", "false");
        portal.format(it3, "a.txt", "true");
        portal.format(it3, "b.step", "false");
    }

    /**
     * The revision must be set before onCreate, which reads it. The dialog shares the test's
     * session, so the tab's hookup and status line reach the assertions.
     */
    private void open(ENOVIDataObject revision) {
        tab.setDataObject(revision);
        tab.onCreate(new CATDialog(portal.session), null, null);
    }

    private static String rows(CATTable table, String attr) {
        return TestPortal.attrs(((DocIterFormatController.ENOVDataPPRTableModelExposed) table.getKeyModel()).getData(), attr);
    }

    /**
     * Selected keys are object UUIDs, mapped back through the store to the attribute; an empty key
     * array gives empty text.
     */
    private String selected(CATTable table, String attr) {
        String result = "";
        for (String key : table.getSelectedKeys()) {
            result += (result.isEmpty() ? "" : ",") + portal.store.get(key).getAttrString(attr);
        }
        return result;
    }

    private static void select(CATTable table, ENOVIDataObject... objects) {
        String[] keys = new String[objects.length];
        for (int i = 0; i < objects.length; i++) {
            keys[i] = objects[i].getObjectUUID();
        }
        // Passing no objects means no selection, which the table holds as null.
        table.setSelectedKeys(objects.length == 0 ? null : keys);
        // Setting keys alone calls no callback, so the row-select notification is sent the way a
        // user's click would send it.
        table.sendNotification(table.getRowSelectNotification());
    }

    @Test
    public void opensOnTheLatestIterationAndItsPrimaryFormat() {
        open(portal.revision);

        // Iterations come latest first, then by number from high to low. The latest one is
        // selected, and its formats show in the order added, with the primary one selected.
        assertEquals("3,2,1", rows(tab._docIterationTable, "V_doc_iter_num"));
        assertEquals("3", selected(tab._docIterationTable, "V_doc_iter_num"));
        assertEquals("c.pdf,a.txt,b.step", rows(tab._docFormatTable, "V_last_ci_name"));
        assertEquals("a.txt", selected(tab._docFormatTable, "V_last_ci_name"));
        assertEquals(3, tab._docFormatTable.getHeight());
    }

    @Test
    public void hidesTheTablesAndToolbarsOfARevisionWithoutIterations() {
        open(portal.store.add(null, new ENOVIType("VPMDocRevision", null)));

        for (CATDialog widget : new CATDialog[] { tab._docIterationTable, tab._docIterationToolBar,
                tab._docFormatTable, tab._docFormatToolBar, tab._docFormatRelsToolBar }) {
            assertFalse(widget.isVisible());
        }
    }

    @Test
    public void tracesAMissingRevision() {
        // The missing revision is reported through WSTrace.printError, which writes to System.err;
        // finally restores the stream even if open throws.
        PrintStream err = System.err;
        ByteArrayOutputStream trace = new ByteArrayOutputStream();
        System.setErr(new PrintStream(trace, true));
        try {
            open(null);
        } finally {
            System.setErr(err);
        }

        assertTrue(trace.toString().contains("Document revision object not set on the iterations/formats tab"));
        assertNull(tab._docIterationTable.getKeyModel());
        assertNull(tab._docFormatTable.getKeyModel());
    }

    @Test
    public void showsTheFormatsOfTheSelectedIteration() {
        open(portal.revision);

        select(tab._docIterationTable, it2);
        assertEquals("x.doc,y.pdf", rows(tab._docFormatTable, "V_last_ci_name"));
        assertEquals("y.pdf", selected(tab._docFormatTable, "V_last_ci_name"));

        select(tab._docIterationTable, it1);
        // Clearing the selection after choosing iteration 1 keeps that iteration's formats. None
        // of them is primary, so the first row, b.doc, is selected.
        select(tab._docIterationTable);
        assertEquals("b.doc,a.pdf", rows(tab._docFormatTable, "V_last_ci_name"));
        assertEquals("b.doc", selected(tab._docFormatTable, "V_last_ci_name"));
    }

    @Test
    public void keepsTheFormatsSortAcrossIterationsAndTheIterationsOrder() {
        open(portal.revision);
        // Column 0 sorts formats by name, so c.pdf,a.txt,b.step becomes a.txt,b.step,c.pdf.
        tab._docFormatTable.clickColumn(0);
        assertEquals("a.txt,b.step,c.pdf", rows(tab._docFormatTable, "V_last_ci_name"));
        DocIterFormatController.ENOVDataPPRTableModelExposed latestFormats = tab._docFormatModel;

        select(tab._docIterationTable, it1);
        // The name sort carries over to iteration 1's formats, which were added as b.doc,a.pdf.
        assertEquals("a.pdf,b.doc", rows(tab._docFormatTable, "V_last_ci_name"));
        tab._docFormatTable.clickColumn(1);
        // Sorting iteration 1's table by column 1 leaves the earlier model's order as it was, so
        // each iteration gets its own format model.
        assertEquals("a.txt,b.step,c.pdf", TestPortal.attrs(latestFormats.getData(), "V_last_ci_name"));

        tab._docIterationTable.clickColumn(0);
        // The direct onColumnSort call matches the callback signature. The iteration order stays
        // latest first, whatever column was clicked.
        tab._docIterModel.onColumnSort(tab._docIterationTable, tab._docIterationTable.getColumnSortNotification(), null);
        assertEquals("3,2,1", rows(tab._docIterationTable, "V_doc_iter_num"));
    }

    @Test
    public void selectsTheLatestIterationAndNewPrimaryFormatWhenThePrimaryChanges() {
        open(portal.revision);
        select(tab._docIterationTable, it1);
        ENOVIDataObject[] formats = portal.store.getRelated(it3);
        // Moves iteration 3's primary flag from a.txt to b.step while iteration 1 is selected.
        portal.store.setAttr(formats[1], "V505_IsPrimary", "false");
        portal.store.setAttr(formats[2], "V505_IsPrimary", "true");
        CATHookup hookup = CATHookup.getHookup(portal.session);

        // The notification names the revision by UUID and goes through the session's hookup, which
        // the tab listens to.
        hookup.sendNotification(new PrimaryFormatChangedNotification(portal.revision.getObjectUUID()));
        assertEquals("3", selected(tab._docIterationTable, "V_doc_iter_num"));
        // The tab jumps back to the latest iteration and selects its new primary format.
        assertEquals("b.step", selected(tab._docFormatTable, "V_last_ci_name"));

        // After onDestroy the tab no longer listens, so the same notification leaves iteration 1
        // selected.
        tab.onDestroy(null, null, null);
        select(tab._docIterationTable, it1);
        hookup.sendNotification(new PrimaryFormatChangedNotification(portal.revision.getObjectUUID()));
        assertEquals("1", selected(tab._docIterationTable, "V_doc_iter_num"));
    }

    /**
     * A command of the portal that records its runs.
     */
    private static class Command implements PPRCommandIF {
        private final boolean _zeroRow;
        /**
         * Whether the command takes several rows; when nothing is selected, this picks the
         * NoRowsSelected message over NoRowSelected.
         */
        private final boolean _multiRow;
        private final List<Hashtable> _runs = new ArrayList<>();
        private PortalUID _uid = null;

        Command(String name, boolean zeroRow, boolean multiRow) {
            _zeroRow = zeroRow;
            _multiRow = multiRow;
            // Registers the command by name under the format relation, so the relation toolbar can
            // find it when clicked.
            PPRCommandMenuModel.register("RelatedDocFormats", name, this);
        }

        public boolean isZeroRowEnabled() {
            return _zeroRow;
        }

        public boolean isMultiRowEnabled() {
            return _multiRow;
        }

        public void execute(CATSession session, CATDialog dialog, PortalUID uid, Hashtable args) {
            _uid = uid;
            _runs.add(args);
        }
    }

    @Test
    public void runsAFormatRelationCommandOnTheSelectedFormats() {
        Command copy = new Command("Copy", false, false);
        open(portal.revision);
        select(tab._docFormatTable, portal.store.getRelated(it3)[0], portal.store.getRelated(it3)[2]);

        tab._docFormatRelsToolBar.clickCommand("Copy");
        // A name with no registered command runs nothing and does not throw.
        tab._docFormatRelsToolBar.clickCommand("Unknown");

        assertEquals(1, copy._runs.size());
        // The command gets the revision's UID, not a format's, and gets the selected formats in
        // selection order.
        assertEquals(portal.revision.getObjectUUID(), copy._uid.getID());
        assertEquals("RelatedDocFormats", copy._runs.get(0).get("Relation"));
        assertEquals("c.pdf,b.step", TestPortal.attrs((ENOVIDataObject[]) copy._runs.get(0).get("SelectedObjects"), "V_last_ci_name"));
    }

    @Test
    public void runsOnlyZeroRowCommandsWithoutASelection() {
        Command copy = new Command("Copy", false, false);
        Command copyAll = new Command("CopyAll", false, true);
        Command create = new Command("Create", true, false);
        open(portal.revision);
        select(tab._docFormatTable);

        tab._docFormatRelsToolBar.clickCommand("Copy");
        // Without a selection, a single-row command does not run; it only sets a two-line status
        // of a title and a message.
        assertEquals("LCACommandStatus: Message.NoSelection.Title\nLCACommandStatus: Message.NoRowSelected",
                portal.session.getStatus());
        tab._docFormatRelsToolBar.clickCommand("CopyAll");
        // A multi-row command gets the plural message instead.
        assertEquals("LCACommandStatus: Message.NoSelection.Title\nLCACommandStatus: Message.NoRowsSelected",
                portal.session.getStatus());
        tab._docFormatRelsToolBar.clickCommand("Create");

        assertTrue(copy._runs.isEmpty() && copyAll._runs.isEmpty());
        assertEquals(1, create._runs.size());
        // A zero-row command runs, and its arguments carry no SelectedObjects entry at all.
        assertFalse(create._runs.get(0).containsKey("SelectedObjects"));
    }

    /**
     * Plays out an iteration command: select the iteration, click Delete, and optionally remove
     * the iteration from the store. It then announces an update of the iteration's UID through the
     * hookup.
     */
    private void announceAfterIterationCommand(ENOVIDataObject iteration, boolean delete) {
        select(tab._docIterationTable, iteration);
        tab._docIterationToolBar.clickCommand("Delete");
        if (delete) {
            portal.store.delete(iteration);
        }
        PortalUID uid = PortalUIDServices.convertToUID(iteration.getObjectUUID());
        CATHookup.getHookup(portal.session).sendNotification(new LCAObjectUpdatedNotification(portal.session, uid));
    }

    @Test
    public void dropsAnIterationThatTheCommandDeleted() {
        open(portal.revision);

        announceAfterIterationCommand(it1, false);
        // An announced iteration that is still stored stays in the table and stays selected.
        assertEquals("1", selected(tab._docIterationTable, "V_doc_iter_num"));

        announceAfterIterationCommand(it3, true);
        assertEquals("2,1", rows(tab._docIterationTable, "V_doc_iter_num"));
        // A deleted iteration drops out of the table. The selection moves to iteration 2, now
        // first in the list, and its formats are shown.
        assertEquals("2", selected(tab._docIterationTable, "V_doc_iter_num"));
        assertEquals("x.doc,y.pdf", rows(tab._docFormatTable, "V_last_ci_name"));
    }
}
