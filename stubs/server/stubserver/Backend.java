/*
 * The state and the endpoints of the replacement backend (see ApiServer): members and their
 * sessions, enrolment, coaches' hour schedules, practice bookings and exam-fee orders, my
 * coaches, notices and feedback, over a small seed catalogue of one area (广州市), its training
 * spaces, coaches, banners, cancel reasons, exam subjects and a question bank (Questions).
 * SMS codes are printed (and kept for tests) instead of being sent.
 */
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Backend {

    static final int NOT_ENROLLED = 140015;
    static final int NO_PRACTICE = 140019;
    static final int NOT_LOGGED_IN = 140010;
    static final int BAD_REQUEST = 140020;
    static final int HOUR_FIRST = 8;
    static final int HOUR_LAST = 21;
    static final int REST_HOUR = 12;
    static final String[] SUBJECTS = {"", "科目一", "科目二", "科目三", "科目四"};
    static final String[] REASONS = {"时间冲突", "教练原因", "天气原因", "其他原因"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class Space {
        public String id, name, address, fee, enrollFee, siteFee;
    }

    public static class Coach {
        public String id, name, sex, mobile, plate, carType, qualification, latitude, longitude;
        public int subject, baseHours;
        public boolean examHall;
        public Space space;
    }

    public static class Member {
        public String id, mobile, realName, nickname, sex = "", idCard, enrollCard, carType;
        public Space space;
        public Coach defaultCoach;
        public final List<Coach> coaches = new ArrayList<Coach>();
        public final List<String[]> notices = new ArrayList<String[]>();
        public final List<String> feedback = new ArrayList<String>();
    }

    public static class Order {
        public String sn, created, date, reason;
        public int type, subject, entryType;
        public Member member;
        public Coach coach;
        public List<Integer> hours = new ArrayList<Integer>();
        public double total;
        public boolean paid, cancelled, deleted;
    }

    private final String base;
    private final List<Space> spaces = new ArrayList<Space>();
    private final List<Coach> coaches = new ArrayList<Coach>();
    private final Map<String, Member> members = new LinkedHashMap<String, Member>();
    private final Map<String, Member> sessions = new LinkedHashMap<String, Member>();
    private final Map<String, String[]> challenges = new LinkedHashMap<String, String[]>();
    private final List<Order> orders = new ArrayList<Order>();
    private final Random random = new Random();
    final Questions questions;

    Backend(String base) {
        this.base = base;
        this.questions = new Questions(base);
        String[][] seedSpaces = {
                {"天河训练场", "广州市天河区龙口西路88号", "3800", "20"},
                {"白云训练场", "广州市白云区机场路302号", "3600", "15"},
                {"番禺训练场", "广州市番禺区市桥大道56号", "3400", "10"}};
        for (int i = 0; i < seedSpaces.length; i++) {
            Space space = new Space();
            space.id = String.valueOf(i + 1);
            space.name = seedSpaces[i][0];
            space.address = seedSpaces[i][1];
            space.enrollFee = seedSpaces[i][2];
            space.siteFee = seedSpaces[i][3];
            space.fee = String.valueOf(120 - i * 10);
            spaces.add(space);
        }
        String[][] seedCoaches = {
                {"张建国", "1"}, {"李秀英", "2"}, {"王志强", "1"},
                {"陈晓燕", "2"}, {"刘德明", "1"}, {"黄丽华", "2"},
                {"周海涛", "1"}, {"吴建军", "1"}, {"郑美玲", "2"}};
        for (int i = 0; i < seedCoaches.length; i++) {
            Coach coach = new Coach();
            coach.id = String.valueOf(101 + i);
            coach.name = seedCoaches[i][0];
            coach.sex = seedCoaches[i][1];
            coach.mobile = "1380020" + String.format("%04d", 1001 + i);
            coach.plate = "粤A" + (char) ('A' + i) + "学" + (100 + i * 7);
            coach.carType = i % 3 == 2 ? "C2" : "C1";
            coach.subject = i % 2 == 0 ? 2 : 3;
            coach.qualification = (3 + i) + "年教龄, 金牌教练";
            coach.space = spaces.get(i / 3);
            coach.examHall = i % 3 == 0;
            coach.baseHours = 800 + i * 95;
            coach.latitude = String.format("%.6f", 23.12 + (i / 3) * 0.05 + (i % 3) * 0.004);
            coach.longitude = String.format("%.6f", 113.32 + (i / 3) * 0.04 - (i % 3) * 0.003);
            coaches.add(coach);
        }
    }

    /**
     * The code last sent to that mobile, or null.
     */
    public String smsCode(String mobile) {
        String[] challenge = challenges.get(mobile);
        return challenge == null ? null : challenge[1];
    }

    public Member member(String mobile) {
        return members.get(mobile);
    }

    public List<Order> orders() {
        return orders;
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> answer = fail(200, "success");
        answer.put("result", result);
        return answer;
    }

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    synchronized Map<String, Object> call(String path, Map<String, String> p) {
        try {
            switch (path) {
                case "/login/sendSms": return sendSms(p);
                case "/login/checkSms": return checkSms(p);
                case "/login/logout": return logout(auth(p), p);
                case "/index/index": return ok(index(optional(p)));
                case "/index/train": return ok(items(map("banner", Arrays.asList(banner("train1")))));
                case "/member/Info": return ok(memberInfo(auth(p)));
                case "/member/addFeedback": return feedback(auth(p), p);
                case "/notice/getList": return ok(page(notices(auth(p)), p.get("page"), 10));
                case "/space/getList": return ok(page(spaceList(), p.get("page"), 10));
                case "/enroll/index": return ok(enrollIndex(optional(p)));
                case "/enroll/detail": return ok(enrollDetail(space(p.get("space_id"), optional(p))));
                case "/enroll/info": return ok(enrollInfo(auth(p), p));
                case "/enroll/commit": return enroll(auth(p), p);
                case "/coach/getList": return ok(coachList(p));
                case "/coach/detail": return ok(coachDetail(coach(p.get("coach_id")), optional(p)));
                case "/coach/practiced": return ok(page(myCoaches(enrolled(auth(p))), p.get("page"), 10));
                case "/coach/setDefault": return setDefault(auth(p), coach(p.get("coach_id")));
                case "/coach/delete": return deleteCoach(auth(p), coach(p.get("coach_id")));
                case "/practice/schedule": return ok(schedule(coach(p.get("coach_id")), auth(p)));
                case "/practice/order": return ok(preview(enrolled(auth(p)), p));
                case "/practice/commit": return ok(map("order_sn", book(enrolled(auth(p)), p).sn));
                case "/practice/getList": return practiceList(enrolled(auth(p)), p);
                case "/practice/cancel": return cancel(auth(p), p);
                case "/pay/way": return ok(payWay(order(auth(p), p)));
                case "/pay/unifiedorder": return ok(prepay(unpaid(order(auth(p), p))));
                case "/pay/paidAction": return paid(order(auth(p), p), p.get("pay_result"));
                case "/order/getList": return ok(orderList(auth(p), p));
                case "/order/detail": return ok(orderDetail(order(auth(p), p)));
                case "/order/cancelReason": return ok(reasons(order(auth(p), p)));
                case "/order/delete": return deleteOrder(order(auth(p), p));
                case "/entry/info": return ok(entryInfo(auth(p)));
                case "/entry/commit": return ok(map("order_sn", entryOrder(auth(p), p).sn));
                case "/Question/questionList": return ok(questions.practicePage(p.get("page")));
                case "/Question/examList": return ok(questions.exam());
                default: return fail(140404, "接口不存在: " + path);
            }
        } catch (ApiError e) {
            return fail(e.code, e.getMessage());
        }
    }

    // ---- members and sessions

    private Map<String, Object> sendSms(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
            throw new ApiError(BAD_REQUEST, "手机号码格式错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        String code = String.format("%04d", random.nextInt(10000));
        challenges.put(mobile, new String[]{token, code});
        System.out.println("SMS to " + mobile + ": " + code);
        Map<String, Object> answer = ok(null);
        answer.put("token", token);
        return answer;
    }

    private Map<String, Object> checkSms(Map<String, String> p) {
        String mobile = p.get("mobile");
        String[] challenge = challenges.get(mobile);
        if (challenge == null || !challenge[0].equals(p.get("token"))) {
            throw new ApiError(BAD_REQUEST, "请先获取验证码");
        }
        if (!challenge[1].equals(p.get("captcha"))) {
            throw new ApiError(BAD_REQUEST, "验证码错误");
        }
        challenges.remove(mobile);
        Member member = members.get(mobile);
        if (member == null) {
            member = new Member();
            member.id = String.valueOf(1000 + members.size() + 1);
            member.mobile = mobile;
            member.realName = "学员" + mobile.substring(7);
            member.nickname = member.realName;
            members.put(mobile, member);
            notice(member, "欢迎使用", "欢迎加入，报名后即可预约教练练车。");
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, member);
        Map<String, Object> profile = map("member_id", member.id, "user_name", member.mobile, "mobile", member.mobile,
                "real_name", member.realName, "nickname", member.nickname, "avatar", img("avatar" + member.id),
                "sex", member.sex, "space_id", member.space == null ? "" : member.space.id,
                "login_time", LocalDateTime.now().format(TIME));
        Map<String, Object> answer = ok(profile);
        answer.put("token", session);
        return answer;
    }

    private Map<String, Object> logout(Member m, Map<String, String> p) {
        sessions.remove(p.get("token"));
        return ok("退出成功");
    }

    private Member auth(Map<String, String> p) {
        Member member = optional(p);
        if (member == null) {
            throw new ApiError(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return member;
    }

    private Member optional(Map<String, String> p) {
        String token = p.get("token");
        return token == null ? null : sessions.get(token);
    }

    private Member enrolled(Member member) {
        if (member.space == null) {
            throw new ApiError(NOT_ENROLLED, "您还没有报名，请先报名");
        }
        return member;
    }

    private void notice(Member member, String title, String content) {
        member.notices.add(0, new String[]{String.valueOf(member.notices.size() + 1), title, content,
                LocalDateTime.now().format(TIME)});
    }

    private Map<String, Object> memberInfo(Member m) {
        List<Object> space = new ArrayList<Object>();
        if (m.space != null) {
            space.add(map("space_id", m.space.id, "space_name", m.space.name, "address", m.space.address));
        }
        return map("real_name", m.realName, "nickname", m.nickname, "sex", m.sex, "mobile", m.mobile,
                "avatar", img("avatar" + m.id), "space", space);
    }

    private Map<String, Object> feedback(Member m, Map<String, String> p) {
        String text = p.get("feedback");
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError(BAD_REQUEST, "反馈内容不能为空");
        }
        m.feedback.add(text.trim());
        return ok(null);
    }

    private List<Object> notices(Member m) {
        List<Object> items = new ArrayList<Object>();
        for (String[] n : m.notices) {
            items.add(map("notice_id", n[0], "title", n[1], "content", n[2], "create_time", n[3]));
        }
        return items;
    }

    // ---- catalogue and enrolment

    private String img(String name) {
        return base + "/img/" + name + ".png";
    }

    private Map<String, Object> banner(String name) {
        return map("img", img(name), "url", base + "/" + name + ".html");
    }

    private static Map<String, Object> items(Object items) {
        return map("items", items);
    }

    private List<Object> spaceList() {
        List<Object> items = new ArrayList<Object>();
        for (Space s : spaces) {
            items.add(map("space_id", s.id, "space_name", s.name, "address", s.address, "img", img("space" + s.id)));
        }
        return items;
    }

    private Map<String, Object> index(Member m) {
        Map<String, Object> items = map("banner", Arrays.asList(banner("index1"), banner("index2")));
        if (m == null || m.space == null) {
            items.put("space", spaceList());
        } else {
            Coach recommend = m.defaultCoach != null ? m.defaultCoach : coachesOf(m.space).get(0);
            List<Object> others = new ArrayList<Object>();
            for (Coach c : coachesOf(m.space)) {
                if (c != recommend) {
                    others.add(coachRow(c));
                }
            }
            items.put("other_coaches", others);
            items.put("recommend_coaches", coachRow(recommend));
        }
        Map<String, Object> result = items(items);
        result.put("page", 1);
        result.put("rows", 10);
        result.put("count", 1);
        return result;
    }

    private Map<String, Object> coachRow(Coach c) {
        return map("coach_id", c.id, "real_name", c.name, "avatar", img("coach" + c.id), "car_plate", c.plate,
                "address", c.space.address);
    }

    private List<Coach> coachesOf(Space space) {
        List<Coach> list = new ArrayList<Coach>();
        for (Coach c : coaches) {
            if (space == null || c.space == space) {
                list.add(c);
            }
        }
        return list;
    }

    private Space space(String id, Member m) {
        for (Space s : spaces) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        if (id != null && !id.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "训练场地不存在");
        }
        return m != null && m.space != null ? m.space : spaces.get(0);
    }

    private Map<String, Object> enrollIndex(Member m) {
        boolean enrolled = m != null && m.space != null;
        Space s = enrolled ? m.space : spaces.get(spaces.size() - 1);
        return map("is_enroll", enrolled ? 1 : 0, "icon", img("enroll"),
                "title", enrolled ? s.name + "学车套餐" : "驾校报名，轻松拿证",
                "sub_title", enrolled ? "您已报名，训练地址: " + s.address : "广州市内" + spaces.size() + "个训练场地可选",
                "content", "包含科目一至科目四全部培训，一人一车，随到随学，先学后付练车课时。",
                "enroll_fee", (enrolled ? "" : "低至") + "￥" + s.enrollFee + "元");
    }

    private Map<String, Object> enrollDetail(Space s) {
        return map("icon", img("enroll" + s.id), "title", s.name + "学车套餐", "sub_title", s.address,
                "content", "包含科目一至科目四全部培训，一人一车，随到随学。",
                "enroll_fee", "￥" + s.enrollFee + "元",
                "privilege", Arrays.asList(
                        map("title", "一人一车", "content", "练车时教练只带一名学员"),
                        map("title", "免费接送", "content", "训练场地周边3公里内免费接送")),
                "fee_explain", Arrays.asList(
                        map("title", "报名费", "content", s.enrollFee + "元，含教材费和体检费"),
                        map("title", "练车费", "content", s.fee + "元/小时，预约练车时支付"),
                        map("title", "场地费", "content", s.siteFee + "元/次")));
    }

    private Map<String, Object> enrollInfo(Member m, Map<String, String> p) {
        Space s = space(p.get("space_id"), m);
        return map("enroll_fee", "￥" + s.enrollFee + "元", "space_id", Integer.valueOf(s.id), "mobile", m.mobile);
    }

    private Map<String, Object> enroll(Member m, Map<String, String> p) {
        for (String key : new String[]{"real_name", "id_card", "enroll_card", "sex", "car_type"}) {
            if (p.get(key) == null || p.get(key).trim().isEmpty()) {
                throw new ApiError(BAD_REQUEST, "报名信息不完整");
            }
        }
        if (m.space != null) {
            throw new ApiError(BAD_REQUEST, "您已经报名了");
        }
        if (p.get("space_id") == null) {
            throw new ApiError(BAD_REQUEST, "请选择训练场地");
        }
        m.space = space(p.get("space_id"), m);
        m.realName = p.get("real_name").trim();
        m.nickname = m.realName;
        m.idCard = p.get("id_card").trim();
        m.enrollCard = p.get("enroll_card").trim();
        m.sex = p.get("sex");
        m.carType = p.get("car_type");
        notice(m, "报名成功", "您已报名" + m.space.name + "，可以预约教练练车了。");
        return ok(null);
    }

    private Map<String, Object> coachList(Map<String, String> p) {
        String spaceId = p.get("space_id");
        String sex = p.get("sex");
        List<Object> rows = new ArrayList<Object>();
        for (Coach c : coaches) {
            if ((spaceId == null || spaceId.isEmpty() || c.space.id.equals(spaceId))
                    && (sex == null || sex.isEmpty() || "0".equals(sex) || c.sex.equals(sex))) {
                rows.add(map("coach_id", c.id, "real_name", c.name, "mobile", c.mobile, "avatar", img("coach" + c.id),
                        "car_plate", c.plate, "car_type", c.carType, "sex", c.sex, "address", c.space.address));
            }
        }
        List<Object> spaceBox = new ArrayList<Object>();
        spaceBox.add(map("space_name", "全部场地", "space_id", ""));
        for (Space s : spaces) {
            spaceBox.add(map("space_name", s.name, "space_id", s.id));
        }
        List<Object> sexBox = Arrays.<Object>asList(map("option", "全部教练", "value", 0),
                map("option", "男教练", "value", 1), map("option", "女教练", "value", 2));
        @SuppressWarnings("unchecked")
        List<Object> pageRows = (List<Object>) page(rows, p.get("page"), 5).get("items");
        return map("selectBox", map("space", spaceBox, "sex", sexBox), "coachList", pageRows);
    }

    private Coach coach(String id) {
        for (Coach c : coaches) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        throw new ApiError(BAD_REQUEST, "教练不存在");
    }

    private Map<String, Object> coachDetail(Coach c, Member m) {
        int hours = c.baseHours;
        for (Order o : orders) {
            if (o.coach == c && !o.cancelled) {
                hours += o.hours.size();
            }
        }
        return map("coach_id", c.id, "avatar", img("coach" + c.id), "real_name", c.name, "car_plate", c.plate,
                "mobile", c.mobile, "qualification", c.qualification, "subject_id", String.valueOf(c.subject),
                "subject_id_name", SUBJECTS[c.subject], "space_id", c.space.id, "space_name", c.space.name,
                "space_fee", c.space.siteFee, "address", c.space.address,
                "coords", map("latitude", c.latitude, "longitude", c.longitude),
                "is_examination_hall", c.examHall ? "1" : "0", "train_total_time", hours,
                "is_enroll", m != null && m.space != null ? 1 : 0);
    }

    // ---- practice bookings

    private boolean booked(Coach c, String date, int hour) {
        for (Order o : orders) {
            if (o.coach == c && !o.cancelled && date.equals(o.date) && o.hours.contains(hour)) {
                return true;
            }
        }
        return false;
    }

    private static boolean open(String date, int hour) {
        LocalDateTime start = LocalDate.parse(date).atTime(hour, 0);
        return hour != REST_HOUR && start.isAfter(LocalDateTime.now());
    }

    private Map<String, Object> schedule(Coach c, Member m) {
        List<Object> days = new ArrayList<Object>();
        LocalDate today = LocalDate.now();
        for (int d = 0; d < 7; d++) {
            LocalDate day = today.plusDays(d);
            String date = day.toString();
            List<Object> hours = new ArrayList<Object>();
            for (int h = HOUR_FIRST; h <= HOUR_LAST; h++) {
                hours.add(map("schedule_hour", String.valueOf(h), "status", open(date, h) ? "1" : "0",
                        "lock", booked(c, date, h) ? "1" : "0"));
            }
            days.add(map("schedule_date", date, "schedule_week", day.getDayOfWeek().getValue(),
                    "schedule_hours", hours));
        }
        return map("coach_id", c.id, "avatar", img("coach" + c.id), "real_name", c.name, "car_plate", c.plate,
                "mobile", c.mobile, "space_name", c.space.name, "subject_name", SUBJECTS[c.subject],
                "schedule", days);
    }

    private Order checkBooking(Member m, Map<String, String> p) {
        Order o = new Order();
        o.member = m;
        o.type = 3;
        o.coach = coach(p.get("coach_id"));
        o.date = p.get("booking_date");
        o.subject = o.coach.subject;
        String hours = p.get("booking_hour");
        try {
            LocalDate date = LocalDate.parse(o.date);
            if (date.isAfter(LocalDate.now().plusDays(6))) {
                throw new ApiError(BAD_REQUEST, "只能预约7天内的时段");
            }
            for (String h : hours.split(",")) {
                int hour = Integer.parseInt(h.trim());
                if (hour < HOUR_FIRST || hour > HOUR_LAST || !open(o.date, hour) || o.hours.contains(hour)) {
                    throw new ApiError(BAD_REQUEST, hour + "点不可预约");
                }
                if (booked(o.coach, o.date, hour)) {
                    throw new ApiError(BAD_REQUEST, hour + "点已被预约，请重新选择");
                }
                o.hours.add(hour);
            }
        } catch (RuntimeException e) {
            if (e instanceof ApiError) {
                throw e;
            }
            throw new ApiError(BAD_REQUEST, "预约时间有误");
        }
        Collections.sort(o.hours);
        o.total = o.hours.size() * Double.parseDouble(o.coach.space.fee);
        return o;
    }

    private static String hourText(Order o) {
        StringBuilder sb = new StringBuilder(o.date);
        for (int i = 0; i < o.hours.size(); i++) {
            sb.append(i == 0 ? " " : ", ").append(String.format("%02d:00-%02d:00", o.hours.get(i), o.hours.get(i) + 1));
        }
        return sb.toString();
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private Map<String, Object> preview(Member m, Map<String, String> p) {
        Order o = checkBooking(m, p);
        Coach c = o.coach;
        List<String> hours = new ArrayList<String>();
        for (int h : o.hours) {
            hours.add(String.valueOf(h));
        }
        return map("coach_id", c.id, "avatar", img("coach" + c.id), "real_name", c.name, "car_plate", c.plate,
                "mobile", c.mobile, "space_name", c.space.name, "subject_name", SUBJECTS[c.subject],
                "practice_time", hourText(o), "use_time", o.hours.size(),
                "fee_detail", c.space.fee + "元/小时 × " + o.hours.size() + "小时", "total_fee", money(o.total),
                "practice_date", o.date, "practice_hour", String.join(",", hours));
    }

    private Order add(Order o) {
        o.sn = "RX" + LocalDate.now().toString().replace("-", "") + String.format("%05d", orders.size() + 1);
        o.created = LocalDateTime.now().format(TIME);
        orders.add(o);
        return o;
    }

    private Order book(Member m, Map<String, String> p) {
        Order o = add(checkBooking(m, p));
        if (!m.coaches.contains(o.coach)) {
            m.coaches.add(o.coach);
        }
        if (m.defaultCoach == null) {
            m.defaultCoach = o.coach;
        }
        return o;
    }

    /**
     * 1 booked (to pay or to take), 2 completed, 3 cancelled.
     */
    static int bucket(Order o) {
        if (o.cancelled) {
            return 3;
        }
        if (o.type == 3) {
            LocalDateTime end = LocalDate.parse(o.date).atTime(o.hours.get(o.hours.size() - 1) + 1, 0);
            return end.isBefore(LocalDateTime.now()) ? 2 : 1;
        }
        return o.paid ? 2 : 1;
    }

    static String statusText(Order o) {
        switch (bucket(o)) {
            case 3: return "已取消";
            case 2: return "已完成";
            default: return !o.paid ? "待支付" : "待上课";
        }
    }

    private Map<String, Object> practiceList(Member m, Map<String, String> p) {
        List<Object> rows = new ArrayList<Object>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.member == m && o.type == 3 && !o.deleted && !o.cancelled) {
                rows.add(map("practice_status", statusText(o), "avatar", img("coach" + o.coach.id),
                        "mobile", o.coach.mobile, "coach_plate", o.coach.plate, "coach_address", o.coach.space.address,
                        "booking_subject", String.valueOf(o.subject), "booking_subject_name", SUBJECTS[o.subject],
                        "booking_time", hourText(o), "create_time", o.created,
                        "operation_type", bucket(o) == 1 ? 1 : 0, "order_sn", o.sn, "coach_name", o.coach.name));
            }
        }
        if (rows.isEmpty()) {
            return fail(NO_PRACTICE, "暂无预约练车");
        }
        return ok(page(rows, p.get("page"), 10));
    }

    private Order order(Member m, Map<String, String> p) {
        for (Order o : orders) {
            if (o.sn.equals(p.get("order_sn")) && o.member == m && !o.deleted) {
                return o;
            }
        }
        throw new ApiError(BAD_REQUEST, "订单不存在");
    }

    private Map<String, Object> cancel(Member m, Map<String, String> p) {
        Order o = order(m, p);
        if (bucket(o) != 1) {
            throw new ApiError(BAD_REQUEST, "该订单不能取消");
        }
        int type;
        try {
            type = Integer.parseInt(p.get("reason_type"));
        } catch (RuntimeException e) {
            type = 0;
        }
        if (type < 1 || type > REASONS.length) {
            throw new ApiError(BAD_REQUEST, "请选择取消原因");
        }
        o.cancelled = true;
        o.reason = REASONS[type - 1];
        return ok(null);
    }

    private Map<String, Object> reasons(Order o) {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < REASONS.length; i++) {
            list.add(map("reason", REASONS[i], "type", String.valueOf(i + 1)));
        }
        return map("order_sn", o.sn, "reasons", list);
    }

    private Map<String, Object> deleteOrder(Order o) {
        if (bucket(o) == 1) {
            throw new ApiError(BAD_REQUEST, "进行中的订单不能删除");
        }
        o.deleted = true;
        return ok(null);
    }

    // ---- pay

    private Order unpaid(Order o) {
        if (o.paid || o.cancelled) {
            throw new ApiError(BAD_REQUEST, o.paid ? "订单已支付" : "订单已取消");
        }
        return o;
    }

    private Map<String, Object> payWay(Order o) {
        return map("real_name", o.member.realName, "mobile", o.member.mobile, "amount_order", money(o.total),
                "order_sn", o.sn, "order_type", String.valueOf(o.type),
                "pay_way", Arrays.asList(map("pay_name", "微信支付", "pay_id", "2")));
    }

    private Map<String, Object> prepay(Order o) {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        fields.put("appid", "wxstudentapp");
        fields.put("partnerid", "1900000109");
        fields.put("prepayid", "wx" + o.sn + Integer.toHexString(random.nextInt()));
        fields.put("package", "Sign=WXPay");
        fields.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is made with the same rule as request signing, with no merchant key joined in.
        // WeChat Pay's own MD5 sign appends the merchant's key to the joined string before
        // hashing.
        return map("appid", fields.get("appid"), "partnerid", fields.get("partnerid"), "prepayid", fields.get("prepayid"),
                "package_value", fields.get("package"), "noncestr", fields.get("noncestr"),
                "timestamp", fields.get("timestamp"), "sign", ApiServer.sign(fields));
    }

    private Map<String, Object> paid(Order o, String payResult) {
        // No payment service is asked here: only the pay_result the caller sends decides the
        // outcome. Any value but "1", a repeat call on a paid order, or a cancelled order still
        // answers code 200 with the text 未支付 and changes nothing.
        if ("1".equals(payResult) && !o.paid && !o.cancelled) {
            o.paid = true;
            notice(o.member, "支付成功", "订单" + o.sn + "已支付" + money(o.total) + "元。");
            return ok("支付成功");
        }
        return ok("未支付");
    }

    // ---- orders

    private Map<String, Object> orderList(Member m, Map<String, String> p) {
        int status;
        try {
            status = Integer.parseInt(p.get("order_status"));
        } catch (RuntimeException e) {
            status = 0;
        }
        List<Object> rows = new ArrayList<Object>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.member == m && !o.deleted && (status == 0 || bucket(o) == status)) {
                Map<String, Object> row = orderFields(o);
                row.put("order_status_info", statusText(o));
                row.put("order_type", o.type);
                rows.add(row);
            }
        }
        return page(rows, p.get("page"), 10);
    }

    private Map<String, Object> orderFields(Order o) {
        Map<String, Object> row = map("order_sn", o.sn, "create_time", o.created, "operation_type", bucket(o) == 1 ? 1 : 2,
                "real_name", o.member.realName, "mobile", o.member.mobile, "total_fee", money(o.total),
                "subject_name", SUBJECTS[o.subject]);
        if (o.type == 3) {
            row.putAll(map("avatar", img("coach" + o.coach.id), "coach_name", o.coach.name, "mobile", o.coach.mobile,
                    "coach_plate", o.coach.plate, "coach_address", o.coach.space.address,
                    "booking_subject", SUBJECTS[o.subject], "booking_subject_name", SUBJECTS[o.subject],
                    "booking_time", hourText(o), "practice_total_time", o.hours.size() + "小时", "entry_type", "练车"));
        } else {
            row.putAll(map("avatar", img("avatar" + o.member.id), "entry_type", o.entryType == 2 ? "补考" : "报考",
                    "entry_fee", money(o.total)));
        }
        return row;
    }

    private Map<String, Object> orderDetail(Order o) {
        Map<String, Object> detail = orderFields(o);
        detail.put("order_type", String.valueOf(o.type));
        detail.put("order_status", statusText(o));
        detail.put("pay_way", o.paid ? "微信支付" : "");
        return detail;
    }

    // ---- my coaches

    private List<Object> myCoaches(Member m) {
        List<Object> rows = new ArrayList<Object>();
        for (Coach c : m.coaches) {
            rows.add(map("coach_id", c.id, "avatar", img("coach" + c.id), "real_name", c.name, "car_plate", c.plate,
                    "space_address", c.space.address, "subject", SUBJECTS[c.subject], "mobile", c.mobile,
                    "is_default", c == m.defaultCoach ? "1" : "0"));
        }
        return rows;
    }

    private Map<String, Object> setDefault(Member m, Coach c) {
        if (!m.coaches.contains(c)) {
            throw new ApiError(BAD_REQUEST, "只能设置预约过的教练");
        }
        m.defaultCoach = c;
        return ok(null);
    }

    private Map<String, Object> deleteCoach(Member m, Coach c) {
        if (!m.coaches.remove(c)) {
            throw new ApiError(BAD_REQUEST, "教练不在我的教练中");
        }
        if (m.defaultCoach == c) {
            m.defaultCoach = m.coaches.isEmpty() ? null : m.coaches.get(0);
        }
        return ok(null);
    }

    // ---- exam fees

    private double entryFee(int subject, int entryType) {
        return (subject == 2 || subject == 3 ? 160 : 60) * (entryType == 2 ? 0.5 : 1);
    }

    private boolean paidEntry(Member m, int subject, int entryType) {
        for (Order o : orders) {
            if (o.member == m && o.type == 4 && o.paid && o.subject == subject && o.entryType == entryType) {
                return true;
            }
        }
        return false;
    }

    /**
     * A subject's normal entry is open until it is paid; its make-up entry opens after that.
     */
    private boolean entryOpen(Member m, int subject, int entryType) {
        return entryType == 1 ? !paidEntry(m, subject, 1) : paidEntry(m, subject, 1) && !paidEntry(m, subject, 2);
    }

    private Map<String, Object> entryInfo(Member m) {
        List<Object> normal = new ArrayList<Object>();
        List<Object> makeup = new ArrayList<Object>();
        for (int s = 1; s < SUBJECTS.length; s++) {
            normal.add(map("subject_id", s, "entry_type", 1, "entry_fee", money(entryFee(s, 1)), "disable", entryOpen(m, s, 1) ? 0 : 1));
            makeup.add(map("subject_id", s, "entry_type", 2, "entry_fee", money(entryFee(s, 2)), "disable", entryOpen(m, s, 2) ? 0 : 1));
        }
        return map("normal", normal, "makeup", makeup);
    }

    private Order entryOrder(Member m, Map<String, String> p) {
        int subject;
        int entryType;
        try {
            subject = Integer.parseInt(p.get("subject_id"));
            entryType = Integer.parseInt(p.get("entry_type"));
        } catch (RuntimeException e) {
            throw new ApiError(BAD_REQUEST, "请选择报考科目");
        }
        if (subject < 1 || subject >= SUBJECTS.length || entryType < 1 || entryType > 2 || !entryOpen(m, subject, entryType)) {
            throw new ApiError(BAD_REQUEST, "该科目暂不能报考");
        }
        Order o = new Order();
        o.member = m;
        o.type = 4;
        o.subject = subject;
        o.entryType = entryType;
        o.total = entryFee(subject, entryType);
        return add(o);
    }

    // ---- helpers

    static Map<String, Object> page(List<Object> rows, String pageParam, int size) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(pageParam));
        } catch (RuntimeException e) {
            page = 1;
        }
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return map("page", page, "rows", size, "count", rows.size(), "items", new ArrayList<Object>(rows.subList(from, to)));
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
