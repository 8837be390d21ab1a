// Stands in for the host portal's class ActionMenuModel.
package com.dassault_systemes.PPRNBregistry.action.model;

import com.dassault_systemes.catjdialog.CATMenuModel;
import com.dassault_systemes.catjdialog.CATTable;

/**
 * The portal's actions for a web type; the stand-in offers none.
 */
public class ActionMenuModel extends CATMenuModel {
    public void removeFromContainer(CATTable table) {
    }
}
