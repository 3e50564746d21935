package com.example.aiinformation;

import android.os.Looper;

import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.RegisterBean;
import com.example.aiinformation.utils.ShareUtils;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import stubserver.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: runs a call as the screens do (io thread, answer on the main thread, a BaseSubscriber) and waits. */
public final class Calls {
    private Calls() {
    }

    /** Idles the main looper until done says so, for at most 15 s. */
    public static void idleUntil(java.util.function.BooleanSupplier done) {
        // Wall-clock deadline of 15 s from the call.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Answers delivered with observeOn(mainThread) sit in the main looper until it is
            // idled here. Without this, done would never turn true.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives the io threads time to progress between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs steps with the uncaught errors (where RxJava's fatal ones end) kept, and asserts that none came. */
    public static void noCrash(Runnable steps) {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Replaced for the whole process while steps run. Only the last uncaught error is kept.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash.set(e));
        try {
            steps.run();
            // Checked only after all steps have returned. The finally block restores the previous
            // handler even when this throws.
            if (crash.get() != null) throw new AssertionError(crash.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** The answer, or throws the error that reached onError. */
    public static <T> T await(Observable<T> call) {
        AtomicReference<T> answer = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<T>() {
                    @Override
                    public void onNext(T t) {
                        // Calls super so that BaseSubscriber's own handling runs, as it does in
                        // the screens.
                        super.onNext(t);
                        answer.set(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        error.set(e);
                    }
                });
        // A call that completes without a non-null onNext value waits out the full 15 s, then
        // fails with "timed out".
        idleUntil(() -> answer.get() != null || error.get() != null);
        // Runtime errors are rethrown unchanged so tests see their type. Checked ones are wrapped.
        if (error.get() instanceof RuntimeException) throw (RuntimeException) error.get();
        if (error.get() != null) throw new AssertionError(error.get());
        return answer.get();
    }

    /** Logs phone in as AuthCodeActivity does (the code from the stand-in's SMS gateway), keeping token and user_id. */
    public static RegisterBean login(String phone) {
        MyAPI api = RetrofitFactory.getInstance().create(MyAPI.class);
        await(api.getSmsCode(phone));
        RegisterBean login = await(api.toRegister(StandInServer.lastSmsCode(phone), phone));
        ShareUtils.putString(App.getContext(), "token", login.getData().getUser_token());
        // user_id arrives as a string. A non-numeric value throws NumberFormatException.
        ShareUtils.putInt(App.getContext(), "user_id", Integer.parseInt(login.getData().getUser_id()));
        return login;
    }
}
