/*
 * Holds two file paths for one picked image, a full-size path and a thumbnail path, both null
 * until set; it has no logic and no checks.
 */
package com.zenlalia.entities.imagechooser;

public class ChosenImage {

    private String mFilePathThumbnail;
    private String mFilePath;

    public String getFilePathThumbnail() {
        return mFilePathThumbnail;
    }

    public void setFilePathThumbnail(String filePathThumbnail) {
        this.mFilePathThumbnail = filePathThumbnail;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

}
