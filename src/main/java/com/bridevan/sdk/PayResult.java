/*
 * Purchase outcome delivered to the game through FDSDK.onPayResult, which logs the product id and
 * extension before forwarding it.
 */
package com.bridevan.sdk;

public class PayResult {
    private String productID, productName, extension;

    public String getProductID() { return productID; }
    public void setProductID(String productID) { this.productID = productID; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getExtension() { return extension; }
    public void setExtension(String extension) { this.extension = extension; }
}
