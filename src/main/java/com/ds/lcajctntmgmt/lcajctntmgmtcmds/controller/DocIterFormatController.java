package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.PPRNBbase.uid.PortalUIDServices;
import com.dassault_systemes.PPRNBregistry.action.model.ActionMenuModel;
import com.dassault_systemes.PPRNBregistry.action.model.TableToolbarActionMenuModel;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.CATKeyTableModel;
import com.dassault_systemes.catjdialog.CATKeyTableModelCtxMenuEx;
import com.dassault_systemes.catjdialog.CATMenuModel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATToolbar;
import com.dassault_systemes.catjdialog.CATToolbarCommandNotification;
import com.dassault_systemes.catjdialog.GC;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import com.dassault_systemes.pprnblcabase.model.ENOVDataPPRTableModel;
import com.dassault_systemes.pprnblcabase.model.PPRCommandMenuModel;
import com.dassault_systemes.pprnblcabase.notifications.LCAObjectUpdatedNotification;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRCommandIF;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.LCAJPortalUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.dassault_systemes.pprnblcabase.view.IDCardTabRendererIF;
import com.ds.lcajctntmgmt.lcajctntmgmtcmds.notification.PrimaryFormatChangedNotification;

import java.util.Hashtable;

/**
 * Controller associated with the document iterations and formats tab on the
 * document version ID card, this is a tabbed view allowing the user to see the
 * iterations of the selected document and also the associated formats of these
 * iterations.
 */
public class DocIterFormatController extends LCABaseDialogController implements IDCardTabRendererIF {
    // Defines the internal class name used for tracing
    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocIterFormatController";
    private static final String ADAPTER = "ENOVIA";
    private static final String ENVIRONMENT = "default";
    private static final String ITERTYPE = "DocIterFormatFile";
    private static final String FORMATTYPE = "DocFormatFile";
    private static final String FORMATTYPERELCMDS = "DocFormatFile_RelCmds";
    private static final String LatestIterationAttr = "V505_IsLatest";
    private static final String PrimaryFormatAttr = "V505_IsPrimary";

    /**
     * Iterations table associated with this view
     */
    public CATTable _docIterationTable = null;

    /**
     * Formats table associated with this view
     */
    public CATTable _docFormatTable = null;

    /**
     * Toolbar associated with the iterations table
     */
    public CATToolbar _docIterationToolBar = null;

    /**
     * Toolbar associated with the formats table
     */
    public CATToolbar _docFormatToolBar = null;

    /**
     * Toolbar containing the additional commands that can be run against the
     * selected format
     */
    public CATToolbar _docFormatRelsToolBar = null;

    /**
     * Data object for the document revision
     */
    protected ENOVIDataObject _docRev = null;

    /**
     * Data object for the document iteration
     */
    protected ENOVIDataObject _docIter = null;

    /**
     * Portal UID for the selected iteration
     */
    protected PortalUID _docIUID = null;

    /**
     * Model associated with the format relation commands toolbar
     */
    protected PPRCommandMenuModel _formatToolbarModelRel = null;

    /**
     * Model associated with the iterations table
     */
    protected ENOVDataPPRTableModelExposed _docIterModel = null;

    /**
     * Model associated with the formats table
     */
    protected ENOVDataPPRTableModelExposed _docFormatModel = null;

    /**
     * Notificaton sent by the format view if the primary format changes
     */
    protected CATNotification _formatUpdated = null;

    protected LCAObjectUpdatedNotification _updateNotif = null;

    /**
     * Class used to expose the protected members required for this view
     */
    static class ENOVDataPPRTableModelExposed extends ENOVDataPPRTableModel {
        private final DocIterFormatController owner;
        protected boolean _allowSorting = true;
        protected boolean _noPaging = false;

