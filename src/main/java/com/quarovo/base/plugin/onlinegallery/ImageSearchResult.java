/*
 * Holds the image search response as a list of ImageInfo entries, exposed through getters only.
 * Each entry carries pixel dimensions, up to three image URLs, and a list of ReplaceUrl pairs.
 * ImageRecyclerAdapter tries thumbnailUrl, then hoverUrl, then objurl, and uses width and height
 * to scale each cell.
 */
package com.quarovo.base.plugin.onlinegallery;

import java.io.Serializable;
import java.util.List;

public class ImageSearchResult implements Serializable {

    private List<ImageInfo> linkData;

    public List<ImageInfo> getLinkData() {
        return linkData;
    }

    public static class ImageInfo implements Serializable {
        /**
         * Width and height are what the adapter uses for scaling. A width of 0 makes it fall back
         * to the original size.
         */
        private int width;
        private int height;
        private int oriHeight;
        private int tnHeight;
        private String thumbnailUrl;
        private String objurl;
        private String hoverUrl;
        private List<ReplaceUrl> replaceUrl;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getOriHeight() {
            return oriHeight;
        }

        public int getTnHeight() {
            return tnHeight;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getObjurl() {
            return objurl;
        }

        public String getHoverUrl() {
            return hoverUrl;
        }

        public List<ReplaceUrl> getReplaceUrls() {
            return replaceUrl;
        }

        /**
         * Pairs an objUrl with a fromUrl; neither is read by the adapter.
         */
        public static class ReplaceUrl implements Serializable {
            private String objUrl;
            private String fromUrl;

            public String getFromUrl() {
                return fromUrl;
            }

            public String getObjUrl() {
                return objUrl;
            }
        }
    }
}
