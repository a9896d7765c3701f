/*
 * Immutable order data the game passes to pay: the product name, the game's own order id and a
 * double amount, read only through getters.
 */
package com.evvanor.common.model;

/** An order the game asks to pay. */
public class QxOrder {

    private final String productName;
    private final String orderId;
    private final double amount;

    public QxOrder(String productName, String orderId, double amount) {
        this.productName = productName;
        this.orderId = orderId;
        this.amount = amount;
    }

    public String getProductName() {
        return productName;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getAmount() {
        return amount;
    }
}
