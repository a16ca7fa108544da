/*
 * Holds four string fields, flag, success, savePath and fileNameFileName. It has getters, setters
 * and an all-field constructor in declaration order. toString lists all four.
 */
package com.valvotor.dinggangshixi.Bean;

public class ImageDate {
    private String flag;
    /**
     * success is a string, not a boolean, so any check on it must compare text.
     */
    private String success;
    private String savePath;
    private String fileNameFileName;

    public ImageDate(String flag, String success, String savePath, String fileNameFileName) {
        this.flag = flag;
        this.success = success;
        this.savePath = savePath;
        this.fileNameFileName = fileNameFileName;
    }

    /**
     * Leaves all four fields null.
     */
    public ImageDate() {

    }

    public String getFileNameFileName() {
        return fileNameFileName;
    }

    public String getFlag() {
        return flag;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getSuccess() {
        return success;
    }

    public void setFileNameFileName(String fileNameFileName) {
        this.fileNameFileName = fileNameFileName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "ImageDate{" +
                "flag='" + flag + '\'' +
                ", success='" + success + '\'' +
                ", savePath='" + savePath + '\'' +
                ", fileNameFileName='" + fileNameFileName + '\'' +
                '}';
    }
}
