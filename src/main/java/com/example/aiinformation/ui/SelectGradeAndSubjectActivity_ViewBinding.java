/*
 * Connects SelectGradeAndSubjectActivity to its layout through Butter Knife. The constructor looks
 * up 35 views by resource id and stores each in the matching activity field. It gives 33 of them a
 * debouncing click listener that forwards to the activity's single onViewClicked method, while the
 * two radio groups are stored but get no listener. The binding keeps its own reference to each
 * clickable view so unbind can later detach every listener it set, then null the activity fields
 * and its own target. The constructor must run before unbind, and unbind works only once; a second
 * call throws.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

/**
 * Type parameter T lets the same binding serve SelectGradeAndSubjectActivity or a subclass of it,
 * so the view fields and onViewClicked are reached through T without casts.
 */
public class SelectGradeAndSubjectActivity_ViewBinding<T extends SelectGradeAndSubjectActivity> implements Unbinder {
  /**
   * Activity being bound; it becomes null only at the end of unbind, which is what makes a second
   * unbind call fail its check.
   */
  protected T target;

  /**
   * Each *Clickable field holds the view that received a click listener in the constructor, the
   * same object also written to the activity field with the same stem. Unbind clears the activity
   * fields first, so these copies are what it uses to detach the listeners afterwards.
   */
  private View rb1Clickable;

  private View rb2Clickable;

  private View rb3Clickable;

  private View rb4Clickable;

  private View rb5Clickable;

  private View rb6Clickable;

  private View rb7Clickable;

  private View rb8Clickable;

  private View rb9Clickable;

  private View rb10Clickable;

  private View rb11Clickable;

  private View rb12Clickable;

  private View rbYuwenClickable;

  private View rbShuxueClickable;

  private View rbYingyuClickable;

  private View rbLishiClickable;

  private View rbDiliClickable;

  private View rbZhengzhiClickable;

  private View rbShengwuClickable;

  private View rbWuliClickable;

  private View rbHuaxueClickable;

  /**
   * Unlike its neighbours this view is cast to LinearLayout, not RadioButton, yet it shares the
   * same click handler.
   */
  private View llPayClickable;

  private View rb13Clickable;

  private View rb14Clickable;

  private View rb15Clickable;

  private View rb16Clickable;

  private View rb17Clickable;

  private View rb18Clickable;

  private View rb19Clickable;

  private View rb20Clickable;

  private View rb21Clickable;

  private View rb22Clickable;

  private View rb23Clickable;

