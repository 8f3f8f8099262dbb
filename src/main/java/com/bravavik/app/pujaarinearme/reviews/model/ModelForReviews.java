/*
 * Nests a list of reviews under a member object, beside a status string. ReviewPresenter code
 * hands the whole object to the view, which reads member, then reviews, then each entry's name,
 * rating and remarks. The getters return the stored objects directly, so null member or null list
 * must be handled by the reader.
 */
package com.bravavik.app.pujaarinearme.reviews.model;

import java.util.List;

public class ModelForReviews {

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
     * Holds only the review list; an answer without it leaves getReviews returning null rather
     * than an empty list.
     */
    public static class MemberBean {
        private List<ReviewsBean> reviews;

        public List<ReviewsBean> getReviews() {
            return reviews;
        }

        public void setReviews(List<ReviewsBean> reviews) {
            this.reviews = reviews;
        }

        public static class ReviewsBean {

            private String name;
            /**
             * Kept as a string, so showing it as stars or averaging it needs a parse that copes
             * with blank or non-numeric text.
             */
            private String rating;
            private String remarks;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRating() {
                return rating;
            }

            public void setRating(String rating) {
                this.rating = rating;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
        }
    }
}
