package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One page of practice questions; count is the size of the whole bank. Each question is also a row of the local database, keyed by testId.
 */
public class TestPractiseBean implements Serializable {

    private int page;
    private int rows;
    private int count;
    private List<ItemsEntity> items;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    @Table(name = "TestPractise")
    public static class ItemsEntity implements Serializable {

        @Column(name = "testId", isId = true, autoGen = false)
        private int testId;
        @Column(name = "question")
        private String question;
        @Column(name = "answer")
        private String answer;
        @Column(name = "option_type")
        private String option_type;
        @Column(name = "has_img")
        private String has_img;
        @Column(name = "media_content")
        private String media_content;
        @Column(name = "option_a")
        private String option_a;
        @Column(name = "option_b")
        private String option_b;
        @Column(name = "option_c")
        private String option_c;
        @Column(name = "option_d")
        private String option_d;
        @Column(name = "explain")
        private String explain;
        @Column(name = "my_answer")
        private String my_answer;
        @Column(name = "is_corret")
        private String is_corret;
        @Column(name = "errorRate")
        private String errorRate;

        public int getTestId() {
            return testId;
        }

        public void setTestId(int testId) {
            this.testId = testId;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getOption_type() {
            return option_type;
        }

        public void setOption_type(String option_type) {
            this.option_type = option_type;
        }

        public String getHas_img() {
            return has_img;
        }

        public void setHas_img(String has_img) {
            this.has_img = has_img;
        }

        public String getMedia_content() {
            return media_content;
        }

        public void setMedia_content(String media_content) {
            this.media_content = media_content;
        }

        public String getOption_a() {
            return option_a;
        }

        public void setOption_a(String option_a) {
            this.option_a = option_a;
        }

        public String getOption_b() {
            return option_b;
        }

        public void setOption_b(String option_b) {
            this.option_b = option_b;
        }

        public String getOption_c() {
            return option_c;
        }

        public void setOption_c(String option_c) {
            this.option_c = option_c;
        }

        public String getOption_d() {
            return option_d;
        }

        public void setOption_d(String option_d) {
            this.option_d = option_d;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getMy_answer() {
            return my_answer;
        }

        public void setMy_answer(String my_answer) {
            this.my_answer = my_answer;
        }

        public String getIs_corret() {
            return is_corret;
        }

        public void setIs_corret(String is_corret) {
            this.is_corret = is_corret;
        }

        public String getErrorRate() {
            return errorRate;
        }

        public void setErrorRate(String errorRate) {
            this.errorRate = errorRate;
        }
    }
}
