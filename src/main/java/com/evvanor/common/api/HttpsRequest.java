/*
 * Holds only an empty interface that serves as getOrderId's callback type.
 */
package com.evvanor.common.api;

/** The common SDK's order requests; this channel takes no order id from them. */
public class HttpsRequest {

    public interface ResultInfoCallBack {
    }
}
