package com.privoza.networklibs.core.model;

/** One collage background (a file name), or the list's header item the app adds. */
public class Background {
    private String fileName;
    private boolean header;

    public String getFileName() {
        return fileName;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }
}
