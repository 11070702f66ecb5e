/*
 * Login error with a code and a message; the message-only constructor sets the code to -1.
 */
package com.selrovan.usersdk;

public class ErrorMsg {
    public int code;
    public String message;

    public ErrorMsg(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorMsg(String message) {
        this(-1, message);
    }
}