  /**
   * Binds in a fixed order, from rb_1 through the subject buttons and ll_pay to rb_23. The target
   * parameter is final because each anonymous listener captures it. Every id listed here must
   * exist in the views the Finder searches from source.
   */
  public SelectGradeAndSubjectActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for every lookup; each block overwrites it before use, so no view
    // carries over from one block into the next.
    View view;
    // findRequiredView throws when no view with this id exists. The description string names the
    // field and the method, and it goes into that exception's message, which is how a missing id
    // is reported.
    view = finder.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'onViewClicked'");
    // castView checks the found view against RadioButton and throws with the field description if
    // it is some other widget, so a layout that swaps the widget type fails at bind time rather
    // than at first use.
    target.rb1 = finder.castView(view, R.id.rb_1, "field 'rb1'", RadioButton.class);
    // Kept apart from target.rb1 so unbind still reaches this exact view after the activity field
    // is cleared.
    rb1Clickable = view;
    // Butter Knife's DebouncingOnClickListener turns off a flag shared by all such listeners on a
    // click and turns it back on through a task posted to the main thread. A second click on any
    // bound view before that task runs is dropped. For example, if rb_1 and rb_yuwen are tapped
    // before the task runs, onViewClicked is called only for rb_1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Only the clicked view is passed, so onViewClicked gets the same call shape from all 33
        // sources and has only that view to tell them apart with.
        target.onViewClicked(clickedView);
      }
    });
    // Same four steps for rb_2 through rb_12: look up, cast, remember the view, attach the
    // forwarding listener.
    view = finder.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = finder.castView(view, R.id.rb_2, "field 'rb2'", RadioButton.class);
    rb2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_3, "field 'rb3' and method 'onViewClicked'");
    target.rb3 = finder.castView(view, R.id.rb_3, "field 'rb3'", RadioButton.class);
    rb3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_4, "field 'rb4' and method 'onViewClicked'");
    target.rb4 = finder.castView(view, R.id.rb_4, "field 'rb4'", RadioButton.class);
    rb4Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_5, "field 'rb5' and method 'onViewClicked'");
    target.rb5 = finder.castView(view, R.id.rb_5, "field 'rb5'", RadioButton.class);
    rb5Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_6, "field 'rb6' and method 'onViewClicked'");
    target.rb6 = finder.castView(view, R.id.rb_6, "field 'rb6'", RadioButton.class);
    rb6Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_7, "field 'rb7' and method 'onViewClicked'");
    target.rb7 = finder.castView(view, R.id.rb_7, "field 'rb7'", RadioButton.class);
    rb7Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_8, "field 'rb8' and method 'onViewClicked'");
    target.rb8 = finder.castView(view, R.id.rb_8, "field 'rb8'", RadioButton.class);
    rb8Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_9, "field 'rb9' and method 'onViewClicked'");
    target.rb9 = finder.castView(view, R.id.rb_9, "field 'rb9'", RadioButton.class);
    rb9Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_10, "field 'rb10' and method 'onViewClicked'");
    target.rb10 = finder.castView(view, R.id.rb_10, "field 'rb10'", RadioButton.class);
    rb10Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_11, "field 'rb11' and method 'onViewClicked'");
    target.rb11 = finder.castView(view, R.id.rb_11, "field 'rb11'", RadioButton.class);
    rb11Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_12, "field 'rb12' and method 'onViewClicked'");
    target.rb12 = finder.castView(view, R.id.rb_12, "field 'rb12'", RadioButton.class);
    rb12Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. The grade group gets no listener
    // and no *Clickable copy, so unbind only nulls its activity field. It is bound after rb_12, so
    // a missing numbered button fails before this group is looked up.
    target.gradeRadioGroup = finder.findRequiredViewAsType(source, R.id.grade_radioGroup, "field 'gradeRadioGroup'", RadioGroup.class);
    // The nine subject buttons follow the same four-step pattern and feed the same onViewClicked
    // as the numbered buttons.
    view = finder.findRequiredView(source, R.id.rb_yuwen, "field 'rbYuwen' and method 'onViewClicked'");
    target.rbYuwen = finder.castView(view, R.id.rb_yuwen, "field 'rbYuwen'", RadioButton.class);
    rbYuwenClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_shuxue, "field 'rbShuxue' and method 'onViewClicked'");
    target.rbShuxue = finder.castView(view, R.id.rb_shuxue, "field 'rbShuxue'", RadioButton.class);
    rbShuxueClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_yingyu, "field 'rbYingyu' and method 'onViewClicked'");
    target.rbYingyu = finder.castView(view, R.id.rb_yingyu, "field 'rbYingyu'", RadioButton.class);
    rbYingyuClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_lishi, "field 'rbLishi' and method 'onViewClicked'");
    target.rbLishi = finder.castView(view, R.id.rb_lishi, "field 'rbLishi'", RadioButton.class);
    rbLishiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_dili, "field 'rbDili' and method 'onViewClicked'");
    target.rbDili = finder.castView(view, R.id.rb_dili, "field 'rbDili'", RadioButton.class);
    rbDiliClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_zhengzhi, "field 'rbZhengzhi' and method 'onViewClicked'");
    target.rbZhengzhi = finder.castView(view, R.id.rb_zhengzhi, "field 'rbZhengzhi'", RadioButton.class);
    rbZhengzhiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_shengwu, "field 'rbShengwu' and method 'onViewClicked'");
    target.rbShengwu = finder.castView(view, R.id.rb_shengwu, "field 'rbShengwu'", RadioButton.class);
    rbShengwuClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_wuli, "field 'rbWuli' and method 'onViewClicked'");
    target.rbWuli = finder.castView(view, R.id.rb_wuli, "field 'rbWuli'", RadioButton.class);
    rbWuliClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_huaxue, "field 'rbHuaxue' and method 'onViewClicked'");
    target.rbHuaxue = finder.castView(view, R.id.rb_huaxue, "field 'rbHuaxue'", RadioButton.class);
    rbHuaxueClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like the grade group, this is stored only, with no listener and no *Clickable copy.
    target.subjectRadioGroup = finder.findRequiredViewAsType(source, R.id.subject_radioGroup, "field 'subjectRadioGroup'", RadioGroup.class);
    // The pay row is bound like the buttons but cast to LinearLayout; castView throws if the view
    // under ll_pay is not a LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rb_13 to rb_23 are bound after ll_pay, so a lookup failure for one of them surfaces only
    // after everything above it has been bound.
    view = finder.findRequiredView(source, R.id.rb_13, "field 'rb13' and method 'onViewClicked'");
    target.rb13 = finder.castView(view, R.id.rb_13, "field 'rb13'", RadioButton.class);
    rb13Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_14, "field 'rb14' and method 'onViewClicked'");
    target.rb14 = finder.castView(view, R.id.rb_14, "field 'rb14'", RadioButton.class);
    rb14Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_15, "field 'rb15' and method 'onViewClicked'");
    target.rb15 = finder.castView(view, R.id.rb_15, "field 'rb15'", RadioButton.class);
    rb15Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_16, "field 'rb16' and method 'onViewClicked'");
    target.rb16 = finder.castView(view, R.id.rb_16, "field 'rb16'", RadioButton.class);
    rb16Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_17, "field 'rb17' and method 'onViewClicked'");
    target.rb17 = finder.castView(view, R.id.rb_17, "field 'rb17'", RadioButton.class);
    rb17Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_18, "field 'rb18' and method 'onViewClicked'");
    target.rb18 = finder.castView(view, R.id.rb_18, "field 'rb18'", RadioButton.class);
    rb18Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_19, "field 'rb19' and method 'onViewClicked'");
    target.rb19 = finder.castView(view, R.id.rb_19, "field 'rb19'", RadioButton.class);
    rb19Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_20, "field 'rb20' and method 'onViewClicked'");
    target.rb20 = finder.castView(view, R.id.rb_20, "field 'rb20'", RadioButton.class);
    rb20Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_21, "field 'rb21' and method 'onViewClicked'");
    target.rb21 = finder.castView(view, R.id.rb_21, "field 'rb21'", RadioButton.class);
    rb21Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_22, "field 'rb22' and method 'onViewClicked'");
    target.rb22 = finder.castView(view, R.id.rb_22, "field 'rb22'", RadioButton.class);
    rb22Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last lookup. If any lookup in this constructor throws, the views bound before it keep their
    // listeners, and no binding object is returned that could unbind them.
    view = finder.findRequiredView(source, R.id.rb_23, "field 'rb23' and method 'onViewClicked'");
    target.rb23 = finder.castView(view, R.id.rb_23, "field 'rb23'", RadioButton.class);
    rb23Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases the activity's view references and detaches every click listener the constructor set.
   * It works in three phases: null the 35 activity fields, clear and drop the 33 remembered views,
   * then null target.
   */
  @Override
  public void unbind() {
    // Read once into a local so the null check and every field write below use the same reference.
    T target = this.target;
    // this.target is set to null only at the end of this method, so this check rejects a second
    // unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these writes the activity's view fields hold null, so activity code that reads them
    // after unbind gets null instead of a view.
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.rb7 = null;
    target.rb8 = null;
    target.rb9 = null;
    target.rb10 = null;
    target.rb11 = null;
    target.rb12 = null;
    // The radio groups are nulled here but need no listener removal below, since none was set on
    // them.
    target.gradeRadioGroup = null;
    target.rbYuwen = null;
    target.rbShuxue = null;
    target.rbYingyu = null;
    target.rbLishi = null;
    target.rbDili = null;
    target.rbZhengzhi = null;
    target.rbShengwu = null;
    target.rbWuli = null;
    target.rbHuaxue = null;
    target.subjectRadioGroup = null;
    target.llPay = null;
    target.rb13 = null;
    target.rb14 = null;
    target.rb15 = null;
    target.rb16 = null;
    target.rb17 = null;
    target.rb18 = null;
    target.rb19 = null;
    target.rb20 = null;
    target.rb21 = null;
    target.rb22 = null;
    target.rb23 = null;

    // Removing the listener matters because each anonymous listener holds the constructor's target
    // directly, not this.target. Left attached, a click would still call onViewClicked on the
    // activity after unbind.
    rb1Clickable.setOnClickListener(null);
    // Dropping the reference releases the view from this binding object.
    rb1Clickable = null;
    rb2Clickable.setOnClickListener(null);
    rb2Clickable = null;
    rb3Clickable.setOnClickListener(null);
    rb3Clickable = null;
    rb4Clickable.setOnClickListener(null);
    rb4Clickable = null;
    rb5Clickable.setOnClickListener(null);
    rb5Clickable = null;
    rb6Clickable.setOnClickListener(null);
    rb6Clickable = null;
    rb7Clickable.setOnClickListener(null);
    rb7Clickable = null;
    rb8Clickable.setOnClickListener(null);
    rb8Clickable = null;
    rb9Clickable.setOnClickListener(null);
    rb9Clickable = null;
    rb10Clickable.setOnClickListener(null);
    rb10Clickable = null;
    rb11Clickable.setOnClickListener(null);
    rb11Clickable = null;
    rb12Clickable.setOnClickListener(null);
    rb12Clickable = null;
    // The subject buttons, the pay row and then rb_13 to rb_23 are cleared in the same order they
    // were bound.
    rbYuwenClickable.setOnClickListener(null);
    rbYuwenClickable = null;
    rbShuxueClickable.setOnClickListener(null);
    rbShuxueClickable = null;
    rbYingyuClickable.setOnClickListener(null);
    rbYingyuClickable = null;
    rbLishiClickable.setOnClickListener(null);
    rbLishiClickable = null;
    rbDiliClickable.setOnClickListener(null);
    rbDiliClickable = null;
    rbZhengzhiClickable.setOnClickListener(null);
    rbZhengzhiClickable = null;
    rbShengwuClickable.setOnClickListener(null);
    rbShengwuClickable = null;
    rbWuliClickable.setOnClickListener(null);
    rbWuliClickable = null;
    rbHuaxueClickable.setOnClickListener(null);
    rbHuaxueClickable = null;
    llPayClickable.setOnClickListener(null);
    llPayClickable = null;
    rb13Clickable.setOnClickListener(null);
    rb13Clickable = null;
    rb14Clickable.setOnClickListener(null);
    rb14Clickable = null;
    rb15Clickable.setOnClickListener(null);
    rb15Clickable = null;
    rb16Clickable.setOnClickListener(null);
    rb16Clickable = null;
    rb17Clickable.setOnClickListener(null);
    rb17Clickable = null;
    rb18Clickable.setOnClickListener(null);
    rb18Clickable = null;
    rb19Clickable.setOnClickListener(null);
    rb19Clickable = null;
    rb20Clickable.setOnClickListener(null);
    rb20Clickable = null;
    rb21Clickable.setOnClickListener(null);
    rb21Clickable = null;
    rb22Clickable.setOnClickListener(null);
    rb22Clickable = null;
    // Last remembered view; after this line every *Clickable field is null.
    rb23Clickable.setOnClickListener(null);
    rb23Clickable = null;

    // Clearing target drops this binding's last reference to the activity. Because the listeners
    // were detached above, no bound view still reaches the activity through this binding.
    this.target = null;
  }
}
