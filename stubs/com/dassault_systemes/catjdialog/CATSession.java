// Stands in for the host portal's session of a logged-on user.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The session's logon token, hookup, queued messages and status line.
 */
public class CATSession {
    private final ENOVILogonToken _token;
    final CATHookup _hookup = new CATHookup(this);
    private final List<String> _messages = new ArrayList<>();
    private String _status = null;

    public CATSession(ENOVILogonToken token) {
        _token = token;
    }

    public ENOVILogonToken getLogonToken() {
        return _token;
    }

    public List<String> getMessages() {
        return _messages;
    }

    public String getStatus() {
        return _status;
    }

    public void setStatus(String status) {
        _status = status;
    }
}
