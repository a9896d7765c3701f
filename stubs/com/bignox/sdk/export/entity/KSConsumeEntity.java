// Stand-in for the Nox store's sign-in and billing SDK: an order to pay.
package com.bignox.sdk.export.entity;

public class KSConsumeEntity {

    private String goodsTitle, goodsDesc, goodsOrderId, notifyUrl, privateInfo;
    private long orderCoin;

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public void setOrderCoin(long orderCoin) {
        this.orderCoin = orderCoin;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setPrivateInfo(String privateInfo) {
        this.privateInfo = privateInfo;
    }

    @Override
    public String toString() {
        return "order " + goodsOrderId + " title " + goodsTitle + " desc " + goodsDesc + " coin "
                + orderCoin + " info " + privateInfo + " notify '" + notifyUrl + "'";
    }
}
