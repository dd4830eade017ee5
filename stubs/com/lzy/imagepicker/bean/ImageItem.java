// Stands in for the lzy ImagePicker's picked-image record.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** The picture's file on this device. */
    public String path;
}
