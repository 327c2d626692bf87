/*
 * Mutable event object carrying one boolean refund-status flag, set in the constructor and
 * changeable afterwards through its setter.
 */
package com.quarovo.base.liveBus;

public class RefundStatusEvent {

    private boolean isRefundStatus;

    public RefundStatusEvent(boolean isRefundStatus) {
        this.isRefundStatus = isRefundStatus;
    }

    public boolean isRefundStatus() {
        return isRefundStatus;
    }

    public void setRefundStatus(boolean refundStatus) {
        isRefundStatus = refundStatus;
    }
}
