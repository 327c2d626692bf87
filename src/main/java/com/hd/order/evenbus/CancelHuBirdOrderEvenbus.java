/*
 * Mutable holder for a cancellation request. It carries an int order type plus a reason, extra
 * reason text, a charge and a delivery channel, all Strings, which the constructor sets together
 * and the setters can change one at a time.
 */
package com.hd.order.evenbus;

public class CancelHuBirdOrderEvenbus {

    private int orderType;
    private String cancelReason;
    /**
     * The only constructor always overwrites this initializer, so the field holds whatever the
     * caller passes, null included.
     */
    private String otherReason="";
    /**
     * The charge is kept as text, and no parsing or format check happens here.
     */
    private String cancelCharge;
    private String deliveryChannel;

    public CancelHuBirdOrderEvenbus(int orderType, String cancelReason, String otherReason, String cancelCharge, String deliveryChannel ) {
        this.orderType = orderType;
        this.cancelReason = cancelReason;
        this.otherReason = otherReason;
        this.cancelCharge = cancelCharge;
        this.deliveryChannel = deliveryChannel;
    }


    public int getOrderType() {
        return orderType;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public String getCancelCharge() {
        return cancelCharge;
    }

    public String getDeliveryChannel() {
        return deliveryChannel;
    }



    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    public void setCancelCharge(String cancelCharge) {
        this.cancelCharge = cancelCharge;
    }

    public void setDeliveryChannel(String deliveryChannel) {
        this.deliveryChannel = deliveryChannel;
    }


}
