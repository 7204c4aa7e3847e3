/*
 * Plain mutable record for one folder. fileCount starts at 0, so a folder given three addFile
 * calls reads 3.
 */
package model;

/**
 * One folder of the browser grid. lastFilePath is the preview and fileCount rises by one per
 * addFile call.
 */
public class FolderItem {
    public String folderPath;
    public String folderName;
    public String lastFilePath;
    public int fileCount;

    public void addFile() {
        fileCount++;
    }
}
