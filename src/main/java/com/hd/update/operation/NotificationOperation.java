/*
 * Holds the title and description for a notification. The values are set only through the nested
 * Builder and cannot be changed afterwards.
 */
package com.hd.update.operation;

public class NotificationOperation {

    private String title;
    private String description;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
    /**
     * Takes a snapshot of the builder's fields, so reusing the builder afterwards leaves this
     * instance unchanged.
     */
    private NotificationOperation(Builder builder){
        this.title = builder.title;
        this.description = builder.description;
    }
    private NotificationOperation(){

    }

    public static class Builder{
        private String description;
        private String title;

        public Builder() {

        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Acts as build(): each call creates a new instance, and an unset title or description
         * stays null.
         */
        public NotificationOperation builder() {
            NotificationOperation notificationOperation = new NotificationOperation(this);
            return notificationOperation;
        }
    }



}
