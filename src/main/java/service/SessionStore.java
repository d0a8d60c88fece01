/*
 * Holds the session id that ApiClient adds to its requests. getSessionId returns the id set from
 * replies when there is one, and fallbackSessionId otherwise.
 */
package service;

/**
 * Session ID 保存.
 * 
 */
public class SessionStore {
	
	/**
	 * ID 值.
	 */
    public static String sessionId = null;

    public static String fallbackSessionId = null;


    public static String getSessionId() {
    	return sessionId != null ? sessionId : fallbackSessionId;
    }

    public static void setSessionId(String sessionId) {
    	SessionStore.sessionId = sessionId;
    }
}
