/*
 * Holds a list of pujaari entries under a status and a member object. Each entry carries an id,
 * name, tagline, address, rating, liked flag and photo as text, plus three wrappers that each hold
 * one list of single-string items for education, pooja types and expertise. Reading one such value
 * takes three steps, as in getEducation().getEducation_list().get(0).getEducation(). Nothing is
 * checked, converted or defaulted, so every field is null until set.
 */
package com.bravavik.app.pujaarinearme.main.fragments.model;

import java.util.List;

public class ModelForHome {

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

    public static class MemberBean {
        /**
         * data stays null if never set; there is no empty-list default, so check it before
         * iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * The id is kept as text, with no format or range checked here.
             */
            private String pujaari_id;
            private String name;
            private String tagline;
            private String address;
            /**
             * Rating and liked flag are both text; any numeric or true-false reading is done by
             * the code that uses them.
             */
            private String current_rating;
            private String is_liked;
            private String pujaari_photo;
            /**
             * Each of the three fields from here on is a wrapper around one list rather than the
             * list itself, so reaching an item takes one extra step.
             */
            private EducationBean education;
            private PoojaTypesBean pooja_types;
            /**
             * Three levels share the name expertise: getExpertise() here gives an ExpertiseBeanX,
             * its getExpertise() gives a List of ExpertiseBean, and each item's getExpertise()
             * gives the String, as in getExpertise().getExpertise().get(0).getExpertise().
             */
            private ExpertiseBeanX expertise;

            public String getPujaari_id() {
                return pujaari_id;
            }

            public void setPujaari_id(String pujaari_id) {
                this.pujaari_id = pujaari_id;
            }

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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCurrent_rating() {
                return current_rating;
            }

            public void setCurrent_rating(String current_rating) {
                this.current_rating = current_rating;
            }

            public String getIs_liked() {
                return is_liked;
            }

            public void setIs_liked(String is_liked) {
                this.is_liked = is_liked;
            }

            public String getPujaari_photo() {
                return pujaari_photo;
            }

            public void setPujaari_photo(String pujaari_photo) {
                this.pujaari_photo = pujaari_photo;
            }

            public EducationBean getEducation() {
                return education;
            }

            public void setEducation(EducationBean education) {
                this.education = education;
            }

            public PoojaTypesBean getPooja_types() {
                return pooja_types;
            }

            public void setPooja_types(PoojaTypesBean pooja_types) {
                this.pooja_types = pooja_types;
            }

            public ExpertiseBeanX getExpertise() {
                return expertise;
            }

            public void setExpertise(ExpertiseBeanX expertise) {
                this.expertise = expertise;
            }

            /**
             * Wraps the education list; both the list and its items can be null, since nothing
             * here fills defaults.
             */
            public static class EducationBean {
                private List<EducationListBean> education_list;

                /**
                 * Returns the stored list itself, so edits to it change this object.
                 */
                public List<EducationListBean> getEducation_list() {
                    return education_list;
                }

                public void setEducation_list(List<EducationListBean> education_list) {
                    this.education_list = education_list;
                }

                public static class EducationListBean {
                    private String education;

                    public String getEducation() {
                        return education;
                    }

                    public void setEducation(String education) {
                        this.education = education;
                    }
                }
            }

            /**
             * Wraps the pooja list; a pooja name is reached as
             * getPooja_types().getPooja_names().get(i).getPooja_type().
             */
            public static class PoojaTypesBean {
                private List<PoojaNamesBean> pooja_names;

                public List<PoojaNamesBean> getPooja_names() {
                    return pooja_names;
                }

                public void setPooja_names(List<PoojaNamesBean> pooja_names) {
                    this.pooja_names = pooja_names;
                }

                public static class PoojaNamesBean {
                    private String pooja_type;

                    public String getPooja_type() {
                        return pooja_type;
                    }

                    public void setPooja_type(String pooja_type) {
                        this.pooja_type = pooja_type;
                    }
                }
            }

            /**
             * Wraps the expertise list; the inner list and each item's text are separate levels
             * that can each be null.
             */
            public static class ExpertiseBeanX {
                private List<ExpertiseBean> expertise;

                public List<ExpertiseBean> getExpertise() {
                    return expertise;
                }

                public void setExpertise(List<ExpertiseBean> expertise) {
                    this.expertise = expertise;
                }

                public static class ExpertiseBean {
                    private String expertise;

                    public String getExpertise() {
                        return expertise;
                    }

                    public void setExpertise(String expertise) {
                        this.expertise = expertise;
                    }
                }
            }
        }
    }
}
