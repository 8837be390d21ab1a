// Stands in for the host portal's interface CATKeyTableModelCtxMenuEx.
package com.dassault_systemes.catjdialog;

/**
 * A key table model with a contextual menu.
 */
public interface CATKeyTableModelCtxMenuEx extends CATKeyTableModel {
    CATMenuModel getContextualMenu(String name, int row);
}
