// Stands in for the host portal's class CATMenuModel.
package com.dassault_systemes.catjdialog;

/**
 * The commands a toolbar or menu offers.
 */
public class CATMenuModel {
}
