/*
 * Holds one boolean, fixed at construction with no setter and read through isConfirmUpdate.
 */
package com.hd.order.evenbus;

public class UpdataUnderLineEvenbus {

    private boolean  confirmUpdate;

    public UpdataUnderLineEvenbus(boolean confirmUpdate){
        this.confirmUpdate = confirmUpdate;
    }

    public boolean isConfirmUpdate( ){return  confirmUpdate;}


}
