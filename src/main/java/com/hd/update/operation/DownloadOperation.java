/*
 * Holds a download's file name and path. The values are set only through the nested Builder and
 * have no setters afterwards.
 */
package com.hd.update.operation;

/**
 * 下载信息类
 */
public class DownloadOperation {

    private String fileName;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Copies the builder's current values, so later builder calls don't change this instance.
     */
    private DownloadOperation(Builder builder){
        fileName = builder.fileName;
        filePath = builder.filePath;
    }
    private DownloadOperation(){

    }

    public static class Builder{

        private String fileName;
        private String filePath;

        public Builder(){

        }
        public Builder setFileName(String fileName){
            this.fileName = fileName;
            return this;
        }

        public Builder setFilePath(String filePath){
            this.filePath = filePath;
            return this;
        }

        /**
         * This is the build step despite its name: each call returns a new instance from the
         * current values, and any field never set stays null.
         */
        public DownloadOperation builder(){
            DownloadOperation downloadOperation = new DownloadOperation(this);
            return downloadOperation;
        }



    }

}
