/*
 * Plain holder for the settings handed to YYHSDKAPI.init and read again by login.
 */
package com.yyh.sdk;

public class CPInfo {
    public int loginId;
    public String loginKey, appid, privateKey, publicKey;
    public int orientation;
}
