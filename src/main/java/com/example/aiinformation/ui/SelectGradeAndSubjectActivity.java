package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

/**
 * 选择年级和科目: after the first profile form (InputInformationActivity), the user picks a grade
 * (一年级上册 … 高三) and a subject, then ll_pay opens NewVipPayActivity for them.
 */
public class SelectGradeAndSubjectActivity extends BaseActivity {
    RadioButton rb1, rb2, rb3, rb4, rb5, rb6, rb7, rb8, rb9, rb10, rb11, rb12;
    RadioButton rb13, rb14, rb15, rb16, rb17, rb18, rb19, rb20, rb21, rb22, rb23;
    RadioGroup gradeRadioGroup;
    RadioButton rbYuwen, rbShuxue, rbYingyu, rbLishi, rbDili, rbZhengzhi, rbShengwu, rbWuli, rbHuaxue;
    RadioGroup subjectRadioGroup;
    LinearLayout llPay;

    /** Grade id of the checked grade: the grade number times ten plus the term (一年级上册 11, 高三 121); "" until one is checked. */
    private String gradeId = "";
    /** Subject id of the checked subject (语文 1 … 化学 9, the subject_radioGroup order); -1 until one is checked. */
    private int subjectId = -1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_grade_and_subject;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
    }

    public void onViewClicked(View view) {
        // The arrays are rebuilt on every click. Their order fixes the ids, so reordering them
        // changes what gets sent.
        RadioButton[] grades = {rb1, rb2, rb3, rb4, rb5, rb6, rb7, rb8, rb9, rb10, rb11, rb12,
                rb13, rb14, rb15, rb16, rb17, rb18, rb19, rb20, rb21, rb22, rb23};
        RadioButton[] subjects = {rbYuwen, rbShuxue, rbYingyu, rbLishi, rbDili, rbZhengzhi, rbShengwu, rbWuli, rbHuaxue};
        for (int i = 0; i < grades.length; i++) {
            if (view == grades[i]) {
                // The view's index i gives (i + 2) / 2 * 10 plus 1 for even i or 2 for odd i. For
                // example, rb1 gives 11, rb2 gives 12, rb3 gives 21 and rb23 gives 121.
                gradeId = ((i + 2) / 2 * 10 + (i % 2 == 0 ? 1 : 2)) + "";
            }
        }
        for (int i = 0; i < subjects.length; i++) {
            if (view == subjects[i]) {
                // subjectId is the view's index plus one, so rbYuwen gives 1 and rbHuaxue gives 9.
                subjectId = i + 1;
            }
        }
        // The choices come from the last clicked buttons, not from the groups' checked state.
        if (view.getId() == R.id.ll_pay) {
            if (gradeId.equals("")) {
                Toast.makeText(this, "请选择年级", Toast.LENGTH_SHORT).show();
            } else if (subjectId == -1) {
                Toast.makeText(this, "请选择科目", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, NewVipPayActivity.class);
                // gradeId goes as a String extra and subjectId as an int extra, so
                // NewVipPayActivity must read each with the matching getter.
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("subjectId", subjectId);
                startActivity(intent);
            }
        }
    }
}
