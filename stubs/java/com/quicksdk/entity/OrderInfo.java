// Stand-in for QuickSDK's order; keeps what billing and tests read, accepts the rest.
package com.quicksdk.entity;

public class OrderInfo {
    private String cpOrderID, extrasParams;
    private double amount;

    public String getCpOrderID() { return cpOrderID; }
    public void setCpOrderID(String v) { cpOrderID = v; }
    public String getExtrasParams() { return extrasParams; }
    public void setExtrasParams(String v) { extrasParams = v; }
    public double getAmount() { return amount; }
    public void setAmount(double v) { amount = v; }

    /**
     * These setters drop their value; QuickSDK's OrderInfo stores them.
     */
    public void setGoodsName(String v) { }
    public void setGoodsID(String v) { }
    public void setCount(int v) { }
}
