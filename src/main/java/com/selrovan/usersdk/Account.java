/*
 * Plain holder of a channel user's id, names and login ticket, filled by LoginResponseParser.
 */
package com.selrovan.usersdk;

public class Account {
    public String userId, openName, nickName, ticket;
}
