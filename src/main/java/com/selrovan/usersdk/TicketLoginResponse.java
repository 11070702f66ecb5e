/*
 * Parsed login reply; account is null when the reply had no data object.
 */
package com.selrovan.usersdk;

public class TicketLoginResponse {
    public int status;
    public String message;
    public Account account;
}
