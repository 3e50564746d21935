/*
 * The host sets the listeners, subject id, edition and book version through the setters, and fills
 * the grade rows with setSubjects. Those rows go into an adapter made with the dialog, and
 * onCreate attaches it to the list, so rows set before or after showing appear. A tap calls the
 * grade listener first and then the subject listener, each only if set. toEvent reads the values
 * set earlier, so those setters must run before the user taps.
 */
package com.example.aiinformation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.AiDialogGradeAdapter;
import com.example.aiinformation.bean.MySubjectBean;
import com.example.aiinformation.event.AiSubjectInforEvent;
import com.example.aiinformation.interfaces.OnSubjectItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grade picker of the AI tab (AIFragment, NewAiFragment). The host hands it the grades of
 * MyAPI.getSubject and the current subject and edition; tapping a grade reports it to
 * OnGradeSelectListener and then hands the host an AiSubjectInforEvent for that grade (its
 * half-year, subjects, the subject to keep or isNoName when the grade lacks it). The host
 * dismisses the dialog.
 */
public class AiDialog extends Dialog implements View.OnClickListener {
    Context context;
    RecyclerView mGradeRc;
    RelativeLayout close;
    /**
     * The adapter is created with the dialog, so setSubjects can fill it before onCreate attaches
     * it to the RecyclerView.
     */
    AiDialogGradeAdapter adapter = new AiDialogGradeAdapter();
    List<MySubjectBean.DataBean> subjects = new ArrayList<>();
    OnGradeSelectListener gradeSelectListener;
    OnSubjectItemClickListener subjectItemClickListener;
    /**
     * The subject to keep when the grade changes; toEvent looks for it in the chosen half-year.
     */
    int mSubjectId;
    int allGrageId;
    String bookVerName;
    int edition_id;

    public AiDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setGradeSelectListener(OnGradeSelectListener gradeSelectListener) {
        this.gradeSelectListener = gradeSelectListener;
    }

    public void setSubjectItemClickListener(OnSubjectItemClickListener subjectItemClickListener) {
        this.subjectItemClickListener = subjectItemClickListener;
    }

    public void setmSubjectId(int mSubjectId) {
        this.mSubjectId = mSubjectId;
    }

    public void setAllGrageId(int allGrageId) {
        this.allGrageId = allGrageId;
    }

    public void setBookVerName(String bookVerName) {
        this.bookVerName = bookVerName;
    }

    public void setEdition_id(int edition_id) {
        this.edition_id = edition_id;
    }

    /**
     * Replaces the grade rows.
     */
    public void setSubjects(List<MySubjectBean.DataBean> subjects) {
        // The list is kept by reference, and the adapter is cleared before adding, so repeated
        // calls replace the rows rather than append to them.
        this.subjects = subjects;
        adapter.clear();
        adapter.add(subjects);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai_dialog);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window takes 45% of the screen height and 75% of its width; on a 1080×1920 screen
        // that is 810×864 px.
        lp.height = (int) (display.getHeight() * 0.45);
        lp.width = (int) (display.getWidth() * 0.75);
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.animTranslate);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        mGradeRc = findViewById(R.id.ai_dialog_rc);
        mGradeRc.setLayoutManager(new LinearLayoutManager(context));
        mGradeRc.setAdapter(adapter);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MySubjectBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MySubjectBean.DataBean data) {
                super.onItemClick(holder, data);
                if (gradeSelectListener != null) {
                    gradeSelectListener.onGradeSelect(data.getGradeId(), data.getGradeName());
                }
                if (subjectItemClickListener != null) {
                    subjectItemClickListener.onSubjectItemClick(toEvent(data));
                }
            }
        });
    }

    /**
     * The grade's half-year is picked as the hosts do on first load: for a bought grade with two
     * halves whose first is not bought, the second; otherwise the first.
     */
    private AiSubjectInforEvent toEvent(MySubjectBean.DataBean grade) {
        // Each grade must have at least one half-year in child; the first one is the default.
        MySubjectBean.DataBean.ChildBean half = grade.getChild().get(0);
        // For example, a bought grade with halves [not bought, bought] gives the second half. A
        // grade that is not bought, or one with a single half, keeps the first.
        if (grade.getIs_buy() == 1 && grade.getChild().size() == 2 && grade.getChild().get(0).getIs_buy() == 0) {
            half = grade.getChild().get(1);
        }
        List<MySubjectBean.DataBean.ChildBean.SubjectBean> list = half.getSubject();
        MySubjectBean.DataBean.ChildBean.SubjectBean subject = null;
        // The loop does not stop at a match, so if the subject id appears twice, the last one
        // wins.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSubjectId() == mSubjectId) {
                subject = list.get(i);
            }
        }
        AiSubjectInforEvent event = new AiSubjectInforEvent();
        // isNoName is set before the fallback. It tells the host that the kept subject was absent,
        // even though the event then carries the first subject. That fallback needs the half to
        // have at least one subject.
        event.setNoName(subject == null);
        if (subject == null) {
            subject = list.get(0);
        }
        event.setListSubjects(list);
        event.setSubjectId(subject.getSubjectId());
        event.setSubjectName(subject.getSubjectName());
        event.setUrl(subject.getCover());
        event.setIsBuy(subject.getIs_buy());
        // The all-grade fields carry the tapped grade, while gradeId and gradeInFor carry the
        // chosen half-year.
        event.setAllGradeId(grade.getGradeId());
        event.setAllGradeName(grade.getGradeName());
        event.setGadeName(grade.getGradeName());
        event.setGradeId(half.getGradeId());
        event.setGradeInFor(half.getGradeName());
        // The counts are passed as strings.
        event.setSubjectCount(half.getSubject_count() + "");
        event.setQuestion_count(half.getQuestion_count() + "");
        event.setEdition_id(edition_id);
        event.setBookVerName(bookVerName);
        // The label is the subject name followed by the half-year name, with no space between
        // them.
        event.setInfor(subject.getSubjectName() + half.getGradeName());
        return event;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }

    public interface OnGradeSelectListener {
        void onGradeSelect(int gradeId, String gradeName);
    }
}
