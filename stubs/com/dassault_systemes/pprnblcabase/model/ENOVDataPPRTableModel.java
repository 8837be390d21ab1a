// Stands in for the host portal's class ENOVDataPPRTableModel.
package com.dassault_systemes.pprnblcabase.model;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATKeyTableModel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVPluginDeclaration;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

import java.util.Arrays;
import java.util.Comparator;

/**
 * The rows of a table: the container's objects of a relation that the plug-in declares, with the
 * key type's declared attributes as columns.
 */
public class ENOVDataPPRTableModel implements CATKeyTableModel {
    protected CATTable _table;
    private final ENOVIDataObject _container;
    private final String _relationName;
    private final String[] _columns;
    private int _sortColumn = -1;

    public ENOVDataPPRTableModel(CATTable table, String keyType, ENOVIDataObject container,
            String relationName, boolean flag) {
        _table = table;
        _container = container;
        _relationName = relationName;
        _columns = ENOVPluginDeclaration.get("columns." + keyType).split(",");
    }

    /**
     * Asks the relation for the container's objects at every call, in the current sort order.
     */
    public ENOVIDataObject[] getData() {
        String[] provider = ENOVPluginDeclaration.get("relation." + _relationName).split("#");
        ENOVIDataObject[] data;
        try {
            data = (ENOVIDataObject[]) Class.forName(provider[0])
                    .getMethod(provider[1], ENOVIDataObject.class, ENOVILogonToken.class)
                    .invoke(null, _container, _table.getSession().getLogonToken());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if ((data != null) && (_sortColumn >= 0)) {
            final String attr = _columns[_sortColumn];
            Arrays.sort(data, Comparator.comparing((ENOVIDataObject row) -> String.valueOf(row.getAttrValue(attr))));
        }
        return data;
    }

    /**
     * Puts the row's portal UID string in keys[0].
     */
    public void getKeys(int row, String[] keys) {
        keys[0] = getData()[row].getObjectUUID();
    }

    public boolean isColumnSortable(int column) {
        return (column >= 0) && (column < _columns.length);
    }

    /**
     * Sorts the rows by the table's last sort column, when that column is sortable.
     */
    public void onColumnSort(CATDialog pDialog, CATNotification pNotif, Object pCBArgs) {
        Integer column = _table.getLastSort();
        if ((column != null) && isColumnSortable(column)) {
            _sortColumn = column;
        }
    }
}
