/*
 * Drives the teacher's side of the app. The teacher signs in, opens a paper's grade list in
 * ParperActivity, scores text answers in ConsultActivity and views answers in ConsultlookActivity.
 * parper and grade find a student's row by class group and position, and scores reads that row's
 * fields into one string. The last test first hands in a paper as a student, then reads it as the
 * teacher.
 */
package brirovia.com.wqyksxt.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import brirovia.com.wqyksxt.AppTestBase;
import brirovia.com.wqyksxt.R;
import brirovia.com.wqyksxt.view.FillBlankView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Grades and scoring, with ConsultlookActivity's answers as the teacher sees them. */
public class ScoringTest extends AppTestBase {

    private static ParperActivity parper(int row) {
        MainActivity main = mainScreen("teacher01", "js123456", MainActivity.class);
        click(row(main.findViewById(R.id.recyclerView), row).findViewById(R.id.look));
        return follow(ParperActivity.class);
    }

    private static View grade(ParperActivity parper, int group, int child) {
        View g = row(parper.findViewById(R.id.recyclerView), group);
        // Each group row holds its own inner list of student rows.
        return row(g.findViewById(R.id.weather_station_recycler), child);
    }

    private static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String scores(View grade) {
        // Reads name, xtpf, jspf and zf in that order, so 40 and 20 in the two middle fields go
        // with a total of 60.
        return text(grade, R.id.name) + " " + text(grade, R.id.xtpf) + " " + text(grade, R.id.jspf) + " " + text(grade, R.id.zf);
    }

    @Test
    public void teacherScoresGradeAndRowShowsNewTotals() {
        ParperActivity parper = parper(1);
        assertEquals("赵雪 40 未评分 40", scores(grade(parper, 0, 1)));
        click(grade(parper, 0, 1).findViewById(R.id.pf));
        // Peeked, not taken, so the intent stays queued for follow below and is still at hand for
        // receiveResult.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ConsultActivity consult = follow(ConsultActivity.class);
        assertTrue(text(consult, R.id.tm).startsWith("1.(简答 25分)"));
        EditText score = consult.findViewById(R.id.sumbittf);
        // 26 is over the question's 25 points and is refused with a toast.
        score.setText("26");
        click(consult.findViewById(R.id.tj));
        assertEquals("评分不能大于该题分值", toast());
        score.setText("20");
        answersAfter(() -> {
            click(consult.findViewById(R.id.tj));
            click(consult.findViewById(R.id.sumbitbtn));
        });
        assertEquals("评分成功", toast());
        // Scoring keeps the screen open and relabels the button; only the next press closes it.
        assertFalse(consult.isFinishing());
        assertEquals("提交", text(consult, R.id.sumbitbtn));
        click(consult.findViewById(R.id.sumbitbtn));
        assertTrue(consult.isFinishing());

        shadowOf(parper).receiveResult(started, shadowOf(consult).getResultCode(), shadowOf(consult).getResultIntent());
        assertEquals("赵雪 40 20 60", scores(grade(parper, 0, 1)));
        // A new ParperActivity built from the same intent shows the same totals, so the score did
        // not stay only in the old screen's views.
        assertEquals("赵雪 40 20 60", scores(grade(open(ParperActivity.class, parper.getIntent()), 0, 1)));
    }

    @Test
    public void gradesAreGroupedByClassAndGroupsOpenOnTap() {
        ParperActivity parper = parper(1);
        RecyclerView groups = parper.findViewById(R.id.recyclerView);
        assertEquals("C语言期中考试", text(parper, R.id.title_center));
        assertEquals("软件1801班", text(row(groups, 0), R.id.weather_station_title));
        // The first class opens expanded: 17 and 20 make 37.
        assertEquals("李明 17 20 37", scores(grade(parper, 0, 0)));
        View second = row(groups, 1);
        assertEquals("软件1802班", text(second, R.id.weather_station_title));
        // Other classes start collapsed until their title is tapped, and tapping an open one
        // collapses it again.
        assertEquals(View.GONE, second.findViewById(R.id.weather_station_recycler).getVisibility());
        click(second.findViewById(R.id.weather_station_title_layout));
        assertEquals(View.VISIBLE, row(groups, 1).findViewById(R.id.weather_station_recycler).getVisibility());
        assertEquals("陈浩 50 47 97", scores(grade(parper, 1, 0)));
        click(row(groups, 0).findViewById(R.id.weather_station_title_layout));
        assertEquals(View.GONE, row(groups, 0).findViewById(R.id.weather_station_recycler).getVisibility());
    }

    @Test
    public void scoringPaperWithoutTeacherQuestionsClosesAtOnce() {
        // On paper row 3 there is nothing for the teacher to score, so ConsultActivity is already
        // finishing when followed.
        click(grade(parper(3), 0, 0).findViewById(R.id.pf));
        assertTrue(follow(ConsultActivity.class).isFinishing());
    }

    @Test
    public void teacherSeesRightAnswersByPositionAndStudentAnswers() {
        ParperActivity parper = parper(1);
        click(grade(parper, 0, 0).findViewById(R.id.ck));
        ConsultlookActivity look = follow(ConsultlookActivity.class);
        View next = look.findViewById(R.id.sumbitbtn);
        assertTrue(text(look, R.id.tm).startsWith("1.(单选 10分)"));
        assertEquals("正确答案：C", text(look, R.id.weather_station_title));
        click(next);
        assertEquals("正确答案：A,B,C", text(look, R.id.weather_station_title));
        click(next);
        assertEquals("正确答案：B", text(look, R.id.weather_station_title));
        click(next);
        // Question 4 shows the right answers of both its blanks.
        assertEquals("printf|scanf", text(look, R.id.zqda));
        click(next);
        // The teacher sees the text answer under a student-answer prefix, not the one the
        // student's own review uses.
        assertEquals("学生答案: while先判断，do-while先执行一次。", text(look, R.id.type4));
    }

    @Test
    public void fillInBlankLeftEmptyDoesNotShiftLaterBlanks() {
        MainStudentActivity home = mainScreen("student01", "xs123456", MainStudentActivity.class);
        View paper5 = row(home.findViewById(R.id.recyclerView), 3);
        assertEquals("第3章练习 输入输出", text(paper5, R.id.title));
        click(paper5.findViewById(R.id.tj));
        ExaminActivity exam = follow(ExaminActivity.class);
        ((EditText) ((FillBlankView) exam.findViewById(R.id.fbv_content)).getChildAt(2)).setText("scanf");
        // Only child 2 was filled above, and child 0 is the sentence, so the first blank was left
        // empty.
        click(exam.findViewById(R.id.sumbitbtn));
        follow(SumbitSuccessActivity.class);

        // The teacher's row 5 is the paper the student has just handed in.
        ParperActivity parper = parper(5);
        click(grade(parper, 0, 0).findViewById(R.id.ck));
        ConsultlookActivity look = follow(ConsultlookActivity.class);
        FillBlankView blanks = look.findViewById(R.id.fbv_content);
        // The empty first blank still shows underscores, and scanf stays second rather than moving
        // forward.
        assertEquals("C语言中用于格式化输出的库函数是________，用于格式化输入的是scanf。",
                ((TextView) blanks.getChildAt(0)).getText().toString());
        assertFalse(look.isFinishing());
    }
}
