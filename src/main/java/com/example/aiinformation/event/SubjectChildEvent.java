/*
 * Wraps a list of second-level knowledge-tree children as a single event object. The constructor
 * and setter keep the caller's list reference without copying or checking, so null or a
 * later-changed list passes straight through.
 */
package com.example.aiinformation.event;

import com.example.aiinformation.bean.SubjectInforBean;

import java.util.List;

public class SubjectChildEvent {

    List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX> childData;

            public SubjectChildEvent(List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX> childData) {
            this.childData = childData;
            }

    public List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX> getChildData() {
        return childData;
    }

    public void setChildData(List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX> childData) {
        this.childData = childData;
    }

}
