package com.example.aiinformation.api;

import android.util.Log;

import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.ResultException;
import com.kennyc.view.MultiStateView;

import rx.Subscriber;

/**
 * Subscriber that the screens extend. A server refusal (ResultException) shows its message as a
 * Toast; what a code means for the screen (405, 406 VIP expired, 407 logged in elsewhere) is left to
 * the caller's onError. With a MultiStateView it shows the content on a result and the error state
 * on a failure.
 */
public class BaseSubscriber<T> extends Subscriber<T> {
    /**
     * Null when built with the no-argument constructor; then no view state changes.
     */
    private MultiStateView mMultiStateView;

    public BaseSubscriber() {
    }

    public BaseSubscriber(MultiStateView multiStateView) {
        this.mMultiStateView = multiStateView;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseSubscriber", "onError: " + e.toString());
        // The error state shows for every failure, network or server refusal alike.
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        // Only server refusals reach the user as a Toast; other errors are only logged.
        if (e instanceof ResultException) {
            App.showToast(e.getMessage());
        }
    }

    /**
     * Subclasses call super.onNext so the view switches to content before the result is used.
     */
    @Override
    public void onNext(T t) {
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }
}
