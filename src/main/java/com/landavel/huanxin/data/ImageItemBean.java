package com.landavel.huanxin.data;

import java.io.File;

/**
 * One cell of the image picker grid: a picked image file (type 0) or the add tile (type 1).
 */
public class ImageItemBean {

    private int type;
    private File file;

    public ImageItemBean(int type) {
        this.type = type;
    }

    public ImageItemBean(File file) {
        this.file = file;
    }

    public int getType() {
        return type;
    }

    public File getFile() {
        return file;
    }
}
