/*
 * Binds the views of a layout onto the fields of a NewAiFragment through ButterKnife and releases
 * them again. NewAiFragment_ViewBinder creates this object, and its constructor fills twenty
 * fields by resource id. The returned Unbinder's unbind nulls the same twenty fields and then the
 * stored target. Binding and unbinding pair one to one, so unbind throws once the target has been
 * cleared.
 */
package com.example.aiinformation.fragments.new_main;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.youth.banner.Banner;

public class NewAiFragment_ViewBinding<T extends NewAiFragment> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: the Finder fails with an exception when source lacks the id or
     * holds a view of another class, and the quoted text names the field. Each field here shares
     * its name with its id. Renaming a view therefore means changing the id, this line and the
     * matching null in unbind.
     */
    public NewAiFragment_ViewBinding(T target, Finder finder, Object source) {
        // Kept so unbind can reach the same fragment. Its null state later marks the binding as
        // cleared.
        this.target = target;

        target.subject_rc = finder.findRequiredViewAsType(source, R.id.subject_rc, "field 'subject_rc'", RecyclerView.class);
        target.mStuGrade = finder.findRequiredViewAsType(source, R.id.mStuGrade, "field 'mStuGrade'", TextView.class);
        target.mBanner = finder.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
        target.knowledgeLearningRc = finder.findRequiredViewAsType(source, R.id.knowledgeLearningRc, "field 'knowledgeLearningRc'", RecyclerView.class);
        target.pastPapersRc = finder.findRequiredViewAsType(source, R.id.pastPapersRc, "field 'pastPapersRc'", RecyclerView.class);
        target.knowledgeAnalysisRc = finder.findRequiredViewAsType(source, R.id.knowledgeAnalysisRc, "field 'knowledgeAnalysisRc'", RecyclerView.class);
        target.knowledgeAnalysis = finder.findRequiredViewAsType(source, R.id.knowledgeAnalysis, "field 'knowledgeAnalysis'", RelativeLayout.class);
        target.wrongTopicRc = finder.findRequiredViewAsType(source, R.id.wrongTopicRc, "field 'wrongTopicRc'", RecyclerView.class);
        target.learning_reportRc = finder.findRequiredViewAsType(source, R.id.learning_reportRc, "field 'learning_reportRc'", RecyclerView.class);
        target.test = finder.findRequiredViewAsType(source, R.id.test, "field 'test'", ImageView.class);
        target.knowledgeLearning = finder.findRequiredViewAsType(source, R.id.knowledgeLearning, "field 'knowledgeLearning'", RelativeLayout.class);
        target.pastPapers = finder.findRequiredViewAsType(source, R.id.pastPapers, "field 'pastPapers'", RelativeLayout.class);
        target.jiexi = finder.findRequiredViewAsType(source, R.id.jiexi, "field 'jiexi'", RelativeLayout.class);
        target.jiexirc = finder.findRequiredViewAsType(source, R.id.jiexirc, "field 'jiexirc'", RecyclerView.class);
        target.rl_zhishidian = finder.findRequiredViewAsType(source, R.id.rl_zhishidian, "field 'rl_zhishidian'", RelativeLayout.class);
        target.rl_zhentimoni = finder.findRequiredViewAsType(source, R.id.rl_zhentimoni, "field 'rl_zhentimoni'", RelativeLayout.class);
        target.rl_zhentijiexi = finder.findRequiredViewAsType(source, R.id.rl_zhentijiexi, "field 'rl_zhentijiexi'", RelativeLayout.class);
        target.rl_cuotiben = finder.findRequiredViewAsType(source, R.id.rl_cuotiben, "field 'rl_cuotiben'", RelativeLayout.class);
        target.rl_xueqingbaogao = finder.findRequiredViewAsType(source, R.id.rl_xueqingbaogao, "field 'rl_xueqingbaogao'", RelativeLayout.class);
        // Bound with its concrete NestedScrollView type, so the view with this id must be that
        // class or a subclass, or the lookup throws.
        target.mNestedScrollView = finder.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    }

    /**
     * Undoes the constructor field by field, so the fragment drops its references to the old
     * views. A new field needs both a lookup above and a null here.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind the target is null, so a second call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.subject_rc = null;
        target.mStuGrade = null;
        target.mBanner = null;
        target.knowledgeLearningRc = null;
        target.pastPapersRc = null;
        target.knowledgeAnalysisRc = null;
        target.knowledgeAnalysis = null;
        target.wrongTopicRc = null;
        target.learning_reportRc = null;
        target.test = null;
        target.knowledgeLearning = null;
        target.pastPapers = null;
        target.jiexi = null;
        target.jiexirc = null;
        target.rl_zhishidian = null;
        target.rl_zhentimoni = null;
        target.rl_zhentijiexi = null;
        target.rl_cuotiben = null;
        target.rl_xueqingbaogao = null;
        target.mNestedScrollView = null;

        // Done last, so every field is cleared before the binding is marked as spent.
        this.target = null;
    }
}
