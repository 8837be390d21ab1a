// Stands in for the host portal's class V5XtendedDataObject.
package com.dassault_systemes.enovwebsrvr.ews0wrapper;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVPluginDeclaration;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObjectContainer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;

import java.lang.reflect.Constructor;

/**
 * An object of a plug-in's web type, wrapping a stored object (the link) whose attributes and
 * UUID it shows.
 */
public class V5XtendedDataObject implements ENOVIDataObjectContainer {
    private final ENOVIDataObject _link;
    private final ENOVIType _type;

    public V5XtendedDataObject(ENOVIDataObject link, ENOVIType type, ENOVILogonToken token) {
        _link = link;
        _type = type;
    }

    /**
     * Wraps each object in the class that the plug-in declares for the web type.
     *
     * @return null for null objects
     */
    public static ENOVIDataObject[] createFrom(ENOVIDataObject[] objects, String webTypeName, int mask,
            ENOVILogonToken token) {
        if (objects == null) {
            return null;
        }
        ENOVIType type = new ENOVIType(webTypeName, null);
        ENOVIDataObject[] result = new ENOVIDataObject[objects.length];
        try {
            Constructor<?> create = Class.forName(ENOVPluginDeclaration.get("webtype." + webTypeName))
                    .getConstructor(ENOVIDataObject.class, ENOVIType.class, ENOVILogonToken.class);
            for (int i = 0; i < objects.length; i++) {
                result[i] = (ENOVIDataObject) create.newInstance(objects[i], type, token);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    public ENOVIDataObject getInternalDataObject() {
        return _link;
    }

    public ENOVIType getWebType() {
        return _type;
    }

    public String getAttrString(String name) {
        return _link.getAttrString(name);
    }

    public Object getAttrValue(String name) {
        return _link.getAttrValue(name);
    }

    public String getObjectUUID() {
        return _link.getObjectUUID();
    }
}
