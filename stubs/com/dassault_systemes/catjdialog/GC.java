// Stands in for the host portal's class GC: a view's place in its dialog's grid.
package com.dassault_systemes.catjdialog;

public class GC {
    public GC(int column, int row, int columnSpan, int rowSpan, int anchor, int fill) {
    }
}
