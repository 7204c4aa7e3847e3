/*
 * Plain mutable record; count stays 0 while the image is not selected.
 */
package model;

/**
 * One image from the media store: its file path, its bucket's display name, and how many times it
 * is in the current selection.
 */
public class ImageItem {
    public String path;
    public String bucketName;
    public int count;
}