        /**
         * initialize the model with the given element
         * 
         * @param table
         *            the TVTable that will have a model
         * @param keyType
         *            the key type
         * @param container
         *            the containing object
         * @param relationshipName
         *            the name of the relationship that connects the container
         *            object to the objects on the tableview
         * @param allowSorting
         *            true to allow sorting, false to ignore sorting clicks
         * @param noPaging
         *            true to disable paging (done by setting the table height
         *            to the number of rows)
         */
        public ENOVDataPPRTableModelExposed(DocIterFormatController pOwner, CATTable table, String keyType,
                ENOVIDataObject container, String relationshipName, boolean allowSorting, boolean noPaging) {

            // The last argument to the superclass is always false; sorting is controlled by
            // _allowSorting instead.
            super(table, keyType, container, relationshipName, false);
            owner = pOwner;
            _allowSorting = allowSorting;
            _noPaging = noPaging;
        }

        /**
         * This determines if a column's dialog sorting enablements are set
         * according to the query. If true, it means this column can be sorted
         * by the dialog.
         * 
         * @param column
         *            column to check
         * @return true if sortable, false otherwise
         */
        public boolean isColumnSortable(int column) {
            boolean result = false;
            // When sorting is not allowed, every column reports unsortable, whatever the
            // superclass would say.
            if (_allowSorting) {
                result = super.isColumnSortable(column);
            }
            return result;
        }

        public ENOVIDataObject[] getData() {
            ENOVIDataObject[] result = super.getData();

            // With paging off, the table height is set to the row count each time data is fetched,
            // so every row shows at once.
            if (_noPaging && (result != null)) {
                _table.setHeight(result.length);
            }
            return result;
        }
    }

    public DocIterFormatController() {
        WSTrace traceLog = WSTraceMgr.startMethod(TRACE_NAME, "DocIterFormatController::DocIterFormatController");
        traceLog.endMethod();
    }

    public void setDataObject(ENOVIDataObject pDocRev) {
        _docRev = pDocRev;
    }

    public GC getGC() {
        // layout the view to span the full screen
        return (new GC(0, 0, 1, 1, 0, 3));
    }

    public void onCreate(CATDialog pDialog, CATNotification pNotif, Object pCBArgs) {
        WSTrace traceLog = WSTraceMgr.startMethod(TRACE_NAME, "DocIterFormatController::onCreate");
        try {
            super.onCreate(pDialog, pNotif, pCBArgs);

            // build the view
            buildUI();
            // Must run after buildUI, because the table models and callbacks it relies on are
            // created there.
            setIterationData();

            // setup notification from the format view when the primary format
            // changes
            _formatUpdated = new PrimaryFormatChangedNotification(_docRev.getObjectUUID());
            CATHookup.getHookup(_session).addCallback(_formatUpdated, this, "onPrimaryFormatChanged", null);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            traceLog.endMethod();
        }
    }

    public void onPrimaryFormatChanged(CATDialog pDialog, CATNotification pNotif, Object pCBArgs) {
        WSTrace traceLog = WSTraceMgr.startMethod(TRACE_NAME, "DocIterFormatController::onPrimaryFormatChanged");
        try {
            setSelectedIteration();
        } finally {
            traceLog.endMethod();
        }
    }

