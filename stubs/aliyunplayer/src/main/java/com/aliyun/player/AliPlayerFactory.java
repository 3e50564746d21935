// Stand-in for the Aliyun player's AliPlayerFactory (com.aliyun.player), written for this app; the Aliyun video
// player is a renderer/device that is not rebuilt here, and this is a plain stand-in for it. The player it makes
// has no renderer and no media: it prepares the source it is given, plays a fixed length of time, reports the
// position through OnInfoListener (InfoCode.CurrentPosition) every second while started, and completes when the
// position reaches the duration. Listeners run on the main thread.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidSts;

public class AliPlayerFactory {

    /** The length every source plays for: the stand-in has no media to take a length from. */
    public static final long DURATION_MS = 60 * 1000;

    private static final long INFO_INTERVAL_MS = 1000;

    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        // The context is ignored here, while the Aliyun SDK's factory uses it to set up its
        // player.
        return new StandInPlayer();
    }

    private static final class StandInPlayer implements AliPlayer {

        private final Handler handler = new Handler(Looper.getMainLooper());

        private OnPreparedListener preparedListener;
        private OnRenderingStartListener renderingStartListener;
        private OnInfoListener infoListener;
        private OnCompletionListener completionListener;
        private OnStateChangedListener stateChangedListener;

        private VidSts source;
        private boolean autoPlay;
        private int state = idle;
        private long duration;
        private boolean firstFramePending;
        /** Position when last paused or sought, and the clock time playing (re)started from there. */
        private long position;
        private long startedAt;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (state != started) {
                    return;
                }
                long now = currentPosition();
                if (now >= duration) {
                    position = duration;
                    reportPosition(duration);
                    setState(completion);
                    if (completionListener != null) {
                        completionListener.onCompletion();
                    }
                    return;
                }
                reportPosition(now);
                handler.postDelayed(this, Math.min(INFO_INTERVAL_MS, duration - now));
            }
        };

        private final Runnable firstFrame = new Runnable() {
            @Override
            public void run() {
                if (state == started && firstFramePending) {
                    firstFramePending = false;
                    if (renderingStartListener != null) {
                        renderingStartListener.onRenderingStart();
                    }
                }
            }
        };

        @Override
        public void setDataSource(VidSts source) {
            handler.removeCallbacksAndMessages(null);
            this.source = source;
            position = 0;
            duration = 0;
            setState(initialized);
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            preparedListener = listener;
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
            renderingStartListener = listener;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            infoListener = listener;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            completionListener = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            stateChangedListener = listener;
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        @Override
        public void prepare() {
            if (source == null) {
                return;
            }
            handler.removeCallbacksAndMessages(null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (source == null) {
                        return;
                    }
                    duration = DURATION_MS;
                    position = 0;
                    firstFramePending = true;
                    setState(prepared);
                    if (preparedListener != null) {
                        preparedListener.onPrepared();
                    }
                    if (autoPlay && state == prepared) {
                        start();
                    }
                }
            });
        }

        @Override
        public void start() {
            if (state != prepared && state != paused && state != completion) {
                return;
            }
            if (state == completion) {
                position = 0;
            }
            startedAt = SystemClock.uptimeMillis();
            setState(started);
            handler.removeCallbacks(tick);
            handler.post(firstFrame);
            handler.postDelayed(tick, INFO_INTERVAL_MS);
        }

        @Override
        public void pause() {
            if (state != started) {
                return;
            }
            position = currentPosition();
            handler.removeCallbacks(tick);
            setState(paused);
        }

        @Override
        public void stop() {
            if (state == idle || state == stopped) {
                return;
            }
            handler.removeCallbacksAndMessages(null);
            position = 0;
            setState(stopped);
        }

        @Override
        public void seekTo(long to) {
            if (state == idle || state == initialized || state == stopped) {
                return;
            }
            position = Math.max(0, Math.min(to, duration));
            startedAt = SystemClock.uptimeMillis();
            if (state == started) {
                handler.removeCallbacks(tick);
                handler.post(tick);
            }
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public void release() {
            handler.removeCallbacksAndMessages(null);
            source = null;
            preparedListener = null;
            renderingStartListener = null;
            infoListener = null;
            completionListener = null;
            stateChangedListener = null;
            state = idle;
        }

        private long currentPosition() {
            if (state != started) {
                return position;
            }
            return Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
        }

        private void reportPosition(long value) {
            if (infoListener != null) {
                InfoBean info = new InfoBean();
                info.setCode(InfoCode.CurrentPosition);
                info.setExtraValue(value);
                infoListener.onInfo(info);
            }
        }

        private void setState(int newState) {
            if (state == newState) {
                return;
            }
            state = newState;
            if (stateChangedListener != null) {
                stateChangedListener.onStateChanged(newState);
            }
        }
    }
}
