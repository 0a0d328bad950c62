/*
 * Stand-in for the exam server: its data (a fresh copy of /examserver/seed.json per instance, kept
 * in memory) and one method per endpoint the app calls. Every answer is computed from that data and
 * from what the app posts.
 */
package examserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

class ExamData {
    /** ResetPassword sets an account's password to this. */
    static final String DEFAULT_PASSWORD = "123456";
    static final String BLANK = "【@】";

    /** One student's sitting of one paper. */
    static class Grade {
        int id;
        JsonObject paper;
        String userId;
        boolean submitted;
        String submitTime;
        Map<Integer, String> answers = new LinkedHashMap<>();
        Map<Integer, Integer> scores = new LinkedHashMap<>();
        /** Objective questions answered wrongly at submission. */
        Set<Integer> wrong = new HashSet<>();
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> classes = new LinkedHashMap<>();
    private final List<JsonObject> courses = new ArrayList<>();
    private final List<JsonObject> banks = new ArrayList<>();
    private final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    private final List<JsonObject> papers = new ArrayList<>();
    private final Map<Integer, Grade> grades = new LinkedHashMap<>();
    private final List<JsonObject> notices = new ArrayList<>();
    /** GradeQuestionIDs of wrong answers later answered right in the drill. */
    private final Set<Integer> conquered = new HashSet<>();
    private final Set<String> images = new HashSet<>();

    ExamData() {
        JsonObject seed;
        try (InputStream in = ExamData.class.getResourceAsStream("/examserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/examserver/seed.json is not on the class path");
            }
            Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
            seed = new Gson().fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.put(str(e.getAsJsonObject(), "UserId"), e.getAsJsonObject());
            image(e.getAsJsonObject(), "Photo");
        }
        for (JsonElement e : seed.getAsJsonArray("classes")) {
            classes.put(e.getAsJsonObject().get("ID").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            courses.add(e.getAsJsonObject());
            image(e.getAsJsonObject(), "CourseImg");
        }
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            banks.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            questions.put(e.getAsJsonObject().get("ID").getAsInt(), e.getAsJsonObject());
            image(e.getAsJsonObject(), "QuestionPic");
        }
        for (JsonElement e : seed.getAsJsonArray("papers")) {
            papers.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            notices.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("grades")) {
            JsonObject g = e.getAsJsonObject();
            Grade grade = new Grade();
            grade.id = g.get("GradeId").getAsInt();
            grade.paper = paper(g.get("TestPaperID").getAsInt());
            grade.userId = str(g, "UserId");
            for (Map.Entry<String, JsonElement> a : g.getAsJsonObject("Answers").entrySet()) {
                grade.answers.put(Integer.valueOf(a.getKey()), a.getValue().getAsString());
            }
            submit(grade, str(g, "SubmitTime"));
            for (Map.Entry<String, JsonElement> s : g.getAsJsonObject("TeacherScores").entrySet()) {
                grade.scores.put(Integer.valueOf(s.getKey()), s.getValue().getAsInt());
            }
            grades.put(grade.id, grade);
        }
        // every student of every class a paper is given to has a grade; the missing ones start open
        int next = 101;
        for (JsonObject p : papers) {
            for (JsonObject u : users.values()) {
                if (isStudent(u) && ints(p, "ClassIds").contains(u.get("ClassId").getAsInt())
                        && grade(p, str(u, "UserId")) == null) {
                    Grade grade = new Grade();
                    grade.id = next++;
                    grade.paper = p;
                    grade.userId = str(u, "UserId");
                    grades.put(grade.id, grade);
                }
            }
        }
    }

    boolean isImage(String path) {
        return images.contains(path);
    }

