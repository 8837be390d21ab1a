// Plays the host portal's part: opens the Iterations/Formats tab of a stored document revision as the ID card does.
package example;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATSession;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVDataStore;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVPluginDeclaration;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import com.dassault_systemes.pprnblcabase.model.ENOVDataPPRTableModel;
import com.ds.lcajctntmgmt.extension.DocumentV5XPortalUIDExtensionImpl;
import com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller.DocIterFormatController;

import java.util.Arrays;

public class IdCardTabExample {
    public static void main(String[] args) {
        ENOVDataStore store = new ENOVDataStore();
        CATSession session = new CATSession(new ENOVILogonToken(store));
        ENOVIType file = new ENOVIType("VPMDocSecuredFile", null);
        ENOVIDataObject revision = store.add(null, new ENOVIType("VPMDocRevision", null));
        for (int number = 1; number <= 3; number++) {
            ENOVIDataObject iteration = store.add(revision, new ENOVIType("VPMDocIteration", null),
                    "V_doc_iter_num", "" + number, "V505_IsLatest", "" + (number == 2));
            store.add(iteration, file, "V_last_ci_name", "spec-" + number + ".docx", "V505_IsPrimary", "false");
            store.add(iteration, file, "V_last_ci_name", "spec-" + number + ".pdf", "V505_IsPrimary", "true");
        }

        DocIterFormatController tab = new DocIterFormatController();
        tab.setDataObject(revision);
        tab.onCreate(new CATDialog(session), null, null);

        print("Iterations", tab._docIterationTable, "DocIterFormatFile");
        ENOVIDataObject format = print("Formats", tab._docFormatTable, "DocFormatFile");
        System.out.println("Extension of the selected format: "
                + DocumentV5XPortalUIDExtensionImpl.CreateLCAPortalUIDExtensionIF().getExtension(format));
    }

    /**
     * Prints the table's rows in the declared columns of the web type, marking a selected row with "*".
     *
     * @return the last selected row
     */
    private static ENOVIDataObject print(String title, CATTable table, String webType) {
        System.out.println(title + ":");
        ENOVIDataObject selected = null;
        for (ENOVIDataObject row : ((ENOVDataPPRTableModel) table.getKeyModel()).getData()) {
            boolean isSelected = Arrays.asList(table.getSelectedKeys()).contains(row.getObjectUUID());
            StringBuilder line = new StringBuilder(isSelected ? "  * " : "    ");
            for (String column : ENOVPluginDeclaration.get("columns." + webType).split(",")) {
                line.append(column).append('=').append(row.getAttrString(column)).append("  ");
            }
            System.out.println(line);
            selected = isSelected ? row : selected;
        }
        return selected;
    }
}
