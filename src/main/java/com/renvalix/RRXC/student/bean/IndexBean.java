/*
 * Bundles one page of results: three counters (page, rows, count) and an ItemsEntity holding
 * banner, space and other_coaches lists. Values only enter through the setters and leave through
 * the getters, so nothing checks that rows or count agree with the list sizes. Every type here
 * implements Serializable, so the whole tree can go through Java serialization as long as the list
 * implementations stored in it are serializable as well.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;

public class IndexBean implements Serializable {


    /**
     * The three ints default to 0 until set, so a value never set cannot be told apart from an
     * explicit 0. items stays null until setItems runs.
     */
    private int page;
    private int rows;
    private int count;
    private ItemsEntity items;

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(ItemsEntity items) {
        this.items = items;
    }

    public int getPage() {
        return page;
    }

    public int getRows() {
        return rows;
    }

    public int getCount() {
        return count;
    }

    public ItemsEntity getItems() {
        return items;
    }

    /**
     * The lists are kept by reference: each getter returns the exact list its setter stored, so
     * editing it edits this bean. Each getter returns null until its setter has run.
     */
    public static class ItemsEntity implements Serializable {
        private List<BannerEntity> banner;
        private List<SpaceEntity> space;
        private List<OtherCoachesEntity> other_coaches;

        public void setBanner(List<BannerEntity> banner) {
            this.banner = banner;
        }

        public void setSpace(List<SpaceEntity> space) {
            this.space = space;
        }

        public void setOther_coaches(List<OtherCoachesEntity> other_coaches) {
            this.other_coaches = other_coaches;
        }

        public List<OtherCoachesEntity> getOther_coaches() {
            return other_coaches;
        }

        public List<BannerEntity> getBanner() {
            return banner;
        }

        public List<SpaceEntity> getSpace() {
            return space;
        }

        /**
         * Declares the same five String fields as RecommendCoachesBean, but the two types are
         * unrelated, so an instance of one cannot be passed where the other is expected.
         */
        public static class OtherCoachesEntity implements Serializable {
            private String coach_id;
            private String real_name;
            private String avatar;
            private String car_plate;
            private String address;

            public void setCoach_id(String coach_id) {
                this.coach_id = coach_id;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCar_plate(String car_plate) {
                this.car_plate = car_plate;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCoach_id() {
                return coach_id;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCar_plate() {
                return car_plate;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * All four values, including space_id, are plain Strings that read as null until set;
         * nothing here parses or validates them.
         */
        public static class SpaceEntity implements Serializable {
            private String space_id;
            private String space_name;
            private String address;
            private String img;

            public void setSpace_id(String space_id) {
                this.space_id = space_id;
            }

            public void setSpace_name(String space_name) {
                this.space_name = space_name;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getSpace_id() {
                return space_id;
            }

            public String getSpace_name() {
                return space_name;
            }

            public String getAddress() {
                return address;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * img and url are unchecked Strings, and either one is null if it was never set.
         */
        public static class BannerEntity implements Serializable {
            private String img;
            private String url;

            public void setImg(String img) {
                this.img = img;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
