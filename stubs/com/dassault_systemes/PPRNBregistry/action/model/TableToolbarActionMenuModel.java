// Stands in for the host portal's class TableToolbarActionMenuModel.
package com.dassault_systemes.PPRNBregistry.action.model;

import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATToolbar;

/**
 * The portal's actions for a table's toolbar.
 */
public class TableToolbarActionMenuModel extends ActionMenuModel {
    public TableToolbarActionMenuModel(CATTable table, CATToolbar toolbar, String adapter, String environment,
            String webType) {
    }
}
