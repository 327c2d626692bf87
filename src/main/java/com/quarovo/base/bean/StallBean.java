/*
 * Plain data holder for a stall: five string properties and an int status, each read and written
 * through its own getter and setter with no validation. The no-argument constructor leaves every
 * string null and status zero until setters run.
 */
package com.quarovo.base.bean;

public class StallBean {

    private String            stallName;
    private String id;
    private String stallType;
    private String relatedCashierGood;
    private String relatedOnlineGood;
    /**
     * Declared as int rather than Integer, so an unset status reads as 0, never null.
     */
    private int status;

    public StallBean() {
    }

    public String getId() {
        return this.id;
    }

    public String getRelatedCashierGood() {
        return this.relatedCashierGood;
    }

    public String getRelatedOnlineGood() {
        return this.relatedOnlineGood;
    }

    public String getStallName() {
        return this.stallName;
    }

    public String getStallType() {
        return this.stallType;
    }

    public int getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRelatedCashierGood(String relatedCashierGood) {
        this.relatedCashierGood = relatedCashierGood;
    }

    public void setRelatedOnlineGood(String relatedOnlineGood) {
        this.relatedOnlineGood = relatedOnlineGood;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    public void setStallType(String stallType) {
        this.stallType = stallType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Builds a single-line text of the five string fields in declaration order, quoting each. A
     * null field prints as null inside the quotes, and status does not appear in the output.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StallBean{");
        sb.append("stallName='").append(stallName).append('\'');
        sb.append(", id='").append(id).append('\'');
        sb.append(", stallType='").append(stallType).append('\'');
        sb.append(", relatedCashierGood='").append(relatedCashierGood).append('\'');
        sb.append(", relatedOnlineGood='").append(relatedOnlineGood).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