    /** The answer envelope for endpoint name, or null if there is no such endpoint. */
    JsonObject call(String name, Map<String, String> p) {
        switch (name) {
            case "Login": return login(p);
            case "ResetPassword": return resetPassword(p);
            case "GetCourseList": return getCourseList(p);
            case "GetTeacherNotice": return getTeacherNotice(p);
            case "GetTeacherClasses": return getTeacherClasses(p);
            case "GetGradePapers": return getGradePapers(p);
            case "GetTestPapers": return getTestPapers(p);
            case "GetTestPaperQuestion": return getTestPaperQuestion(p);
            case "SaveStudentAnswers": return saveStudentAnswers(p);
            case "SumbitTestPaper": return sumbitTestPaper(p);
            case "GetSelfGrade": return gradeInfo(p);
            case "GetStudentGradeInfo": return gradeInfo(p);
            case "GetWrongPaperRecord": return getWrongPaperRecord(p);
            case "GetScoringPaper": return getScoringPaper(p);
            case "SumbitScoring": return sumbitScoring(p);
            case "GetStudentGrades": return getStudentGrades(p);
            case "GetTestPaperClasses": return getTestPaperClasses(p);
            case "GetClassTestInfo": return getClassTestInfo(p);
            case "GetTestPaperErrorRate": return getTestPaperErrorRate(p);
            case "GetWrongTestBank": return getWrongTestBank(p);
            case "GetWrongTestBankUnit": return getWrongTestBankUnit(p);
            case "GetWrongQuestionsByUnitPointId": return getWrongQuestionsByUnitPointId(p);
            case "SumbitWrongQuestion": return sumbitWrongQuestion(p);
            default: return null;
        }
    }

    // ---- accounts, courses, classes, notices

