/*
 * Serializable value holder for a frame thumbnail. It holds a local path, an optional remote URL,
 * an image index that defaults to 1 and a grid style that defaults to 0. Being Serializable lets
 * lists of these travel inside a Bundle, as GridIconHorizontalPager does for each page.
 * Constructors that leave out the index or style keep those defaults.
 */
package lansatix.custom;

import java.io.Serializable;

public class FrameInfo implements Serializable {
    private String thumbPath;// Đường dẫn Local
    private String frameUrl;// Nếu có thì tải về xài
    private int imageIndex = 1;
    private int gridStyle = 0;

    public FrameInfo(String path, int gridStyle, int imageIndex) {
        this.thumbPath = path;
        this.gridStyle = gridStyle;
        this.imageIndex = imageIndex;
    }

    public FrameInfo(String thumbPath, int imageIndex) {
        this.thumbPath = thumbPath;
        this.imageIndex = imageIndex;
    }

    public FrameInfo(String _thumbPath) {
        this.thumbPath = _thumbPath;
    }

    public FrameInfo(String _thumbPath, String _frameUrl) {
        this.thumbPath = _thumbPath;
        this.frameUrl = _frameUrl;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public int getGridStyle() {
        return gridStyle;
    }

    public void setGridStyle(int gridStyle) {
        this.gridStyle = gridStyle;
    }
}
