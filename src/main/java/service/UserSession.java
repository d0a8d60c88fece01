/*
 * Static state flag, plus the session id that RequestResult writes.
 */
package service;

public class UserSession {  
    /** 
     * 状态标识
     */  
    public static int state = 0;  
    
    public static String sessionId;
}
