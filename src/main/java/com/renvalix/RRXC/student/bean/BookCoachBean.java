/*
 * Describes one coach's bookable timetable: coach details followed by a list of days, each day
 * holding a list of hour slots with a lock flag and a status text. The data nests three levels,
 * from BookCoachBean to ScheduleEntity to ScheduleHoursEntity. All three are Serializable, so the
 * full timetable can travel as one object. Nothing here filters or sorts; consumers read slots
 * exactly as stored.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * coach_id is text although the sample value is numeric, so compare it with equals rather than as
 * a number.
 */
public class BookCoachBean implements Serializable {

    /**
     * coach_id : 5
     * car_plate : 锐界
     * space_name : 漕盈路练车点
     * subject_name : 科目二
     * schedule : [{"schedule_date":"2017-09-03","schedule_week":4,"schedule_hours":[{"schedule_hour":"2017-09-03 22:00","lock":"Y","status":"禁约"},{"schedule_hour":"2017-09-03 23:00","lock":"Y","status":"禁约"}]},{"schedule_date":"2017-09-04","schedule_week":5,"schedule_hours":[{"schedule_hour":"2017-09-04 07:00","lock":"Y","status":"禁约"},{"schedule_hour":"2017-09-04 08:00","lock":"Y","status":"禁约"}]},{"schedule_date":"2017-09-05","schedule_week":6,"schedule_hours":[{"schedule_hour":"2017-09-05 23:00","lock":"Y","status":"禁约"},{"schedule_hour":"2017-09-05 13:00","lock":"N","status":"约车"}]},{"schedule_date":"2017-09-06","schedule_week":7,"schedule_hours":[{"schedule_hour":"2017-09-06 18:00","lock":"Y","status":"禁约"},{"schedule_hour":"2017-09-06 19:00","lock":"Y","status":"禁约"}]},{"schedule_date":"2017-09-07","schedule_week":1,"schedule_hours":[{"schedule_hour":"2017-09-07 22:00","lock":"Y","status":"禁约"},{"schedule_hour":"2017-09-07 23:00","lock":"Y","status":"禁约"}]},{"schedule_date":"2017-09-08","schedule_week":2,"schedule_hours":[{"schedule_hour":"2017-09-08 07:00","lock":"N","status":"约车"},{"schedule_hour":"2017-09-08 08:00","lock":"N","status":"约车"},{"schedule_hour":"2017-09-08 09:00","lock":"N","status":"约车"},{"schedule_hour":"2017-09-08 10:00","lock":"N","status":"约车"},{"schedule_hour":"2017-09-08 11:00","lock":"N","status":"约车"},{"schedule_hour":"2017-09-08 12:00","lock":"N","status":"约车"},{"schedule_hour":"2017-09-08 13:00","lock":"N","status":"约车"},{"schedule_hour":"2017-09-08 14:00","lock":"N","status":"约车"},{"schedule_hour":"2017-09-08 15:00","lock":"N","status":"约车"},{"schedule_hour":"2017-09-08 16:00","lock":"N","status":"约车"},{"schedule_hour":"2017-09-08 17:00","lock":"Y","status":"禁约"},{"schedule_hour":"2017-09-08 18:00","lock":"Y","status":"禁约"},{"schedule_hour":"2017-09-08 19:00","lock":"Y","status":"禁约"},{"schedule_hour":"2017-09-08 20:00","lock":"Y","status":"禁约"},{"schedule_hour":"2017-09-08 21:00","lock":"Y","status":"禁约"},{"schedule_hour":"2017-09-08 22:00","lock":"Y","status":"禁约"}]}]
     */

    private String coach_id;
    private String avatar;
    private String real_name;
    private String car_plate;
    private String mobile;
    private String space_name;
    private String subject_name;
    /**
     * Null until set; list order is kept as given, and nothing here sorts days.
     */
    private List<ScheduleEntity> schedule;

    public void setCoach_id(String coach_id) {
        this.coach_id = coach_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setCar_plate(String car_plate) {
        this.car_plate = car_plate;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setSchedule(List<ScheduleEntity> schedule) {
        this.schedule = schedule;
    }

    public String getCoach_id() {
        return coach_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getCar_plate() {
        return car_plate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSpace_name() {
        return space_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public List<ScheduleEntity> getSchedule() {
        return schedule;
    }

    /**
     * One day of the timetable: the date as text, the schedule_week number and that day's hour
     * slots.
     */
    public static class ScheduleEntity implements Serializable {
        /**
         * schedule_date : 2017-09-03
         * schedule_week : 4
         * schedule_hours : [{"schedule_hour":"2017-09-03 22:00","lock":"Y","status":"禁约"},{"schedule_hour":"2017-09-03 23:00","lock":"Y","status":"禁约"}]
         */

        private String schedule_date;
        /**
         * In the sample, consecutive days carry 4, 5, 6, 7 and then 1, 2, so the number wraps
         * after 7 rather than growing.
         */
        private int schedule_week;
        /**
         * Slots are not guaranteed to be sorted: the sample's third day lists 23:00 before 13:00,
         * so sort by schedule_hour if order matters.
         */
        private List<ScheduleHoursEntity> schedule_hours;

        public void setSchedule_date(String schedule_date) {
            this.schedule_date = schedule_date;
        }

        public void setSchedule_week(int schedule_week) {
            this.schedule_week = schedule_week;
        }

        public void setSchedule_hours(List<ScheduleHoursEntity> schedule_hours) {
            this.schedule_hours = schedule_hours;
        }

        public String getSchedule_date() {
            return schedule_date;
        }

        public int getSchedule_week() {
            return schedule_week;
        }

        /**
         * Returns the live list, not a copy, so changes made through it alter this day.
         */
        public List<ScheduleHoursEntity> getSchedule_hours() {
            return schedule_hours;
        }

        /**
         * One hour slot. schedule_hour repeats the full date and time, so it identifies a slot
         * without its parent day.
         */
        public static class ScheduleHoursEntity implements Serializable {
            /**
             * schedule_hour : 2017-09-03 22:00
             * lock : Y
             * status : 禁约
             */

            private String schedule_hour;
            /**
             * lock is a Y/N string, not a boolean. In the sample, every Y slot carries one status
             * text and every N slot the other. The final day has 16 slots: 07:00 to 16:00 unlocked
             * (10) and 17:00 to 22:00 locked (6).
             */
            private String lock;
            private String status;

            public void setSchedule_hour(String schedule_hour) {
                this.schedule_hour = schedule_hour;
            }

            public void setLock(String lock) {
                this.lock = lock;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSchedule_hour() {
                return schedule_hour;
            }

            public String getLock() {
                return lock;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
