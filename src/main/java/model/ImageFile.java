/*
 * Default serialization covers both String fields, so the record can be put into Intent extras
 * whole.
 */
package model;

import java.io.Serializable;

/**
 * One image or video file. Serializable because the list is sent to the viewer and the player in a
 * Bundle.
 */
public class ImageFile implements Serializable {
    public String path;
    public String displayName;
}
