// Stands in for the host portal's class CATDialog.
package com.dassault_systemes.catjdialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A widget of a session, which sends its notifications to the callbacks registered for them.
 */
public class CATDialog {
    private final CATSession _session;
    private final List<Callback> _callbacks = new ArrayList<>();
    private boolean _visible = true;

    public CATDialog(CATSession session) {
        _session = session;
    }

    public CATSession getSession() {
        return _session;
    }

    public void setVisibility(boolean visible) {
        _visible = visible;
    }

    public boolean isVisible() {
        return _visible;
    }

    public void addCallback(CATNotification notification, Object target, String method, Object args) {
        _callbacks.add(new Callback(notification, target, method, args));
    }

    public void removeCallback(CATNotification notification, Object target, String method, Object args) {
        _callbacks.removeIf(c -> c._notification.equals(notification) && (c._target == target)
                && c._method.equals(method) && Objects.equals(c._args, args));
    }

    /**
     * Calls target.method(this, notification, args) for each callback whose notification equals
     * the one sent.
     */
    public void sendNotification(CATNotification notification) {
        for (Callback c : new ArrayList<>(_callbacks)) {
            if (c._notification.equals(notification)) {
                try {
                    c._target.getClass().getMethod(c._method, CATDialog.class, CATNotification.class, Object.class)
                            .invoke(c._target, this, notification, c._args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static class Callback {
        private final CATNotification _notification;
        private final Object _target;
        private final String _method;
        private final Object _args;

        Callback(CATNotification notification, Object target, String method, Object args) {
            _notification = notification;
            _target = target;
            _method = method;
            _args = args;
        }
    }
}
