/*
 * Bundles filter choices with a coach list: selectBox holds site options and sex options, and
 * coachList holds the coaches. Filter entries and coaches are separate nested Serializable types.
 * SpaceEntity overrides toString, so a list of sites can be displayed directly by name.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;

public class CoachListBean implements Serializable {

    /**
     * selectBox : {"space":[{"space_name":"准考证满1年","space_id":"1"},{"space_name":"准考证满2年","space_id":"2"},{"space_name":"不限地点","space_id":"3"}],"sex":[{"option":"全部教练","value":0},{"option":"男教练","value":1},{"option":"女教练","value":2}]}
     */

    private SelectBoxEntity selectBox;
    /**
     * coachList has no sample and stays null until set.
     */
    private List<CoachListEntity> coachList;

    public void setSelectBox(SelectBoxEntity selectBox) {
        this.selectBox = selectBox;
    }

    public void setCoachList(List<CoachListEntity> coachList) {
        this.coachList = coachList;
    }

    public SelectBoxEntity getSelectBox() {
        return selectBox;
    }

    public List<CoachListEntity> getCoachList() {
        return coachList;
    }

    public static class SelectBoxEntity implements Serializable {
        /**
         * Both lists are null until set; each entry type is Serializable, so the whole selectBox
         * serializes with the bean.
         */
        private List<SpaceEntity> space;
        private List<SexEntity> sex;

        public void setSpace(List<SpaceEntity> space) {
            this.space = space;
        }

        public void setSex(List<SexEntity> sex) {
            this.sex = sex;
        }

        public List<SpaceEntity> getSpace() {
            return space;
        }

        public List<SexEntity> getSex() {
            return sex;
        }

        public static class SpaceEntity implements Serializable {
            /**
             * space_name : 准考证满1年
             * space_id : 1
             */

            private String space_name;
            /**
             * space_id is text, "1" to "3" in the sample, whereas EnrollInfoBean keeps space_id as
             * an int.
             */
            private String space_id;

            public void setSpace_name(String space_name) {
                this.space_name = space_name;
            }

            public void setSpace_id(String space_id) {
                this.space_id = space_id;
            }

            public String getSpace_name() {
                return space_name;
            }

            public String getSpace_id() {
                return space_id;
            }

            /**
             * Returning space_name makes these entries render by name wherever toString is used
             * for display, such as an ArrayAdapter's default view; if space_name is unset, the
             * result is null.
             */
            @Override
            public String toString() {
                return space_name;
            }
        }

        public static class SexEntity implements Serializable {
            /**
             * option : 全部教练
             * value : 0
             */

            private String option;
            /**
             * value is an int, 0, 1 and 2 in the sample, while CoachListEntity.sex is a String
             * such as "2"; matching them needs conversion, for example
             * String.valueOf(value).equals(sex).
             */
            private int value;

            public void setOption(String option) {
                this.option = option;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getOption() {
                return option;
            }

            public int getValue() {
                return value;
            }
        }
    }

    /**
     * One coach row: car_type and sex are short strings such as C1 and 2, and address is free
     * text.
     */
    public static class CoachListEntity implements Serializable {
        /**
         * coach_id : 2
         * car_plate : 京A1234
         * car_type : C1
         * sex : 2
         * address : 在浦东
         */

        private String coach_id;
        private String real_name;
        private String mobile;
        private String avatar;
        private String car_plate;
        private String car_type;
        private String sex;
        private String address;

        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCar_plate(String car_plate) {
            this.car_plate = car_plate;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public void setSex(String sex) {
            this.sex = sex;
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

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCar_plate() {
            return car_plate;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getSex() {
            return sex;
        }

        public String getAddress() {
            return address;
        }
    }
}
