// Stands in for the host portal's reading of a plug-in's declaration, META-INF/portal-plugin.properties.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The classes of the plug-in's web types, the static methods that serve its relations and the
 * attributes that its tables show as columns.
 */
public class ENOVPluginDeclaration {
    private static final Properties DECLARED = new Properties();

    static {
        try (InputStream in = ENOVPluginDeclaration.class.getResourceAsStream("/META-INF/portal-plugin.properties")) {
            DECLARED.load(in);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static String get(String key) {
        return DECLARED.getProperty(key);
    }
}
