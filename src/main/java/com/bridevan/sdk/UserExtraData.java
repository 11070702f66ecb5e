/*
 * Mutable bean of role and server details that FDUser passes unchanged to QSDK.submitExtraData.
 */
package com.bridevan.sdk;

public class UserExtraData {
    /**
     * serverID is an int here, while PayParams keeps serverId as text, so callers convert between
     * the two.
     */
    private int dataType, moneyNum, serverID, vipLv;
    /**
     * roleLevel is text here but an int in PayParams.
     */
    private String roleID, roleName, roleLevel, serverName, unionName;
    /**
     * createTime is a long that has a setter but no getter.
     */
    private long createTime;

    public int getDataType() { return dataType; }
    public void setDataType(int dataType) { this.dataType = dataType; }
    public int getMoneyNum() { return moneyNum; }
    public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }
    public int getServerID() { return serverID; }
    public void setServerID(int serverID) { this.serverID = serverID; }
    public int getVipLv() { return vipLv; }
    public void setVipLv(int vipLv) { this.vipLv = vipLv; }
    public String getRoleID() { return roleID; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getUnionName() { return unionName; }
    public void setUnionName(String unionName) { this.unionName = unionName; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
}
