/*
 * Holds the member profile as plain strings (real name, nickname, sex, mobile and avatar address),
 * plus a list of space entries, each with id, name and address. The outer bean and SpaceEntity are
 * both Serializable, so the profile with its spaces can be serialized as one graph.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's profile from /member/Info, with the addresses of the enrolled space.
 */
public class StudentInfoBean implements Serializable {

    private String real_name;
    private String nickname;
    /**
     * Kept as a string with no conversion, so displaying it uses the text as given.
     */
    private String sex;
    private String mobile;
    private String avatar;
    /**
     * A list, so there may be zero, one or several entries. It is null until set.
     */
    private List<SpaceEntity> space;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<SpaceEntity> getSpace() {
        return space;
    }

    public void setSpace(List<SpaceEntity> space) {
        this.space = space;
    }

    /**
     * Has the same id, name and address fields as SpaceListBean.ItemsEntity but is a separate
     * type, so one cannot be used where the other is expected.
     */
    public static class SpaceEntity implements Serializable {

        private String space_id;
        private String space_name;
        private String address;

        public String getSpace_id() {
            return space_id;
        }

        public void setSpace_id(String space_id) {
            this.space_id = space_id;
        }

        public String getSpace_name() {
            return space_name;
        }

        public void setSpace_name(String space_name) {
            this.space_name = space_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
