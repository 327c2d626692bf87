/*
 * One goods line within an order: name, specs and attribute names, quantity and refunded quantity
 * as ints, and price, total and refund amounts held as strings, so any sum over lines must parse
 * them first. Getters and setters pass values straight through, and toString prints all eight
 * fields.
 */
package com.quarovo.common.bean;

public class ThirdOrderGoods {
    private String goodsName;
    /**
     * No number format is checked on the string amounts, and they are null until set.
     */
    private String goodsPrice;
    private String goodsTotalAmount;
    private String goodsRefundAmount;
    private String goodsSpecs;
    private String attrNames;
    private int goodsNum;
    /**
     * Its setter assigns the capitalised field directly; as an int it reads 0 when never set.
     */
    private int RefundNum;


    public String getAttrNames() {
        return attrNames;
    }

    public void setAttrNames(String attrNames) {
        this.attrNames = attrNames;
    }


    public String getGoodsSpecs() {
        return goodsSpecs;
    }

    public void setGoodsSpecs(String goodsSpecs) {
        this.goodsSpecs = goodsSpecs;
    }


    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }


    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsRefundAmount() {
        return goodsRefundAmount;
    }

    public void setGoodsRefundAmount(String goodsRefundAmount) {
        this.goodsRefundAmount = goodsRefundAmount;
    }

    public String getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public void setGoodsTotalAmount(String goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public int getRefundNum() {
        return RefundNum;
    }

    public void setRefundNum(int refundNum) {
        RefundNum = refundNum;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as null, wraps the string fields in single
        // quotes and leaves the two ints bare.
        return "ThirdOrderGoods{" +
                "goodsName='" + goodsName + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", goodsTotaAmount='" + goodsTotalAmount + '\'' +
                ", goodsRefundAmount='" + goodsRefundAmount + '\'' +
                ", goodsSpecs='" + goodsSpecs + '\'' +
                ", attrNames='" + attrNames + '\'' +
                ", goodsNum=" + goodsNum +
                ", RefundNum=" + RefundNum +
                '}';
    }
}
