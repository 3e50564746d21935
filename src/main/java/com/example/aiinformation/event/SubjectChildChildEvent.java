/*
 * Wraps a list of nested knowledge-tree child items so it can travel as one event object. The
 * constructor and setter store the given reference without copying, so the list stays shared with
 * its builder, and null is kept as is.
 */
package com.example.aiinformation.event;

import com.example.aiinformation.bean.SubjectInforBean;

import java.util.List;

public class SubjectChildChildEvent {
    List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> childData;

    public SubjectChildChildEvent(List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> childData) {
        this.childData = childData;
    }

    public List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> getChildData() {
        return childData;
    }

    public void setChildData(List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> childData) {
        this.childData = childData;
    }

}