    public void onDestroy(CATDialog pDialog, CATNotification pNotif, Object pCBArgs) {
        WSTrace traceLog = WSTraceMgr.startMethod(TRACE_NAME, "DocIterFormatController::onDestroy");
        try {
            // release the notification
            if (_formatUpdated != null) {
                // Uses the same notification, target and method name as the addCallback in
                // onCreate, so this listener is the one removed.
                CATHookup.getHookup(_session).removeCallback(_formatUpdated, this, "onPrimaryFormatChanged", null);
            }
            // release the listener of the last iteration command
            if (_updateNotif != null) {
                _updateNotif.removeCallback(_session, this, "onIterationUpdated", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            traceLog.endMethod();
        }
    }

    /**
     * When a row is selected, we need to refresh the format table
     */
    public void onRowSelect(CATDialog pDialog, CATNotification pNotif, Object pCBArgs) {
        WSTrace traceLog = WSTraceMgr.startMethod(TRACE_NAME, "DocIterFormatController::onRowSelect");
        try {
            String[] keys = _docIterationTable.getSelectedKeys();
            // Ignores a cleared or multiple selection, so the format table keeps showing the last
            // single iteration.
            if ((keys == null) || (keys.length != 1)) {
                return;
            }

            // Get the portal UID of the object
            _docIUID = PortalUIDServices.convertToUID(keys[0]);
            _docIter = LCAJPortalUtils.getPortalUIDObject(_session, _docIUID);
            if (null == _docIter) {
                return;
            }

            // refresh the format table
            setFormatData();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            traceLog.endMethod();
        }
    }

    /**
     * Sets up the iteration table and toolbar
     */
    public void buildUI() {
        WSTrace traceLog = WSTraceMgr.startMethod(TRACE_NAME, "DocIterFormatController::buildUI");
        try {
            // Setup iterations table toolbar
            TableToolbarActionMenuModel iterationToolbarModel = new TableToolbarActionMenuModel(_docIterationTable,
                    _docIterationToolBar, ADAPTER, ENVIRONMENT, ITERTYPE);
            _docIterationToolBar.setModel(iterationToolbarModel);
            _docIterationToolBar.addCallback(_docIterationToolBar.getCommandNotification(), this, "onIterationCmd",
                    null);

            // Setup callback for table selection
            _docIterationTable.setMultipleSelection(false);
            _docIterationTable.setSelectionMode(1);

            // Listen to row select
            _docIterationTable.addCallback(_docIterationTable.getRowSelectNotification(), this, "onRowSelect", null);

            // setup format table toolbar
            TableToolbarActionMenuModel formatToolbarModel = new TableToolbarActionMenuModel(_docFormatTable,
                    _docFormatToolBar, ADAPTER, ENVIRONMENT, FORMATTYPE);
            _docFormatToolBar.setModel(formatToolbarModel);

            // setup command table toolbar
            _docFormatRelsToolBar.addCallback(_docFormatRelsToolBar.getCommandNotification(), this, "onRelCmd", null);
            _docFormatTable.setSelectionMode(1);
            // Formats allow multiple selection, so relation commands can act on several formats at
            // once.
            _docFormatTable.setMultipleSelection(true);
        } finally {
            traceLog.endMethod();
        }
    }

    /**
     * This method selects an object in a list of iterations, assumes only one
     * will be marked as latest
     * 
     * @param pData
     *            list of data objects
     * @param attrToCheck
     *            attribute to check
     * @returns the index of the latest iteration attribute
     */
    private int getSelectionIndex(ENOVIDataObject[] pData, String attrToCheck) {
        // A null list yields 0, the same as "no match", so callers must check for an empty list
        // themselves.
        if (null == pData) { // empty list
            return 0;
        }

        int index = 0;
        for (int i = 0; i < pData.length; i++) {
            ENOVIDataObject dataObj = pData[i];
            Object attrValue = dataObj.getAttrValue(attrToCheck);
            // Assumes every object carries the attribute; a null value throws here. Only the first
            // match counts.
            if (attrValue.toString().equalsIgnoreCase("true")) {
                index = i;
                break;
            }

        }
        return index;
    }

    /**
     * Setup the iteration table for the given document revision
     */
    private void setIterationData() {
        WSTrace traceLog = WSTraceMgr.startMethod(TRACE_NAME, "DocIterFormatController::setIterationData");
        try {
            if (_docRev == null) {
                traceLog.printError("Document revision object not set on the iterations/formats tab");
                return;
            }

            // Sorting is off for iterations, and paging is left on so the table height is not
            // changed.
            _docIterModel = new ENOVDataPPRTableModelExposed(this, _docIterationTable, ITERTYPE, _docRev,
                    "RelatedIterDocs", // connection
                    // to a document
                    // iteration
                    false, // allow sorting
                    false); // paging is checked

            _docIterationTable.setKeyModel(_docIterModel);

            // update the rest of the UI
            setSelectedIteration();

        } finally {
            traceLog.endMethod();
        }
    }

    /**
     * Select the last iteration
     */
    private void setSelectedIteration() {
        // Traced under the setIterationData label, so its entries look like those of
        // setIterationData.
        WSTrace traceLog = WSTraceMgr.startMethod(TRACE_NAME, "DocIterFormatController::setIterationData");
        try {
            ENOVIDataObject[] data = _docIterModel.getData();

            // Assumes getData never returns null here; a null array would throw before the UI is
            // hidden.
            boolean proceed = (data.length > 0);

            // first show or hide the elements on the view related to iterations
            controlUI(proceed);

            if (proceed) {
                // find the latest iteration
                int iterIndex = getSelectionIndex(data, LatestIterationAttr);
                String[] latestUIDs = new String[1];
                _docIterModel.getKeys(iterIndex, latestUIDs);

                _docIterationTable.setSelectedKeys(latestUIDs);
                // Sending the row select notification runs onRowSelect, which loads the format
                // table for the chosen iteration.
                _docIterationTable.sendNotification(_docIterationTable.getRowSelectNotification());
            }
        } finally {
            traceLog.endMethod();
        }
    }

    /**
     * Show or hide iterations UI elements
     * 
     * @param state
     *            if true show, otherwise hide
     */
    private void controlUI(boolean state) {
        // Iteration and format parts are shown or hidden together, so an empty revision shows
        // neither.
        _docIterationTable.setVisibility(state);
        _docIterationToolBar.setVisibility(state);

        _docFormatTable.setVisibility(state);
        _docFormatToolBar.setVisibility(state);

        _docFormatRelsToolBar.setVisibility(state);
    }

    /**
     * Setup the format table for the selected iteration
     */
    private void setFormatData() {
        WSTrace traceLog = WSTraceMgr.startMethod(TRACE_NAME, "DocIterFormatController::setFormatData");
        try {
            if (_docIter == null) {
                traceLog.printError("Document iteration object not set prior to calling setFormatData");
                return;
            }

            // clean up previous callbacks and menus, if we have one
            CATKeyTableModel keyModel = _docFormatTable.getKeyModel();
            if (keyModel != null) {
                _docFormatTable.removeCallback(_docFormatTable.getColumnSortNotification(), keyModel, "onColumnSort",
                        null);
            }

            if (keyModel instanceof CATKeyTableModelCtxMenuEx) {
                CATMenuModel ctxMenu = ((CATKeyTableModelCtxMenuEx) keyModel).getContextualMenu("unused", 0);
                if (ctxMenu instanceof ActionMenuModel) {
                    ((ActionMenuModel) ctxMenu).removeFromContainer(_docFormatTable);
                }
            }

            // Sorting is on for formats, and paging is off so the table grows to fit every row.
            _docFormatModel = new ENOVDataPPRTableModelExposed(this, _docFormatTable, FORMATTYPE, _docIter,
                    "RelatedDocFormats", // connection
                                         // to a document
                                         // iteration
                    true, // allow sorting
                    true); // paging is disabled

            _docFormatTable.setKeyModel(_docFormatModel);
            // Sorting the table
            _docFormatTable.addCallback(_docFormatTable.getColumnSortNotification(), _docFormatModel, "onColumnSort",
                    null);

            // Sends the last sort again so the new model comes up in the order the user picked
            // before.
            if (_docFormatTable.getLastSort() != null) {
                _docFormatTable.sendNotification(_docFormatTable.getColumnSortNotification());
            }

            // update the command toolbar for the new data object
            _formatToolbarModelRel = new PPRCommandMenuModel(_docIUID, "RelatedDocFormats", _session);
            _docFormatRelsToolBar.setModel(_formatToolbarModelRel);
            // Select the primary format, or the first element
            ENOVIDataObject[] data = _docFormatModel.getData();

            if ((data != null) && (data.length > 0)) {
                _docFormatTable.setHeight(data.length);
                // Selects the format flagged primary, or the first row when none is flagged.
                int primaryIndex = getSelectionIndex(data, PrimaryFormatAttr);
                String[] primaryObjUIDs = new String[1];
                _docFormatModel.getKeys(primaryIndex, primaryObjUIDs);
                _docFormatTable.setSelectedKeys(primaryObjUIDs);
                _docFormatTable.sendNotification(_docFormatTable.getRowSelectNotification());
            }
        } finally {
            traceLog.endMethod();
        }
    }

    /**
     * Callback for the iteration command toolbar
     */
    public void onIterationCmd(CATDialog pDialog, CATNotification pNotif, Object pCBArgs) {
        WSTrace traceLog = WSTraceMgr.startMethod(TRACE_NAME, "DocIterFormatController::onIterationCmd");
        try {
            // Drops the listener from the previous command first, so only the latest selected
            // iteration is watched.
            if (_updateNotif != null) {
                _updateNotif.removeCallback(_session, this, "onIterationUpdated", null);
                _updateNotif = null;
            }
            String[] selectedKeys = _docIterationTable.getSelectedKeys();
            // Only the first selected key is used; the table allows a single selection.
            if ((selectedKeys != null) && (selectedKeys.length > 0)) {
                _updateNotif = new LCAObjectUpdatedNotification(_session, PortalUIDServices.convertToUID(selectedKeys[0]));
                _updateNotif.addCallback(_session, this, "onIterationUpdated", null);
            }
        } finally {
            traceLog.endMethod();
        }
    }

    public void onIterationUpdated(CATDialog pDialog, CATNotification pNotif, Object pCBArgs) {
        WSTrace traceLog = WSTraceMgr.startMethod(TRACE_NAME, "DocIterFormatController::onIterationCmd");
        try {
            String[] selectedKeys = _docIterationTable.getSelectedKeys();
            ENOVIDataObject dataObject = null;
            if ((selectedKeys != null) && (selectedKeys.length > 0)) {
                PortalUID uid = PortalUIDServices.convertToUID(selectedKeys[0]);
                dataObject = LCAJDialogUtils.getDataObject(_session, uid.getID());
            }
            // When the selected iteration can no longer be loaded, it is treated as deleted and the
            // latest remaining iteration is selected again.
            if (dataObject == null) {
                setSelectedIteration();
            }
        } finally {
            traceLog.endMethod();
        }
    }

    /**
     * Callback for the format relation commands toolbar
     */
    public void onRelCmd(CATDialog pDialog, CATNotification pNotif, Object pCBArgs) {
        WSTrace traceLog = WSTraceMgr.startMethod(TRACE_NAME, "DocIterFormatController::onRelCmd");
        try {

            if (!(pNotif instanceof CATToolbarCommandNotification)) {
                return;
            }
            CATToolbarCommandNotification cmdNotification = (CATToolbarCommandNotification) pNotif;

            // get command name
            String nameCommand = cmdNotification.getCommand();
            // Get the command matching the selected name
            PPRCommandIF command = _formatToolbarModelRel.getCommand(nameCommand);
            if (command == null) {
                traceLog.println("ERROR! Failed to get command by name: " + nameCommand);
                return;
            }

            ENOVIDataObject[] selectedObjects = null;

            // First let get the selected objects
            String[] keys = _docFormatTable.getSelectedKeys();
            if (keys != null) {// Get the selected objects
                selectedObjects = LCAJPortalUtils.getUIDsObjects(_session, keys);
            }

            // Commands run with a selection, or with none when the command supports running on
            // zero rows.
            if ((selectedObjects != null) || command.isZeroRowEnabled()) {
                Hashtable args = new Hashtable();
                args.put("Relation", "RelatedDocFormats");
                if (selectedObjects != null) {
                    args.put("SelectedObjects", selectedObjects);
                }

                // The command gets the document revision UID, not the iteration or format, as its
                // target.
                PortalUID docRev = LCAJPortalUtils.getPortalUID(_docIterationTable.getSession(), _docRev);

                // execute the command
                command.execute(pDialog.getSession(), pDialog, docRev, args);
            } else {
                traceLog.println("No rows selected, command does not support it.");
                // Picks the plural or singular message based on whether the command accepts
                // several rows.
                if (command.isMultiRowEnabled()) {
                    MessageStack.pushErrorMessage("LCACommandStatus", "Message.NoRowsSelected", _session);
                } else {
                    MessageStack.pushErrorMessage("LCACommandStatus", "Message.NoRowSelected", _session);
                }
                LCAJDialogUtils.showStatusMessage(pDialog, "LCACommandStatus", "Message.NoSelection.Title", false);
            }

        } finally {

            traceLog.endMethod();
        }
    }
}
