// Stand-in for QuickSDK's role data; keeps the fields taken from the game, accepts the fixed ones.
package com.quicksdk.entity;

public class GameRoleInfo {
    private String serverID, serverName, gameRoleName, gameRoleID, vipLevel, gameUserLevel, gameBalance, partyName;

    public String getServerID() { return serverID; }
    public void setServerID(String v) { serverID = v; }
    public String getServerName() { return serverName; }
    public void setServerName(String v) { serverName = v; }
    public String getGameRoleName() { return gameRoleName; }
    public void setGameRoleName(String v) { gameRoleName = v; }
    public String getGameRoleID() { return gameRoleID; }
    public void setGameRoleID(String v) { gameRoleID = v; }
    public String getVipLevel() { return vipLevel; }
    public void setVipLevel(String v) { vipLevel = v; }
    public String getGameUserLevel() { return gameUserLevel; }
    public void setGameUserLevel(String v) { gameUserLevel = v; }
    public String getGameBalance() { return gameBalance; }
    public void setGameBalance(String v) { gameBalance = v; }
    public String getPartyName() { return partyName; }
    public void setPartyName(String v) { partyName = v; }

    /**
     * These setters drop their value; QuickSDK's GameRoleInfo stores each of them like the fields
     * above.
     */
    public void setPartyId(String v) { }
    public void setGameRoleGender(String v) { }
    public void setGameRolePower(String v) { }
    public void setPartyRoleId(String v) { }
    public void setPartyRoleName(String v) { }
    public void setProfessionId(String v) { }
    public void setProfession(String v) { }
    public void setFriendlist(String v) { }
}
