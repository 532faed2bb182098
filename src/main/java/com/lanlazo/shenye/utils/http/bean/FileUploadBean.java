package com.lanlazo.shenye.utils.http.bean;

/**
 * A local file to upload and, once uploaded, its remote URL.
 */
public class FileUploadBean {

    private String filePath;
    private String url;

    /**
     * Both values are stored as given, null included.
     */
    public FileUploadBean(String filePath, String url) {
        this.filePath = filePath;
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
