/*
 * Holds the header data of one order as a plain bean: identifiers, int codes for status, pay mode,
 * source and delivery type, times kept as strings, recipient details and money amounts. Every
 * field has a matching getter and setter, and nothing computes or checks values across fields.
 * ThirdReceiptInfo pairs one instance with its ThirdOrderGoods lines.
 */
package com.quarovo.common.bean;

public class ThirdOrder {
    private String orderNo;//订单号
    private String orderIndex;//三方订单取单号
    /**
     * Raw int code with no value mapping defined in this class; an unset field reads 0, the same
     * as a code of 0.
     */
    private int status;
    private int payMode;
    /**
     * Times are held as the strings set on them, with no parsing or format check here.
     */
    private String appointTime;
    private int thirdSource;//三方来源
    private String storeName;//门店名称
    private String createTime;//创建时间
    private int distribType;//配送方式
    private String receiveName;
    private String receivePhone;//用户电话
    private int goodsNum;//商品总数量
    /**
     * Amounts are boxed Long, so an unset one is null, and unboxing it in arithmetic (for example
     * adding packAmount to distribAmount) throws NullPointerException.
     */
    private Long goodsAmount;//商品总金额
    private Long packAmount;//打包费
    private Long distribAmount;//配送费
    private Long totalOriginalAmount;//原价总金额
    private Long totalCouponAmount;//商品优惠总金额
    /**
     * Kept apart from receiveName and receivePhone, with no check that any of the three is filled.
     */
    private String receiveAddress;

    /**
     * Stored as set; nothing here derives it from goodsAmount, packAmount, distribAmount or
     * totalCouponAmount, so any relation between them must hold in the code that fills the bean.
     */
    private Long payAmount;//实际支付的总金额
    private String remark;

    public String getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(String orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public int getDistribType() {
        return distribType;
    }

    public void setDistribType(int distribType) {
        this.distribType = distribType;
    }

    public Long getDistribAmount() {
        return distribAmount;
    }

    public void setDistribAmount(Long distribAmount) {
        this.distribAmount = distribAmount;
    }

    public Long getPackAmount() {
        return packAmount;
    }

    public void setPackAmount(Long packAmount) {
        this.packAmount = packAmount;
    }

    public Long getTotalCouponAmount() {
        return totalCouponAmount;
    }

    public void setTotalCouponAmount(Long totalCouponAmount) {
        this.totalCouponAmount = totalCouponAmount;
    }

    public Long getTotalOriginalAmount() {
        return totalOriginalAmount;
    }

    public void setTotalOriginalAmount(Long totalOriginalAmount) {
        this.totalOriginalAmount = totalOriginalAmount;
    }

    public Long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Long payAmount) {
        this.payAmount = payAmount;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }



    public Long getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(Long goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    /**
     * goodsNum is a primitive int, unlike the Long amounts, so it is 0 rather than null when never
     * set.
     */
    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }


    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getThirdSource() {
        return thirdSource;
    }

    public void setThirdSource(int thirdSource) {
        this.thirdSource = thirdSource;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
