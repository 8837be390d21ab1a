// Stands in for the host portal's server data: a plain in-memory store of the session's objects.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Each stored object has a web type, named attributes, a UUID and the objects related below it.
 */
public class ENOVDataStore {
    private final Map<String, StoredObject> _objects = new HashMap<>();

    /**
     * Stores a new object related below parent (null for none).
     *
     * @param attrs
     *            attribute names and values, in pairs
     */
    public ENOVIDataObject add(ENOVIDataObject parent, ENOVIType type, String... attrs) {
        StoredObject object = new StoredObject(type);
        for (int i = 0; i < attrs.length; i += 2) {
            object._attrs.put(attrs[i], attrs[i + 1]);
        }
        if (parent != null) {
            _objects.get(parent.getObjectUUID())._related.add(object);
        }
        _objects.put(object._uuid, object);
        return object;
    }

    /**
     * @return the stored object of that UUID, null when there is none
     */
    public ENOVIDataObject get(String uuid) {
        return _objects.get(uuid);
    }

    public void setAttr(ENOVIDataObject object, String name, Object value) {
        _objects.get(object.getObjectUUID())._attrs.put(name, value);
    }

    public void delete(ENOVIDataObject object) {
        StoredObject removed = _objects.remove(object.getObjectUUID());
        for (StoredObject other : _objects.values()) {
            other._related.remove(removed);
        }
    }

    /**
     * @return the objects related below the stored object of the same UUID, or null when there
     *         are none
     */
    public ENOVIDataObject[] getRelated(ENOVIDataObject object) {
        StoredObject stored = _objects.get(object.getObjectUUID());
        if ((stored == null) || stored._related.isEmpty()) {
            return null;
        }
        return stored._related.toArray(new ENOVIDataObject[0]);
    }

    private static class StoredObject implements ENOVIDataObject {
        private final String _uuid = UUID.randomUUID().toString();
        private final ENOVIType _type;
        private final Map<String, Object> _attrs = new HashMap<>();
        private final List<StoredObject> _related = new ArrayList<>();

        StoredObject(ENOVIType type) {
            _type = type;
        }

        public ENOVIType getWebType() {
            return _type;
        }

        public String getAttrString(String name) {
            Object value = _attrs.get(name);
            return (value == null) ? null : value.toString();
        }

        public Object getAttrValue(String name) {
            return _attrs.get(name);
        }

        public String getObjectUUID() {
            return _uuid;
        }
    }
}
