/*
 * Binds views of a fragment's layout to the fragment's fields. The constructor looks up each
 * required view by id and stores it on the target. It also wires clicks on the portrait view to
 * the fragment's toTeacher method. unbind reverses this by clearing the fields and the click
 * listener, then dropping the target.
 */
package com.example.aiinformation.fragments.video;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoInforFragment_ViewBinding<T extends VideoInforFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the portrait view so unbind can detach its click listener after the target's own field
   * has been cleared.
   */
  private View view2131297125;

  public VideoInforFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Looked up once and then cast, because the same view both fills a field and receives the
    // click listener.
    view = finder.findRequiredView(source, R.id.teacher_portrait, "field 'mTeacherPortrait' and method 'toTeacher'");
    target.mTeacherPortrait = finder.castView(view, R.id.teacher_portrait, "field 'mTeacherPortrait'", CircleImageView.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTeacher();
      }
    });
    target.mTezcherName = finder.findRequiredViewAsType(source, R.id.teacher_name, "field 'mTezcherName'", TextView.class);
    target.tv_gz = finder.findRequiredViewAsType(source, R.id.tv_gz, "field 'tv_gz'", TextView.class);
    target.mFollowNumber = finder.findRequiredViewAsType(source, R.id.follow_number, "field 'mFollowNumber'", TextView.class);
    target.mFollow = finder.findRequiredViewAsType(source, R.id.follow, "field 'mFollow'", RelativeLayout.class);
    target.add_care = finder.findRequiredViewAsType(source, R.id.add_care, "field 'add_care'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.mTeacherPortrait = null;
    target.mTezcherName = null;
    target.tv_gz = null;
    target.mFollowNumber = null;
    target.mFollow = null;
    target.add_care = null;

    view2131297125.setOnClickListener(null);
    view2131297125 = null;

    this.target = null;
  }
}
