// Stands in for the host portal's interface CATKeyTableModel.
package com.dassault_systemes.catjdialog;

/**
 * The rows of a table, each with a key.
 */
public interface CATKeyTableModel {
    void getKeys(int row, String[] keys);
}
