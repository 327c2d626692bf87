/*
 * Holds one int delivery channel, set at construction and replaceable through its setter; the
 * cancellation holder keeps this value as a String instead.
 */
package com.hd.order.evenbus;

public class CreateHuBirdOrderEvenbus {

    private int deliveryChannel;

    public CreateHuBirdOrderEvenbus( int deliveryChannel) {
        this.deliveryChannel = deliveryChannel;
    }

    public int getDeliveryChannel() {
        return deliveryChannel;
    }

    public void setDeliveryChannel(int deliveryChannel) {
        this.deliveryChannel = deliveryChannel;
    }

}
