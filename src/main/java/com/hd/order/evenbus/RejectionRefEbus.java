package com.hd.order.evenbus;

/**
 * Posted by OrderActionDialog: the reason typed and whether the merchant refuses (1) or agrees to
 * (2) the third-party refund.
 */
public class RejectionRefEbus {
    private final String defineReason;
    private final int dialogStatus;

    public RejectionRefEbus(String defineReason, int dialogStatus) {
        this.defineReason = defineReason;
        this.dialogStatus = dialogStatus;
    }

    public String getDefineReason() {
        return defineReason;
    }

    public int getDialogStatus() {
        return dialogStatus;
    }
}
