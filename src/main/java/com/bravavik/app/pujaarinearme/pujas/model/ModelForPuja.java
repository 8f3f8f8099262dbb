/*
 * Nests a list of puja records inside a member object, beside a status string. ModelForPuja holds
 * the status and the member. MemberBean holds the data list. Each DataBean holds one puja's id,
 * name, description, two photo strings and pandit count, all as strings. Every getter returns its
 * field as set, not a copy, so a caller that changes the returned list changes the model itself.
 */
package com.bravavik.app.pujaarinearme.pujas.model;

import java.util.List;

public class ModelForPuja {

    private String status;
    private MemberBean member;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Wraps the list alone; getData returns null until setData has run, so a reader must check for
     * null before iterating.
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
         * One puja entry; nothing here links its id to any other model, and no field is checked
         * for presence or format.
         */
        public static class DataBean {

            private String pujaa_id;
            private String name;
            private String puja_desc;
            private String pujaa_photo;
            private String pujaa_photo_cover;
            /**
             * Stored as text, not a number, so a caller that counts or compares pandits must parse
             * it and handle a blank or non-numeric value.
             */
            private String no_of_pandits;

            public String getPujaa_id() {
                return pujaa_id;
            }

            public void setPujaa_id(String pujaa_id) {
                this.pujaa_id = pujaa_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPuja_desc() {
                return puja_desc;
            }

            public void setPuja_desc(String puja_desc) {
                this.puja_desc = puja_desc;
            }

            public String getPujaa_photo() {
                return pujaa_photo;
            }

            public void setPujaa_photo(String pujaa_photo) {
                this.pujaa_photo = pujaa_photo;
            }

            public String getPujaa_photo_cover() {
                return pujaa_photo_cover;
            }

            public void setPujaa_photo_cover(String pujaa_photo_cover) {
                this.pujaa_photo_cover = pujaa_photo_cover;
            }

            public String getNo_of_pandits() {
                return no_of_pandits;
            }

            public void setNo_of_pandits(String no_of_pandits) {
                this.no_of_pandits = no_of_pandits;
            }
        }
    }
}
