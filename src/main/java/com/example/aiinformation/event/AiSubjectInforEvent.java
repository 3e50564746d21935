/*
 * Carries a grade and subject selection between parts of the app. Along with it travel an edition,
 * book version, count texts, a URL and a list of subject entries. Every field is package-private
 * and reached through plain getters and setters that store values as given, without checks or
 * copies. Int fields start at 0 and references at null until a setter runs, so readers must handle
 * unset values. toString reports only four of the fields.
 */
package com.example.aiinformation.event;

import com.example.aiinformation.bean.MySubjectBean;

import java.util.List;

public class AiSubjectInforEvent {
    String allGradeName;
    String subjectName;
    /**
     * Exposed as isNoName() and setNoName(boolean), the JavaBean naming for a boolean, so tools
     * that bind by property name see it as "noName".
     */
    boolean isNoName;
    int allGradeId;
    int gradeId;
    int subjectId;

    int edition_id;
    String bookVerName;
    String gadeName;
    /**
     * The setter keeps the caller's list reference. Later changes to that list show through this
     * event, and changes made through the getter show in the caller's list.
     */
    List<MySubjectBean.DataBean.ChildBean.SubjectBean> listSubjects;
    String infor;
    String gradeInFor;
    /**
     * Both counts are held as text; nothing here parses them or checks that they are numeric.
     */
    String subjectCount;
    String question_count;
    String url;

    String needGadeName;

    public String getNeedGadeName() {
        return needGadeName;
    }

    public void setNeedGadeName(String needGadeName) {
        this.needGadeName = needGadeName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAllGradeName() {
        return allGradeName;
    }

    public void setAllGradeName(String allGradeName) {
        this.allGradeName = allGradeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public boolean isNoName() {
        return isNoName;
    }

    public void setNoName(boolean noName) {
        isNoName = noName;
    }

    public List<MySubjectBean.DataBean.ChildBean.SubjectBean> getListSubjects() {
        return listSubjects;
    }

    public void setListSubjects(List<MySubjectBean.DataBean.ChildBean.SubjectBean> listSubjects) {
        this.listSubjects = listSubjects;
    }

    public String getGadeName() {
        return gadeName;
    }

    public void setGadeName(String gadeName) {
        this.gadeName = gadeName;
    }

    public int getAllGradeId() {
        return allGradeId;
    }

    public void setAllGradeId(int allGradeId) {
        this.allGradeId = allGradeId;
    }

    public String getBookVerName() {
        return bookVerName;
    }

    public void setBookVerName(String bookVerName) {
        this.bookVerName = bookVerName;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getEdition_id() {
        return edition_id;
    }

    public void setEdition_id(int edition_id) {
        this.edition_id = edition_id;
    }

    public String getInfor() {
        return infor;
    }

    public void setInfor(String infor) {
        this.infor = infor;
    }

    public String getGradeInFor() {
        return gradeInFor;
    }

    public void setGradeInFor(String gradeInFor) {
        this.gradeInFor = gradeInFor;
    }

    public String getSubjectCount() {
        return subjectCount;
    }

    public void setSubjectCount(String subjectCount) {
        this.subjectCount = subjectCount;
    }

    public String getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(String question_count) {
        this.question_count = question_count;
    }

    /**
     * Returns the isBuy field declared after these accessors; where a field sits in the class body
     * does not affect access to it.
     */
    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    /**
     * The picked subject's is_buy flag; 0 when never set.
     */
    int isBuy;

    /**
     * Prints gradeInFor, subjectCount, question_count and isBuy only, so names, ids, the URL and
     * the subject list never appear in this output.
     */
    @Override
    public String toString() {
        return "AiSubjectInforEvent{" +
                "gradeInFor='" + gradeInFor + '\'' +
                ", subjectCount='" + subjectCount + '\'' +
                ", question_count='" + question_count + '\'' +
                ", isBuy=" + isBuy +
                '}';
    }
}