    private JsonObject login(Map<String, String> p) {
        JsonObject u = userByName(p.get("userName"));
        if (u == null) {
            return fail("账号不存在");
        }
        if (!md5(str(u, "UserName") + str(u, "Password")).equals(p.get("token"))) {
            return fail("密码错误");
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"UserId", "UserName", "NickName", "Photo", "TenantId", "RoleCode", "RoleId", "SchoolName", "TelePhone"}) {
            d.add(k, u.get(k));
        }
        d.addProperty("Sex", u.get("Sex").getAsInt());
        JsonObject c = classes.get(u.get("ClassId").getAsInt());
        d.addProperty("ClassName", c == null ? "" : str(c, "ClassName"));
        d.addProperty("IsAdmin", 0);
        d.addProperty("Enabled", 1);
        return ok(d);
    }

    private JsonObject resetPassword(Map<String, String> p) {
        JsonObject u = userByName(p.get("userName"));
        if (u == null) {
            return fail("账号不存在");
        }
        u.addProperty("Password", md5(DEFAULT_PASSWORD));
        JsonObject ok = ok(new JsonObject());
        ok.addProperty("message", "密码已重置为" + DEFAULT_PASSWORD);
        return ok;
    }

    private JsonObject getCourseList(Map<String, String> p) {
        JsonObject u = users.get(p.get("userId"));
        JsonArray out = new JsonArray();
        if (u == null) {
            return ok(out);
        }
        for (JsonObject c : courses) {
            if (isStudent(u) ? ints(c, "ClassIds").contains(u.get("ClassId").getAsInt()) : str(u, "UserId").equals(str(c, "TeacherId"))) {
                JsonObject o = new JsonObject();
                o.add("ID", c.get("ID"));
                o.add("CourseName", c.get("CourseName"));
                o.add("CourseImg", c.get("CourseImg"));
                out.add(o);
            }
        }
        return ok(out);
    }

    private JsonObject getTeacherClasses(Map<String, String> p) {
        Set<Integer> ids = new TreeSet<>();
        for (JsonObject c : courses) {
            if (str(c, "TeacherId").equals(p.get("userId"))) {
                ids.addAll(ints(c, "ClassIds"));
            }
        }
        JsonArray out = new JsonArray();
        for (int id : ids) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", id);
            o.add("ClassName", classes.get(id).get("ClassName"));
            out.add(o);
        }
        return ok(out);
    }

    private JsonObject getTeacherNotice(Map<String, String> p) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : notices) {
            if (str(n, "UserId").equals(p.get("userId"))) {
                mine.add(n);
            }
        }
        mine.sort((a, b) -> str(b, "OperateTime").compareTo(str(a, "OperateTime")));
        JsonArray rows = new JsonArray();
        for (JsonObject n : page(mine, p)) {
            JsonObject o = new JsonObject();
            o.add("Id", n.get("Id"));
            o.add("MsgInfo", n.get("MsgInfo"));
            o.add("OperateTime", n.get("OperateTime"));
            rows.add(o);
        }
        return ok(rows(rows, mine.size()));
    }

    // ---- paper lists

    private JsonObject getGradePapers(Map<String, String> p) {
        int classId = num(p.get("classId"), -1);
        int courseId = num(p.get("courseId"), -1);
        JsonObject course = course(courseId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject paper : papers) {
            if (paper.get("CourseId").getAsInt() == courseId && ints(paper, "ClassIds").contains(classId)
                    && course != null && (p.get("userId") == null || str(course, "TeacherId").equals(p.get("userId")))
                    && titleMatches(paper, p.get("key"))) {
                found.add(paper);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject paper : page(found, p)) {
            rows.add(paperRow(paper));
        }
        return ok(rows(rows, found.size()));
    }

    private JsonObject getTestPapers(Map<String, String> p) {
        boolean done = "1".equals(p.get("status"));
        int courseId = num(p.get("courseId"), -1);
        List<Grade> found = new ArrayList<>();
        for (Grade g : grades.values()) {
            if (g.userId.equals(p.get("userId")) && g.submitted == done
                    && g.paper.get("CourseId").getAsInt() == courseId && titleMatches(g.paper, p.get("key"))) {
                found.add(g);
            }
        }
        found.sort((a, b) -> a.paper.get("TestPaperID").getAsInt() - b.paper.get("TestPaperID").getAsInt());
        JsonArray rows = new JsonArray();
        for (Grade g : page(found, p)) {
            JsonObject o = paperRow(g.paper);
            o.addProperty("GradeId", g.id);
            o.addProperty("Status", g.submitted ? 1 : 0);
            o.addProperty("TestState", g.submitted ? 1 : 0);
            if (g.submitted) {
                o.addProperty("SubmitTime", g.submitTime);
                o.addProperty("Score", score(g));
                o.add("IsNotice", allScored(g) ? new JsonPrimitive(1) : JsonNull.INSTANCE);
            }
            rows.add(o);
        }
        return ok(rows(rows, found.size()));
    }

    private JsonObject paperRow(JsonObject paper) {
        JsonObject o = new JsonObject();
        o.add("TestPaperID", paper.get("TestPaperID"));
        o.add("TestPaperTitle", paper.get("TestPaperTitle"));
        o.add("BeginDate", paper.get("BeginDate"));
        o.add("Duration", paper.get("Duration"));
        o.add("PassScore", paper.get("PassScore"));
        o.addProperty("TotalScore", total(paper));
        return o;
    }

    // ---- taking a paper

    private JsonObject getTestPaperQuestion(Map<String, String> p) {
        Grade g = grades.get(num(p.get("gradeId"), -1));
        if (g == null) {
            return fail("考试记录不存在");
        }
        JsonArray qs = new JsonArray();
        for (JsonObject pq : items(g.paper)) {
            qs.add(questionView(g, pq, false));
        }
        return ok(questionsOf(g, qs));
    }

    private JsonObject saveStudentAnswers(Map<String, String> p) {
        JsonObject paper = paper(num(p.get("testPaperId"), -1));
        Grade g = paper == null ? null : grade(paper, p.get("userId"));
        if (g == null) {
            return fail("考试记录不存在");
        }
        if (g.submitted) {
            return fail("试卷已提交");
        }
        int n = takeAnswers(g, p.get("answers"), "Answer");
        JsonObject d = new JsonObject();
        d.addProperty("GradeId", g.id);
        d.addProperty("Saved", n);
        return ok(d);
    }

    private JsonObject sumbitTestPaper(Map<String, String> p) {
        Grade g = grades.get(num(p.get("gradeId"), -1));
        if (g == null || (p.get("userId") != null && !g.userId.equals(p.get("userId")))) {
            return fail("考试记录不存在");
        }
        if (g.submitted) {
            return fail("试卷已提交，请勿重复提交");
        }
        takeAnswers(g, p.get("answers"), "MyAnswer");
        submit(g, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return ok(totals(g));
    }

    /** Stores the answers posted as a JSON list of {QuestionId, key}; returns how many belong to the paper. */
    private int takeAnswers(Grade g, String json, String key) {
        int n = 0;
        if (json == null || json.trim().isEmpty()) {
            return 0;
        }
        for (JsonElement e : gson.fromJson(json, JsonArray.class)) {
            JsonObject a = e.getAsJsonObject();
            int qid = num(str(a, "QuestionId"), -1);
            if (item(g.paper, qid) != null && a.has(key) && !a.get(key).isJsonNull()) {
                g.answers.put(qid, a.get(key).getAsString());
                n++;
            }
        }
        return n;
    }

    /** Marks g submitted and scores its objective questions (types 0-3) against the stored answers. */
    private void submit(Grade g, String time) {
        g.submitted = true;
        g.submitTime = time;
        for (JsonObject pq : items(g.paper)) {
            int qid = pq.get("ID").getAsInt();
            JsonObject q = questions.get(qid);
            if (type(q) <= 3) {
                int full = pq.get("ScoreNum").getAsInt();
                int s = full * rightParts(q, g.answers.get(qid)) / parts(q);
                g.scores.put(qid, s);
                if (s < full) {
                    g.wrong.add(qid);
                }
            }
        }
    }

    /** How many parts of an objective answer are right: for choices 0 or 1, for fill-in the right blanks. */
    private int rightParts(JsonObject q, String answer) {
        if (answer == null) {
            return 0;
        }
        if (type(q) == 3) {
            String[] right = str(q, "Answer").split("\\|");
            String[] mine = answer.split("\\|", -1);
            int n = 0;
            for (int i = 0; i < right.length && i < mine.length; i++) {
                String m = mine[i].trim();
                if (!m.isEmpty() && !m.equals(BLANK) && m.equalsIgnoreCase(right[i].trim())) {
                    n++;
                }
            }
            return n;
        }
        Set<Integer> chosen = chosenOptions(q, answer);
        return chosen != null && chosen.equals(options(str(q, "Answer"))) ? 1 : 0;
    }

    private int parts(JsonObject q) {
        return type(q) == 3 ? str(q, "Answer").split("\\|").length : 1;
    }

    /** The option indexes (0 = A) picked by an answer of display positions, or null if it is not one. */
    private Set<Integer> chosenOptions(JsonObject q, String positions) {
        List<Integer> order = choiceOrder(q);
        Set<Integer> out = options(positions);
        if (out == null || order == null) {
            return out;
        }
        Set<Integer> mapped = new TreeSet<>();
        for (int pos : out) {
            if (pos >= order.size()) {
                return null;
            }
            mapped.add(order.get(pos));
        }
        return mapped;
    }

    private static Set<Integer> options(String list) {
        Set<Integer> out = new TreeSet<>();
        for (String s : list.split(",")) {
            if (s.trim().isEmpty()) {
                continue;
            }
            try {
                out.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return out;
    }

    private static List<Integer> choiceOrder(JsonObject q) {
        if (!q.has("ChoiceOrder")) {
            return null;
        }
        List<Integer> order = new ArrayList<>();
        for (String s : str(q, "ChoiceOrder").split(",")) {
            if (!s.trim().isEmpty()) {
                order.add(Integer.parseInt(s.trim()));
            }
        }
        return order;
    }

    /** The right answer as the app shows it: choices as display positions, the rest as stored. */
    private static String shownAnswer(JsonObject q) {
        List<Integer> order = choiceOrder(q);
        if (type(q) > 2 || order == null) {
            return str(q, "Answer");
        }
        List<Integer> pos = new ArrayList<>();
        for (int option : options(str(q, "Answer"))) {
            pos.add(order.indexOf(option));
        }
        Collections.sort(pos);
        StringBuilder b = new StringBuilder();
        for (int i : pos) {
            b.append(b.length() == 0 ? "" : ",").append(i);
        }
        return b.toString();
    }

    // ---- looking at and scoring a grade

    private JsonObject gradeInfo(Map<String, String> p) {
        Grade g = grades.get(num(p.get("gradeId"), -1));
        if (g == null || !g.submitted) {
            return fail(g == null ? "考试记录不存在" : "试卷尚未提交");
        }
        JsonArray qs = new JsonArray();
        for (JsonObject pq : items(g.paper)) {
            qs.add(questionView(g, pq, true));
        }
        return ok(questionsOf(g, qs));
    }

    private JsonObject getWrongPaperRecord(Map<String, String> p) {
        Grade g = grades.get(num(p.get("gradeId"), -1));
        if (g == null || !g.submitted) {
            return fail(g == null ? "考试记录不存在" : "试卷尚未提交");
        }
        JsonArray qs = new JsonArray();
        for (JsonObject pq : items(g.paper)) {
            if (isWrong(g, pq)) {
                qs.add(questionView(g, pq, true));
            }
        }
        return ok(qs);
    }

    private JsonObject getScoringPaper(Map<String, String> p) {
        Grade g = grades.get(num(p.get("gradeId"), -1));
        if (g == null || !g.submitted) {
            return fail(g == null ? "考试记录不存在" : "试卷尚未提交");
        }
        JsonArray qs = new JsonArray();
        for (JsonObject pq : items(g.paper)) {
            if (type(questions.get(pq.get("ID").getAsInt())) >= 4) {
                qs.add(questionView(g, pq, true));
            }
        }
        return ok(questionsOf(g, qs));
    }

    private JsonObject sumbitScoring(Map<String, String> p) {
        Grade g = grades.get(num(p.get("gradeId"), -1));
        int qid = num(p.get("questionId"), -1);
        JsonObject pq = g == null ? null : item(g.paper, qid);
        if (pq == null || !g.submitted) {
            return fail("考试记录不存在");
        }
        if (type(questions.get(qid)) < 4) {
            return fail("客观题由系统评分");
        }
        int score = num(p.get("score"), -1);
        if (score < 0) {
            return fail("请输入评分");
        }
        if (score > pq.get("ScoreNum").getAsInt()) {
            return fail("评分不能大于该题分值");
        }
        g.scores.put(qid, score);
        return ok(totals(g));
    }

    private JsonObject totals(Grade g) {
        JsonObject d = new JsonObject();
        d.addProperty("GradeId", g.id);
        d.addProperty("SystemScore", systemScore(g));
        d.add("TeacherScore", teacherScore(g) == null ? JsonNull.INSTANCE : new JsonPrimitive(teacherScore(g)));
        d.addProperty("Score", score(g));
        d.add("IsNotice", allScored(g) ? new JsonPrimitive(1) : JsonNull.INSTANCE);
        return d;
    }

    /** One question of a grade as QuestBean; withAnswer adds the right answer and the analysis. */
    private JsonObject questionView(Grade g, JsonObject pq, boolean withAnswer) {
        int qid = pq.get("ID").getAsInt();
        JsonObject q = questions.get(qid);
        JsonObject o = new JsonObject();
        o.addProperty("ID", qid);
        for (String k : new String[]{"QuestionType", "Question", "OptionA", "OptionB", "OptionC", "OptionD", "OptionE",
                "ChoiceCounts", "ChoiceOrder", "QuestionPic", "ShowType"}) {
            if (q.has(k)) {
                o.add(k, q.get(k));
            }
        }
        o.add("ScoreNum", pq.get("ScoreNum"));
        o.addProperty("GradeQuestionID", gradeQuestionId(g, qid));
        if (g.answers.containsKey(qid)) {
            o.addProperty("MyAnswer", g.answers.get(qid));
        }
        if (g.scores.containsKey(qid)) {
            o.addProperty("MyScore", g.scores.get(qid));
        }
        if (withAnswer) {
            o.addProperty("Answer", shownAnswer(q));
            o.add("QuestionAnalysis", q.get("QuestionAnalysis"));
            o.addProperty("isError", isWrong(g, pq) ? 1 : 0);
        }
        return o;
    }

    private JsonObject questionsOf(Grade g, JsonArray qs) {
        JsonObject d = new JsonObject();
        d.addProperty("GradeId", g.id);
        d.add("TestPaperTitle", g.paper.get("TestPaperTitle"));
        d.add("Questions", qs);
        return d;
    }

    // ---- teacher statistics

    private JsonObject getStudentGrades(Map<String, String> p) {
        JsonObject paper = paper(num(p.get("testPaperId"), -1));
        if (paper == null) {
            return fail("试卷不存在");
        }
        JsonArray rows = new JsonArray();
        for (int classId : ints(paper, "ClassIds")) {
            JsonArray list = new JsonArray();
            for (Grade g : submitted(paper, classId)) {
                JsonObject o = totals(g);
                o.add("TestPaperID", paper.get("TestPaperID"));
                o.add("NickName", users.get(g.userId).get("NickName"));
                list.add(o);
            }
            JsonObject c = new JsonObject();
            c.addProperty("ClassId", classId);
            c.add("ClassName", classes.get(classId).get("ClassName"));
            c.add("StudentGrades", list);
            rows.add(c);
        }
        JsonObject d = rows(rows, rows.size());
        d.add("TestPaperTitle", paper.get("TestPaperTitle"));
        return ok(d);
    }

    private JsonObject getTestPaperClasses(Map<String, String> p) {
        JsonObject paper = paper(num(p.get("testPaperId"), -1));
        if (paper == null) {
            return fail("试卷不存在");
        }
        JsonArray rows = new JsonArray();
        for (int classId : ints(paper, "ClassIds")) {
            if (!submitted(paper, classId).isEmpty()) {
                JsonObject c = classes.get(classId);
                JsonObject o = new JsonObject();
                o.addProperty("ClassId", classId);
                for (String k : new String[]{"ClassName", "GradeName", "ProfessionalName", "SchoolName"}) {
                    o.add(k, c.get(k));
                }
                rows.add(o);
            }
        }
        JsonObject d = rows(rows, rows.size());
        d.add("TestPaperTitle", paper.get("TestPaperTitle"));
        return ok(d);
    }

    private JsonObject getClassTestInfo(Map<String, String> p) {
        JsonObject paper = paper(num(p.get("testPaperId"), -1));
        int classId = num(p.get("classId"), -1);
        if (paper == null || !classes.containsKey(classId)) {
            return fail("试卷或班级不存在");
        }
        int persons = 0;
        for (Grade g : grades.values()) {
            if (g.paper == paper && classOf(g) == classId) {
                persons++;
            }
        }
        List<Grade> sat = submitted(paper, classId);
        int passScore = paper.get("PassScore").getAsInt();
        int sum = 0, max = 0, min = 0, pass = 0;
        for (Grade g : sat) {
            int s = score(g);
            sum += s;
            max = sat.get(0) == g ? s : Math.max(max, s);
            min = sat.get(0) == g ? s : Math.min(min, s);
            if (s >= passScore) {
                pass++;
            }
        }
        int n = sat.size();
        int passPercent = n == 0 ? 0 : Math.round(pass * 100f / n);
        JsonObject d = new JsonObject();
        d.add("ClassName", classes.get(classId).get("ClassName"));
        d.addProperty("TestPersonNumber", persons);
        d.addProperty("ActualTestPersonNumber", n);
        double avg = n == 0 ? 0 : Math.round(sum * 10.0 / n) / 10.0;
        if (avg == Math.rint(avg)) {
            d.addProperty("AverageScore", (long) avg);
        } else {
            d.addProperty("AverageScore", avg);
        }
        d.addProperty("MaxScore", max);
        d.addProperty("MinScore", min);
        d.addProperty("PassScore", passScore);
        d.addProperty("PassPersonNumber", pass);
        d.addProperty("PassPercent", passPercent);
        d.addProperty("NotPassPersonNumber", n - pass);
        d.addProperty("NotPassPercent", n == 0 ? 0 : 100 - passPercent);
        return ok(d);
    }

    private JsonObject getTestPaperErrorRate(Map<String, String> p) {
        JsonObject paper = paper(num(p.get("testPaperId"), -1));
        if (paper == null) {
            return fail("试卷不存在");
        }
        List<JsonObject> items = items(paper);
        JsonArray rows = new JsonArray();
        for (JsonObject pq : page(items, p)) {
            JsonObject q = questions.get(pq.get("ID").getAsInt());
            int answered = 0, wrong = 0;
            for (Grade g : grades.values()) {
                if (g.paper == paper && g.submitted) {
                    answered++;
                    if (isWrong(g, pq)) {
                        wrong++;
                    }
                }
            }
            JsonObject[] where = pointOf(q.get("PointId").getAsInt());
            JsonObject o = new JsonObject();
            o.add("QuestionID", q.get("ID"));
            o.add("Question", q.get("Question"));
            o.add("QbankName", where[0].get("QbankName"));
            o.add("QbankUnitName", where[1].get("Name"));
            o.addProperty("AnswerNumber", answered);
            o.addProperty("ErrorNumber", wrong);
            o.addProperty("ErrorRate", answered == 0 ? 0 : Math.round(wrong * 100f / answered));
            rows.add(o);
        }
        return ok(rows(rows, items.size()));
    }

    // ---- wrong-question bank

    /** The user's wrong answers not yet conquered: question id -> GradeQuestionID of the latest. */
    private Map<Integer, Integer> openWrong(String userId) {
        Map<Integer, Integer> out = new LinkedHashMap<>();
        for (Grade g : grades.values()) {
            if (g.userId.equals(userId) && g.submitted) {
                for (int qid : g.wrong) {
                    int gq = gradeQuestionId(g, qid);
                    if (!conquered.contains(gq)) {
                        out.put(qid, gq);
                    }
                }
            }
        }
        return out;
    }

    private JsonObject getWrongTestBank(Map<String, String> p) {
        Set<Integer> open = openWrong(p.get("userId")).keySet();
        JsonArray out = new JsonArray();
        for (JsonObject bank : banks) {
            if (bank.get("CourseId").getAsInt() == num(p.get("courseId"), -1) && !wrongIn(bank, open).isEmpty()) {
                JsonObject o = new JsonObject();
                o.add("ID", bank.get("ID"));
                o.add("QbankName", bank.get("QbankName"));
                out.add(o);
            }
        }
        return ok(out);
    }

    private JsonObject getWrongTestBankUnit(Map<String, String> p) {
        Set<Integer> open = openWrong(p.get("userId")).keySet();
        JsonArray out = new JsonArray();
        for (JsonObject bank : banks) {
            if (bank.get("ID").getAsInt() != num(p.get("id"), -1)) {
                continue;
            }
            Set<Integer> points = wrongIn(bank, open);
            for (JsonElement u : bank.getAsJsonArray("Units")) {
                JsonArray pts = new JsonArray();
                for (JsonElement pt : u.getAsJsonObject().getAsJsonArray("Points")) {
                    if (points.contains(pt.getAsJsonObject().get("Id").getAsInt())) {
                        pts.add(pt.deepCopy());
                    }
                }
                if (pts.size() > 0) {
                    JsonObject unit = new JsonObject();
                    unit.add("Id", u.getAsJsonObject().get("Id"));
                    unit.add("Name", u.getAsJsonObject().get("Name"));
                    JsonObject o = new JsonObject();
                    o.add("QbankUnit", unit);
                    o.add("QbankUnitPoints", pts);
                    out.add(o);
                }
            }
        }
        return ok(out);
    }

    /** The points of bank holding any of the given questions. */
    private Set<Integer> wrongIn(JsonObject bank, Set<Integer> qids) {
        Set<Integer> points = new HashSet<>();
        for (int qid : qids) {
            int point = questions.get(qid).get("PointId").getAsInt();
            if (pointOf(point)[0] == bank) {
                points.add(point);
            }
        }
        return points;
    }

    private JsonObject getWrongQuestionsByUnitPointId(Map<String, String> p) {
        int point = num(p.get("unitPointId"), -1);
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, Integer> e : openWrong(p.get("userId")).entrySet()) {
            JsonObject q = questions.get(e.getKey());
            if (q.get("PointId").getAsInt() == point) {
                Grade g = grades.get(e.getValue() / 100);
                JsonObject o = questionView(g, item(g.paper, e.getKey()), false);
                o.remove("MyAnswer");
                o.remove("MyScore");
                out.add(o);
            }
        }
        return ok(out);
    }

    private JsonObject sumbitWrongQuestion(Map<String, String> p) {
        int gq = num(p.get("gradeQuestionId"), -1);
        Grade g = grades.get(gq / 100);
        int qid = num(p.get("questionId"), -1);
        if (g == null || !g.userId.equals(p.get("userId")) || gradeQuestionId(g, qid) != gq) {
            return fail("错题不存在");
        }
        JsonObject q = questions.get(qid);
        boolean right = rightParts(q, p.get("answer")) == parts(q);
        if (right) {
            for (Grade other : grades.values()) {
                if (other.userId.equals(g.userId) && other.wrong.contains(qid)) {
                    conquered.add(gradeQuestionId(other, qid));
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("QuestionId", qid);
        d.addProperty("IsRight", right);
        d.addProperty("Answer", shownAnswer(q));
        JsonObject ok = ok(d);
        ok.addProperty("message", right ? "回答正确" : "回答错误");
        return ok;
    }

    // ---- derived values

    private int systemScore(Grade g) {
        int s = 0;
        for (JsonObject pq : items(g.paper)) {
            int qid = pq.get("ID").getAsInt();
            if (type(questions.get(qid)) <= 3 && g.scores.containsKey(qid)) {
                s += g.scores.get(qid);
            }
        }
        return s;
    }

    /** Sum of the scored subjective questions; null while none of them is scored. */
    private Integer teacherScore(Grade g) {
        int s = 0;
        boolean any = false, some = false;
        for (JsonObject pq : items(g.paper)) {
            int qid = pq.get("ID").getAsInt();
            if (type(questions.get(qid)) >= 4) {
                any = true;
                if (g.scores.containsKey(qid)) {
                    some = true;
                    s += g.scores.get(qid);
                }
            }
        }
        return !g.submitted || (any && !some) ? null : s;
    }

    private int score(Grade g) {
        Integer t = teacherScore(g);
        return systemScore(g) + (t == null ? 0 : t);
    }

    /** True once a submitted grade has every question scored. */
    private boolean allScored(Grade g) {
        if (!g.submitted) {
            return false;
        }
        for (JsonObject pq : items(g.paper)) {
            if (!g.scores.containsKey(pq.get("ID").getAsInt())) {
                return false;
            }
        }
        return true;
    }

    /** Objective: wrong at submission; subjective: scored below its value. */
    private boolean isWrong(Grade g, JsonObject pq) {
        int qid = pq.get("ID").getAsInt();
        if (type(questions.get(qid)) <= 3) {
            return g.wrong.contains(qid);
        }
        return g.scores.containsKey(qid) && g.scores.get(qid) < pq.get("ScoreNum").getAsInt();
    }

    private int total(JsonObject paper) {
        int t = 0;
        for (JsonObject pq : items(paper)) {
            t += pq.get("ScoreNum").getAsInt();
        }
        return t;
    }

    private List<Grade> submitted(JsonObject paper, int classId) {
        List<Grade> out = new ArrayList<>();
        for (Grade g : grades.values()) {
            if (g.paper == paper && g.submitted && classOf(g) == classId) {
                out.add(g);
            }
        }
        return out;
    }

    private int classOf(Grade g) {
        return users.get(g.userId).get("ClassId").getAsInt();
    }

    /** GradeId * 100 + the question's place (from 1) in the paper. */
    private static int gradeQuestionId(Grade g, int qid) {
        List<JsonObject> items = items(g.paper);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).get("ID").getAsInt() == qid) {
                return g.id * 100 + i + 1;
            }
        }
        return -1;
    }

    /** {bank, unit, point} of a point id. */
    private JsonObject[] pointOf(int pointId) {
        for (JsonObject bank : banks) {
            for (JsonElement u : bank.getAsJsonArray("Units")) {
                for (JsonElement pt : u.getAsJsonObject().getAsJsonArray("Points")) {
                    if (pt.getAsJsonObject().get("Id").getAsInt() == pointId) {
                        return new JsonObject[]{bank, u.getAsJsonObject(), pt.getAsJsonObject()};
                    }
                }
            }
        }
        throw new IllegalStateException("no point " + pointId);
    }

    // ---- lookups and helpers

    private JsonObject userByName(String name) {
        for (JsonObject u : users.values()) {
            if (str(u, "UserName").equals(name)) {
                return u;
            }
        }
        return null;
    }

    private static boolean isStudent(JsonObject u) {
        return "xuesheng".equals(str(u, "RoleCode"));
    }

    private JsonObject course(int id) {
        for (JsonObject c : courses) {
            if (c.get("ID").getAsInt() == id) {
                return c;
            }
        }
        return null;
    }

    private JsonObject paper(int id) {
        for (JsonObject p : papers) {
            if (p.get("TestPaperID").getAsInt() == id) {
                return p;
            }
        }
        return null;
    }

    private Grade grade(JsonObject paper, String userId) {
        for (Grade g : grades.values()) {
            if (g.paper == paper && g.userId.equals(userId)) {
                return g;
            }
        }
        return null;
    }

    private static List<JsonObject> items(JsonObject paper) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : paper.getAsJsonArray("Questions")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject item(JsonObject paper, int qid) {
        for (JsonObject pq : items(paper)) {
            if (pq.get("ID").getAsInt() == qid) {
                return pq;
            }
        }
        return null;
    }

    private static boolean titleMatches(JsonObject paper, String key) {
        return key == null || str(paper, "TestPaperTitle").contains(key.trim());
    }

    private static int type(JsonObject q) {
        return q.get("QuestionType").getAsInt();
    }

    private static List<Integer> ints(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) {
            out.add(e.getAsInt());
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** Page "page" (from 1) of "pageSize" (default 10) items. */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int size = num(p.get("pageSize"), 10);
        int page = num(p.get("page"), 1);
        if (size < 1) {
            size = 10;
        }
        if (page < 1) {
            page = 1;
        }
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject rows(JsonArray rows, int total) {
        JsonObject d = new JsonObject();
        d.addProperty("total", total);
        d.add("rows", rows);
        return d;
    }

    private void image(JsonObject o, String key) {
        if (!str(o, key).isEmpty()) {
            images.add(str(o, key));
        }
    }

    private JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "success");
        o.addProperty("message", "");
        o.addProperty("data", gson.toJson(data));
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "fail");
        o.addProperty("message", message);
        o.addProperty("data", "");
        return o;
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
