/*
 * Holds one profile answer: a status string and a member object that groups a list of profile
 * records, an education text, a list of pooja types with icons, a list of timings as day and time
 * text, and a list of reviews. Each nested class is a plain holder whose getters return exactly
 * the stored reference and whose setters replace it. Nothing is parsed, checked or defaulted, so
 * every field stays null until set.
 */
package com.bravavik.app.pujaarinearme.panditprofile.model;

import com.bravavik.app.pujaarinearme.reviews.model.ModelForReviews;

import java.util.List;

public class ModelForProfileAbout {

    private String status;
    /**
     * member stays null if never set, so getMember() must be checked before reading nested fields.
     */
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

    public static class MemberBean {
        /**
         * Profile details sit in a list; reading them as getData().get(0).getName() needs the list
         * non-null and non-empty first.
         */
        private List<DataBean> data;
        /**
         * Education is one plain string here, while ModelForHome nests it in a wrapper holding a
         * list of single-string items.
         */
        private String education;
        private List<PoojaTypeBean> pooja_type;
        private List<PujariTimingBean> pujari_timing;
        /**
         * Review items reuse ModelForReviews.MemberBean.ReviewsBean, so a change to that class
         * changes what this list holds and how it is filled.
         */
        private List<ModelForReviews.MemberBean.ReviewsBean> reviews;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public List<PoojaTypeBean> getPooja_type() {
            return pooja_type;
        }

        public void setPooja_type(List<PoojaTypeBean> pooja_type) {
            this.pooja_type = pooja_type;
        }

        public List<PujariTimingBean> getPujari_timing() {
            return pujari_timing;
        }

        public void setPujari_timing(List<PujariTimingBean> pujari_timing) {
            this.pujari_timing = pujari_timing;
        }

        public List<ModelForReviews.MemberBean.ReviewsBean> getReviews() {
            return reviews;
        }

        public void setReviews(List<ModelForReviews.MemberBean.ReviewsBean> reviews) {
            this.reviews = reviews;
        }

        /**
         * Every value is a string, including current_rating, is_liked and mobile_no; turning the
         * rating into a number or the flag into a boolean is left to the reader.
         */
        public static class DataBean {

            private String name;
            private String tagline;
            private String current_rating;
            private String pujaari_photo;
            private String coverphoto;
            private String is_liked;
            /**
             * Four social link fields follow, fb_link, in_link, insta_link and tw_link, each kept
             * as given and null until set.
             */
            private String fb_link;
            private String in_link;
            private String insta_link;
            private String tw_link;
            /**
             * Kept as text, so leading zeros or a plus sign survive that a numeric type would
             * lose.
             */
            private String mobile_no;
            private String about;
            private String address;
            private String current_location_code;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTagline() {
                return tagline;
            }

            public void setTagline(String tagline) {
                this.tagline = tagline;
            }

            public String getCurrent_rating() {
                return current_rating;
            }

            public void setCurrent_rating(String current_rating) {
                this.current_rating = current_rating;
            }

            public String getPujaari_photo() {
                return pujaari_photo;
            }

            public void setPujaari_photo(String pujaari_photo) {
                this.pujaari_photo = pujaari_photo;
            }

            public String getCoverphoto() {
                return coverphoto;
            }

            public void setCoverphoto(String coverphoto) {
                this.coverphoto = coverphoto;
            }

            public String getIs_liked() {
                return is_liked;
            }

            public void setIs_liked(String is_liked) {
                this.is_liked = is_liked;
            }

            public String getFb_link() {
                return fb_link;
            }

            public void setFb_link(String fb_link) {
                this.fb_link = fb_link;
            }

            public String getIn_link() {
                return in_link;
            }

            public void setIn_link(String in_link) {
                this.in_link = in_link;
            }

            public String getInsta_link() {
                return insta_link;
            }

            public void setInsta_link(String insta_link) {
                this.insta_link = insta_link;
            }

            public String getTw_link() {
                return tw_link;
            }

            public void setTw_link(String tw_link) {
                this.tw_link = tw_link;
            }

            public String getMobile_no() {
                return mobile_no;
            }

            public void setMobile_no(String mobile_no) {
                this.mobile_no = mobile_no;
            }

            public String getAbout() {
                return about;
            }

            public void setAbout(String about) {
                this.about = about;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCurrent_location_code() {
                return current_location_code;
            }

            public void setCurrent_location_code(String current_location_code) {
                this.current_location_code = current_location_code;
            }
        }

        /**
         * One offered pooja: its name and an icon reference, both text, with no link between the
         * two enforced here.
         */
        public static class PoojaTypeBean {

            private String pooja_type;
            private String pooja_icon;

            public String getPooja_type() {
                return pooja_type;
            }

            public void setPooja_type(String pooja_type) {
                this.pooja_type = pooja_type;
            }

            public String getPooja_icon() {
                return pooja_icon;
            }

            public void setPooja_icon(String pooja_icon) {
                this.pooja_icon = pooja_icon;
            }
        }

        /**
         * One timing row; day and time are free text, so no format or range is checked, and a day
         * may repeat across rows.
         */
        public static class PujariTimingBean {

            private String day;
            private String time;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
