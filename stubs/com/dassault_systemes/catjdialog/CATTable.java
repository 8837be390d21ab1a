// Stands in for the host portal's class CATTable.
package com.dassault_systemes.catjdialog;

/**
 * A table of keyed rows: the selection is set through setSelectedKeys.
 */
public class CATTable extends CATDialog {
    private final CATNotification _rowSelect = new CATNotification();
    private final CATNotification _columnSort = new CATNotification();
    private String[] _selectedKeys = null;
    private CATKeyTableModel _keyModel = null;
    private int _height = 0;
    private Integer _lastSort = null;

    public CATTable(CATSession session) {
        super(session);
    }

    /**
     * @param keys
     *            the keys of the selected rows, null for none
     */
    public void setSelectedKeys(String[] keys) {
        _selectedKeys = keys;
    }

    public String[] getSelectedKeys() {
        return _selectedKeys;
    }

    public void setMultipleSelection(boolean multiple) {
    }

    public void setSelectionMode(int mode) {
    }

    public CATNotification getRowSelectNotification() {
        return _rowSelect;
    }

    public CATNotification getColumnSortNotification() {
        return _columnSort;
    }

    public void setKeyModel(CATKeyTableModel keyModel) {
        _keyModel = keyModel;
    }

    public CATKeyTableModel getKeyModel() {
        return _keyModel;
    }

    public void setHeight(int rows) {
        _height = rows;
    }

    public int getHeight() {
        return _height;
    }

    /**
     * @return the column last clicked, null before any click
     */
    public Integer getLastSort() {
        return _lastSort;
    }

    /**
     * The user's click on a column header.
     */
    public void clickColumn(int column) {
        _lastSort = column;
        sendNotification(_columnSort);
    }
}
