/*
 * Nests a list of pictures under a member object, beside status and message strings.
 * WallPaperFragment reads the status, then member, then data, and passes the entries to
 * ImagesAdapter. The getters return stored objects directly, so a missing member or list shows up
 * as null.
 */
package com.bravavik.app.pujaarinearme.wallpaper.model;

import java.util.List;

public class ModelForWallpaper {

    private String status;
    private String message;
    private MemberBean member;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Holds only the picture list; getData returns null until set, which WallPaperFragment treats
     * the same as an empty list.
     */
    public static class MemberBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One picture: an id and an image path, both plain strings with no format check.
         */
        public static class DataBean {

            private String wallpaper_id;
            /**
             * The picture's location as text; this model neither builds nor checks a full address
             * from it.
             */
            private String image_path;

            public String getWallpaper_id() {
                return wallpaper_id;
            }

            public void setWallpaper_id(String wallpaper_id) {
                this.wallpaper_id = wallpaper_id;
            }

            public String getImage_path() {
                return image_path;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }
        }
    }
}
