/*
 * Mutable bean describing one purchase. The game fills the product, price and role fields, FDPay
 * sends some of them to the pay/order endpoint, then stores the returned order id here before
 * passing the same object to QSDK.pay.
 */
package com.bridevan.sdk;

public class PayParams {
    /**
     * buyNum and price go into the order request as JSON numbers; coinNum and roleLevel are not
     * part of that request.
     */
    private int buyNum, coinNum, price, roleLevel;
    private String orderID, productId, productName, productDesc, extension, roleId, roleName, serverId, serverName, vip, union;

    public int getBuyNum() { return buyNum; }
    public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
    public int getCoinNum() { return coinNum; }
    public void setCoinNum(int coinNum) { this.coinNum = coinNum; }
    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public int getRoleLevel() { return roleLevel; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    /**
     * FDPay sets this from the server's OrderID only after a RetCode 0 reply, so it stays null
     * until an order succeeds.
     */
    public String getOrderID() { return orderID; }
    public void setOrderID(String orderID) { this.orderID = orderID; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public String getExtension() { return extension; }
    public void setExtension(String extension) { this.extension = extension; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getVip() { return vip; }
    public void setVip(String vip) { this.vip = vip; }
    public String getUnion() { return union; }
}
