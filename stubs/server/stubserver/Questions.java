/*
 * The question bank of the replacement backend (see ApiServer): traffic-rule questions built
 * from a few rule families and fixed facts. Answers are coded as the app's option ids: 16 A,
 * 32 B, 64 C, 128 D; a true/false question ("option_type" 0) uses A 正确 and B 错误.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Questions {

    private static final String[] CODES = {"16", "32", "64", "128"};
    private static final String[][] FACTS = {
            {"红灯亮时，禁止车辆通行。", "1", "信号灯红灯表示禁止通行。"},
            {"黄灯持续闪烁时，车辆可以不减速直接通过路口。", "0", "黄灯闪烁表示警示，车辆须注意瞭望，确认安全后通过。"},
            {"驾驶机动车在高速公路上可以倒车。", "0", "在高速公路上不得倒车、逆行、穿越中央分隔带掉头。"},
            {"驾驶人饮酒后不得驾驶机动车。", "1", "饮酒后驾驶机动车属于违法行为。"},
            {"机动车在道路上发生故障，需要停车排除故障时，应当开启危险报警闪光灯。", "1", "故障停车须开启危险报警闪光灯，并在车后放置警告标志。"},
            {"驾驶机动车时可以拨打接听手持电话。", "0", "驾驶时拨打接听手持电话妨碍安全驾驶。"},
            {"机动车通过人行横道时，应当减速行驶；遇行人正在通过人行横道，应当停车让行。", "1", "机动车应礼让行人。"},
            {"夜间会车时，应当在距相对方向来车150米以外改用近光灯。", "1", "夜间会车应在150米以外改用近光灯。"},
            {"驾驶人在一个记分周期内累积记分达到12分的，应当参加学习和考试。", "1", "满12分须参加道路交通安全法律法规的学习和考试。"},
            {"在没有中心线的城市道路上，机动车的最高速度为每小时50公里。", "0", "没有道路中心线的城市道路最高速度为每小时30公里。"},
            {"机动车驾驶人初次申领驾驶证后的12个月为实习期。", "1", "初次申领驾驶证后的12个月为实习期。"},
            {"超车时可以从前车的右侧超越。", "0", "超车应从前车的左侧超越。"}};
    private static final String[][] CHOICES = {
            {"血液中的酒精含量达到多少时属于饮酒驾驶？", "每100毫升10毫克", "每100毫升20毫克", "每100毫升50毫克", "每100毫升100毫克", "32", "血液酒精含量大于或等于20mg/100ml、小于80mg/100ml属于饮酒驾驶。"},
            {"血液中的酒精含量达到多少时属于醉酒驾驶？", "每100毫升20毫克", "每100毫升50毫克", "每100毫升80毫克", "每100毫升120毫克", "64", "血液酒精含量大于或等于80mg/100ml属于醉酒驾驶。"},
            {"机动车驾驶证记分周期为多长时间？", "6个月", "12个月", "24个月", "36个月", "32", "记分周期为12个月，满分12分。"},
            {"高速公路上行驶的最高车速不得超过每小时多少公里？", "100公里", "110公里", "120公里", "150公里", "64", "高速公路最高车速不得超过每小时120公里。"},
            {"高速公路上行驶的最低车速不得低于每小时多少公里？", "40公里", "50公里", "60公里", "80公里", "64", "高速公路最低车速不得低于每小时60公里。"},
            {"同方向只有一条机动车道的城市道路，最高速度为每小时多少公里？", "30公里", "40公里", "50公里", "60公里", "64", "同方向只有1条机动车道的道路，城市道路为每小时50公里。"},
            {"连续驾驶机动车超过多长时间未停车休息属于疲劳驾驶？", "2小时", "3小时", "4小时", "6小时", "64", "连续驾驶超过4小时未停车休息或停车休息少于20分钟属于疲劳驾驶。"},
            {"在实习期内驾驶机动车，应当在车身后部粘贴或者悬挂什么标志？", "实习标志", "新手标志", "学车标志", "安全标志", "16", "实习期内应在车身后部粘贴或悬挂统一式样的实习标志。"},
            {"驾驶机动车遇到校车停车上下学生时，后方车辆应当怎样做？", "鸣喇叭催促", "从右侧超越", "停车等待", "加速通过", "64", "校车停靠开启危险报警闪光灯时，同车道后方机动车应停车等待。"},
            {"机动车在道路上临时停车时，距离路口、隧道多少米以内不得停车？", "10米", "30米", "50米", "100米", "64", "交叉路口、急弯路、隧道以及距离上述地点50米以内的路段不得停车。"}};

    private final List<Map<String, Object>> bank = new ArrayList<Map<String, Object>>();

    Questions(String base) {
        for (int v = 20; v <= 120; v += 5) {
            int right = (v / 5) % 4;
            String[] options = new String[4];
            for (int i = 0; i < 4; i++) {
                options[i] = (v + (i - right) * 10) + "公里/小时";
            }
            add("1", "看到限速" + v + "公里/小时的标志，机动车的最高车速是多少？", options, CODES[right],
                    "限速标志标明的是最高车速，不得超过每小时" + v + "公里。", v == 60 ? base + "/img/sign60.png" : null);
            add("0", "在限速" + v + "公里/小时的路段上，以" + (v + 10) + "公里/小时行驶是允许的。",
                    new String[]{"正确", "错误"}, CODES[1], "车速超过了标志所示的每小时" + v + "公里，属于超速。", null);
            add("0", "在限速" + v + "公里/小时的路段上，以" + (v - 10) + "公里/小时行驶是允许的。",
                    new String[]{"正确", "错误"}, CODES[0], "车速低于限速值，不属于超速。", null);
        }
        for (int v = 60; v <= 120; v += 10) {
            add("1", "在高速公路上车速为每小时" + v + "公里时，与同车道前车至少应保持多少米的距离？",
                    new String[]{"30米", "50米", "100米", "150米"}, v > 100 ? CODES[2] : CODES[1],
                    "车速超过每小时100公里时应保持100米以上，低于每小时100公里时最小不得少于50米。", null);
        }
        for (int h = 1; h <= 8; h++) {
            add("0", "连续驾驶机动车" + h + "小时未停车休息，属于疲劳驾驶。", new String[]{"正确", "错误"},
                    h > 4 ? CODES[0] : CODES[1], "连续驾驶超过4小时未停车休息或停车休息少于20分钟属于疲劳驾驶。", null);
        }
        for (String[] fact : FACTS) {
            add("0", fact[0], new String[]{"正确", "错误"}, "1".equals(fact[1]) ? CODES[0] : CODES[1], fact[2], null);
        }
        for (String[] c : CHOICES) {
            add("1", c[0], new String[]{c[1], c[2], c[3], c[4]}, c[5], c[6], null);
        }
    }

    private void add(String type, String question, String[] options, String answer, String explain, String image) {
        int n = bank.size() + 1;
        Map<String, Object> q = Backend.map("question", question, "answer", answer, "option_type", type,
                "has_img", image == null ? "0" : "1", "media_content", image == null ? "" : image,
                "option_a", options[0], "option_b", options[1],
                "option_c", options.length > 2 ? options[2] : "", "option_d", options.length > 3 ? options[3] : "",
                "explain", explain, "errorRate", (n * 37 % 50 + 5) + "%");
        bank.add(q);
    }

    Map<String, Object> practicePage(String page) {
        return Backend.page(new ArrayList<Object>(bank), page, 20);
    }

    /**
     * One exam: 100 questions of the bank in a new order.
     */
    Map<String, Object> exam() {
        List<Object> items = new ArrayList<Object>(bank);
        Collections.shuffle(items, new Random());
        return Backend.map("items", new ArrayList<Object>(items.subList(0, Math.min(100, items.size()))));
    }
}
